/*
 * Chooses the ViewModel factory for a lazily resolved owner. It uses the owner's own default
 * factory when it has one and otherwise uses the fragment's.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class LazyOwnerProviderFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value forces the lazy owner, so this must run only once the owner can
     * be produced.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.run {
        if (this is HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory
        } else {
            // This is the fallback for owners that expose no default factory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
