package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.quamelia.evritix.R

/**
 * This class is a custom implementation of TextView.OnEditorActionListener interface.
 * It listens for the IME_ACTION_NEXT action in TextView and hides the keyboard when it is triggered.
 */
class DoneOnEditorActionListener(val view : View) : TextView.OnEditorActionListener {

    /**
     * This method is overridden to handle the action performed in the TextView.
     * When the IME_ACTION_NEXT action is detected, the keyboard is hidden and
     * the cursor of the UserInteractionEditText is hidden.
     * @param v The TextView on which the action is performed.
     * @param actionId The ID of the action performed.
     * @param event The KeyEvent associated with the action.
     * @return true if the action is handled, false otherwise.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true for Next consumes the action, so the TextView does not move focus to the
        // next field. Other actions return false and keep their default handling.
        return when (actionId) {
            // Check if the action performed is IME_ACTION_NEXT
            EditorInfo.IME_ACTION_NEXT -> {
                // Get the input method manager service
                val inputMethodManager = v?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hide the keyboard
                inputMethodManager.hideSoftInputFromWindow(v?.windowToken, 0)
                // Hide the cursor of the UserInteractionEditText
                hideCursor()
                // Return true to indicate that the action is handled
                true
            }
            else -> false // Return false if the action is not handled
        }
    }

    /**
     * This method hides the cursor of the UserInteractionEditText.
     */
    private fun hideCursor(){
        // This looks up the field inside the view passed to the constructor, not the view that
        // fired the action. If no view with that id exists, nothing happens.
        val et = view.findViewById<UserInteractionEditText>(R.id.input)
        et?.isCursorVisible = false
    }
}
