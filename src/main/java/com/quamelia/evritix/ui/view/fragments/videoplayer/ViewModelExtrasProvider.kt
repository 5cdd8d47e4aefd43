package com.quamelia.evritix.ui.view.fragments.videoplayer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras for a view model: the given producer's extras if any,
 * otherwise the owner's default extras, otherwise [CreationExtras.Empty].
 */
class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * A given producer always wins, and the owner delegate is read only when no producer was
     * supplied.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
