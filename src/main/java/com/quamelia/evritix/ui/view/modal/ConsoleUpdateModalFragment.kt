/*
 * Shows a modal that cannot be cancelled and that offers a console firmware update, driven by
 * UpdateRequiredViewModel. newInstance stores an UpdateStatus in the arguments, and onCreate
 * passes those arguments to the view model. onCreateDialog fills in the fixed texts, sends button
 * taps to the view model and starts observing it before it builds the dialog. Every navigation
 * event dismisses the modal first, then opens the update screen, opens the Play Store or reports
 * the cancel status to updateListener.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.databinding.GenericModalBinding
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.ui.view.activity.ConsoleUpdateActivity
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import com.quamelia.evritix.viewmodel.UpdateRequiredViewModel
import javax.inject.Inject
import timber.log.Timber

class ConsoleUpdateModalFragment : BaseModalFragment() {

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * The view model is created lazily on first access in onCreate, so factory must already be
     * injected by then.
     */
    private val viewModel: UpdateRequiredViewModel by viewModels { factory }
    private val binding: GenericModalBinding by DialogFragmentBindingDelegate(
        { dialogFragment: DialogFragment -> GenericModalBinding.inflate(dialogFragment.layoutInflater) },
        false
    )

    /**
     * This is optional, and a cancel event is dropped when it is null.
     */
    var updateListener: ConsoleUpdateModalListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("ConsoleUpdateModalFragment onCreate")
        viewModel.initViewModel(arguments)
        isCancelable = false // disallow backwards gestures
    }

    private fun observeViewModelEvents() {
        viewModel.apply {
            // The fragment is the lifecycle owner here, and the title and description arrive as
            // string resource ids.
            uiData.observe(this@ConsoleUpdateModalFragment) {
                with(binding) {
                    modalSecondary.isVisible = !it.hideSecondaryButton
                    modalTitle.text = baseActivity?.getString(it.title)
                    modalDescription.text = baseActivity?.getString(it.description)
                }
            }

            navigationEvent.observe(this@ConsoleUpdateModalFragment) {
                // Dismissing comes before the branch, so the modal closes for every event,
                // including ones that fall to else.
                dismiss()

                when (it) {
                    UpdateRequiredViewModel.OtaStartNavigationEvent.OpenUpdateEvent -> {
                        Timber.d("ConsoleUpdateModalFragment Update selected •••••••••••••••••••••••••••••••••")
                        ConsoleUpdateActivity.start(requireActivity())
                        // The host activity is finished after the update screen starts, so going
                        // back does not return to it.
                        baseActivity?.finish()
                    }
                    UpdateRequiredViewModel.OtaStartNavigationEvent.OpenPlayStoreEvent -> {
                        baseActivity?.launchPlayStore()
                    }
                    is UpdateRequiredViewModel.OtaStartNavigationEvent.CancelOtaEvent -> {
                        updateListener?.onUpdateCanceled(it.status)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        with(binding) {
            modalIcon.show()
            modalIcon.setImageResource(R.drawable.ic_firmware_update_available)
            modalPrimary.text = baseActivity?.getString(R.string.console_update_button_update)
            modalSecondary.text = baseActivity?.getString(R.string.console_update_button_not_now)
            modalPrimary.setOnClickListener { handleUpdateTapped() }
            modalSecondary.setOnClickListener { handleCancelTapped() }
            closeButtonContainer?.setOnClickListener { handleCancelTapped() }
        }

        // Observers are registered each time a dialog is created, using the binding that was set
        // up just above.
        observeViewModelEvents()

        // If createDialogFromView gives null, the platform's default dialog is used instead.
        return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
    }

    private fun handleUpdateTapped() = viewModel.handleUpdateTap()

    private fun handleCancelTapped() = viewModel.handleCancelTap()

    companion object {
        const val UPDATE_STATUS = "updateStatus"

        // The status is stored under UPDATE_STATUS, which onCreate later hands to initViewModel.
        fun newInstance(updateStatus: UpdateStatus): ConsoleUpdateModalFragment {
            val args = Bundle()
            val fragment = ConsoleUpdateModalFragment()

            args.also {
                it.putSerializable(UPDATE_STATUS, updateStatus)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
