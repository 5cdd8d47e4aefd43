/*
 * Picks the view model factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's default factory. Reading ownerDelegate resolves the lazy owner on the first call.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class WeightsWorkoutViewModelsFactory9(
    private val fragment: Fragment
,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value
    return when(owner) {
      is HasDefaultViewModelProviderFactory -> {
          owner.defaultViewModelProviderFactory
      }
    	else -> {
          fragment.defaultViewModelProviderFactory
      }
    }
  }
}
