/*
 * Drives the update modal. initViewModel reads an UpdateStatus from the arguments Bundle, stores
 * it in updateStatus and posts it to _status, which uiData maps into title and message string
 * resources plus a wired-firmware flag. The button handlers then read updateStatus to post
 * one-shot navigation events and analytics calls. initViewModel must run before any tap, or
 * updateStatus keeps its FIRMWARE_UPDATE_REQUIRED default.
 */
package com.quamelia.evritix.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.R
import com.quamelia.evritix.data.UiOtaModal
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.data.enums.UpdateStatus.APP_UPDATE_REQUIRED
import com.quamelia.evritix.data.enums.UpdateStatus.FIRMWARE_UPDATE_REQUIRED
import com.quamelia.evritix.data.enums.UpdateStatus.OPTIONAL_UPDATE
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.Screen
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.StateType
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.ui.view.modal.whatsnew.WhatsNewSlide
import com.quamelia.evritix.ui.view.modal.whatsnew.WhatsNewTrigger
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.viewmodel.UpdateRequiredViewModel.OtaStartNavigationEvent.CancelOtaEvent
import com.quamelia.evritix.viewmodel.UpdateRequiredViewModel.OtaStartNavigationEvent.OpenPlayStoreEvent
import com.quamelia.evritix.viewmodel.UpdateRequiredViewModel.OtaStartNavigationEvent.OpenUpdateEvent
import javax.inject.Inject

class UpdateRequiredViewModel @Inject constructor(
        private val connectionManager: MachineConnectionWrapper,
        private val settingsManager: SettingsManager,
        private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
        private val buildUtils: BuildUtils
): ViewModel() {

    /**
     * Update modal UI state
     */
    private val _status = SingleLiveEvent<UpdateStatus>()
    /**
     * Recomputed each time _status emits. The third field is true only when the connection is
     * wired and the status is FIRMWARE_UPDATE_REQUIRED; for example, an optional update over a
     * wired link yields false.
     */
    val uiData: LiveData<UiOtaModal> = Transformations.map(_status) { status ->
        UiOtaModal(
                title(status),
                message(status),
                connectionManager.isWiredConnection() && status == FIRMWARE_UPDATE_REQUIRED
        )
    }

    /**
     * Navigation events
     */
    private val _navigationEvent = SingleLiveEvent<OtaStartNavigationEvent>()
    val navigationEvent: LiveData<OtaStartNavigationEvent?> = _navigationEvent
    /**
     * CancelOtaEvent carries the status that was current when cancel was tapped; the other two
     * events carry no data.
     */
    sealed class OtaStartNavigationEvent {
        data object OpenUpdateEvent : OtaStartNavigationEvent()
        data class CancelOtaEvent(val status: UpdateStatus) : OtaStartNavigationEvent()
        data object OpenPlayStoreEvent : OtaStartNavigationEvent()
    }

    /**
     * Local properties
     */
    private var updateStatus: UpdateStatus = FIRMWARE_UPDATE_REQUIRED

    /**
     * postValue delivers to _status later, on the main thread, but updateStatus is assigned at
     * once, so the calls that follow in initViewModel already see the new value.
     */
    private fun setUpdateStatus(value: UpdateStatus) {
        _status.postValue(value)
        updateStatus = value
    }

    fun initViewModel(arguments: Bundle?) {
        // A null Bundle, a missing key or a value of another type all fall back to
        // FIRMWARE_UPDATE_REQUIRED. The status is set first because the next two calls read
        // updateStatus.
        setUpdateStatus(arguments?.get("updateStatus") as? UpdateStatus ?: FIRMWARE_UPDATE_REQUIRED)
        updateCacheDate()
        trackStateConsoleUpdate()
    }

    /**
     * Each of the three handled statuses maps to its own string resource; any other status, or
     * null, yields 0.
     */
    private fun title(status: UpdateStatus?) =
            when (status) {
                APP_UPDATE_REQUIRED -> R.string.console_update_app_required_title
                FIRMWARE_UPDATE_REQUIRED -> R.string.console_update_firmware_required_title
                OPTIONAL_UPDATE -> R.string.console_update_firmware_optional_title
                else -> 0
            }

    private fun message(status: UpdateStatus?) =
            when (status) {
                APP_UPDATE_REQUIRED -> R.string.console_update_app_required_message
                FIRMWARE_UPDATE_REQUIRED -> R.string.console_update_firmware_required_message
                OPTIONAL_UPDATE -> R.string.console_update_firmware_optional_message
                else -> 0
            }

    /**
     * The cache date under that key is written only for an optional update; required updates leave
     * it untouched.
     */
    private fun updateCacheDate() {
        if (updateStatus == OPTIONAL_UPDATE) {
            settingsManager.deviceSettings.updateCacheDate("OPTIONAL_API_UPDATE_CACHE_KEY")
        }
    }

    /*
     * Analytics tracking
     */


    fun trackStateConsoleUpdateConfirmation() {
        // This method is public, unlike the other trackers, and passes null as the third argument.
        legacyAnalyticsMgr.trackStateConsoleUpdate(
                StateType.ConsoleUpdateConfirmOnConsole,
                Screen.ConsoleUpdateConfirmOnConsole,
                null
        )
    }

    /**
     * The shown-modal event is sent only for FIRMWARE_UPDATE_REQUIRED or OPTIONAL_UPDATE, so
     * APP_UPDATE_REQUIRED records nothing.
     */
    private fun trackStateConsoleUpdate() {
        if (isConsoleUpdate()) {
            legacyAnalyticsMgr.trackStateConsoleUpdateModal()
        }
    }

    private fun trackActionNotNowConsoleUpdate() {
        if (isConsoleUpdate()) {
            legacyAnalyticsMgr.trackActionConsoleUpdateModal(ActionType.ConsoleUpdateModalNotNow)
        }
    }

    private fun isConsoleUpdate(): Boolean =
            when (updateStatus) {
                FIRMWARE_UPDATE_REQUIRED,
                OPTIONAL_UPDATE -> true

                else -> false
            }

    /**
     * Button Handling
     */
    fun handleCancelTap() {
        // Tracking runs before posting. The cancel event is posted for every status.
        trackActionNotNowConsoleUpdate()
        _navigationEvent.postValue(CancelOtaEvent(updateStatus))
    }

    fun handleUpdateTap() {
        // Firmware and optional updates reset the what's-new state, log the tap and open the
        // update flow. An app update only opens the Play Store. Any other status posts nothing.
        when (updateStatus) {
            FIRMWARE_UPDATE_REQUIRED,
            OPTIONAL_UPDATE -> {
                clearWhatsNewSlidesSeenStatus(updateStatus)
                legacyAnalyticsMgr.trackActionConsoleUpdateModal(ActionType.ConsoleUpdateModalUpdate)
                _navigationEvent.postValue(OpenUpdateEvent)
            }

            APP_UPDATE_REQUIRED -> _navigationEvent.postValue(OpenPlayStoreEvent)

            else -> { }
        }
    }

    private fun clearWhatsNewSlidesSeenStatus(updateStatus: UpdateStatus) {
        // The reset runs only on USB-connection-type builds and only for a required firmware
        // update; an optional update keeps the seen flags.
        if (!buildUtils.isUsbConnectionTypeBuild ||
                updateStatus != FIRMWARE_UPDATE_REQUIRED) {
            return
        }
        // Collects the feature flag of every slide whose trigger is a FeatureFlag, removing
        // duplicates so each flag is reset once. For example, two slides sharing one flag cause a
        // single reset call.
        WhatsNewSlide
                .values()
                .toList()
                .mapNotNull {
                    (it.slideTrigger as? WhatsNewTrigger.FeatureFlag)?.featureFlag
                }
                .distinct()
                .map {
                    settingsManager.userSettings.setHasUserSeenWhatsNewForFeatureFlag(it, false)
                }
        settingsManager.userSettings.clearUserHasSeenWhatsNewForAppVersion()
    }
}
