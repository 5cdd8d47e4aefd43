/*
 * A confirmation modal for logging out: it fills a generic modal layout with logout texts, hides
 * the description and wires the secondary and close controls to dismiss. The primary button starts
 * a coroutine in the fragment's lifecycle scope that reads whether the session is a guest session,
 * then logs out. Even if logOut throws, it opens the account landing screen with that guest flag
 * and closes both the modal and its host activity. The dialog is built from the binding's root
 * view, falling back to the default dialog when that returns null.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.GenericModalBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import com.quamelia.evritix.viewmodel.profile.LogOutModalViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class LogoutModalFragment : BaseModalFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    internal val viewModel : LogOutModalViewModel by viewModels { modelFactory }

    private val binding by DialogFragmentBindingDelegate(
        { dialogFragment: DialogFragment -> GenericModalBinding.inflate(dialogFragment.layoutInflater) },
        false
    )
    /**
     * @param savedInstanceState The last saved instance state of the Fragment, or null if this is a
     * freshly created Fragment.
     * @return A new [Dialog] that will be managed by this Fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        with(binding) {
            modalTitle.setText(R.string.logout_alert)
            modalPrimary.setText(R.string.logout_yes)
            modalSecondary.setText(R.string.logout_no)
            modalDescription.hide()

            modalSecondary.setOnClickListener {
                dismiss()
            }

            // These binding fields are nullable, so their listeners are set only when the inflated
            // layout provides the views.
            if (closeButtonContainer!= null) {
                closeButtonContainer.setOnClickListener {
                    dismiss()
                }
            }

            if (closeButton != null) {
                closeButton.setOnClickListener {
                    dismiss()
                }
            }


            modalPrimary.setOnClickListener {
                lifecycleScope.launch {

                    // The flag is read before logOut runs, so it describes the session that is
                    // being ended.
                    val demoMode = viewModel.isGuestSession()

                    try {
                        viewModel.logOut()
                    } finally {

                        // The coroutine can finish after the fragment is detached, and
                        // requireActivity would then throw, so navigation and finishing run only
                        // while the fragment is still added.
                        if (isAdded) {
                            OnboardingActivity.startAccountLanding(
                                requireActivity(),
                                launchGuest = demoMode,
                            )

                            dismiss()
                            baseActivity?.finish()
                        }
                    }
                }
            }
        }

        return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
    }
}
