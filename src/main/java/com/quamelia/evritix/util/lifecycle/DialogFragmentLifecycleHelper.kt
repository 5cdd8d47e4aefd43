/*
 * Supplies a standalone lifecycle owner whose registry is created on first use, plus an accessor
 * that lets callers drive its state by hand.
 */
package com.quamelia.evritix.util.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class DialogFragmentLifecycleHelper {
    val lifecycleOwner = object : LifecycleOwner {
        val lifecycleRegistry by lazy {
            LifecycleRegistry(this)
        }

        override fun getLifecycle(): Lifecycle = lifecycleRegistry
    }

    /**
     * The cast is needed because the anonymous object's own registry property is not visible
     * through the public type.
     */
    val lifecycleRegistry: LifecycleRegistry
        get() = lifecycleOwner.lifecycle as LifecycleRegistry
}
