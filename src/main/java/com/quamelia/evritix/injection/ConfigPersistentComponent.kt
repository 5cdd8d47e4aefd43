/*
 * Presenter-level subcomponent between the application root and each activity, opened with an
 * ActivityModule.
 */
package com.quamelia.evritix.injection

import com.quamelia.evritix.injection.module.ActivityModule
import com.quamelia.evritix.injection.module.PresenterModule

import dagger.Subcomponent

@ConfigPersistent
@Subcomponent(modules = [PresenterModule::class])
interface ConfigPersistentComponent {
    fun plus(activityModule: ActivityModule): ActivityComponent
}
