/*
 * Returns whatever the wrapped owner producer yields, running it once per call.
 */
package com.quamelia.evritix.ui.entertainmentselection

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducerAlt(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
