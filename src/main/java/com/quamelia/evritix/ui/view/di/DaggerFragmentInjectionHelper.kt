/*
 * Injects a fragment through a child component made from its host DaggerActivity's
 * activityComponent plus a FragmentModule. When the host is already injected this happens at once;
 * otherwise an observer on the host lifecycle does it at ON_CREATE. A fragment whose activity is
 * null or not a DaggerActivity is only logged and stays uninjected.
 */
package com.quamelia.evritix.ui.view.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.quamelia.evritix.injection.module.FragmentModule
import com.quamelia.evritix.ui.view.activity.DaggerActivity
import timber.log.Timber

class DaggerFragmentInjectionHelper : BaseDaggerInjectionHelper() {

    fun configure(fragment: Fragment) {
        val context = fragment.activity
        if (context is DaggerActivity) {
            if (context.isInjected) {
                initComponent(context, fragment)
            } else {
                // Defer injection until the activity has been created and injected
                context.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            initComponent(context, fragment)
                            // Removing the observer after the first ON_CREATE stops later
                            // lifecycle events from building and injecting a second component.
                            context.lifecycle.removeObserver(this)
                        }
                    }
                })
            }
        } else {
            Timber.w(
                "${javaClass.name} can be used only as a child " +
                        "of ${DaggerActivity::class.java.name}"
            )
        }
    }

    private fun initComponent(context: DaggerActivity, fragment: Fragment) {
        val component = context.activityComponent.plus(FragmentModule(fragment))
        injectViaReflection(fragment, component)
    }

}
