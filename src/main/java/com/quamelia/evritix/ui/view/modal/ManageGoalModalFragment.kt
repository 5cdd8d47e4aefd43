/*
 * Shows a modal where the user steps a workout goal value up or down and then saves or discards
 * it. onCreateDialog passes the navigation arguments to the view model, then observes its goal
 * data to fill the title, label and formatted value, then wires the buttons, and finally builds
 * the dialog from the inflated binding. Saving hands off to the view model's saveGoal, while
 * cancel and close only record tracking before dismissing.
 */
package com.quamelia.evritix.ui.view.modal

import androidx.fragment.app.DialogFragment
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.quamelia.evritix.data.enums.WorkoutGoalType
import com.quamelia.evritix.databinding.ManageGoalModalBinding
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import com.quamelia.evritix.viewmodel.profile.ManageGoalModalViewModel
import javax.inject.Inject

class ManageGoalModalFragment : BaseModalFragment() {

    private val binding by DialogFragmentBindingDelegate(
        { dialogFragment: DialogFragment -> ManageGoalModalBinding.inflate(dialogFragment.layoutInflater) },
        false
    )
    private val viewModel: ManageGoalModalViewModel by viewModels { modelFactory }
    private val args: ManageGoalModalFragmentArgs by navArgs()
    @Inject lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * onCreate is called before onCreateDialog is called, so we're calling dismiss on a restored
     * state so that we don't restore the dialog after an orientation change / config change
     */
    override
    fun onCreate(
        savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override
    fun onCreateDialog(
        savedInstanceState: Bundle?): Dialog {
        // Seeding runs before observing, so the first value the observer renders already reflects
        // the passed value and type.
        viewModel.initData(args.initGoalValue, args.goalType )
        observeGoalData()
        setClickListeners()

        // If createDialogFromView returns null, the default DialogFragment dialog is used instead.
        return createDialogFromView(binding.root)
            ?: super.onCreateDialog(savedInstanceState)
    }

    private
    fun setClickListeners() {
        binding.apply {
            incrementValue.setOnClickListener { viewModel.incrementGoalValue() }
            decrementValue.setOnClickListener { viewModel.decrementGoalValue() }

            // The long-press lambdas return the view model's result, which tells Android whether
            // the press was consumed.
            if (isQAorDevelopmentBuild()) {
                incrementValue.setOnLongClickListener { viewModel.setMaxPossibleValue() }
                decrementValue.setOnLongClickListener { viewModel.setMinPossibleValue() }
            }

            goalModalPrimary.setOnClickListener { onSaveClicked() }
            goalModalSecondary.setOnClickListener { onCancelClicked() }
            // The safe call skips wiring when the inflated layout has no close container.
            goalModalCloseContainer?.setOnClickListener {
                viewModel.trackAdjustGoalClose()
                dismiss()
            }
        }
    }

    private
    fun observeGoalData() {
        binding.apply {
            viewModel.goal.observe { goal ->
                goalLabel.setText(goal.goalType.labelId)
                goalValue.text = goal.getFormattedValue(requireContext())
                goalModalTitle.setText(goal.goalType.titleId)
            }
        }
    }

    private fun onCancelClicked() {
        viewModel.trackAdjustGoalCancel()
        dismiss()
    }

    private fun onSaveClicked() {
        viewModel.saveGoal()
        dismiss()
    }

    companion object {
        const val TAG = "ManageGoalModalFragment"

        private var INIT_GOAL_VALUE = "initGoalValue"
        private var GOAL_TYPE = "goalType"

        /**
         * The value is narrowed to Float under keys named like the args properties initGoalValue
         * and goalType, so precision beyond Float is lost.
         */
        fun newInstance(initialGoalValue: Double, goalType: WorkoutGoalType): ManageGoalModalFragment {
            return ManageGoalModalFragment().apply {
                arguments = Bundle().apply {
                    putFloat(INIT_GOAL_VALUE, initialGoalValue.toFloat())
                    putSerializable(GOAL_TYPE, goalType)
                }
            }
        }
    }
}
