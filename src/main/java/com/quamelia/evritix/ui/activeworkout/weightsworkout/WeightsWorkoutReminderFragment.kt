/*
 * Shows a reminder before a weights workout where the user picks which dumbbell set they use,
 * starting from the selection already stored for them. The close-icon flag travels from
 * newInstance through the arguments bundle to onViewCreated, which picks the top-bar button from
 * it. The system back press, the top-bar button and the start button each end in a call on the
 * view model shared with the parent fragment. That call posts either a Cancel or a Continue
 * result, and Continue also carries the chosen dumbbells.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutReminderBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderViewModel.DumbbellsSelection
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.TopNavBarView
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import javax.inject.Inject

class WeightsWorkoutReminderFragment : BaseFragment(), ModalView {

    companion object {
        const val TAG: String = "WeightsWorkoutReminderFragment"
        private const val SHOW_CLOSE_ICON = "SHOW_CLOSE_ICON"

        /**
         * The flag goes into the arguments so that it survives when the fragment is recreated.
         * onViewCreated reads it with requireArguments, so a fragment built with the plain
         * constructor would throw there.
         */
        fun newInstance(showCloseIcon: Boolean): WeightsWorkoutReminderFragment {
            return WeightsWorkoutReminderFragment().apply {
                arguments = Bundle().apply { putBoolean(SHOW_CLOSE_ICON, showCloseIcon) }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: FragmentWeightsWorkoutReminderBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentWeightsWorkoutReminderBinding.inflate(fragment.layoutInflater)
    }

    // Shared with the parent fragment, which observes the completion result
    internal val reminderViewModel: WeightsWorkoutReminderViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is registered with this fragment as its lifecycle owner, so it only
        // intercepts back presses while the fragment is started. While active, it posts a Cancel
        // result in place of the default back handling. If baseActivity is null, no callback is
        // added at all.
        baseActivity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                reminderViewModel.completeWithCancel()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding observes the view lifecycle rather than the fragment's, so data-binding
        // observers stop when the view is destroyed, even if the fragment instance is kept.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpBackButton(requireArguments().getBoolean(SHOW_CLOSE_ICON))
        setUpCompleteButton()
        setUpDumbbellsSelection()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        baseActivity?.setBackEnabled(true)
    }

    private fun setUpBackButton(showCloseIcon: Boolean) {
        // The close icon takes precedence over the layout check. Without it, a phone layout gets
        // BACK_ICON and any other layout gets BACK_TEXT.
        val buttonType = when {
            showCloseIcon -> TopNavBarView.ButtonType.CANCEL
            isPhoneLayout() -> TopNavBarView.ButtonType.BACK_ICON
            else -> TopNavBarView.ButtonType.BACK_TEXT
        }
        binding.topNavBar.configureBackButton(buttonType, reminderViewModel::completeWithCancel)
    }

    private fun setUpCompleteButton() {
        with(binding) {
            weightsWorkoutReminderStartButton.onClick {
                // Any state other than 1090 or Other being checked maps to SELECT_552, including
                // the case where no radio button is checked.
                val dumbbellsSelection =
                    when {
                        radio1090Selection.isChecked -> DumbbellsSelection.SELECT_1090
                        radioOtherSelection.isChecked -> DumbbellsSelection.OTHER
                        else -> DumbbellsSelection.SELECT_552
                    }
                reminderViewModel.completeWithContinue(dumbbellsSelection)
            }
        }
    }

    private fun setUpDumbbellsSelection() {
        // This value is computed once, when the view model is created. Because the view model is
        // owned by the parent fragment, a recreated reminder under the same parent shows that same
        // initial value.
        val storedDumbbellsSelection = reminderViewModel.storedDumbbellsSelection
        when (storedDumbbellsSelection) {
            DumbbellsSelection.SELECT_552 -> binding.radio552Selection.isChecked = true
            DumbbellsSelection.SELECT_1090 -> binding.radio1090Selection.isChecked = true
            DumbbellsSelection.OTHER -> binding.radioOtherSelection.isChecked = true
        }
    }
}
