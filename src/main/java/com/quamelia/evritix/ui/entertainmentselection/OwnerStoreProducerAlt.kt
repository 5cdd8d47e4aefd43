/*
 * Gives the store of the owner held in the lazy, which resolves that owner on first access.
 */
package com.quamelia.evritix.ui.entertainmentselection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducerAlt(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
