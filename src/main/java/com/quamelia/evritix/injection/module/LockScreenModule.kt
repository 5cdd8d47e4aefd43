/*
 * Dagger module with two singleton bindings. The first is ScreenLockManager, built as
 * ScreenLockManagerImpl from the config repository, settings and build info. The second is
 * PowerManager, looked up from the system services of the injected Context.
 */
package com.quamelia.evritix.injection.module

import android.content.Context
import android.os.PowerManager

import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.lockscreen.ScreenLockManager
import com.quamelia.evritix.lockscreen.ScreenLockManagerImpl
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.util.BuildUtils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Screen lock bindings: the ScreenLockManager and the system PowerManager.
 */
@Module
open class LockScreenModule {

    /**
     * Dagger binds by return type, so this method supplies ScreenLockManager whatever its name
     * says; as a singleton, one ScreenLockManagerImpl serves the whole component.
     */
    @Provides
    @Singleton
    open fun provideStreamingEntertainmentProvider(
        firebaseConfigRepository: FirebaseConfigRepository,
        settingsManager: SettingsManager,
        buildUtils: BuildUtils
    ): ScreenLockManager = ScreenLockManagerImpl(firebaseConfigRepository, settingsManager, buildUtils)

    @Provides
    @Singleton
    open fun providePowerManager(context: Context): PowerManager =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager
}
