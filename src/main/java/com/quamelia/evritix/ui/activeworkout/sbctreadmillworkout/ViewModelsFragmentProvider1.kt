/*
 * Returns the fragment it was built with on every call, as a zero-argument supplier.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import androidx.fragment.app.Fragment

@Suppress("ClassName")
class ViewModelsFragmentProvider1(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
