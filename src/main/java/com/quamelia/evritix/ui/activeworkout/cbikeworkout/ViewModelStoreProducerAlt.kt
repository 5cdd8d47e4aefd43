/*
 * Returns the ViewModelStore of the lazily held owner, resolving that owner on the first call.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

internal class ViewModelStoreProducerAlt(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
