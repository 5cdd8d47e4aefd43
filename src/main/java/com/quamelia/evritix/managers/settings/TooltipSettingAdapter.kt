/*
 * Mirrors the stored tooltip flag from user settings into LiveData, reloading it on construction,
 * on each user email change reported by the session store, and after closeTooltip. Closing writes
 * false to settings and then reloads, so observers get the value read back from settings.
 */
package com.quamelia.evritix.managers.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.service.user.SessionDataChangedListenerAdapter
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.util.postValueIfChanged

/**
 * Adapter to expose the JFY tooltip setting
 */
class TooltipSettingAdapter(
    sessionStore: SessionStore,
    private val settingsManager: SettingsManager
) {

    private val _hasTooltip = MutableLiveData<Boolean>()
    val hasTooltip: LiveData<Boolean> = _hasTooltip

    init {
        sessionStore.addSessionDataChangeListener(
            object : SessionDataChangedListenerAdapter() {

                override fun onUserEmailChanged(userEmail: String?) {
                    loadValue()
                }
            }
        )

        loadValue()
    }

    private fun loadValue() =
        _hasTooltip.postValueIfChanged(settingsManager.userSettings.hasJFYTooltip())

    fun closeTooltip() {
        // Settings are written before loadValue runs, so the reload reads the new false value.
        settingsManager.userSettings.setJFYTooltip(hasTooltip = false)
        loadValue()
    }
}
