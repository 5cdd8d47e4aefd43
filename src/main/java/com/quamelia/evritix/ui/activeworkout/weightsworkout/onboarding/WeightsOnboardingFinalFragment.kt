package com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.quamelia.evritix.databinding.FragmentWeightsOnboardingFinalBinding
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate

/**
 * Last onboarding page (the THANK_YOU segment): continuing saves the chosen starting levels,
 * which then starts the weights workout.
 */
class WeightsOnboardingFinalFragment : BaseFragment() {

    private val binding: FragmentWeightsOnboardingFinalBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentWeightsOnboardingFinalBinding.inflate(fragment.layoutInflater)
    }

    /** Shared with the other onboarding pages through the container fragment. */
    private val viewModel: WeightsOnboardingViewModel by viewModels(ownerProducer = ::requireParentFragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.weightsOnboardingFinalContinueButton.setOnClickListener {
            viewModel.saveUserInput()
        }
    }
}
