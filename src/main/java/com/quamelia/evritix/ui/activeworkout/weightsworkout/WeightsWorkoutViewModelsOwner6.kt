/*
 * Calls the wrapped producer on every invocation, so the owner is not cached here.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.lifecycle.ViewModelStoreOwner

class WeightsWorkoutViewModelsOwner6(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer()
  }
}
