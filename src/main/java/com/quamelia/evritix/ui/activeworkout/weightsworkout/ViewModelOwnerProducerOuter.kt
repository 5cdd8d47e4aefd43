/*
 * Thin wrapper that calls the given owner producer each time and returns its owner unchanged.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducerOuter(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
