/*
 * Lazily builds a view binding on first read and caches it until the lifecycle owner chosen by the
 * subclass is destroyed; getValue registers this object as that owner's observer, and onDestroy
 * unregisters it.
 */
package com.quamelia.evritix.util.binding

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class BindingProperty<TOwner, TViewDataBinding : ViewBinding>(
    private val bindingFactory: (TOwner) -> TViewDataBinding
) : ReadOnlyProperty<TOwner, TViewDataBinding>, DefaultLifecycleObserver {

    private var binding: TViewDataBinding? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getValue(
        thisRef: TOwner,
        property: KProperty<*>
    ): TViewDataBinding {

        // If the owner's lifecycle is already DESTROYED, the binding is built but neither cached
        // nor observed, so each later read creates a fresh one.
        return binding ?: run {

            bindingFactory(thisRef).also {

                val lifecycle = getLifecycleOwner(thisRef).lifecycle
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {

                    lifecycle.addObserver(this)

                    binding = it
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {

        owner.lifecycle.removeObserver(this)

        // Clearing is posted to the main looper, so code still running in this destruction pass
        // can read the cached binding.
        mainHandler.post { binding = null }
    }

    abstract fun getLifecycleOwner(lifecycleProvider: TOwner): LifecycleOwner
}
