/*
 * Runs a step-by-step weights onboarding inside a modal, placing one child fragment at a time into
 * a single container as the view model emits segments. Content data passed to newInstance is
 * handed to the view model in onCreate. From then on, showSegment and saveError from the view
 * model decide what is displayed. Going back pops the child back stack, clears the selection of
 * the segment being left and redraws five progress bars from the segment's ordinal; on the first
 * page it closes the modal instead. The skip button passes the current segment to the view model.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.databinding.FragmentWeightsOnboardingContainerBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutView
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.errors.GenericErrorUtil
import javax.inject.Inject

class WeightsOnboardingContainerFragment : BaseFragment(), ModalView, StartWorkoutView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created lazily on first access, so viewModelFactory must already be
     * injected when onCreate calls initData.
     */
    private val viewModel: WeightsOnboardingViewModel by viewModels { viewModelFactory }

    override var pendingWorkoutFragment: ModalView? = null
    override var pendingStreamingEntertainmentSelection: EntertainmentSelection.StreamingEntertainment? = null

    val binding by FragmentBindingDelegate {
        FragmentWeightsOnboardingContainerBinding.inflate(layoutInflater)
    }

    /**
     * Stays empty until onViewCreated fills it, so an earlier call to updateProgressBarForSegment
     * loops zero times and changes nothing.
     */
    private var progressBarsViews = listOf<ProgressBar>()

    companion object {
        const val CONTENT_DATA = "contentData"

        // A null contentData leaves the key out of the bundle, so onCreate passes null to
        // initData.
        fun newInstance(contentData: JrnyContentData?): WeightsOnboardingContainerFragment {
            return WeightsOnboardingContainerFragment().apply {
                arguments = Bundle().apply {
                    if (contentData != null) {
                        putParcelable(CONTENT_DATA, contentData)
                    }
                }
            }
        }
    }

    /**
     * The base class's error handling is delegated to the view model, which serves as the
     * GenericErrorUtil.
     */
    override val genericErrorUtil: GenericErrorUtil
        get() = viewModel

    override val fromActivity: BaseActivity?
        get() = baseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The as? cast yields null instead of throwing when the stored parcelable is some
            // other type.
            viewModel.initData(it.getParcelable<Parcelable>(CONTENT_DATA) as? JrnyContentData)
        }

        // The callback is tied to this fragment's lifecycle and is removed when the fragment is
        // destroyed. It sends the system back gesture through the same path as the on-screen back
        // button.
        baseActivity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets binding expressions observe LiveData for as long as the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureProgressBars()
        observeViewModel()
        setClickListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseActivity?.setBackEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        viewModel.attachView(this, false)
    }

    override fun onPause() {
        viewModel.detachView(this, false)
        super.onPause()
    }

    private fun configureProgressBars() {
        progressBarsViews = listOf(
            binding.weightsProgressBar1,
            binding.weightsProgressBar2,
            binding.weightsProgressBar3,
            binding.weightsProgressBar4,
            binding.weightsProgressBar5
        )
    }

    private fun observeViewModel() {
        viewModel.showSegment.observe(viewLifecycleOwner) {
            showSegment(it)
        }
        // The final page stays up, so the user can continue again to retry.
        viewModel.saveError.observe(viewLifecycleOwner) {
            showWorkoutConfigError()
        }
    }

    private fun setClickListeners() {
        binding.weightsOnboardingBackButton.setOnClickListener {
            onBackPressed()
        }

        binding.weightsOnboardingSkipButton.setOnClickListener {
            onSkipPressed()
        }
    }

    private fun onBackPressed() {
        viewModel.stopVideo()
        // A count of one or less means only the first segment, or nothing, is on the back stack.
        // In that case back closes the whole modal rather than leaving the container empty.
        if (childFragmentManager.backStackEntryCount <= 1) {
            forceHideSpinner()
            baseActivity?.closeFragmentModalContainer()
        } else {
            // This must run before the pop, because it reads the fragment currently in the
            // container. That way the selection cleared belongs to the segment being left.
            clearInputForSegment()
            childFragmentManager.popBackStackImmediate()
            val fragment = childFragmentManager.findFragmentById(R.id.weights_onboarding_container)
            (fragment as? WeightsOnboardingSegment)?.segment?.let {
                // After popping, the container holds the previous segment, so the bars are redrawn
                // for that earlier step.
                updateProgressBarForSegment(it)
            }
            // showFinal hides the skip button, so it is shown again whenever the user goes back to
            // an exercise segment.
            binding.weightsOnboardingSkipButton.show()
        }
    }

    private fun onSkipPressed() {
        // Does nothing when the shown fragment is not a WeightsOnboardingSegment or has no
        // segment.
        val fragment = childFragmentManager.findFragmentById(R.id.weights_onboarding_container)
        (fragment as? WeightsOnboardingSegment)?.segment?.let {
            viewModel.skip(it)
        }
    }

    private fun clearInputForSegment() {
        val fragment = childFragmentManager.findFragmentById(R.id.weights_onboarding_container)
        (fragment as? WeightsOnboardingSegment)?.segment?.let {
            viewModel.clearSelection(it.exercise)
        }
    }

    private fun updateProgressBarForSegment(segment: WeightsOnboardingViewModel.OnboardingSegment) {
        // Bars up to and including the ordinal are filled with animation, and later bars are
        // reset. Example: ordinal 2 fills bars 0, 1 and 2 and sets bars 3 and 4 to 0. Any ordinal
        // of 4 or more fills all five bars.
        val index = segment.ordinal
        for (i in 0 until progressBarsViews.size) {
            if (i > index) {
                progressBarsViews[i].progress = 0
            } else {
                progressBarsViews[i].setProgress(progressBarsViews[i].max, true)
            }
        }
    }

    private fun showSegment(segment: WeightsOnboardingViewModel.OnboardingSegment) {
        when (segment) {
            WeightsOnboardingViewModel.OnboardingSegment.THANK_YOU -> showFinal()
            else -> showWeightsValuesExercise(segment)
        }

        // The bars are updated for every segment, the final page included.
        updateProgressBarForSegment(segment)
    }

    private fun showWeightsValuesExercise(segment: WeightsOnboardingViewModel.OnboardingSegment) {
        // Each segment gets a fresh recommendations fragment built from that segment.
        displayChildFragment(
            R.id.weights_onboarding_container,
            WeightsOnboardingRecommendationsFragment.newInstance(segment),
            true,
            true
        )
    }

    private fun showFinal() {
        binding.weightsOnboardingSkipButton.hide(false)

        displayChildFragment(
            R.id.weights_onboarding_container,
            WeightsOnboardingFinalFragment(),
            true,
            true
        )
    }

    override fun onMachineConnectionChanged() {
        // Not needed
    }

    override fun blockPauseMusic() {
        // Not needed
    }

    override fun reEnableStartButton() {
        // Not needed
    }
}
