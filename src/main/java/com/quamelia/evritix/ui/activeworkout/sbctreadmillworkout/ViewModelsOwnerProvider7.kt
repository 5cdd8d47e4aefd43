/*
 * Delegates each call to the wrapped owner producer, so any caching depends entirely on that
 * producer.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("ClassName")
class ViewModelsOwnerProvider7(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
