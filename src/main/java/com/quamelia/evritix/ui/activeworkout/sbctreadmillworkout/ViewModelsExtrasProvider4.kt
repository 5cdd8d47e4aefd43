/*
 * Produces the creation extras used when building a view model, taking the first available source
 * on each call and never returning null.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Prefers the given extras, then the owner's default extras, then empty extras.
@Suppress("ClassName")
class ViewModelsExtrasProvider4(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Example: with no producer and an owner that is a fragment or activity, that owner's
        // default extras are used; an owner lacking defaults gives CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
