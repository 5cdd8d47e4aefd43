/*
 * Runs a weights workout inside child fragments: a reminder screen comes first, then the active
 * workout, and a finished workout hands off to a completion or summary modal. onCreate copies the
 * arguments bundle into the workout view model's configuration, and onSaveInstanceState writes it
 * to saved state under the same keys. Observers on two view models drive every transition after
 * the view exists. A minimum back stack count, fixed at first creation, decides whether the
 * reminder shows a close icon and whether going back pops one child or closes the whole container.
 * On phone layouts the active workout is locked to landscape.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutContainerBinding
import com.quamelia.evritix.ui.activeworkout.OrientationHandlingFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryFragment
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel
import javax.inject.Inject

class WeightsWorkoutContainerFragment : OrientationHandlingFragment(), ModalView {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val weightsWorkoutViewModel: WeightsWorkoutViewModel by viewModels { viewModelFactory }
    private val reminderViewModel: WeightsWorkoutReminderViewModel by viewModels { viewModelFactory }
    val binding: FragmentWeightsWorkoutContainerBinding by FragmentBindingDelegate<WeightsWorkoutContainerFragment, FragmentWeightsWorkoutContainerBinding> { fragment ->
        FragmentWeightsWorkoutContainerBinding.inflate(fragment.layoutInflater)
    }
    /**
     * Child back stack size plus one, taken at first creation; a child stack below this size means
     * the reminder is the first screen.
     */
    private var backstackMinimumCount = 0
    /**
     * Main-thread handler used only to post the landscape lock; its pending callbacks are cleared
     * in onDestroyView.
     */
    private val orientationHandler = Handler(Looper.getMainLooper())

    enum class WeightsWorkoutChildFragment {
        Reminder,
        ActiveWorkout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restoring the stored value on recreation keeps the threshold stable, since the restored
        // child back stack would otherwise be counted again and the threshold would shift.
        if (savedInstanceState == null) setMinimumBackstackCount() else backstackMinimumCount =
            savedInstanceState.getInt(BACKSTACK_MIN_COUNT)

        // The arguments are copied into the view model on every onCreate; a bundle without the
        // content type key yields a null map.
        arguments?.let { args ->
            weightsWorkoutViewModel.weightsWorkoutConfigurationData =
                WeightsWorkoutConfiguration(
                    args.getParcelable("ARG_JRNY_CONTENT_DATA"),
                    args.getString("ARG_VIDEO_WORKOUT_COOKIE"),
                    args.getString("ARG_VIDEO_WORKOUT_URL"),
                    args.getParcelable("ARG_WORKOUT_PROGRAM_CONFIG"),
                    if (args.containsKey("ARG_CONTENT_TYPE_TO_ADD")) {
                        // The safe cast yields null if the serialized value is not a HashMap.
                        args.getSerializable("ARG_CONTENT_TYPE_TO_ADD") as? HashMap<String, ContentType>
                    } else {
                        null
                    },
                )
        }

        // A view model from viewModels survives configuration changes, so an already active
        // workout re-locks landscape; the lock is posted to run after onCreate returns.
        weightsWorkoutViewModel.takeIf { it.isWorkoutActive }?.let {
            orientationHandler.post { lockLandscapeIfNeeded() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding expressions follow the view lifecycle rather than the fragment lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag stays set only while this view exists and is cleared again in onDestroyView.
        baseActivity?.isAdaptiveWeightsWorkout = true

        observeViewModels()

        // The reminder is added only on first creation; after recreation the child fragment
        // manager restores the child that was showing. This direct call skips the network check in
        // displayChildFragment.
        if (savedInstanceState == null) {
            showReminder()
        }
    }

    override fun onDestroyView() {
        baseActivity?.isAdaptiveWeightsWorkout = false
        // This drops a posted landscape lock so it cannot run after the view is gone.
        orientationHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The status bar stays hidden while resumed and is shown again in onStop.
        baseActivity?.hideOSStatusBar()
    }

    override fun onStop() {
        baseActivity?.showOSStatusBar()
        super.onStop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back is disabled as soon as the fragment attaches, before onCreate runs.
        baseActivity?.setBackEnabled(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(BACKSTACK_MIN_COUNT, backstackMinimumCount)

        weightsWorkoutViewModel.weightsWorkoutConfigurationData?.let { weightsWorkoutData ->
            outState.putString("ARG_VIDEO_WORKOUT_COOKIE", weightsWorkoutData.videoWorkoutCookie)
            outState.putString("ARG_VIDEO_WORKOUT_URL", weightsWorkoutData.videoWorkoutUrl)
            outState.putParcelable("ARG_JRNY_CONTENT_DATA", weightsWorkoutData.jrnyContentData)
            outState.putParcelable("ARG_WORKOUT_PROGRAM_CONFIG", weightsWorkoutData.programConfig)
            outState.putSerializable("ARG_CONTENT_TYPE_TO_ADD", weightsWorkoutData.contentTypes)
        }
    }

    private fun observeViewModels() {
        observeReminderViewModel()
        observeWeightsWorkoutViewModel()
    }

    private fun observeReminderViewModel() {
        // Null results are ignored.
        reminderViewModel.reminderCompletionResult.observe(viewLifecycleOwner) { result ->
            result?.let { handleReminderResult(result) }
        }
    }

    private fun observeWeightsWorkoutViewModel() {
        weightsWorkoutViewModel.completionResult.observe(viewLifecycleOwner) { result ->
            result?.let { handleWeightsWorkoutCompletionResult(it) }
        }
    }

    private fun handleWeightsWorkoutCompletionResult(completionResult: WeightsWorkoutViewModel.CompletionResult) {
        // The container is closed and the orientation restored before any modal opens; on Cancel
        // only the spinner is hidden afterwards.
        closeAllFragments()
        originalOrientationIfNeeded()
        when (completionResult) {
            WeightsWorkoutViewModel.CompletionResult.Complete -> showWorkoutComplete()
            WeightsWorkoutViewModel.CompletionResult.ContinueToSummary -> showWorkoutSummary()
            WeightsWorkoutViewModel.CompletionResult.Cancel -> hideSpinner()
            else -> { /* No action */
            }
        }
    }

    private fun displayChildFragment(childFragment: WeightsWorkoutChildFragment) {
        // The network check gates both child screens; with no connection a modal is shown and no
        // child is added.
        if (baseActivity?.isNetworkAvailable() != true) {
            showNetworkLossConnectionFragment()
        } else {
            when (childFragment) {
                WeightsWorkoutChildFragment.Reminder -> showReminder()
                WeightsWorkoutChildFragment.ActiveWorkout -> showActiveWorkout()
            }
        }
    }


    private fun showReminder() {
        // This is measured before the new reminder is added: with a threshold of 1 and an empty
        // stack, 0 < 1 gives a close icon; a later reminder over one entry gets 1 < 1, so no close
        // icon.
        val isInitialFragment = childFragmentManager.backStackEntryCount < backstackMinimumCount

        displayChildFragment(
            R.id.weights_workout_container,
            WeightsWorkoutReminderFragment.newInstance(showCloseIcon = isInitialFragment),
            true,
            true
        )
    }

    private fun showActiveWorkout() {
        // Landscape is requested before the workout child is added.
        lockLandscapeIfNeeded()
        displayChildFragment(
            R.id.weights_workout_container,
            WeightsWorkoutFragment.newInstance(),
            false,
            true
        )
    }

    private fun showWorkoutComplete() {
        // Both result modals replace the top fragment under the same root tag; completion uses no
        // animation and the summary fades in.
        baseActivity?.displayModalView(
            fragment = WorkoutCompleteFragment.newInstance(),
            rootTag = "back_stack_tag_in_workout",
            animationType = AnimationType.NO_ANIMATION,
            replaceTopFragment = true
        )
    }

    private fun showWorkoutSummary() {
        baseActivity?.displayModalView(
            fragment = WeightsWorkoutSummaryFragment.newInstance(),
            rootTag = "back_stack_tag_in_workout",
            animationType = AnimationType.FADE_IN,
            replaceTopFragment = true
        )
    }

    private fun handleReminderResult(completionResult: WeightsWorkoutReminderViewModel.CompletionResult) {
        if (completionResult == WeightsWorkoutReminderViewModel.CompletionResult.Continue) {
            // The analyzer is never enabled from this path, since this is the only caller of
            // startWorkout.
            startWorkout(isAnalyzerEnabled = false)
        } else {
            goBackOrCloseContainer()
        }
    }

    private fun startWorkout(isAnalyzerEnabled: Boolean) {
        // The analyzer state is set on the view model before the workout screen is shown.
        if (isAnalyzerEnabled) weightsWorkoutViewModel.enableAnalyzer() else weightsWorkoutViewModel.disableAnalyzer()
        displayChildFragment(WeightsWorkoutContainerFragment.WeightsWorkoutChildFragment.ActiveWorkout)
    }

    private fun goBackOrCloseContainer() {
        // With a threshold of 1, a child stack of 1 closes the container, while a stack of 2 pops
        // back to the earlier child.
        if (childFragmentManager.backStackEntryCount <= backstackMinimumCount) closeAllFragments() else popBackStack()
    }

    private fun closeAllFragments() {
        baseActivity?.closeFragment(this)
    }

    private fun popBackStack() {
        childFragmentManager.popBackStack()
    }

    private fun setMinimumBackstackCount() {
        // The plus one counts the reminder that onViewCreated adds on first creation.
        backstackMinimumCount = childFragmentManager.backStackEntryCount + 1
    }

    private fun showNetworkLossConnectionFragment() {
        baseActivity?.showNoConnection2Modal(null)
    }

    private fun originalOrientationIfNeeded() {
        // Only phone layouts change orientation, matching lockLandscapeIfNeeded.
        if (isPhoneLayout()) baseActivity?.setOrientation()
    }

    private fun lockLandscapeIfNeeded() {
        if (isPhoneLayout()) {
            val activeOrientation = baseActivity?.requestedOrientation
            // The null check makes no difference, because with no base activity the safe-call
            // assignment does nothing; the assignment happens only when the activity is not
            // already in landscape.
            if (activeOrientation == null ||  activeOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                baseActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    companion object {
        /**
         * This key stores the back stack threshold in saved state.
         */
        private const val BACKSTACK_MIN_COUNT = "BACKSTACK_MIN_COUNT"

        fun newInstance(
            videoWorkoutCookie: String?,
            jrnyContentData: JrnyContentData?,
            videoWorkoutUrl: String?,
            programConfig: WorkoutProgramConfig?,
            contentTypes: HashMap<String, ContentType>?,
        ): WeightsWorkoutContainerFragment = WeightsWorkoutContainerFragment().apply {
            // The argument keys match the ones onCreate reads and onSaveInstanceState writes.
            arguments = Bundle().apply {
                putParcelable("ARG_JRNY_CONTENT_DATA", jrnyContentData)
                putString("ARG_VIDEO_WORKOUT_COOKIE", videoWorkoutCookie)
                putString("ARG_VIDEO_WORKOUT_URL", videoWorkoutUrl)
                putParcelable("ARG_WORKOUT_PROGRAM_CONFIG", programConfig)
                putSerializable("ARG_CONTENT_TYPE_TO_ADD", contentTypes)
            }
        }
    }
}
