/*
 * Inflates FragmentTachometerBikeBinding from the given fragment's layoutInflater each time it is
 * called, creating a new binding on every call.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.quamelia.evritix.databinding.FragmentTachometerBikeBinding

internal class TachometerBikeBindingInflater :
    (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding = FragmentTachometerBikeBinding.inflate(
        fragment.layoutInflater
    )
}
