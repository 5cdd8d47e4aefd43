/*
 * Supplies creation extras for a view model lookup: the producer's result when it exists and
 * returns non-null, otherwise the owner's default extras, or empty extras when the owner has no
 * defaults.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class WeightsWorkoutViewModelsExtras8(
    private val extrasProducer: (() -> CreationExtras?)?
,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: run {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
  }
}
