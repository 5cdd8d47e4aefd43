/*
 * Shows a dialog with a title, an optional message, a primary button, an optional secondary button
 * and an optional text field, all configured from fragment arguments. newInstance packs the
 * options into a Bundle, onCreate unpacks them into fields, and onCreateDialog picks one of two
 * layouts, fills its views and wires both buttons to the listener. The listener is not kept in the
 * arguments, so onSaveInstanceState stores its tag and onActivityCreated finds that fragment by
 * tag and reattaches it. When the keyboard flag is set, onStart resizes the dialog window and
 * onResume focuses the field and asks for the soft keyboard.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quamelia.evritix.R
import com.quamelia.evritix.extensions.disable
import com.quamelia.evritix.extensions.enable
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.util.alignToTopTrademarkSymbol

import timber.log.Timber

class TwoButtonModalFragment : BaseModalFragment() {

    /**
     * Bundle key for the listener's tag, saved in onSaveInstanceState and read back in
     * onActivityCreated.
     */
    private val LISTENER_TAG = "listener_tag"

    private var title: String = ""
    private var message: String = ""
    private var primaryButton: String = ""
    private var secondaryButton: String = ""
    private var editTextHint: String = ""
    private var editTextVisibility: Boolean = false
    /**
     * When true, the primary button is disabled until the field holds non-blank text.
     */
    private var checkStringIsEmpty: Boolean = false
    private var putModalAboveKeyboardManually: Boolean = false
    /**
     * Assigned only when the form layout is inflated, so it stays null with the plain layout and
     * the primary click then passes null text.
     */
    private var formField: EditText? = null

    /**
     * Survives recreation only through the tag lookup in onActivityCreated.
     */
    var listener: TwoButtonModalClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing string keys keep their empty defaults, and missing boolean keys read as false.
        arguments?.run {
            title = getString(TITLE) ?: title
            message = getString(MESSAGE) ?: message
            primaryButton = getString(PRIMARY_BUTTON) ?: primaryButton
            secondaryButton = getString(SECONDARY_BUTTON) ?: secondaryButton
            secondaryButton = getString(SECONDARY_BUTTON) ?: secondaryButton
            editTextHint = getString(EDIT_TEXT_HINT) ?: editTextHint
            editTextVisibility = getBoolean(EDIT_TEXT_VISIBILITY)
            checkStringIsEmpty = getBoolean(CHECK_STRING_IS_EMPTY)
            putModalAboveKeyboardManually = getBoolean(PUT_MODAL_ABOVE_KEYBOARD_MANUALLY)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val view: View?
        if (editTextHint.isEmpty() && !editTextVisibility) {
            view = baseActivity?.layoutInflater?.inflate(R.layout.two_button_modal, null)
            formField?.visibility = View.GONE
        } else {
            view = baseActivity?.layoutInflater?.inflate(R.layout.two_button_form_modal, null)
            formField = view?.findViewById(R.id.form_field_edit_text)
            formField?.hint = editTextHint
            formField?.visibility = View.VISIBLE
        }

        val titleTextView: TextView? = view?.findViewById(R.id.two_button_modal_title)
        val messageTextView: TextView? = view?.findViewById(R.id.two_button_modal_description)
        val primaryButtonView: Button? = view?.findViewById(R.id.two_button_modal_primary)
        val secondaryButtonView: Button? = view?.findViewById(R.id.two_button_modal_secondary)

        titleTextView?.text = alignToTopTrademarkSymbol(title)
        messageTextView?.text = message
        primaryButtonView?.text = primaryButton

        // An empty secondary label hides that button, leaving a single action.
        if (secondaryButton.isEmpty()) {
            secondaryButtonView?.hide()
        } else {
            secondaryButtonView?.text = secondaryButton
        }

        if (message.isEmpty() && messageTextView != null) {
            messageTextView.hide()
        }

        // Must come after formField is assigned above, because the text watcher is attached to it.
        if (checkStringIsEmpty) {
            enableDisableSendButton(view)
        }

        // Dismisses before notifying; the listener also receives twoButtonModalDismissed through
        // onDismiss.
        primaryButtonView?.setOnClickListener {
            dismiss()
            // The text is null when no form field was inflated.
            listener?.twoButtonModalPrimaryClicked(formField?.text?.toString())
            listener?.twoButtonModalPrimaryClicked()
        }

        secondaryButtonView?.setOnClickListener {
            dismiss()
            listener?.twoButtonModalSecondaryClicked()
        }

        // Falls back to the superclass dialog when createDialogFromView returns null.
        return createDialogFromView(view) ?: super.onCreateDialog(savedInstanceState)
    }

    /**
     * The primary button starts disabled, and every text change enables or disables it again; for
     * example, "  " keeps it disabled while "a" enables it.
     */
    private fun enableDisableSendButton(view: View?) {
        val primaryButtonView: Button? = view?.findViewById(R.id.two_button_modal_primary)
        primaryButtonView?.disable()
        formField?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotBlank()) {
                    primaryButtonView?.enable()
                } else {
                    primaryButtonView?.disable()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                Timber.d("beforeTextChanged")
            }

            override fun afterTextChanged(s: Editable) {
                Timber.d("afterTextChanged")
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The key is present only if the listener reported a non-empty tag when state was saved.
        if (savedInstanceState?.containsKey(LISTENER_TAG) == true) {
            val tag = savedInstanceState.getString(LISTENER_TAG)
            if (baseActivity != null) {
                val fragment = baseActivity?.supportFragmentManager?.findFragmentByTag(tag)
                if (fragment != null) {
                    // Throws ClassCastException if the fragment under that tag does not implement
                    // TwoButtonModalClickListener.
                    setClickListener(fragment as TwoButtonModalClickListener)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog's window exists by then, so the width and height from
        // dimension resources can be applied to it.
        if (putModalAboveKeyboardManually) {
            // Size the dialog window to the modal width and full height
            if (activity != null) {
                val heightMatchParent =
                    activity!!.resources.getDimensionPixelSize(R.dimen.match_parent)
                if (activity != null) {
                    val width = activity!!.resources.getDimensionPixelSize(R.dimen.modal_dialog_width)
                    dialog?.window?.setLayout(width, heightMatchParent)
                    if (context != null) {
                        // Replaces the window background with a drawable taken from a color
                        // resource.
                        dialog?.window?.setBackgroundDrawable(context?.let { ContextCompat.getDrawable(it, R.color.black_0) })
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (putModalAboveKeyboardManually) {
            // Posted so that focus and the keyboard request run after the field is attached to the
            // dialog.
            formField?.post {
                formField?.requestFocusFromTouch()
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(formField, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    fun setClickListener(listener: TwoButtonModalClickListener) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.twoButtonModalDismissed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved when the tag is null or empty, so in that case the listener is not
        // restored after recreation.
        val listenerTag = listener?.getListenerTag()
        if (!listenerTag.isNullOrEmpty()) {
            outState.putString(LISTENER_TAG, listenerTag)
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val TWO_BUTTON_MODAL_FRAGMENT_TAG = "TwoButtonModalFragment_tag"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val PRIMARY_BUTTON = "primary_button"
        private const val SECONDARY_BUTTON = "secondary_button"
        private const val EDIT_TEXT_HINT = "edit_text_hint"
        private const val EDIT_TEXT_VISIBILITY = "edit_text_visibility"
        private const val CHECK_STRING_IS_EMPTY = "checkStringIsEmpty"
        private const val PUT_MODAL_ABOVE_KEYBOARD_MANUALLY = "put_modal_above_keyboard_manually"

        /**
         * With the defaults for the optional parameters, this builds a dialog with a single
         * primary button, no form field, no input check and no window resizing.
         */
        fun newInstance(
            title: String,
            message: String,
            primaryButton: String,
            secondaryButton: String = "",
            editTextHint: String = "",
            editTextVisibility: Boolean = false,
            checkStringIsEmpty: Boolean = false,
            putModalAboveKeyboardManually: Boolean = false
        ): TwoButtonModalFragment {
            val fragment = TwoButtonModalFragment()

            val args = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(PRIMARY_BUTTON, primaryButton)
                putString(SECONDARY_BUTTON, secondaryButton)
                putString(EDIT_TEXT_HINT, editTextHint)
                putBoolean(EDIT_TEXT_VISIBILITY, editTextVisibility)
                putBoolean(CHECK_STRING_IS_EMPTY, checkStringIsEmpty)
                putBoolean(PUT_MODAL_ABOVE_KEYBOARD_MANUALLY, putModalAboveKeyboardManually)
            }

            fragment.arguments = args

            return fragment
        }
    }
}
