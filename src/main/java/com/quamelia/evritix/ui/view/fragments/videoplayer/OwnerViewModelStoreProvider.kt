/*
 * Returns the ViewModelStore of a lazily resolved owner, forcing the lazy on the first call rather
 * than at construction.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
