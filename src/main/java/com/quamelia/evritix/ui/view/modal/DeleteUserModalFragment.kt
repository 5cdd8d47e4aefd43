/*
 * Shows a confirmation dialog for deleting the user account. The secondary button closes it, and
 * the primary button asks DeleteUserViewModel to delete the user. The result comes back as an
 * event: success logs out and opens the onboarding account landing screen, while failure swaps
 * this dialog for an error modal.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentDeleteAccountBinding
import com.quamelia.evritix.service.user.keycloak.KeycloakException
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import com.quamelia.evritix.util.observeEvents
import com.quamelia.evritix.viewmodel.profile.DeleteUserViewModel
import javax.inject.Inject

class DeleteUserModalFragment : BaseModalFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<DeleteUserViewModel> { modelFactory }

    private val binding by DialogFragmentBindingDelegate({
        FragmentDeleteAccountBinding.inflate(it.layoutInflater)
    }, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding.modalSecondary.setOnClickListener {
            this.dismiss()
        }

        binding.modalPrimary.setOnClickListener {
            viewModel.deleteUser()
        }

        // Registered while the dialog is built, so the observer exists before any click can
        // trigger deleteUser.
        observeViewModel()

        // If createDialogFromView returns null, the platform's default dialog is used instead.
        return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
    }

    private fun observeViewModel() {
        viewModel.deleteUserEvent.observeEvents(this) {
            if (it == null) return@observeEvents

            if (it.isSuccess) {
                // Read before logOut, so the landing screen gets the guest flag of the session
                // being deleted.
                val isGuestSession = viewModel.isGuestSession()
                viewModel.logOut()
                val activity = requireActivity()
                OnboardingActivity.startAccountLanding(activity, launchGuest = isGuestSession)
                dismiss()
                // Finishes the hosting activity, leaving the onboarding screen on top.
                baseActivity?.finish()
            }

            // A KeycloakException supplies its own error code; any other failure shows "UK" in the
            // code message.
            it.exceptionOrNull()?.let { exception ->
                val fragment = ErrorModalFragment.newInstance(
                    title = getString(R.string.error_message),
                    message = "",
                    errorCodeMessage = getString(
                        R.string.error_code_message,
                        if (exception is KeycloakException) exception.error else "UK"
                    ),
                    primaryButton = getString(R.string.confirm)
                )
                baseActivity?.displayAlertView(fragment)
                dismiss()
            }
        }
    }
}
