/*
 * Shows a confirm/cancel dialog for pairing a user slot and sends the slot back through the
 * fragment result API when the user confirms. newInstance puts the slot in the arguments, onCreate
 * reads it into userSlot, and onCreateDialog formats the title and description with it and wires
 * the buttons. Only the primary button sends a result; the other controls just dismiss.
 */
package com.quamelia.evritix.ui.view.modal

import androidx.fragment.app.DialogFragment
import android.app.Dialog
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.GenericModalBinding
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate

class PairUserModalFragment : BaseModalFragment() {

    private val binding: GenericModalBinding by DialogFragmentBindingDelegate(
        bindingFactory = { dialogFragment: DialogFragment ->
            GenericModalBinding.inflate(dialogFragment.layoutInflater)
        },
        isViewLifecycleAware = false
    )

    /**
     * Stays -1 only when there are no arguments; if the arguments lack the key, getInt returns 0.
     */
    private var userSlot = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { userSlot = it.getInt(USER_SLOT) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        with(binding) {
            // The slot number is inserted into the formatted title and description strings.
            modalTitle.text = getString(R.string.pair_user_modal_title, userSlot)
            modalDescription.text = getString(R.string.pair_user_modal_description, userSlot)
            modalPrimary.text = getString(R.string.pair_user_modal_confirm)
            modalSecondary.text = getString(R.string.pair_user_modal_cancel)
            modalPrimary.setOnClickListener{
                dismiss()
                // Uses TAG as the request key, so listeners registered under that key receive the
                // slot under RESULT.
                setFragmentResult(TAG, bundleOf(RESULT to userSlot))
            }
            modalSecondary.setOnClickListener {
                dismiss()
            }
            // These close controls may be absent from the binding, so their listeners are attached
            // only when the views exist.
            closeButtonContainer?.setOnClickListener { dismiss() }
            closeButton?.setOnClickListener { dismiss() }
            return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
        }
    }

    companion object {
        private const val USER_SLOT = "user_slot"

        const val TAG = "PairUserModalFragmentTag"
        const val RESULT = "result"

        fun newInstance(
            userSlot: Int
        ): PairUserModalFragment = PairUserModalFragment().also{
            it.arguments = bundleOf(
                USER_SLOT to userSlot
            )
        }
    }
}
