/*
 * Builds a per-activity Dagger component by extending the ConfigPersistentDelegate's component
 * with an ActivityModule, then injects the activity through the reflective lookup in the base
 * class. configure must run first, because activityComponent and the save, resume and destroy
 * forwards read their backing fields through checkNotNull, which throws IllegalStateException
 * while they are null.
 */
package com.quamelia.evritix.ui.view.di

import android.app.Activity
import android.os.Bundle
import com.quamelia.evritix.injection.ActivityComponent
import com.quamelia.evritix.injection.module.ActivityModule
import com.quamelia.evritix.ui.ConfigPersistentDelegate

class DaggerActivityInjectionHelper : BaseDaggerInjectionHelper() {

    private var _activityComponent: ActivityComponent? = null
    private var _configPersistDelegate: ConfigPersistentDelegate? = null

    private val configPersistDelegate: ConfigPersistentDelegate
        get() = checkNotNull(_configPersistDelegate)

    val activityComponent: ActivityComponent
        get() = checkNotNull(_activityComponent)

    /**
     * Lets callers check for a component without hitting the checkNotNull exception that
     * activityComponent throws before configure.
     */
    fun isInjected(): Boolean {
        return _activityComponent != null
    }

    fun configure(activity: Activity, savedInstanceState: Bundle?) {
        _configPersistDelegate = ConfigPersistentDelegate()
        configPersistDelegate.onCreate(
            activity.application,
            savedInstanceState
        )
        val component = configPersistDelegate.component.plus(
            ActivityModule(activity)
        )
        _activityComponent = component
        injectViaReflection(activity, checkNotNull(component))
    }

    fun onSaveState(outState: Bundle) {
        configPersistDelegate.onSaveInstanceState(outState)
    }

    fun onResume() {
        configPersistDelegate.onResume()
    }

    fun onDestroy() {
        configPersistDelegate.onDestroy()
    }

}
