/*
 * Tells the user that a treadmill hardware button seems stuck and names the button in the title.
 * newInstance packs the button id and product id into the arguments, onCreate reads them back, and
 * onCreateDialog builds the title and the modal from them, so the arguments must be set before the
 * fragment is created. Missing values leave the id at 0 and the product at UNKNOWN.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.R
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.databinding.ModalStuckButtonBinding
import com.quamelia.evritix.util.TreadmillHardwareButtonSupport
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate

class ButtonStuckModal : BaseModalFragment() {
    private val binding: ModalStuckButtonBinding by DialogFragmentBindingDelegate({ dialogFragment: DialogFragment ->
        ModalStuckButtonBinding.inflate(dialogFragment.layoutInflater)
    }, false)

    private var passedInHardwareId = 0
    private var productId = ProductId.UNKNOWN
    /**
     * The primary button gets a dismiss listener only when this holds, and nothing in this class
     * sets it to false.
     */
    private var dismissable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            passedInHardwareId = it.getInt(STUCK_BUTTON_ID)
            // The cast assumes the value stored under this key is a ProductId, which is what
            // newInstance writes.
            it.getSerializable(PRODUCT_ID)?.let { serializable ->
                productId = serializable as ProductId
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        updateKeyString(passedInHardwareId)

        if (dismissable) {
            binding.primaryButton.setOnClickListener { dismiss() }
        }

        return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
    }

    private fun getButtonNameStr(stuckButtonId: Int): String {
        // Without an attached context, the title shows a fixed fallback text instead of a button
        // name.
        return context?.let {
            TreadmillHardwareButtonSupport.getString(stuckButtonId, productId, it)
        } ?: "Invalid Context"
    }

    private fun updateKeyString(stuckButtonId: Int) {
        binding.stuckModalTitle.text =
            getString(R.string.button_stuck_title, getButtonNameStr(stuckButtonId))
    }

    companion object {
        fun newInstance(firmwareStuckButtonInfo: FirmwareStuckButtonInfo?): ButtonStuckModal {
            val buttonStuckModal = ButtonStuckModal()

            val bundle = Bundle()
            // Each key is written only when its value is present, so a null info object gives an
            // empty bundle and falls back to the defaults read in onCreate.
            firmwareStuckButtonInfo?.buttonId?.let {
                bundle.putInt(STUCK_BUTTON_ID, it)
            }
            firmwareStuckButtonInfo?.productId?.let {
                bundle.putSerializable(PRODUCT_ID, it)
            }

            buttonStuckModal.arguments = bundle
            return buttonStuckModal
        }

        private const val STUCK_BUTTON_ID = "buttonId"
        const val BUTTON_STUCK_MODAL_FRAGMENT_TAG = "ButtonStuckModalFragmentTag"
        private const val PRODUCT_ID = "productId"
    }
}
