/*
 * Shows a confirmation dialog for deleting one workout. newInstance stores the workout id in the
 * fragment arguments, onCreate reads it back, and onCreateDialog fills a generic modal layout with
 * delete-styled texts and wires its buttons. Only the primary button calls deleteListener with the
 * stored id. The secondary and close controls just dismiss. The caller assigns deleteListener
 * after creating the fragment, because its default does nothing.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.GenericModalBinding
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate

class DeleteWorkoutModalFragment : BaseModalFragment() {

    val binding by DialogFragmentBindingDelegate({ dialogFragment: DialogFragment ->
        GenericModalBinding.inflate(dialogFragment.layoutInflater)
    }, false)
    /**
     * Stays null when the fragment has no arguments or no WORKOUT_ID entry, and the listener then
     * receives null.
     */
    private var workoutId: String? = null
    var deleteListener: (workoutId: String?) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            workoutId = it.getString(WORKOUT_ID)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title, primary and secondary texts go through baseActivity, so they are set to null
        // text when baseActivity is null. The description uses the fragment's own getString.
        binding.modalTitle.text = baseActivity?.getString(R.string.are_you_sure)
        binding.modalDescription.text = getString(R.string.cannot_be_undone)
        binding.modalPrimary.text = baseActivity?.getString(R.string.delete)

        baseActivity?.run {
            binding.modalPrimary.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.modalPrimary.background = ContextCompat.getDrawable(this, R.drawable.delete_button)
        }

        binding.modalPrimary.setTypeface(null, Typeface.BOLD)
        binding.modalSecondary.text = baseActivity?.getString(R.string.cancel)

        // The listener runs before dismiss, so it gets the id while the dialog is still showing.
        binding.modalPrimary.setOnClickListener {
            deleteListener.invoke(workoutId)
            dismiss()
        }

        binding.modalSecondary.setOnClickListener {
            dismiss()
        }

        // The close views are nullable binding properties, so these calls are skipped when the
        // inflated layout lacks them.
        binding.closeButtonContainer?.setOnClickListener {
            dismiss()
        }

        binding.closeButton?.setOnClickListener {
            dismiss()
        }

        // Falls back to the default DialogFragment dialog when createDialogFromView returns null.
        return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
    }

    companion object {
        const val WORKOUT_ID = "workout_id"

        fun newInstance(workoutId: String): DeleteWorkoutModalFragment {
            val dialog = DeleteWorkoutModalFragment()
            val args = Bundle().apply {
                putString(WORKOUT_ID, workoutId)
            }
            dialog.arguments = args
            return dialog
        }
    }

}
