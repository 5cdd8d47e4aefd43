/*
 * Wraps a store-owner producer and calls it again on each invocation, so no owner is cached here.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
