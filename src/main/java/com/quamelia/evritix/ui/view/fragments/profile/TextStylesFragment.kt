/*
 * Shows the text styles layout and goes back when its back control is tapped. The view comes from
 * a binding delegate, and both the back control and the activity back hook route through
 * onActivityBackPressed.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.quamelia.evritix.databinding.FragmentTextStylesBinding
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate

class TextStylesFragment : BaseFragment(), AnalyticsHelperListeners{

    private val binding: FragmentTextStylesBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentTextStylesBinding.inflate(fragment.layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container passed in are ignored, since the delegate inflates from the
        // fragment's own layoutInflater.
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener { onActivityBackPressed() }
    }

    override fun onActivityBackPressed() {
        // Does nothing when the fragment is detached, because activity is then null.
        activity?.onBackPressed()
    }

    override fun onFragmentAboutToReappear() {
    }
}
