/*
 * Shows the welcome screen for weights-workout onboarding inside a modal and starts the onboarding
 * flow from it. The JrnyContentData handed to newInstance travels in the fragment arguments, is
 * read back in onCreate, and is then passed unchanged to the view model for analytics and to
 * WeightsOnboardingContainerFragment. The screen text and image are set in code after the view
 * exists, and the two buttons either close the modal container or open the next modal step.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.databinding.FragmentWeightsOnboardingWelcomeBinding
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.TopNavBarView
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import javax.inject.Inject

class WeightsOnboardingWelcomeFragment : BaseFragment(), ModalView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The binding is inflated from the fragment's own layoutInflater rather than the inflater
     * passed to onCreateView, so onCreateView only returns its root.
     */
    private val binding: FragmentWeightsOnboardingWelcomeBinding by FragmentBindingDelegate<WeightsOnboardingWelcomeFragment, FragmentWeightsOnboardingWelcomeBinding> { fragment ->
        FragmentWeightsOnboardingWelcomeBinding.inflate(fragment.layoutInflater)
    }
    private val viewModel by viewModels<WeightsOnboardingWelcomeViewModel> { viewModelFactory }

    /**
     * Stays null if the fragment was created without arguments; the start button then still opens
     * the container but records no analytics event.
     */
    private var contentData: JrnyContentData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contentData = it.getParcelable(CONTENT_DATA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Ties data-binding observers to the view lifecycle so they stop when the view is
        // destroyed, not the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureForHiddenMotionTracking()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.topNavBar.apply {
            configureBackButton(TopNavBarView.ButtonType.CANCEL) {
                // Cancel closes the whole modal container instead of popping back one step.
                baseActivity?.closeFragmentModalContainer()
            }
        }

        binding.weightsWelcomeStartButton.setOnClickListener {
            // The event is tracked before the next modal is shown, so a tap is recorded even if
            // displaying the container does nothing.
            viewModel.trackWorkoutIntroductionStart(contentData)
            baseActivity?.displayModalView(
                WeightsOnboardingContainerFragment.newInstance(contentData),
                "back_stack_tag_in_workout"
            )
        }
    }

    private fun configureForHiddenMotionTracking() {
            // Always shows the no-motion-tracking variant, whatever the content data holds.
            binding.weightsWelcomeImage.setImageResource(R.drawable.image_weights_onboarding_no_motion_tracking)
            binding.weightsWelcomeTitle.text = getString(R.string.weights_hide_tracking_welcome_title)
            binding.weightsWelcomeMessage.text = getString(R.string.weights_workout_welcome_message)
    }


    companion object {
        const val CONTENT_DATA = "contentData"

        /**
         * Takes non-null content, so contentData is only null when the fragment is built another
         * way.
         */
        fun newInstance(contentData: JrnyContentData) =
            WeightsOnboardingWelcomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CONTENT_DATA, contentData)
                }
            }
    }
}
