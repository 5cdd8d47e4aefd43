package com.quamelia.evritix.ui.view.fragments.videoplayer

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    /**
     * Every call returns the same fragment instance.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
