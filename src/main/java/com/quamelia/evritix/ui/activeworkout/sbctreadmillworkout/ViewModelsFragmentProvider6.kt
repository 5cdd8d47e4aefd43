/*
 * Zero-argument supplier that returns the same fragment given at construction on every call.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import androidx.fragment.app.Fragment

@Suppress("ClassName")
class ViewModelsFragmentProvider6(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
