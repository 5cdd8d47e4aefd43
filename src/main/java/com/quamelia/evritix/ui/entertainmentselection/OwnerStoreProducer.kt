/*
 * Returns the view-model store of the lazily resolved owner, which is first resolved on the
 * initial invocation.
 */
package com.quamelia.evritix.ui.entertainmentselection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
