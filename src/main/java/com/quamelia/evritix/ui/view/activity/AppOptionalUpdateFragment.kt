/*
 * Shows an optional app update modal whose buttons are wired through AppUpdateViewModel. When the
 * view is created it reports the request as shown, then picks one of two setups from
 * usesMatrixUpdateType: a single acknowledge button, or an update button plus a dismiss button.
 * Every dismissal path goes through navigateBack, which leaves RESULT_OK for the previous screen
 * and pops the modal.
 */
package com.quamelia.evritix.ui.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.AppUpdateModalBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.AppUpdateViewModel
import javax.inject.Inject

class AppOptionalUpdateFragment : BaseModalFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory
    /**
     * Created lazily with the injected factory, so modelFactory must be injected before viewModel
     * is first read.
     */
    private val viewModel by viewModels<AppUpdateViewModel> { modelFactory }

    companion object {
        const val KEY_RESULT = "appUpdateFragment.result"
    }

    /**
     * Inflated from the fragment's own layoutInflater without a parent, so onCreateView ignores
     * its container.
     */
    private val binding: AppUpdateModalBinding by FragmentBindingDelegate { fragment: Fragment ->
        AppUpdateModalBinding.inflate(fragment.layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            viewModel.onUpdateRequestShown(false)
            if(viewModel.usesMatrixUpdateType) {
                modalDescription.text = getString(R.string.app_update_text)
                modalPrimary.text = getString(R.string.okay_caps)
                modalPrimary.onClick {
                    viewModel.onUpdateDismissed()
                    navigateBack()
                }
                modalSecondary.visibility = View.GONE

            } else {
                // Opening the store listing does not call navigateBack, so the modal stays on the
                // back stack.
                modalPrimary.onClick {
                    viewModel.navigateToJRNYInPlayStore(requireActivity(), false)
                }

                modalSecondary.onClick {
                    viewModel.onUpdateDismissed()
                    navigateBack()
                }
            }

            // The close button is not present in every layout variant
            closeButton?.onClick {
                navigateBack()
            }
        }
    }

    private fun navigateBack() {
        // With no previous entry the result is skipped but the pop still happens. Every path
        // stores RESULT_OK, so the caller cannot tell which button closed the modal.
        val resultLiveData = findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Any?>(KEY_RESULT)
        resultLiveData?.value = Activity.RESULT_OK
        findNavController().popBackStack()
    }
}
