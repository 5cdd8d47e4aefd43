/*
 * Shows one onboarding step: a looping exercise video and a question about weight (or, for
 * push-ups, a knee or rep level), then hands the answer to a view model shared with the parent
 * fragment. newInstance puts the segment into the arguments, onCreate reads it back, and that
 * segment decides which label, which radio group and what gets saved. onViewCreated sets up the
 * video, the title, the radio texts and the button, in that order. onStart and onStop resume and
 * pause playback through the view model, and onDestroyView unhooks the player from the view.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.WeightsExercise
import com.quamelia.evritix.databinding.FragmentWeightsOnboardingRecommendationsBinding
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingViewModel.OnboardingSegment
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate

class WeightsOnboardingRecommendationsFragment : BaseFragment(), WeightsOnboardingSegment {

    /**
     * Built from the fragment's own layoutInflater, not from the inflater or container passed to
     * onCreateView.
     */
    val binding: FragmentWeightsOnboardingRecommendationsBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentWeightsOnboardingRecommendationsBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Null until onCreate reads the arguments, and it stays null if no OnboardingSegment was
     * passed. In that case there is no exercise video, the title is left as it is, the weight
     * group shows, and the Next button saves nothing.
     */
    override var segment: OnboardingSegment? = null
        private set

    private val exercise: WeightsExercise? get() = segment?.exercise

    /**
     * Scoped to the parent fragment, so sibling segment fragments share one view model and its
     * player. requireParentFragment throws if this fragment has no parent fragment.
     */
    private val viewModel: WeightsOnboardingViewModel by viewModels(ownerProducer = ::requireParentFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val segment = it.getSerializable(ONBOARDING_SEGMENT)
            // The type check turns a missing or foreign serializable into null instead of a cast
            // failure.
            this.segment = if (segment is OnboardingSegment) segment else null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureVideo()
        setWeightLabel()
        configureRadioButtons()
        setClickListener()
    }

    override fun onStart() {
        super.onStart()
        viewModel.resumeVideo()
    }

    override fun onStop() {
        super.onStop()
        viewModel.pauseVideo()
    }

    override fun onDestroyView() {
        // The player lives in the view model and outlives this view, so it is detached before the
        // view is torn down.
        binding.weightsOnboardingExerciseVideoPlayer.player = null
        super.onDestroyView()
    }

    private fun configureVideo() {
        viewModel.configurePlayerView(
            playerView = binding.weightsOnboardingExerciseVideoPlayer,
            repeat = true
        )
        // The player view is always configured, but a video is only started when the segment has
        // an exercise.
        exercise?.let { viewModel.playExerciseVideo(it) }
    }

    private fun setWeightLabel() {
        exercise?.let {
            // Only these three exercises get a custom title; any other exercise hits the return
            // and keeps the layout's title.
            val weightLabelExerciseToken: Int = when(it){
                WeightsExercise.BENT_ROW -> R.string.weights_onboarding_values_bent_row
                WeightsExercise.FRONT_SQUAT -> R.string.weights_onboarding_values_front_squat
                WeightsExercise.WEIGHTED_REVERSE_LUNGE -> R.string.weights_onboarding_values_reverse_lunge
                else -> null
            } ?: return

            // The exercise name is first wrapped in its own phrase, and that phrase is placed into
            // the full sentence.
            val exercise = getString(weightLabelExerciseToken).let { getString(R.string.weights_onboarding_values_how_much_exercise, it) }
            val text = getString(R.string.weights_onboarding_values_how_much, exercise)
            // indexOf finds the first place the phrase occurs, so only that occurrence is bolded.
            val exerciseStart = text.indexOf(exercise)
            val exerciseEnd = exerciseStart + exercise.length
            binding.weightsOnboardingWeightTitle.text = SpannableString(text).apply {
                setSpan(StyleSpan(Typeface.BOLD), exerciseStart, exerciseEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun configureRadioButtons () {
        binding.apply {
            val isPushUp = exercise == WeightsExercise.PUSH_UP
            val isMetricUnits = viewModel.isMetric

            // Push-ups skip relabelling, because their weight group is hidden anyway.
            if (!isPushUp) {
                weightsOnboardingWeightRadioButton1.text = if (isMetricUnits) {
                    getString(R.string.weights_onboarding_values_weight_less_than_5_kg)
                } else {
                    getString(R.string.weights_onboarding_values_weight_less_than_10)
                }

                weightsOnboardingWeightRadioButton2.text = if (isMetricUnits) {
                    getString(R.string.weights_onboarding_values_weight_5_10_kg)
                } else {
                    getString(R.string.weights_onboarding_values_weight_10_20)
                }
                weightsOnboardingWeightRadioButton3.text = if (isMetricUnits) {
                    getString(R.string.weights_onboarding_values_weight_11_15_kg)
                } else {
                    getString(R.string.weights_onboarding_values_weight_21_30)
                }
                weightsOnboardingWeightRadioButton4.text = if (isMetricUnits) {
                    getString(R.string.weights_onboarding_values_weight_more_than_15_kg)
                } else {
                    getString(R.string.weights_onboarding_values_weight_31_40)
                }
            }

            // The push-up group uses GONE when hidden, but the weight group uses INVISIBLE, so it
            // still takes up its space in the layout.
            weightsOnboardingPushupGroup.isVisible = isPushUp
            weightsOnboardingWeightGroup.isInvisible = isPushUp
        }
    }
    private fun setClickListener() {
        binding.weightsOnboardingValuesNextButton.setOnClickListener{
            saveAndContinue()
        }
    }

    private fun saveAndContinue() {
        segment?.let { viewModel.saveAndContinue(it, selectedValue = getSelectedValue()) }
    }

    /**
     * Returns null when no relevant button is checked; saveAndContinue still passes that null on
     * to the view model.
     */
    private fun getSelectedValue(): Int? = if (exercise == WeightsExercise.PUSH_UP) getPushUpLevel() else getWeightLevel()

    /**
     * If the knees button is checked, the level is 1 whatever the reps group shows. Otherwise the
     * three rep buttons map to 1, 2 or 3.
     */
    private fun getPushUpLevel(): Int? = binding.weightsOnboardingPushupRadioGroup.checkedRadioButtonId
        .takeIf { it == R.id.weights_onboarding_knees_radio_button }
        ?.let { 1 }
        ?: binding.weightsOnboardingRepsRadioGroup.run {
            when(checkedRadioButtonId) {
                R.id.weights_onboarding_reps_radio_button_1 -> 1
                R.id.weights_onboarding_reps_radio_button_2 -> 2
                R.id.weights_onboarding_reps_radio_button_3 -> 3
                else -> null
            }
        }

    /**
     * The four buttons map to 1–4 whether they show kg or the other units, so the saved level does
     * not record which units were shown.
     */
    private fun getWeightLevel(): Int? = when(binding.weightsOnboardingWeightRadioGroup.checkedRadioButtonId){
        R.id.weights_onboarding_weight_radio_button_1 -> 1
        R.id.weights_onboarding_weight_radio_button_2 -> 2
        R.id.weights_onboarding_weight_radio_button_3 -> 3
        R.id.weights_onboarding_weight_radio_button_4 -> 4
        else -> null
    }
    companion object {

        private const val ONBOARDING_SEGMENT = "onboardingSegment"

        /**
         * Passes the segment through the arguments Bundle, which onCreate reads back under the
         * same key.
         */
        fun newInstance(
            onboardingSegment: OnboardingSegment
        ): WeightsOnboardingRecommendationsFragment {
            return WeightsOnboardingRecommendationsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ONBOARDING_SEGMENT, onboardingSegment)
                }
            }
        }
    }
}
