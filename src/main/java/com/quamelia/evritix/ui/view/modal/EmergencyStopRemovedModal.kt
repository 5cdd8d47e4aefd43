/*
 * Shows a message modal whose title, message, button label and dismissable flag travel through
 * fragment arguments. newInstance writes them, onCreate reads them back, and onCreateDialog binds
 * them to the layout, so onCreate must run first. The primary button closes the dialog only when
 * dismissable was true. Otherwise no click listener is set and tapping it does nothing.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.databinding.EmergencyStopRemovedModalBinding
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate

class EmergencyStopRemovedModal : BaseModalFragment() {

    private val binding by DialogFragmentBindingDelegate({ dialogFragment: DialogFragment ->
        EmergencyStopRemovedModalBinding.inflate(dialogFragment.layoutInflater)
    }, false)
    private var dismissable: Boolean = false
    /**
     * Empty strings stay in place when an argument is missing or was stored as null.
     */
    private var title = ""
    private var message = ""
    private var primaryButtonText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(TITLE)?.let { t -> title = t }
            it.getString(MESSAGE)?.let { m -> message = m }
            it.getString(PRIMARY_BUTTON)?.let { p -> primaryButtonText = p }
            // getBoolean yields false when the key is absent, so a modal without arguments cannot
            // be closed by its button.
            dismissable = it.getBoolean(DISMISSABLE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding.modalTitleTextView.text = title
        binding.detailMessageTextView.text = message
        binding.primaryButton.text = primaryButtonText

        // With dismissable false the modal offers no way to close from this button, leaving its
        // dismissal to other code.
        if (dismissable) {
            binding.primaryButton.setOnClickListener {
                dismiss()
            }
        }

        // Uses the default DialogFragment dialog if createDialogFromView returns null.
        return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val PRIMARY_BUTTON = "primary_button"
        private const val DISMISSABLE = "DISMISSABLE"

        /**
         * Public tag that callers can use when adding or finding this fragment.
         */
        const val EMERGENCY_STOP_MODAL_FRAGMENT_TAG = "EmergencyStopModalFragmentTag"

        fun newInstance(title: String,
                        message: String,
                        primaryButton: String,
                        dismissable: Boolean) = EmergencyStopRemovedModal().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(PRIMARY_BUTTON, primaryButton)
                putBoolean(DISMISSABLE, dismissable)
            }
        }
    }
}
