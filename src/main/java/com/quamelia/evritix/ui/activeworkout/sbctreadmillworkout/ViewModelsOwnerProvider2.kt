/*
 * Forwards to the wrapped owner producer on each call, returning whatever owner it yields without
 * caching it.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("ClassName")
class ViewModelsOwnerProvider2(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
