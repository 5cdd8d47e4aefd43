/*
 * Shows a forced-update modal whose layout comes from a binding delegate and whose view model
 * comes from an injected factory. When the view is created, it tells the view model the prompt was
 * shown. It then either swaps in the forced-update text and hides the primary button, or wires
 * that button to open the store listing.
 */
package com.quamelia.evritix.ui.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.AppForcedUpdateModalBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.AppUpdateViewModel
import javax.inject.Inject

class AppForcedUpdateFragment : BaseModalFragment() {


    /**
     * Must be injected before viewModel is first read, because the viewModels lambda reads this
     * lateinit factory lazily and would throw if it were still unset.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    private val viewModel: AppUpdateViewModel by viewModels { modelFactory }

    private val binding by FragmentBindingDelegate { fragment: Fragment ->
        AppForcedUpdateModalBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Returns the delegate's root and ignores inflater and container, because the binding inflates
     * through the fragment's own layoutInflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Reported before the branch, so both variants of the modal count as shown.
            viewModel.onUpdateRequestShown(true)
            if (viewModel.usesMatrixUpdateType) {
                modalDescription.text = getString(R.string.forced_update_text)
                // With the primary button gone, this variant leaves no action on the modal itself.
                modalPrimary.visibility = View.GONE
            } else {
                modalPrimary.onClick { viewModel.navigateToJRNYInPlayStore(requireActivity(), true) }
            }
        }
    }
}
