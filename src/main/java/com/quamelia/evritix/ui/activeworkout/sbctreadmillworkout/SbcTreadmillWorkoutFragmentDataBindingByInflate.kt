/*
 * Supplies a view binding for a fragment by inflating the tachometer layout with that fragment's
 * own layout inflater.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.quamelia.evritix.databinding.FragmentTachometerBinding

@Suppress("ClassName")
class SbcTreadmillWorkoutFragmentDataBindingByInflate : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        // No parent view is given, so the returned binding's root is not attached to any container
        // here.
        return FragmentTachometerBinding.inflate(fragment.layoutInflater)
    }
}
