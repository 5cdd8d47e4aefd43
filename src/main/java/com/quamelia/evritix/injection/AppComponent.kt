/*
 * Declares the application-wide Dagger root component, assembled from the listed modules with
 * singleton scope. Scopes nest through plus calls: this root creates a ConfigPersistentComponent,
 * that creates an ActivityComponent, and that creates a FragmentComponent. Each child sees every
 * binding of its parents. The inject methods here fill objects that are not built by an activity
 * graph.
 */
package com.quamelia.evritix.injection

import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.injection.module.ApiModule
import com.quamelia.evritix.injection.module.AppModule
import com.quamelia.evritix.injection.module.AppsAndServicesModule
import com.quamelia.evritix.injection.module.ComparatorsModule
import com.quamelia.evritix.injection.module.CoroutineScopeModule
import com.quamelia.evritix.injection.module.DataModule
import com.quamelia.evritix.injection.module.DataSourceModule
import com.quamelia.evritix.injection.module.DispatcherModule
import com.quamelia.evritix.injection.module.EulaModule
import com.quamelia.evritix.injection.module.GoogleFitModule
import com.quamelia.evritix.injection.module.HeadphonesModule
import com.quamelia.evritix.injection.module.JrnyContentModule
import com.quamelia.evritix.injection.module.LockScreenModule
import com.quamelia.evritix.injection.module.MetricsModule
import com.quamelia.evritix.injection.module.MusicModule
import com.quamelia.evritix.injection.module.PresenterModule
import com.quamelia.evritix.injection.module.RepositoryModule
import com.quamelia.evritix.injection.module.StorageModule
import com.quamelia.evritix.injection.module.StreamingModule
import com.quamelia.evritix.injection.module.SupportModule
import com.quamelia.evritix.injection.module.UserDetailsModule
import com.quamelia.evritix.injection.module.ViewModelModule
import com.quamelia.evritix.injection.module.VoiceSupportModule
import com.quamelia.evritix.injection.module.WeightsWorkoutModule
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule
import com.quamelia.evritix.service.overlay.FloatingMetricsBarService
import com.quamelia.evritix.ui.metricbar.ui.MetricBarContainer

import dagger.Component

import javax.inject.Singleton

/**
 * Singleton bindings get one instance per AppComponent, so they are shared only while the app
 * keeps a single component instance. Dagger rejects at compile time any type bound twice across
 * the listed modules.
 */
@Singleton
@Component(
        modules = [
            AppModule::class,
            DataModule::class,
            StorageModule::class,
            JrnyContentModule::class,
            ApiModule::class,
            DataSourceModule::class,
            ViewModelModule::class,
            GoogleFitModule::class,
            MetricsModule::class,
            StreamingModule::class,
            MusicModule::class,
            LockScreenModule::class,
            AppsAndServicesModule::class,
            WeightsWorkoutModule::class,
            AnalyticsModule::class,
            HeadphonesModule::class,
            RepositoryModule::class,
            EulaModule::class,
            UserDetailsModule::class,
            SupportModule::class,
            ComparatorsModule::class,
            VoiceSupportModule::class,
            CoroutineScopeModule::class,
            DispatcherModule::class
        ]
)
interface AppComponent {
    /**
     * Takes a PresenterModule to build the presenter-level child, and each call gives a new child
     * with its own ConfigPersistent instances.
     */
    fun plus(presenterModule: PresenterModule): ConfigPersistentComponent

    /**
     * Member injection fills the fields of objects that already exist, so their owners must call
     * these methods themselves, because Dagger does not create them.
     */
    fun inject(application: AppApplication)
    fun inject(floatingMetricsBarService: FloatingMetricsBarService)
    fun inject(metricBarContainer: MetricBarContainer)
}
