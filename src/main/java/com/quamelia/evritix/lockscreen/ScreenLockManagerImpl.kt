/*
 * Computes whether the lock screen is on and publishes it both as a plain property and as
 * LiveData. The state needs the build's lock screen capability plus either a wired treadmill or
 * the remote flag, and then either the stored device setting or that same flag. Both reload and
 * toggleLockScreen recompute it through the private setter, which also posts the value.
 */
package com.quamelia.evritix.lockscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.util.BuildUtils

class ScreenLockManagerImpl(
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val settingsManager: SettingsManager,
    private val buildUtils: BuildUtils
) : ScreenLockManager {

    override val isScreenLockEnabledData: LiveData<Boolean>
    /**
     * The initializer writes the backing field directly, so the setter, which needs the LiveData
     * declared below, does not run during construction.
     */
    override var isScreenLockEnabled = getLockScreenState()
        private set(value) {
            field = value
            // postValue delivers on the main thread later, so observers may briefly lag the
            // property.
            _isScreenLockEnabledData.postValue(value)
        }
    private val _isScreenLockEnabledData = MutableLiveData(isScreenLockEnabled)

    init {
        isScreenLockEnabledData = _isScreenLockEnabledData
    }

    override fun hasLockScreen(): Boolean =
        buildUtils.buildFeatureCapabilities.supportsJrnyLockScreen
                && (isTreadmill() || firebaseConfigRepository.isSBCLockScreenEnabled())

    override fun isLockScreenIntroducedToUser(): Boolean =
        settingsManager.userSettings.isLockScreenIntroducedToUser() ||
                firebaseConfigRepository.isSBCLockScreenEnabled()

    /**
     * Checks if the wired machine is a treadmill.
     */
    private fun isTreadmill(): Boolean {
        return settingsManager.deviceSettings.getWiredProductId()?.modality == MipModality.TREADMILL
    }

    /**
     * Example: with the capability present and the remote flag on, this is true whatever the
     * stored setting says.
     */
    private fun getLockScreenState(): Boolean =
        (settingsManager.deviceSettings.isLockScreenEnabled()
                || firebaseConfigRepository.isSBCLockScreenEnabled()) && hasLockScreen()

    /**
     * Flips the stored lock screen setting and recomputes the lock screen state.
     */
    override fun toggleLockScreen() {
        settingsManager.deviceSettings.setLockScreenEnabled(!settingsManager.deviceSettings.isLockScreenEnabled())
        isScreenLockEnabled = getLockScreenState()
    }

    override fun markLockScreenAsSeen() {
            settingsManager.userSettings.markLockScreenAsSeen()
    }

    override fun reload() {
        isScreenLockEnabled = getLockScreenState()
    }
}
