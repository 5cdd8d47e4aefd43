/*
 * Dagger module binding the apps-and-services interfaces to their Impl classes as singletons, so a
 * component reuses one instance of each.
 */
package com.quamelia.evritix.injection.module

import com.quamelia.evritix.managers.apps.AppsAndServicesManager
import com.quamelia.evritix.managers.apps.AppsAndServicesManagerImpl
import com.quamelia.evritix.managers.apps.ServiceAuthenticationHandler
import com.quamelia.evritix.managers.apps.ServiceAuthenticationHandlerImpl
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppsAndServicesModule {

    @Provides
    @Singleton
    fun provideServiceAuthenticationHandler(): ServiceAuthenticationHandler =
        ServiceAuthenticationHandlerImpl()

    /**
     * GoogleFitManager is not provided here; Dagger must find its binding elsewhere in the graph
     * before this manager can be built.
     */
    @Provides
    @Singleton
    fun provideAppsAndServicesManager(googleFitManager: GoogleFitManager): AppsAndServicesManager =
        AppsAndServicesManagerImpl(googleFitManager)
}
