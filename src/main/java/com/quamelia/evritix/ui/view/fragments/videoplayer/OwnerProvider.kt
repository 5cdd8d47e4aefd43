package com.quamelia.evritix.ui.view.fragments.videoplayer

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store owner created by [ownerProducer].
 */
class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    /**
     * Nothing is cached here; each call reruns ownerProducer.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
