/*
 * Invokes the wrapped owner producer each time and returns its result without caching.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault7(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
