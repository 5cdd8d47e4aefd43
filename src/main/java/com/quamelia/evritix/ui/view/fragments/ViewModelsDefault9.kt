/*
 * Chooses CreationExtras: the given producer's result first, then the owner's default extras when
 * it implements HasDefaultViewModelProviderFactory, then CreationExtras.Empty.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsDefault9(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved here only when extrasProducer is null, because the elvis operator
        // stops at the first non-null value.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
