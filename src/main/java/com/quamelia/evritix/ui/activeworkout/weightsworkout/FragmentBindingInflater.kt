/*
 * Inflates the weights video workout binding with the given fragment's layout inflater and returns
 * it typed as a general ViewBinding.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.quamelia.evritix.databinding.FragmentWeightsVideoWorkoutBinding

private class FragmentBindingInflater : (Fragment) -> ViewBinding {
    /**
     * Uses the single-argument inflate, so the root view is not attached to a parent.
     */
    override fun invoke(fragment: Fragment) = FragmentWeightsVideoWorkoutBinding.inflate(fragment.layoutInflater)
}
