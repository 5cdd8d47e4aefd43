/*
 * Shows the user's goals screen. When the view is created, the fragment asks the view model for
 * state analytics and a goal reload, then binds four goal LiveData streams to the layout. The
 * consistency, time and distance goals each control one container, while the fitness goals fill a
 * list of inflated rows. Taps on the goal containers go through one throttled handler to the view
 * model. Its event streams then trigger navigation, open the onboarding flow for fitness goals, or
 * show the generic error screen for a goal type.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.data.enums.ScreenErrorType
import com.quamelia.evritix.databinding.FragmentManageYourGoalsBinding
import com.quamelia.evritix.databinding.ManageFitnessGoalItemBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.ThrottleDelay
import com.quamelia.evritix.util.ThrottleFunction
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.viewmodel.profile.ManageYourGoalsViewModel
import com.quamelia.evritix.viewmodel.profile.common.GoalType
import javax.inject.Inject

class ManageYourGoalsFragment : BaseFragment(), AnalyticsHelperListeners {

    private val binding by dataBindingByInflate(FragmentManageYourGoalsBinding::inflate)

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily, and modelFactory is read on first access. It must be
     * injected before viewModel is first used in onViewCreated, or the lateinit read throws.
     */
    private val viewModel by viewModels<ManageYourGoalsViewModel>(factoryProducer = { modelFactory })

    override fun onReloadData() {
        viewModel.reloadGoals()
    }

    override fun onResume() {
        super.onResume()
        // Passes this fragment, as its AnalyticsHelperListeners, to the view model on every
        // resume, not only on the first creation.
        viewModel.configureUserInteractionListener(this)
    }

    override fun onActivityBackPressed() {
        activity?.onBackPressed()
    }

    override fun onFragmentAboutToReappear() {
        // State analytics run here and also in onViewCreated, so they fire both on first display
        // and each time the fragment reappears.
        viewModel.trackStateAnalytics()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackStateAnalytics()
        viewModel.reloadGoals()
        // The safe call means no loading spinner is tied to isLoading when liveDataSpinnerCounter
        // is null.
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)

        configureClickListener()
        observeData()
        observeNavigation()
    }

    private fun configureClickListener() {
        binding.apply {
            backButtonManageGoals.setOnClickListener {
                onActivityBackPressed()
            }

            // One throttled handler shared by all goal containers to ignore rapid repeated taps
            ThrottleFunction(ThrottleDelay.LONG, viewModel::onGoalClick).let {
                fitnessGoalsContainer.setOnClickListener { _ -> it.invoke(GoalType.FITNESS) }

                consistencyGoalContainer.setOnClickListener { _ -> it.invoke(GoalType.CONSISTENCY) }
                workoutTimeGoalContainer.setOnClickListener { _ -> it.invoke(GoalType.TIME) }
                distanceGoalContainer.setOnClickListener { _ -> it.invoke(GoalType.DISTANCE) }
            }
        }
    }

    private fun observeData() {
        binding.apply {
            // Observers use viewLifecycleOwner so that updates stop once the view and its binding
            // are destroyed. A null config only hides the container and leaves the old text in
            // place.
            viewModel.consistencyGoal.observe(viewLifecycleOwner, { config ->
                consistencyGoalContainer.isVisible = config != null
                config?.also {
                    workoutTimeConsistencyValue.text = config.getFormattedValue(requireContext())
                    workoutTimeConsistencyBottomLabel.setText(config.goalType.labelId)
                }
            })

            viewModel.timeGoal.observe(viewLifecycleOwner, { config ->
                workoutTimeGoalContainer.isVisible = config != null
                config?.also {
                    workoutTimeGoalValue.text = config.getFormattedValue(requireContext())
                    workoutTimeGoalBottomLabel.setText(config.goalType.labelId)
                }
            })

            viewModel.distanceGoal.observe(viewLifecycleOwner, { config ->
                distanceGoalContainer.isVisible = config != null
                config?.also {
                    workoutDistanceValue.text = config.getFormattedValue(requireContext())
                    workoutDistanceBottomLabel.setText(config.goalType.labelId)
                }
            })

            viewModel.fitnessGoals.observe(viewLifecycleOwner, { fitnessGoals ->
                fitnessGoalsContainer.removeAllViews()
                fitnessGoals.forEach { goal ->
                    addFitnessGoalView(goal, goal == fitnessGoals.last())
                }
            })
        }
    }

    private fun observeNavigation() {
        viewModel.openDirection.observe(viewLifecycleOwner, EventObserver {
            navigate(it)
        })

        viewModel.openFitnessGoals.observe(viewLifecycleOwner, EventObserver {
            OnboardingActivity.startSetFitnessGoals(requireActivity())
        })

        viewModel.showError.observe(viewLifecycleOwner, EventObserver { goalType ->
            baseActivity?.showGenericErrorScreen(ScreenErrorType.MANAGE_GOALS, goalType)
        })
    }

    private fun addFitnessGoalView(fitnessGoalName: String, isLast: Boolean) {
        // Passing the container as parent lets the row's layout params resolve. With attachToRoot
        // set to false, the row is attached only by the addView call below.
        val itemBinding = ManageFitnessGoalItemBinding.inflate(
            layoutInflater,
            binding.fitnessGoalsContainer,
            false
        )

        itemBinding.fitnessGoalText.setText(fitnessGoalName)
        if (isLast) itemBinding.divider.hide()
        binding.fitnessGoalsContainer.addView(itemBinding.root)
    }
}
