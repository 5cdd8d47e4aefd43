/*
 * Returns the view model store of the lazily resolved owner; the first call resolves the owner and
 * later calls reuse it.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class WeightsWorkoutViewModelsStore7(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
