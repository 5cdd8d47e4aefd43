/*
 * Hands back the same fragment it was built with on each call.
 */
package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
