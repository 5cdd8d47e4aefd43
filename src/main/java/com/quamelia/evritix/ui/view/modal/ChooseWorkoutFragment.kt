/*
 * Shows a modal that cannot be cancelled from outside and offers two buttons whose labels come
 * from fragment arguments. newInstance stores the labels, and onViewCreated reads them and passes
 * them to configureButtons. The primary button closes the dialog and posts an empty fragment
 * result keyed by TAG. The cancel button only closes the dialog.
 */
package com.quamelia.evritix.ui.view.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentChooseWorkoutBinding
import com.quamelia.evritix.util.binding.FragmentBindingDelegate

class ChooseWorkoutFragment : BaseModalFragment() {
    private val binding: FragmentChooseWorkoutBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentChooseWorkoutBinding.inflate(fragment.layoutInflater)
    }

    companion object {
        const val TAG = "ChooseWorkoutFragment"
        private const val GO_TO_WORKOUT_BUTTON = "primary_button"
        private const val CANCEL_BUTTON = "secondary_button"
        /**
         * Leaving the default empty cancel label hides the cancel button, which leaves a
         * single-button dialog.
         */
        fun newInstance(goToWorkoutBtnText: String, cancelBtnText: String = ""): ChooseWorkoutFragment {
            return ChooseWorkoutFragment().apply {
                arguments = bundleOf(
                    GO_TO_WORKOUT_BUTTON to goToWorkoutBtnText,
                    CANCEL_BUTTON to cancelBtnText
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the buttons shown here
        // can dismiss it.
        dialog?.setCancelable(false)
        arguments?.let {
            val goToWorkoutBtnText = it.getString(GO_TO_WORKOUT_BUTTON, "")
            val cancelBtnText = it.getString(CANCEL_BUTTON)
            configureButtons(goToWorkoutBtnText, cancelBtnText)
        }
    }

    private fun configureButtons(goToWorkoutBtnText: String, cancelBtnText: String?) {
        // A label that is null or empty hides the button entirely rather than showing it blank.
        if (cancelBtnText.isNullOrEmpty()) {
            binding.buttonCancel.isVisible = false
        } else {
            binding.buttonCancel.apply {
                text = cancelBtnText
                setOnClickListener {
                    dismiss()
                }
            }
        }
        binding.buttonGoToWorkout.apply {
            text = goToWorkoutBtnText
            setOnClickListener {
                dismiss()
                // The result bundle is empty, so a listener registered under TAG learns only that
                // the primary button was chosen.
                setFragmentResult(TAG, bundleOf())
            }
        }
    }

    override fun getWidthForTablet(): Int {
        // The window decor's start and end padding is added on top of the fixed width. For
        // example, a 400px width with 16px padding on each side gives 432px.
        val horizontalPadding =
            (dialog?.window?.decorView?.paddingStart ?: 0) + (dialog?.window?.decorView?.paddingEnd ?: 0)
        val fixedWidth = resources.getDimensionPixelSize(R.dimen.choose_workout_modal_width)

        return fixedWidth + horizontalPadding
    }
}
