package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.databinding.SupportAndFeedbackModalBinding
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate

/**
 * Support and feedback on a console that opens no external links: the modal shows the support
 * QR code from its layout, and its close button dismisses it.
 */
class SupportAndFeedbackModalFragment : BaseModalFragment() {

  private val binding by DialogFragmentBindingDelegate(
    { dialogFragment: DialogFragment -> SupportAndFeedbackModalBinding.inflate(dialogFragment.layoutInflater) },
    false
  )

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    binding.closeButton.setOnClickListener {
      dismiss()
    }
    return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
  }

  companion object {
    fun newInstance() = SupportAndFeedbackModalFragment()
  }
}
