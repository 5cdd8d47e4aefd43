/*
 * Shows a modal dialog with a workout rating picker and, when the arguments flag is set, a second
 * intensity picker. newInstance packs both optional ratings and the flag into the arguments
 * bundle. onCreateDialog seeds the pickers from those arguments on first creation, wires the
 * buttons and sizes the view before building the dialog. The primary button posts both current
 * selections under REQUEST_KEY through the fragment result API, and a receiver reads them back
 * with the extract functions. Every button then dismisses the modal.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.RateWorkoutModalBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.setGone
import com.quamelia.evritix.ui.model.UiRating
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import com.quamelia.evritix.util.getScreenHeight

class RateWorkoutModalFragment : BaseModalFragment() {

    private val binding: RateWorkoutModalBinding by DialogFragmentBindingDelegate(
        { dialogFragment: DialogFragment -> RateWorkoutModalBinding.inflate(dialogFragment.layoutInflater) },
        false
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding.apply {
            // Seeds the pickers only on first creation, so a recreated dialog does not overwrite
            // the selection with the initial arguments.
            if (savedInstanceState == null) {
                rating.selectedRating = extractWorkoutRating(requireArguments())
                intensityRating.selectedRating = extractIntensityRating(requireArguments())
            }
            modalPrimary.setOnClickListener {
                // The result uses the same keys as the arguments, so extractWorkoutRating and
                // extractIntensityRating can read either bundle.
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(
                        ARG_WORKOUT_RATING to rating.selectedRating,
                        ARG_INTENSITY_RATING to intensityRating.selectedRating
                    )
                )
                dismiss()
            }

            val notEnoughSpace = prepareView()
            modalSecondary.onClick { dismiss() }
            closeButton?.onClick { dismiss() }

            // Falls back to the default dialog when createDialogFromView returns null.
            return createDialogFromView(root, notEnoughSpace, R.style.RateWorkoutDialog)
                ?: super.onCreateDialog(savedInstanceState)
        }
    }

    /** Sizes the modal and returns true when the screen is too short to fit it. */
    private fun RateWorkoutModalBinding.prepareView(): Boolean {
        val shouldShowDifficultyRating = shouldShowDifficultyRating()

        // Without the intensity section the view uses the shorter height dimension and its
        // description keeps the layout's default text.
        if (!shouldShowDifficultyRating) {
            setGone(
                intensitySectionTitle,
                workoutSectionTitle,
                intensitySectionTitle,
                intensityRating,
            )
        } else {
            description.setText(R.string.rate_workout_description_adaptive)
        }

        val viewHeight = getRequiredHeight()
        // Example: with viewHeight 600 px and padding 48 px, a 640 px screen gives 640 <= 648, so
        // notEnoughSpace is true. An exact fit also counts as too short.
        val notEnoughSpace = getScreenHeight(requireContext()) <=
                resources.getDimensionPixelSize(R.dimen.system_alert_dialog_padding) + viewHeight
        // The safe call covers layout variants in which contentPanel does not exist.
        contentPanel?.setMinHeight(viewHeight)
        // The safe calls skip this step while no dialog window exists yet.
        dialog?.window?.setLayout(
            requireContext().resources.getDimensionPixelSize(R.dimen.rate_workout_modal_width),
            viewHeight
        )
        if (!shouldShowDifficultyRating) {
            root.minimumHeight = viewHeight
        }

        return notEnoughSpace
    }

    private fun getRequiredHeight(): Int {
        // Picks the taller dimension when the intensity section is shown.
        val dimen = if (!shouldShowDifficultyRating()) {
            R.dimen.rate_workout_modal_height
        } else {
            R.dimen.rate_workout_modal_height_with_intensity
        }
        return resources.getDimensionPixelSize(dimen)
    }

    /**
     * getBoolean returns false when the key is missing, which hides the intensity section.
     */
    private fun shouldShowDifficultyRating(): Boolean = requireArguments().getBoolean(ARG_IS_CARDIO)

    companion object {

        const val ARG_WORKOUT_RATING = "workout_rating"
        const val ARG_INTENSITY_RATING = "intensity_rating"
        const val ARG_IS_CARDIO = "is_cardio_adaptive"
        const val REQUEST_KEY = "rating"

        fun newInstance(
            workoutRating: UiRating?,
            intensityRating: UiRating?,
            shouldShowDifficultyRating: Boolean = false,
        ) = RateWorkoutModalFragment().apply {
            arguments = bundleOf(
                ARG_IS_CARDIO to shouldShowDifficultyRating,
                ARG_WORKOUT_RATING to workoutRating,
                ARG_INTENSITY_RATING to intensityRating
            )
        }

        // On API 33 and later the typed getSerializable is used. Older versions use the untyped
        // call with a safe cast, so a missing key or a value of another type gives null on both
        // paths.
        fun extractWorkoutRating(data: Bundle): UiRating? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                ARG_WORKOUT_RATING,
                UiRating::class.java
            )
            else (data.getSerializable(ARG_WORKOUT_RATING) as? UiRating)

        fun extractIntensityRating(data: Bundle): UiRating? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializable(
                ARG_INTENSITY_RATING,
                UiRating::class.java
            )
            else (data.getSerializable(ARG_INTENSITY_RATING) as? UiRating)
    }
}
