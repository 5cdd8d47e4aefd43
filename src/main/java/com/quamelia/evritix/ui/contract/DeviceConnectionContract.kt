/*
 * Pairs a View, which shows each stage of device discovery and connection, with a Presenter bound
 * to that View through BasePresenter. The presenter holds the discovered ConsoleData list, the
 * current DeviceConnectionState, the selected modality and an optional AvailableDevicesViewModel.
 * Its scanning, settings, HAL setup and permission-retry calls each take a
 * PermissionsHandlerMixin, so permission checks go through the caller's handler. Console update
 * results reach the view as an UpdateStatus, and a connection is started from a device tag string.
 */
package com.quamelia.evritix.ui.contract

import android.widget.RelativeLayout

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.ui.presenter.BasePresenter
import com.quamelia.evritix.ui.presenter.DeviceConnectionState
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.AvailableDevicesViewModel

interface DeviceConnectionContract {

    interface View : BaseView {
        var skipDisconnect: Boolean
        var isFirstTimeVisit: Boolean
        fun showConnectionErrorMessage()
        fun showDeviceAlreadyConnectedErrorMessage(title: String, message: String)
        fun showBluetoothConnectionScreen()
        fun showLookingState()
        fun showNoMachinesFoundState()
        fun showLocationServicesDisabledState()
        /**
         * The flag reports whether the user blocked further permission prompts, and the view gets
         * it together with the not-granted state.
         */
        fun showLocationPermissionNotGrantedState(userSetDoNotAskAgain: Boolean)
        fun refreshDeviceCircles()
        fun showConsoleUpdateMessage(updateStatus: UpdateStatus)
        fun onMachineFound()
        /**
         * Calls made through this interface get false when the argument is left out; overriding
         * implementations can't declare a different default.
         */
        fun onMachineConnected(skipDetectingSelectedButton: Boolean = false)
    }

    interface Presenter : BasePresenter<View> {

        var viewModel: AvailableDevicesViewModel?
        val isConnecting: Boolean
        val isConnected: Boolean
        val selectDeviceForConsoleUpdate: ConsoleData?
        var screenState: DeviceConnectionState
        var connectedDeviceAfterConsoleUpdate: ConsoleData?
        var availableMachines: List<ConsoleData>

        fun setHasAskedPermissionToFalse()

        fun goToAppSettings(permissionsHandler: PermissionsHandlerMixin)

        fun scanForDevices(permissionsHandler: PermissionsHandlerMixin)

        fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin)

        fun userPromptedLocationPermissionRetry(permissionsHandler: PermissionsHandlerMixin)

        fun goToLocationSettings(permissionsHandler: PermissionsHandlerMixin)

        fun consoleUpdateCanceled(updateStatus: UpdateStatus?)

        fun connectDevice(selectedDeviceTag: String)

        var selectedModality: MipModality?

        fun selectModalitySavingProductId(modality: MipModality)

        fun trackState(isFirstUse: Boolean)

        fun trackConnectedAction(isFirstUse: Boolean)

        fun trackSkipAction(isFirstUse: Boolean)
    }

}
