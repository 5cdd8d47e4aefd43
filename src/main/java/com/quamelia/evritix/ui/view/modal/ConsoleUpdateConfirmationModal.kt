/*
 * Shows a dialog that cannot be cancelled and asks the user to wait for a console update to be
 * confirmed. The only visible action is Cancel. Cancel tells the activity-scoped update view model
 * and then closes the dialog. The dialog also closes itself when that shared view model reports
 * that confirmation was received.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.quamelia.evritix.R
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.util.binding.dialogFragmentDataBindingByInflate
import com.quamelia.evritix.databinding.GenericModalBinding
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel
import com.quamelia.evritix.viewmodel.UpdateRequiredViewModel
import javax.inject.Inject

class ConsoleUpdateConfirmationModal : BaseModalFragment() {

    private val binding by dialogFragmentDataBindingByInflate(GenericModalBinding::inflate)

    @Inject
    lateinit var factory: ViewModelFactory

    private val viewModel: UpdateRequiredViewModel by viewModels { factory }

    /**
     * Scoped to the activity, so other screens in the same activity can confirm or observe the
     * same update state.
     */
    private val updateViewModel: ConsoleUpdateViewModel by activityViewModels { factory }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches cannot close the dialog, so only Cancel or a received
        // confirmation dismisses it.
        isCancelable = false
        setupModalView()
        viewModel.trackStateConsoleUpdateConfirmation()
        updateViewModel.confirmationReceived.observe(this) {
            dismiss()
        }
        // If no custom dialog can be built from the inflated view, the default dialog is used
        // instead.
        return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
    }

    private fun setupModalView() {
        binding.modalIcon.show()
        binding.modalIcon.setImageResource(R.drawable.ic_confirmationicon)
        binding.modalTitle.text = baseActivity?.getString(R.string.console_update_confirmation_title)
        binding.modalDescription.text =
            baseActivity?.getString(R.string.console_update_confirmation_message)
        binding.modalSecondary.text = baseActivity?.getString(R.string.cancel)
        binding.modalPrimary.hide()
        binding.modalSecondary.setOnClickListener {
            handleCancelTapped()
        }
        // The container may be absent from the layout, so it is null-checked, and it runs the same
        // cancel path as the secondary button.
        binding.closeButtonContainer?.onClick(this::handleCancelTapped)
    }

    internal fun handleCancelTapped() {
        updateViewModel.confirmCanceled()
        dismiss()
    }
}
