/*
 * Runs the console update flow by turning ConsoleUpdateViewModel's LiveData outputs into screens,
 * dialogs and activity launches. Screen changes go either to one of four fragments in the nav host
 * held by the binding's container, or to another activity, after which this one finishes. Going
 * the other way, the cancel button, fragment callbacks, error-modal buttons and connection and
 * network callbacks are all handed to the view model. onCreate sets the content view before wiring
 * anything, configures the view model's subjects before observing them, and registers this
 * activity as the interaction listener last.
 */
package com.quamelia.evritix.ui.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.databinding.ActivityConsoleUpdateBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ota.OtaStatusError
import com.quamelia.evritix.ui.view.fragments.ConsoleUpdateFragmentListener
import com.quamelia.evritix.ui.view.modal.ErrorModalClickListener
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.binding.ActivityBindingDelegate
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel.OtaNavigationEvent.OpenAccountLandingEvent
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel.OtaNavigationEvent.OpenDeviceConnectionEvent
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel.OtaNavigationEvent.OpenHomeScreenEvent
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel.OtaNavigationEvent.OpenOtaCompleteEvent
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel.OtaNavigationEvent.OpenOtaDownloadEvent
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel.OtaNavigationEvent.OpenOtaInstallEvent
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel.OtaNavigationEvent.OpenOtaWarningEvent

import javax.inject.Inject

import timber.log.Timber

/** The activity that hosts the flow to perform a console OTA. */
class ConsoleUpdateActivity : BaseActivity(), ConsoleUpdateFragmentListener, ErrorModalClickListener {

    /**
     * Supplies this instance as the base class's activity property.
     */
    override val activityContext: Activity = this

    /**
     * Inflated through the delegate from the activity's layoutInflater; its root becomes the
     * content view in onCreate.
     */
    private val binding: ActivityConsoleUpdateBinding by ActivityBindingDelegate { activity: AppCompatActivity ->
        ActivityConsoleUpdateBinding.inflate(activity.layoutInflater)
    }

    /**
     * Must be injected before viewModel is first read; reading a lateinit property early throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * Resolved lazily, so the factory is first used at configureSubjects in onCreate, not at
     * construction.
     */
    private val viewModel by viewModels<ConsoleUpdateViewModel> { modelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Cancelling here takes the same path as the error modals' secondary and close buttons and
        // a missing network on resume.
        binding.cancelButton.onClick {
            viewModel.processUpdateCancellation()
        }
        setBackEnabled(false)

        // Runs before any observer is attached below.
        viewModel.configureSubjects()

        observeViewModelErrorEvents()
        observeViewModelEvents()
        setupNavigation()

        // Registered after all observers, so anything the view model triggers through this
        // listener meets a fully wired activity.
        viewModel.configureUserInteractionListener(this)
    }

    private fun observeViewModelEvents() {

        viewModel.hideCancelButton.observe(this) {
            // isGone true sets the button to GONE so it takes no layout space; false makes it
            // visible again.
            binding.cancelButton.isGone = it
        }

        viewModel.dismissReceived.observe(this) {
            // The emitted value is ignored; every emission is reported as a dismissal of the
            // zero-percent timeout modal.
            errorModalDismissed(ErrorModalType.ZERO_PERCENT_TIMEOUT_ERROR)
        }

        viewModel.spannableReceived.observe(this) {
            // The emitted value is ignored; every emission opens the support link.
            launchStalledOtaUpdateSupportUrl()
        }

    }

    private fun setupNavigation() {
        viewModel.navigationEvent.observe(this) { event ->
            when (event) {
                OpenOtaWarningEvent -> navigateUpdateWarning()
                OpenOtaDownloadEvent -> navigateUpdateDownload()
                OpenOtaInstallEvent -> navigateUpdateInstall()
                OpenOtaCompleteEvent -> navigateUpdateCompletion()
                is OpenHomeScreenEvent -> navigateToHomeScreen(event)
                OpenAccountLandingEvent -> navigateToAccountLanding()
                is OpenDeviceConnectionEvent -> navigateToDeviceConnection(event)
                null -> Unit
            }
        }
    }

    /**
     * Looks up the NavHostFragment in the container on each call, so it only works after
     * setContentView has attached the binding root.
     */
    private fun findNavController() = binding.container.getFragment<NavHostFragment>().findNavController()

    private fun navigateToHomeScreen(
        navigationInfo: OpenHomeScreenEvent,
    ) {
        // Passes the event's connectionLost flag through as showConnectionLost.
        HomeActivity.start(
            this, showConnectionLost = navigationInfo.connectionLost
        )
        finish()
    }

    private fun navigateToAccountLanding() {
        OnboardingActivity.startAccountLanding(this)
        finish()
    }

    private fun navigateToDeviceConnection(
        navigationInfo: OpenDeviceConnectionEvent,
    ) {
        // Hands the event's extras to the device connection screen unchanged.
        DeviceConnectionActivity.start(this, navigationInfo.extras)
        finish()
    }

    private fun navigateUpdateWarning() {
        // Navigates by destination id in the host's graph; each of the four navigateUpdate methods
        // differs only in that id.
        findNavController().navigate(R.id.consoleUpdateWarningFragment)
    }

    private fun navigateUpdateDownload() {
        findNavController().navigate(R.id.consoleUpdateDownloadFragment)
    }

    private fun navigateUpdateInstall() {
        findNavController().navigate(R.id.consoleUpdateInstallFragment)
    }

    private fun navigateUpdateCompletion() {
        findNavController().navigate(R.id.consoleUpdateCompletionFragment)
    }

    private fun observeViewModelErrorEvents() {
        with(viewModel) {
            updateError.observe(this@ConsoleUpdateActivity) { errorCode ->
                showErrorMessage(errorCode.orEmpty())
            }

            // Only these five status errors open a modal; every other value is ignored.
            statusError.observe(this@ConsoleUpdateActivity) { error ->
                when (error) {
                    OtaStatusError.BLUETOOTH_ERROR -> displayBluetoothLostError()
                    OtaStatusError.CONFIRMATION_TIMEOUT_ERROR -> displayConfirmationTimeoutError()
                    OtaStatusError.CONFIRMATION_REJECTED_ERROR -> displayConfirmationRejectedError()
                    OtaStatusError.NOT_ENOUGH_CHARGE_ERROR -> displayNotEnoughChargeError()
                    OtaStatusError.ZERO_PERCENT_TIMEOUT_ERROR -> displayZeroPercentTimeoutError()
                    else -> Unit // Intended
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, including the first one after onCreate, so opening the flow
        // offline cancels it at once.
        if (!isNetworkAvailable()) {
            viewModel.processUpdateCancellation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called on every destroy, including configuration changes, where the view model instance
        // itself survives.
        viewModel.clear()
    }

    /**
     * Builds the general error modal with the code placed into the error_code_message format
     * string; it cannot be dismissed by tapping outside, so the user must choose retry or cancel.
     */
    override fun showErrorMessage(errorCode: String) {
        val title = getString(R.string.console_update_error_general_title)
        val code = getString(R.string.error_code_message, errorCode)
        val message = getString(R.string.console_update_error_general_message)
        val primaryLabel = getString(R.string.console_update_error_retry_button)
        val secondaryLabel = getString(R.string.console_update_error_cancel_button)

        val fragment =
            ErrorModalFragment.newInstance(
                title = title,
                message = message,
                errorCodeMessage = code,
                primaryButton = primaryLabel,
                secondaryButton = secondaryLabel,
            )
        fragment.listener = this
        fragment.isCancelable = false

        displayAlertView(fragment, null)
    }

    /**
     * Same layout as the general error, but without an error code line.
     */
    private fun displayBluetoothLostError() {
        val title = getString(R.string.console_update_error_bluetooth_title)
        val message = getString(R.string.console_update_error_bluetooth_message)
        val primaryLabel = getString(R.string.console_update_error_retry_button)
        val secondaryLabel = getString(R.string.console_update_error_cancel_button)

        val fragment =
            ErrorModalFragment.newInstance(
                title = title,
                message = message,
                primaryButton = primaryLabel,
                secondaryButton = secondaryLabel,
            )
        fragment.listener = this
        fragment.isCancelable = false

        displayAlertView(fragment, null)
    }

    private fun displayConfirmationRejectedError() {
        val title = getString(R.string.console_update_error_confirmation_rejected_title)
        val message = getString(R.string.console_update_error_confirmation_rejected_message)
        val primaryLabel = getString(R.string.console_update_error_retry_button)
        val secondaryLabel = getString(R.string.console_update_error_cancel_button)

        val fragment =
            ErrorModalFragment.newInstance(
                title = title,
                message = message,
                primaryButton = primaryLabel,
                secondaryButton = secondaryLabel,
            )
        fragment.listener = this
        fragment.isCancelable = false

        displayAlertView(fragment, null)
    }

    private fun displayConfirmationTimeoutError() {
        // USB builds show the general title; other builds show the confirmation timeout title.
        val title = if (viewModel.isUsbBuild) {
            getString(R.string.console_update_error_general_title)
        } else {
            getString(R.string.console_update_error_confirmation_timeout_title)
        }
        val message = getString(R.string.console_update_error_confirmation_timeout_message)
        val primaryLabel = getString(R.string.console_update_error_retry_button)
        val secondaryLabel = getString(R.string.console_update_error_cancel_button)

        val fragment =
            ErrorModalFragment.newInstance(
                title = title,
                message = message,
                primaryButton = primaryLabel,
                secondaryButton = secondaryLabel,
            )
        fragment.listener = this
        fragment.isCancelable = false

        displayAlertView(fragment, null)
    }

    /**
     * Uses a predefined modal type and sets no isCancelable, so the fragment's own default
     * applies, unlike the modals built from strings above.
     */
    private fun displayNotEnoughChargeError() {

        ErrorModalFragment.newInstance(ErrorModalType.OTA_NOT_ENOUGH_CHARGE_ERROR).apply {
            // Inside apply, this is the fragment, so the activity must be qualified; the listener
            // is set before the modal is shown.
            listener = this@ConsoleUpdateActivity
            displayAlertView(this, null)
        }
    }

    private fun displayZeroPercentTimeoutError() {

        // Built the same way as the not-enough-charge modal, only with the zero-percent timeout
        // type.
        ErrorModalFragment.newInstance(ErrorModalType.ZERO_PERCENT_TIMEOUT_ERROR).apply {
            listener = this@ConsoleUpdateActivity
            displayAlertView(this, null)
        }
    }

    override fun onFragmentNextTap() {
        viewModel.onNextTapped()
    }

    override fun onSkipConnection() {
        viewModel.skipConnection()
    }

    override fun onUpdateFinished() {
        viewModel.onUpdateFinished()
    }

    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        // Passes the type of the modal that was tapped, which may be null, so the view model
        // decides between retry paths.
        viewModel.handleErrorClicked(errorModalType)
    }

    override fun errorModalSecondaryClicked() {
        // Cancels the update, the same as the close button.
        viewModel.processUpdateCancellation()
    }

    override fun errorModalSpannableTextClicked() {
        viewModel.handleSpannableTextClicked()
    }

    override fun errorModalCloseClicked() {
        viewModel.processUpdateCancellation()
    }

    override fun onConnectionStateDisconnected(
        mipConnectionState: MipConnectionState,
        showModal: Boolean,
        showInWorkoutMsg: Boolean
    ) {
        // showModal is forced to false whatever the caller passed, so the base class's
        // disconnection modal is suppressed while the showInWorkoutMsg flag is kept; the view
        // model then handles the disconnect.
        super.onConnectionStateDisconnected(mipConnectionState, showModal = false, showInWorkoutMsg = showInWorkoutMsg)
        Timber.d("Received connection state callback - DISCONNECTION")
        viewModel.onConnectionStateDisconnected()
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
        // A null status is dropped and never reaches the view model.
        mipNetworkStatus?.let { viewModel.onNetworkConnectionChanged(it) }
    }

    companion object {
        const val BATTERY_LEVEL_THRESHOLD = 0.5f

        /**
         * Launches [ConsoleUpdateActivity].
         * @param context Android context
         */
        @JvmStatic
        fun start(context: Context) {
            // NEW_TASK with CLEAR_TASK clears the existing task and makes this activity its root;
            // NEW_TASK also allows starting from a context that is not an activity.
            val intent = Intent(context, ConsoleUpdateActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }

    }
}
