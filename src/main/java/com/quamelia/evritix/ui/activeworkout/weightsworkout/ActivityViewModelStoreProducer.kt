/*
 * Returns the hosting activity's ViewModelStore, so view models obtained through it are scoped to
 * the activity rather than the fragment.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
