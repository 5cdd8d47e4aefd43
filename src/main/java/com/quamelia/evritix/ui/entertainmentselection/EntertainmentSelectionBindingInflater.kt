/*
 * Inflates the entertainment selection layout binding with the fragment's own layout inflater,
 * with no parent container, and returns it as a generic view binding.
 */
package com.quamelia.evritix.ui.entertainmentselection

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.quamelia.evritix.databinding.FragmentEntertainmentSelectionBinding

class EntertainmentSelectionBindingInflater : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment) = FragmentEntertainmentSelectionBinding.inflate(fragment.layoutInflater)
}
