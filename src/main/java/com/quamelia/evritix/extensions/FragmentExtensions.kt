/*
 * Fragment helpers that hide the soft keyboard and install a back handler tied to the fragment's
 * view lifecycle. Both call requireContext or requireActivity, so they throw if the fragment is
 * not attached. The back handler also needs viewLifecycleOwner, which exists only between
 * onCreateView and onDestroyView.
 */
package com.quamelia.evritix.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun Fragment.dismissKeyboard() {
    //Hide keyboard
    val inputMethodManager = requireContext().getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    // Uses the activity's root content view token, so it works whichever view has focus; flags 0
    // means no special hide conditions.
    inputMethodManager.hideSoftInputFromWindow(
        requireActivity().findViewById<View>(
            android.R.id.content
        ).windowToken,
        0
    )
}

fun Fragment.addOnBackPressedListener(doOnBackPressed: () -> Unit) {
    // Scoping the callback to the view lifecycle removes it when the view is destroyed, which
    // avoids stacked duplicate handlers on recreation.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            // Always enabled, so it replaces default back handling: it runs the caller's action,
            // then pops navigation, and finishes the activity when the back stack has nothing to
            // pop.
            override fun handleOnBackPressed() {
                doOnBackPressed()
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }
        })
}
