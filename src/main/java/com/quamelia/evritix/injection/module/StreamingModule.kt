/*
 * Binds one singleton StreamingEntertainmentProvider for the component, built from a Context, the
 * settings manager, the access manager and the launcher broadcast manager.
 */
package com.quamelia.evritix.injection.module

import android.content.Context

import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.StreamingEntertainmentProvider
import com.quamelia.evritix.managers.user.AccessManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class StreamingModule {

    @Provides
    @Singleton
    open fun provideStreamingEntertainmentProvider(
        appContext: Context,
        settingsManager: SettingsManager,
        accessManager: AccessManager,
        launcherBroadcastManager: LauncherBroadcastManager
    ): StreamingEntertainmentProvider {
        return StreamingEntertainmentProvider(
            context = appContext,
            settingsManager = settingsManager,
            accessManager = accessManager,
            launcherBroadcastManager = launcherBroadcastManager
        )
    }
}
