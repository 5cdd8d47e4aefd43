/*
 * Lets the user pick a machine type, scan nearby machines over Bluetooth, connect to one and go on
 * to account landing. A presenter does the scanning, connecting and tracking, while this activity
 * animates the views. The presenter is attached on each resume and detached on pause. While
 * attached, it calls back through the contract methods to show the looking, no-machines,
 * permission, location, error, update or connected states. A saved flag recording whether a type
 * was chosen picks the resume path: show the type icons, show the Bluetooth scan screen, or go
 * straight on when a machine is already connected. The file also holds a data-binding adapter that
 * fades views in and out.
 */
package com.quamelia.evritix.ui.view.activity

import android.view.View
import androidx.databinding.BindingAdapter
import com.quamelia.evritix.extensions.animateAlpha
import com.quamelia.evritix.extensions.isVisible
import com.quamelia.evritix.util.AnimationCompleteListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.databinding.ActivityDeviceConnectionBinding
import com.quamelia.evritix.extensions.setTextWithClickableSpan
import com.quamelia.evritix.extensions.getCenterPoint
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.contract.DeviceConnectionContract
import com.quamelia.evritix.ui.presenter.DeviceConnectionState
import com.quamelia.evritix.ui.view.components.MachineSelectionButton
import com.quamelia.evritix.ui.view.fragments.TroubleshootingFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalFragment
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalListener
import com.quamelia.evritix.ui.view.modal.ErrorModalClickListener
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.animateTranslation
import com.quamelia.evritix.util.handleIn
import com.quamelia.evritix.util.NoUnderlineClickableSpan
import com.quamelia.evritix.util.binding.ActivityBindingDelegate
import javax.inject.Inject
import timber.log.Timber

/**
 * Adapter for the fadeVisible attribute. A non-null view.tag marks a view as already bound, so a
 * tag set by other code also makes the first call animate instead of switching visibility
 * directly.
 */
@BindingAdapter("fadeVisible")
fun setFadeVisible(view: View, visible: Boolean) {
    // When isVisible already matches, no fade is restarted; a running fade is carried on to full
    // opacity when the view should be shown.
    if (view.isVisible == visible) {
        if (visible) {
            // Cancelling first replaces any running fade with one that goes from the current alpha
            // to full opacity.
            view.animate().cancel()
            view.visibility = View.VISIBLE
            view.animateAlpha(1.0f, 500, AnimationCompleteListener {
                view.alpha = 1f
            })
        }
        return
    }

    // First binding sets visibility without animation
    if (null == view.tag) {
        view.tag = true
        view.visibility = if (visible) View.VISIBLE else View.GONE
    } else {
        view.animate().cancel()
        if (visible) {
            view.visibility = View.VISIBLE
            // Starts at 0 so the fade-in shows even when the view was gone while still fully
            // opaque.
            view.alpha = 0f
            view.animateAlpha(1.0f, 500, AnimationCompleteListener {
                view.alpha = 1f
            })
        } else {
            view.animateAlpha(0f, 500, AnimationCompleteListener {
                // Alpha is restored to 1 along with GONE, so a later plain visibility change shows
                // the view opaque.
                view.alpha = 1f
                view.visibility = View.GONE
            })
        }
    }
}

class DeviceConnectionActivity :
    BaseActivity(),
    DeviceConnectionContract.View,
    ConsoleUpdateModalListener,
    ErrorModalClickListener {

    companion object {
        private const val EXTRA_FIRST_TIME_LAUNCH_FLAG = "EXTRA_FIRST_TIME_LAUNCH_FLAG"
        private const val EXTRA_KEEP_MACHINE_CONNECTED_FLAG = "EXTRA_KEEP_MACHINE_CONNECTED_FLAG"
        private const val EXTRA_CONNECTED_MACHINE_DATA = "EXTRA_CONNECTED_MACHINE_DATA"

        /**
         * Saved across recreation so onResume returns to the same step.
         */
        private const val KEY_MODALITY_SELECTION = "MODALITY_SELECTION_KEY"

        private const val SLIDE_ANIMATION_DURATION = 1_000L
        const val FADE_ANIMATION_DURATION = 500L
        /**
         * The extra keys are private, so callers build the extras for start here. All three values
         * are always written, so omitted arguments reach onCreate as false or null.
         */
        fun buildParamsBundle(
            connectedMachineData: ConsoleData? = null,
            keepMachineConnected: Boolean = false,
            firstTimeLaunch: Boolean = false,
        ): Bundle {
            return Bundle().apply {
                putBoolean(EXTRA_FIRST_TIME_LAUNCH_FLAG, firstTimeLaunch)
                putBoolean(EXTRA_KEEP_MACHINE_CONNECTED_FLAG, keepMachineConnected)
                putParcelable(EXTRA_CONNECTED_MACHINE_DATA, connectedMachineData)
            }
        }

        @JvmStatic
        fun start(context: Context, extras: Bundle?) {
            Intent(context, DeviceConnectionActivity::class.java).also {
                if (extras != null) {
                    it.putExtras(extras)
                }
                // Clears the task so this screen replaces every activity already in it.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(it)
            }
        }
    }

    private val binding: ActivityDeviceConnectionBinding by ActivityBindingDelegate { activity: AppCompatActivity ->
        ActivityDeviceConnectionBinding.inflate(activity.layoutInflater)
    }
    override val activityContext: Activity = this

    @Inject
    lateinit var presenter: DeviceConnectionContract.Presenter

    /**
     * Id of the device circle being connected; every lookup by it uses ?., so no view is touched
     * when no matching view is found.
     */
    private var deviceConnectingViewId: Int = 0
    private var modalitySelected = false
    private var selectedDevice: View? = null
    /**
     * Both read through to the presenter on each access, so they give its current state rather
     * than a value stored here.
     */
    private val isConnecting: Boolean get() = presenter.isConnecting
    private val isDeviceConnected get() = presenter.isConnected

    override var isFirstTimeVisit = false
    override var skipDisconnect: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are optional; without them both flags stay false and the presenter's field is
        // left as it was.
        intent.extras?.apply {
            isFirstTimeVisit = getBoolean(EXTRA_FIRST_TIME_LAUNCH_FLAG, false)
            skipDisconnect = getBoolean(EXTRA_KEEP_MACHINE_CONNECTED_FLAG, false)
            presenter.connectedDeviceAfterConsoleUpdate = this.getParcelable(EXTRA_CONNECTED_MACHINE_DATA)
        }
        setContentView(binding.root)
        configureListeners()
        configureTroubleshootingSpan()
    }

    override fun onResume() {
        super.onResume()
        // Tracking and attachView come before the branch, so the presenter already has this view
        // when showBluetoothConnectionScreen starts a scan.
        presenter.trackState(isFirstTimeVisit)
        presenter.attachView(this)
        // Example: after a rotation with a type chosen and no connection, the restored flag is
        // true, so the icons stay hidden and the scan screen returns.
        if (!modalitySelected) {
            resetView()
            showModalities()
        } else if (!isDeviceConnected) {
            hideModalities()
            showBluetoothConnectionScreen()
        } else {
            Timber.d("machine already connected, proceeding to Account Landing")

            // false lets onMachineConnected recolour the circle whose id is stored in
            // deviceConnectingViewId.
            onMachineConnected(false)
        }

        configureHal()

        updateNetworkState()
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_MODALITY_SELECTION, modalitySelected)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Android calls this after onStart and before onResume, so the restored flag is already
        // set when onResume branches on it.
        modalitySelected = savedInstanceState.getBoolean(KEY_MODALITY_SELECTION)
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
        super.onNetworkConnectionChanged(mipNetworkStatus)
        updateNetworkState()
    }

    override fun updateNetworkState(errorContainerView: View?) {
        super.updateNetworkState(errorContainerView)
        // INVISIBLE rather than GONE keeps the layout spacing while the message is hidden.
        binding.deviceNoConnectionContainer.visibility = if (isNetworkAvailable()) View.INVISIBLE else View.VISIBLE
    }

    private fun configureTroubleshootingSpan() {
        val defaultString = getString(R.string.device_connection_no_machines_found)
        val actionText = getString(R.string.machine_connection_error_troubleshooting_link_text)
        // The link is the text after defaultString and one space. The span starts at
        // defaultString.length, so it also covers that space: for a 10-character defaultString it
        // runs from index 10 to the end.
        val text = "$defaultString $actionText"

        val span = SpannableStringBuilder(text).apply {
            // Tapping the link opens the troubleshooting screen as a modal.
            val clickable = NoUnderlineClickableSpan(
                { displayModalView(TroubleshootingFragment(), null) },
                getColor(R.color.light_blue_two),
            )

            setSpan(clickable, defaultString.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.deviceConnectionScanErrorMessage.setTextWithClickableSpan(span)
    }

    override fun onMachineFound() {
        // In LOOKING the looking label fades out, and in NO_MACHINES_FOUND the scan error fades
        // out. In both cases the label and rings are hidden and the circles redrawn only when the
        // fade ends. In any other state the circles are redrawn at once.
        when (presenter.screenState) {
            DeviceConnectionState.LOOKING -> {
                binding.lookingForMachines.animateAlpha(
                    0f,
                    FADE_ANIMATION_DURATION,
                    AnimationCompleteListener {
                        binding.lookingForMachines.hide()
                        binding.lottieContainer.ringsLookingAnimation.hide()
                        binding.lottieContainer.ringsLookingAnimation.cancelAnimation()
                        refreshDeviceCircles()
                    },
                )
            }
            DeviceConnectionState.NO_MACHINES_FOUND -> {
                binding.deviceConnectionScanErrorMessage.animateAlpha(
                    0f,
                    FADE_ANIMATION_DURATION,
                    AnimationCompleteListener {
                        binding.lookingForMachines.hide()
                        binding.lottieContainer.ringsLookingAnimation.hide()
                        binding.lottieContainer.ringsLookingAnimation.cancelAnimation()
                        refreshDeviceCircles()
                    },
                )
            }
            else -> {
                refreshDeviceCircles()
            }
        }
    }

    override fun showLookingState() {
        // Alpha is set to 0 so the fade-in starts from transparent; the rings appear and play only
        // after the label is fully shown.
        binding.lookingForMachines.alpha = 0f
        binding.lookingForMachines.show()
        refreshDeviceCircles()
        binding.deviceConnectionPermissionErrorMessage.hide()
        binding.deviceConnectionScanErrorMessage.hide()
        binding.lookingForMachines.animateAlpha(
            1f,
            FADE_ANIMATION_DURATION,
            AnimationCompleteListener {
                binding.lottieContainer.ringsLookingAnimation.show()
                binding.lottieContainer.ringsLookingAnimation.playAnimation()
            },
        )
    }

    override fun showNoMachinesFoundState() {
        // The span is rebuilt each time, before the message fades in.
        configureTroubleshootingSpan()
        fadeInScanErrorLayout(binding.deviceConnectionScanErrorMessage)
    }

    override fun showLocationPermissionNotGrantedState(userSetDoNotAskAgain: Boolean) {
        Timber.d("showPermissionNotGranted $userSetDoNotAskAgain")

        // Wording and link action depend on do-not-ask-again. When it is set, the link opens app
        // settings, since the system prompt is no longer shown; otherwise the link asks for the
        // permission again.
        val defaultString = if (!userSetDoNotAskAgain) {
            getString(R.string.bluetooth_permission_explanation)
        } else {
            getString(R.string.bluetooth_permission_explanation_after_do_not_ask_again)
        }
        val actionText = getString(R.string.drawer_connect_tap_to_grant_permission)
        // The text is defaultString, a space, two newlines, a space and the action. The span
        // starts at defaultString.length, so the link covers the separators as well as the action
        // text.
        val text = "$defaultString \n\n $actionText"
        val spannableText = SpannableStringBuilder(text).apply {

            val clickable = NoUnderlineClickableSpan(
                {
                    if (userSetDoNotAskAgain) {
                        presenter.goToAppSettings(this@DeviceConnectionActivity)
                    } else {
                        presenter.userPromptedLocationPermissionRetry(this@DeviceConnectionActivity)
                    }
                },
                ContextCompat.getColor(this@DeviceConnectionActivity, R.color.light_blue_two),
            )

            setSpan(clickable, defaultString.length, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.deviceConnectionPermissionErrorMessage.setTextWithClickableSpan(spannableText)
        fadeInScanErrorLayout(binding.deviceConnectionPermissionErrorMessage)
    }

    override fun showLocationServicesDisabledState() {
        val defaultString = getString(R.string.location_services_explanation)
        val actionText = getString(R.string.drawer_connect_tap_to_enable_location)
        val text = "$defaultString \n\n $actionText"
        val spannableText = SpannableStringBuilder(text).apply {

            val clickable = NoUnderlineClickableSpan(
                {
                    presenter.goToLocationSettings(this@DeviceConnectionActivity)
                },
                ContextCompat.getColor(this@DeviceConnectionActivity, R.color.light_blue_two),
            )

            setSpan(clickable, defaultString.length, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.deviceConnectionPermissionErrorMessage.setTextWithClickableSpan(spannableText)
        fadeInScanErrorLayout(binding.deviceConnectionPermissionErrorMessage)
    }

    /**
     * When the flag is false, the circle stored by connectDevice gets the connected background;
     * the mirror gets it in every case.
     */
    override fun onMachineConnected(skipDetectingSelectedButton: Boolean) {
        binding.lottieContainer.apply {
            presenter.trackConnectedAction(isFirstTimeVisit)
            mirror.show()

            if (!skipDetectingSelectedButton) {
                findViewById<View>(deviceConnectingViewId)?.apply {
                    setBackgroundResource(R.drawable.available_devices_circle_connected)
                }
            }

            mirror.setBackgroundResource(R.drawable.available_devices_circle_connected)

            ringsAttemptingAnimation.pauseAnimation()
            ringsAttemptingAnimation.hide()

            ringsConnectedAnimation.show()
            ringsConnectedAnimation.playAnimation()

            ringsConnectedBigAnimation.show()
            ringsConnectedBigAnimation.playAnimation()
        }
        // Navigation starts straight away; the connected animations are not awaited.
        navigateToAccount()
    }

    override fun refreshDeviceCircles() {
        // Does nothing while the presenter has no view model. Otherwise it hides the looking label
        // and scan error and binds the available devices.
        presenter.viewModel?.apply {
            binding.lookingForMachines.hide()
            binding.deviceConnectionScanErrorMessage.hide()
            binding.setAvailableDevices(this)
        }
    }

    override fun showConnectionErrorMessage() {
        resetView()
        // This activity is the listener: the primary button retries the last tapped device, and
        // the secondary button returns to scanning.
        ErrorModalFragment.newInstance(ErrorModalType.BLE_CONNECTION_FAILED).apply {
            listener = this@DeviceConnectionActivity
            displayAlertView(this, null)
        }
    }

    override fun showDeviceAlreadyConnectedErrorMessage(title: String, message: String) {
        resetView()
        // No listener is set, so dismissing this modal neither retries nor rescans.
        ErrorModalFragment.newInstance(
            title = title,
            message = message,
            primaryButton = getString(R.string.machine_connection_error_okay),
        ).apply {
            displayAlertView(this, null)
        }
    }

    override fun showConsoleUpdateMessage(updateStatus: UpdateStatus) {
        ConsoleUpdateModalFragment.newInstance(updateStatus).apply {
            updateListener = this@DeviceConnectionActivity
            displayAlertView(this)
        }
    }

    override fun onUpdateCanceled(updateStatus: UpdateStatus) {
        // Only the two required-update statuses reset the connection view; every status is still
        // passed on to the presenter.
        if (updateStatus == UpdateStatus.APP_UPDATE_REQUIRED ||
            updateStatus == UpdateStatus.FIRMWARE_UPDATE_REQUIRED
        ) {
            resetView()
        }
        presenter.consoleUpdateCanceled(updateStatus)
    }

    override fun showBluetoothConnectionScreen() {
        // With Bluetooth off, only the disabled layout shows. With it on, the connect label, skip
        // and a scan appear only after a type is chosen, and a scan starts only when no connection
        // attempt is running.
        if (BluetoothStateManager.isBluetoothEnabled()) {
            binding.disabledBluetoothLayout.visibility = View.GONE
            if (modalitySelected) {
                binding.connectYourMachine.show()
                binding.skip.show()
                if (!isConnecting) {
                    presenter.scanForDevices(this)
                }
            }
        } else {
            binding.disabledBluetoothLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Undoes the connecting look: the tapped circle reappears, the mirror is removed, and the idle
     * rings play again in place of the attempting rings.
     */
    private fun resetView() {
        binding.lottieContainer.apply {
            findViewById<View>(deviceConnectingViewId)?.show()
            mirror.hide(shouldRemove = true)
            ringsNotConnectedAnimation.show()
            ringsNotConnectedAnimation.playAnimation()
            ringsAttemptingAnimation.hide()
            ringsAttemptingAnimation.pauseAnimation()
        }
    }

    private fun hideModalities() {
        with(binding) {
            whichMachine.hide()
            modalityLeftIcon.hide()
            modalityRightIcon.hide()
            modalityCenterIcon.hide()
        }
    }

    private fun showModalities() {
        with(binding) {
            whichMachine.show()
            modalityLeftIcon.show()
            modalityRightIcon.show()
            connectYourMachine.hide()
            lookingForMachines.hide()
            modalityCenterIcon.show()
        }
    }

    /**
     * Fades out the looking label, then fades the given error in from transparent. The error
     * appears only after the first fade ends.
     */
    private fun fadeInScanErrorLayout(errorLayout: View) {
        binding.lookingForMachines.animateAlpha(
            0f,
            FADE_ANIMATION_DURATION,
            AnimationCompleteListener {
                binding.lookingForMachines.hide()
                errorLayout.alpha = 0f
                errorLayout.show()
                errorLayout.animateAlpha(1f, FADE_ANIMATION_DURATION)
            },
        )
    }

    private fun configureHal() {
        presenter.configureHal(binding.halContainer, this)
    }

    private fun configureListeners() {
        with(binding) {
            skip.setOnClickListener {
                presenter.trackSkipAction(isFirstTimeVisit)
                navigateToAccount()
            }
        }
    }

    private fun navigateToAccount() {
        fadeOutAppBar()
        slideDownNavBar()

        OnboardingActivity.startAccountLanding(
            this,
            isFirstTimeVisit = isFirstTimeVisit,
        )
    }

    fun selectMachine(selectedMachine: View) {
        // Maps the three icon ids to a type. Any other id logs a warning and returns, leaving
        // modalitySelected false.
        val modality = when (selectedMachine.id) {
            R.id.modality_left_icon -> MipModality.MAX_TRAINER
            R.id.modality_center_icon -> MipModality.BIKE
            R.id.modality_right_icon -> MipModality.TREADMILL
            else -> {
                Timber.w("Incorrect maping of machine selection buttons")
                return
            }
        }
        // A view with one of these ids that is not a MachineSelectionButton makes this cast throw
        // ClassCastException.
        val selectedMachineButton = selectedMachine as MachineSelectionButton

        animateSelectedMachine(selectedMachineButton)
        presenter.selectModalitySavingProductId(modality)
        fadeOutWhichMachineLabel()

        // Set at once, before the slide ends, so a resume during the animation goes to the
        // Bluetooth screen.
        modalitySelected = true
    }

    private fun animateSelectedMachine(view: MachineSelectionButton) {
        val devicesCenter = binding.lottieContainer.root.getCenterPoint()
        val centerPoint = view.iconView.getCenterPoint()

        // Slides the icon from its centre to the centre of the device area over
        // SLIDE_ANIMATION_DURATION. When the slide ends, the type icons are hidden, the connect
        // label fades in (which then starts scanning) and skip is shown.
        view.animateTranslation(
                fromPoint = centerPoint,
                destPoint = devicesCenter,
                durationMs = SLIDE_ANIMATION_DURATION,
            ) {
                hideModalities()
                fadeInConnectMachineLabel()
                binding.skip.show()
            }.handleIn(animationRegistry)

        view.fateTextOut(FADE_ANIMATION_DURATION)
    }

    private fun animateMachineModelToConnect(selectedDeviceView: View): Animation {
        val containerBinding = binding.lottieContainer
        val notConnectedCenter = containerBinding.ringsNotConnectedAnimation.getCenterPoint()
        val machineModelCenter = selectedDeviceView.getCenterPoint()

        // The end block reads isConnecting when the slide finishes. If an attempt is still
        // running, the mirror stands in for the tapped circle; if it has already ended, the circle
        // stays and the mirror is removed.
        return selectedDeviceView.animateTranslation(
                fromPoint = machineModelCenter,
                destPoint = notConnectedCenter,
                durationMs = SLIDE_ANIMATION_DURATION,
            ) {
                containerBinding.apply {
                    if (isConnecting) {
                        mirror.show()
                        findViewById<View>(deviceConnectingViewId)?.hide()
                    } else {
                        mirror.hide(shouldRemove = true)
                        findViewById<View>(deviceConnectingViewId)?.show()
                    }

                    ringsNotConnectedAnimation.pauseAnimation()
                    ringsNotConnectedAnimation.hide()

                    ringsAttemptingAnimation.show()
                    ringsAttemptingAnimation.playAnimation()
                }
            }.handleIn(animationRegistry)
    }

    fun connectDevice(deviceSelected: View) {
        // Taps are ignored while a connection attempt is running.
        if (isConnecting) return

        // The id and view are kept for the connected recolour, resetView and the retry from the
        // error modal.
        deviceConnectingViewId = deviceSelected.id
        selectedDevice = deviceSelected
        // The device's tag string identifies it to the presenter; a null tag becomes the string
        // "null".
        presenter.connectDevice(deviceSelected.tag.toString())
        animateMachineModelToConnect(deviceSelected)
        binding.skip.hide()
    }

    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        // Retry reconnects the last tapped device; nothing happens if none was tapped.
        selectedDevice?.let {
            connectDevice(it)
        }
    }

    override fun errorModalSecondaryClicked() {
        // user dismiss modal without connecting
        if (!isDeviceConnected) {
            // Only runs while no machine is connected, so a connection that succeeded in the
            // meantime is left as it is.
            presenter.setHasAskedPermissionToFalse()
            resetView()
            showBluetoothConnectionScreen()
        }
    }

    private fun fadeInConnectMachineLabel() {
        with(binding) {
            connectYourMachine.show()
            connectYourMachine.animateAlpha(
                1f,
                FADE_ANIMATION_DURATION,
                AnimationCompleteListener {
                    // Scanning starts only once this label has fully faded in.
                    showBluetoothConnectionScreen()
                },
            )
        }
    }

    private fun fadeOutWhichMachineLabel() {
        with(binding) {
            whichMachine.animateAlpha(
                0f,
                FADE_ANIMATION_DURATION,
                AnimationCompleteListener {
                    whichMachine.hide()
                },
            )
        }
    }

    override fun onConnectionStateConnected() {
        super.onConnectionStateConnected()
        // Skip is hidden while a machine is connected, after the base handling.
        binding.skip.hide()
    }

    override fun onConnectionStateDisconnected(
        mipConnectionState: MipConnectionState,
        showModal: Boolean,
        showInWorkoutMsg: Boolean,
    ) {
        super.onConnectionStateDisconnected(mipConnectionState, showModal, showInWorkoutMsg)
        // Skip returns after a disconnect, so the user can leave without a machine.
        binding.skip.show()
    }

    override fun onConnectionStateCouldNotReconnect() {
        super.onConnectionStateCouldNotReconnect()
        // Skip also returns when reconnecting fails.
        binding.skip.show()
    }
}
