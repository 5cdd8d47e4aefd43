/*
 * Shows the privacy center screen, with one permission row for the camera and one for Bluetooth
 * (location before Android 12). When the view is created, the row texts are set for the OS
 * version, the camera row is hidden if the view model says so, and the view model is asked to
 * check the current permissions before its LiveData is observed. Each permission-state emission
 * replaces the row's click listener. A tap on an undetermined row sets a request flag in the view
 * model, and that flag comes back through an observer that starts the actual request. A tap on any
 * other state opens the app's settings. Permissions are checked again on every resume.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentPrivacyCenterPermissionsBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.extensions.isPreS
import com.quamelia.evritix.util.permissions.PermissionType
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel
import javax.inject.Inject

class PrivacyCenterPermissionsFragment : BaseFragment(), AnalyticsHelperListeners {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily with the injected factory, so it is first touched in
     * onViewCreated, after injection.
     */
    private val privacyCenterPermissionsViewModel by viewModels<PrivacyCenterPermissionsViewModel> { viewModelFactory }
    /**
     * The binding inflates from the fragment's own layoutInflater, so the inflater and container
     * passed to onCreateView are not used.
     */
    private val binding: FragmentPrivacyCenterPermissionsBinding by FragmentBindingDelegate { fragment ->
        FragmentPrivacyCenterPermissionsBinding.inflate(fragment.layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Lets data-binding expressions that read the view model's LiveData follow the view
        // lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureBluetoothPermission()

        configureCameraPermissions()

        // The check runs before the observers are attached. LiveData still hands the newest value
        // to each observer when it registers, so no state is lost.
        privacyCenterPermissionsViewModel.checkPermissions(baseActivity)

        observePermissionsViewModel()

        setClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // baseActivity may still be null here, in which case back is not enabled.
        baseActivity?.setBackEnabled(true)
    }

    override fun onResume() {
        super.onResume()

        // Repeats the check so that changes made in the system dialog or in app settings show up
        // when the screen returns.
        privacyCenterPermissionsViewModel.checkPermissions(baseActivity)
    }

    override fun onActivityBackPressed() {
        activity?.onBackPressed()
    }

    override fun onFragmentAboutToReappear() {
        // Sends the current permission state to analytics when this screen shows again after being
        // covered.
        privacyCenterPermissionsViewModel.trackStateAnalytics()
    }

    // Foundation Start

    private fun configureBluetoothPermission() {
        binding.apply {
            // The same row, texts and icon slot are reused. Only the strings and which icon is
            // visible differ by OS version.
            if (isPreS()) {
                bluetoothTextTitle.text = getString(R.string.privacy_center_permissions_location_title)
                setBluetoothPermissionsText.text = getString(R.string.privacy_center_permissions_location_access)
                bluetoothPermissionsTextEnabled.text = getString(R.string.location_access_enabled)
                bluetoothPermissionsTextDenied.text = getString(R.string.location_access_denied)
                locationIcon.visibility = View.VISIBLE
                bluetoothIcon.visibility = View.GONE
            } else { // Android 12+ or above
                bluetoothTextTitle.text = getString(R.string.privacy_center_permissions_bluetooth_title)
                setBluetoothPermissionsText.text = getString(R.string.privacy_center_permissions_bluetooth_access)
                bluetoothPermissionsTextEnabled.text = getString(R.string.bluetooth_access_enabled)
                bluetoothPermissionsTextDenied.text = getString(R.string.bluetooth_access_denied)
                // Keep the icon's space on non-phone layouts
                locationIcon.visibility = if (!isPhoneLayout()) View.INVISIBLE else View.GONE
                bluetoothIcon.visibility = View.VISIBLE
            }
        }
    }

    private fun configureCameraPermissions() {
        // Camera privacy
        if (!privacyCenterPermissionsViewModel.showCameraPermissions) {
            // The camera row is only ever hidden, never shown again, so this runs once per view
            // creation.
            hideCameraPermissions()
        }
    }

    private fun hideCameraPermissions() {
        binding.apply {
            // Hide camera permissions
            cameraPermission.hide(true)

            // Update the margins so they don't take the space
            val layoutParams = bluetoothPermissionContainer.layoutParams
            (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // The margin is cleared only when the container sits in a ConstraintLayout. Any
                // other parent type leaves the margin unchanged.
                topMargin = 0
            }

            // Changing the layout params in place does not trigger a layout pass, so one is
            // requested here.
            bluetoothPermissionContainer.requestLayout()
        }
    }

    // Foundation End

    // Permissions Start

    /**
     * View model
     */

    private fun observePermissionsViewModel() {
        // Hands the view model to the layout so its bound fields update from the view model's
        // data.
        binding.permissions = privacyCenterPermissionsViewModel

        // Request
        privacyCenterPermissionsViewModel.shouldRequestCamera.observe(viewLifecycleOwner) { shouldRequest ->
            handleShouldRequestCameraUpdate(shouldRequest)
        }
        privacyCenterPermissionsViewModel.shouldRequestBluetooth.observe(viewLifecycleOwner) { shouldRequest ->
            handleShouldRequestBluetoothUpdate(shouldRequest)
        }

        // State
        privacyCenterPermissionsViewModel.cameraPermissionState.observe(viewLifecycleOwner) { permissionState ->
            handleCameraPermissionStateUpdate(permissionState)
        }
        privacyCenterPermissionsViewModel.bluetoothPermissionState.observe(viewLifecycleOwner) { permissionState ->
            handleBluetoothPermissionStateUpdate(permissionState)
        }
    }

    private fun handleShouldRequestCameraUpdate(requestCamera: Boolean) {
        // A false value does nothing, so only a change to true starts a permission request.
        if (requestCamera) {
            privacyCenterPermissionsViewModel.requestPermission(baseActivity, PermissionType.CAMERA)
        }
    }

    private fun handleShouldRequestBluetoothUpdate(requestBluetooth: Boolean) {
        if (requestBluetooth) {
            privacyCenterPermissionsViewModel.requestPermission(baseActivity, PermissionType.BLUETOOTH)
        }
    }

    private fun handleCameraPermissionStateUpdate(permissionState: PrivacyCenterPermissionsViewModel.PermissionState) {
        // Each emission installs a new listener that captures that emission's state. For example,
        // after UNDETERMINED becomes DENIED, a tap goes to settings instead of requesting again.
        binding.cameraPermissionContainer.setOnClickListener {
            actionForPermissionState(PermissionType.CAMERA, permissionState)
        }
    }

    private fun handleBluetoothPermissionStateUpdate(permissionState: PrivacyCenterPermissionsViewModel.PermissionState) {
        binding.bluetoothPermissionContainer.setOnClickListener {
            actionForPermissionState(PermissionType.BLUETOOTH, permissionState)
        }
    }

    /**
     * Utility functions
     */

    private fun actionForPermissionState(type: PermissionType, state: PrivacyCenterPermissionsViewModel.PermissionState) {
        // On UNDETERMINED, this only sets the view model's request flag. The request itself starts
        // in handleShouldRequestCameraUpdate or handleShouldRequestBluetoothUpdate once the flag
        // emits true.
        when (state) {
            PrivacyCenterPermissionsViewModel.PermissionState.UNDETERMINED -> {
                privacyCenterPermissionsViewModel.shouldRequestPermission(type)
            }
            else -> baseActivity?.goToSettingsForApp()
        }
    }

    // Permissions End

    // Click listeners

    private fun setClickListeners() {
        // The close button takes the same path as the activity's back press.
        binding.permissionCloseBtn.setOnClickListener {
            onActivityBackPressed()
        }
    }

    // Click Listeners End
}
