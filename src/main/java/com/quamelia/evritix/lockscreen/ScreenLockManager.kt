package com.quamelia.evritix.lockscreen

import androidx.lifecycle.LiveData

interface ScreenLockManager {
    /**
     * LiveData mirror of isScreenLockEnabled. Updates are posted, so observers may see a change
     * after the property has changed.
     */
    val isScreenLockEnabledData: LiveData<Boolean>

    val isScreenLockEnabled: Boolean

    /**
     * Check if jrny lock screen is available.
     */
    fun hasLockScreen(): Boolean

    /**
     * Check if user has seen lock screen.
     */
    fun isLockScreenIntroducedToUser(): Boolean

    /**
     * Recomputes the lock screen state from the current settings and remote config.
     */
    fun reload()

    /**
     * Flips the stored lock screen setting and recomputes the lock screen state.
     */
    fun toggleLockScreen()

    /**
     * Records in the user settings that the lock screen has been shown.
     */
    fun markLockScreenAsSeen()
}
