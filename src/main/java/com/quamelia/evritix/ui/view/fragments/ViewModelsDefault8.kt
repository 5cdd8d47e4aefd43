package com.quamelia.evritix.ui.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the view model store of the owner held lazily; the first call resolves ownerDelegate.
 */
class ViewModelsDefault8(private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
