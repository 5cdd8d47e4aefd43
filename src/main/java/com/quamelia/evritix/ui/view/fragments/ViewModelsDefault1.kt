/*
 * Returns the Fragment it was built with, unchanged, on every call.
 */
package com.quamelia.evritix.ui.view.fragments

import androidx.fragment.app.Fragment

class ViewModelsDefault1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
