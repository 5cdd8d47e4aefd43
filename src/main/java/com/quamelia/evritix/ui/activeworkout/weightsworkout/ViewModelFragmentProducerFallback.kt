/*
 * Returns the same fragment instance it was built with on every call.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.fragment.app.Fragment

private class ViewModelFragmentProducerFallback(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
