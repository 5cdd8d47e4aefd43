/*
 * Delegates to the wrapped owner producer, calling it afresh on every invoke without caching the
 * result.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
