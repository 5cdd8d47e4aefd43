/*
 * Inflates the tachometer view binding with the given fragment's layout inflater and returns it
 * typed only as ViewBinding.
 */
package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.quamelia.evritix.databinding.FragmentTachometerBinding

class TachometerBindingInflater : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentTachometerBinding.inflate(fragment.layoutInflater)
    }

}
