/*
 * Shows a one-button notice as a modal built by createDialogFromView. It becomes an alert dialog
 * on wider layouts and a full-screen dialog on phones, and the continue button only dismisses it.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.databinding.BluetoothHeadphonesAlertBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate

class BluetoothHeadphonesAlertModal : BaseModalFragment() {

    private val binding: BluetoothHeadphonesAlertBinding by DialogFragmentBindingDelegate({ dialogFragment: DialogFragment ->
        BluetoothHeadphonesAlertBinding.inflate(dialogFragment.layoutInflater)
    }, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding.continueButton.onClick {
            dismiss()
        }

        // If the host is not a BaseActivity, the helper returns null and the default dialog is
        // used instead.
        return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
    }

    companion object {
        fun newInstance(): BluetoothHeadphonesAlertModal {
            return BluetoothHeadphonesAlertModal()
        }
    }
}
