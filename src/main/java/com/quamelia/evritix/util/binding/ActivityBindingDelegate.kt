/*
 * Binding delegate for activities in which the activity itself is the lifecycle owner, so the
 * cached binding is released when the activity is destroyed.
 */
package com.quamelia.evritix.util.binding

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ActivityBindingDelegate<TActivity : AppCompatActivity, TBinding : ViewBinding>(
    binder: (TActivity) -> TBinding
) : BindingProperty<TActivity, TBinding>(binder) {
    override fun getLifecycleOwner(lifecycleProvider: TActivity): LifecycleOwner {
        return lifecycleProvider
    }
}
