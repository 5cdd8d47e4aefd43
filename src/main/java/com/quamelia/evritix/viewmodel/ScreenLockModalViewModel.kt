/*
 * Backs a screen-lock prompt. It exposes the manager's lock-enabled LiveData and logs an analytics
 * state only when opened from the profile. Both dismiss and accept mark the prompt as seen, and
 * accept also toggles the lock setting through the manager.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.lockscreen.ScreenLockManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.Screen
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.StateType
import javax.inject.Inject

class ScreenLockModalViewModel @Inject constructor(
    private val screenLockManager: ScreenLockManager,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr
) : ViewModel() {

    val isScreenLockEnabled: LiveData<Boolean> = screenLockManager.isScreenLockEnabledData

    /**
     * Only the profile entry point sends the show event; any other caller records nothing.
     */
    fun initData(isProfile: Boolean) {
        if (isProfile) {
            trackShowEvent()
        }
    }

    fun dismiss() {
        screenLockManager.markLockScreenAsSeen()
    }

    fun accept() {
        screenLockManager.markLockScreenAsSeen()
        screenLockManager.toggleLockScreen()
    }

    private fun trackShowEvent() {
        legacyAnalyticsMgr.trackStateCommon(
            StateType.ProfileScreenLockSetting,
            Screen.ProfileScreenLockSetting
        )
    }

}
