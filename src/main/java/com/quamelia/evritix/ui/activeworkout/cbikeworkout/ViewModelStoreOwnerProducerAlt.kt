/*
 * Forwards each call to the wrapped producer, returning whatever owner it yields.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducerAlt(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
