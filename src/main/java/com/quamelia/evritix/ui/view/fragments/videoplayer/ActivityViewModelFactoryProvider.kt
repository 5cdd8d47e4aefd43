/*
 * Returns the hosting activity's default view model factory, looked up each time it is invoked
 * rather than at construction.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
