package com.quamelia.evritix.ui.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quamelia.evritix.injection.ActivityComponent
import com.quamelia.evritix.ui.ConfigPersistentDelegate
import com.quamelia.evritix.ui.view.di.DaggerActivityInjectionHelper

/**
 * Base class for activities that uses Dagger to obtain an [ActivityComponent].
 */
abstract class DaggerActivity : AppCompatActivity() {

    /**
     * Each activity instance gets its own helper, which holds the component for this activity.
     */
    private val injectionHelper = DaggerActivityInjectionHelper()

    /**
     * Returns the [ActivityComponent].
     */
    val activityComponent: ActivityComponent
        get() = injectionHelper.activityComponent

    /**
     * Returns true if the dagger component has already been instantiated.
     *
     * @return true if the dagger component has been instantiated, otherwise false.
     */
    val isInjected: Boolean
        get() = injectionHelper.isInjected()

    /**
     * Used to get the default [ConfigPersistentDelegate].
     *
     * @return A new [ConfigPersistentDelegate] instance.
     */
    open fun createConfigPersistentDelegate(): ConfigPersistentDelegate {
        return ConfigPersistentDelegate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is configured before super.onCreate, so it exists before restored
        // fragments are re-attached.
        injectionHelper.configure(this, savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The helper's state goes into the same bundle, so it is available again when the activity
        // is recreated.
        injectionHelper.onSaveState(outState)
    }

    override fun onResume() {
        super.onResume()
        injectionHelper.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is released only after the superclass has finished tearing down.
        injectionHelper.onDestroy()
    }
}
