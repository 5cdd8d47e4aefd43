/*
 * Delegates straight to the supplied owner producer, calling it again on every invocation.
 */
package com.quamelia.evritix.ui.entertainmentselection

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
