/*
 * Produces creation extras for a view model whose owner is resolved lazily. An explicit producer
 * takes priority; otherwise the owner's defaults are used when it offers them.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class LazyOwnerCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The lazy owner is resolved only when no explicit producer was given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ownerDelegate.value.run {
            if (this is HasDefaultViewModelProviderFactory) {
                defaultViewModelCreationExtras
            } else {
                // Owners without default factory support get empty extras instead of an error.
                CreationExtras.Empty
            }
        }
}
