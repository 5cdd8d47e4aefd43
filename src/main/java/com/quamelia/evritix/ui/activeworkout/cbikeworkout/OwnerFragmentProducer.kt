/*
 * Returns the same Fragment given at construction on each call.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import androidx.fragment.app.Fragment

internal class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
