/*
 * Shows a reminder dialog with two buttons. The secondary button only closes it. The primary
 * button asks the host activity's modal navigation controller to go to the update-profile
 * destination, then closes the dialog after a short delay. If the host is not a HomeActivity or
 * has no such controller, no navigation happens, but the dialog still closes.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentDirections
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections

import com.quamelia.evritix.databinding.FragmentProfileReminderModalBinding
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate
import com.quamelia.evritix.util.validator.navigateSafe

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileReminderModalFragment : BaseModalFragment() {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    // Inflates the binding from the dialog fragment's layout inflater
    private val binding: FragmentProfileReminderModalBinding by DialogFragmentBindingDelegate(
        { dialogFragment: DialogFragment ->
            FragmentProfileReminderModalBinding.inflate(dialogFragment.layoutInflater)
        },
        false
    )

    companion object {

        fun newInstance(): ProfileReminderModalFragment {
            return ProfileReminderModalFragment()
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding.apply {
            modalSecondary.setOnClickListener {
                dismiss()
            }

            modalPrimary.setOnClickListener {
                navigateToModal(FragmentDirections.profileDetailsToUpdateProfile())
                // Dismiss after a short delay
                lifecycleScope.launch {
                    delay(500)
                    dismiss()
                }
            }
        }

        // When createDialogFromView gives null, the default DialogFragment dialog is returned and
        // the bound layout is not shown in it.
        return createDialogFromView(binding.root)
            ?: super.onCreateDialog(savedInstanceState)
    }

    private fun navigateToModal(directions: NavDirections) {
        val modalsNavController = (baseActivity as? HomeActivity)?.modalsNavController
        modalsNavController?.navigateSafe(directions)
    }
}
