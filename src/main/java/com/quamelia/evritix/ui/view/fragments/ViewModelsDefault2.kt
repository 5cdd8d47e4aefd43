/*
 * Calls the wrapped owner producer on each invocation and returns its owner, with no caching.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
