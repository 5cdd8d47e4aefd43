/*
 * Hands back the fragment captured at construction each time it is invoked.
 */
package com.quamelia.evritix.ui.entertainmentselection

import androidx.fragment.app.Fragment

class FragmentProducerAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
