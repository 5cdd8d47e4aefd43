/*
 * Shows a fixed membership modal with a confirmation icon, a title, a message and one primary
 * button, and runs an optional callback when the fragment detaches. onCreateDialog fills the
 * generic modal binding and points the close actions at dismiss. The callback is tied to the
 * detach hook rather than to a button, so it also runs when the dialog is closed in other ways.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.GenericModalBinding
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate

class GettingMembershipModalFragment(
  private val actionAfterDismiss: (() -> Unit)? = null
) : BaseModalFragment() {
  private val binding by DialogFragmentBindingDelegate(
    { dialogFragment: DialogFragment -> GenericModalBinding.inflate(dialogFragment.layoutInflater) },
    false
  )

  // region LifeCycle
  override fun onDetach() {
    // Runs before super.onDetach, so the callback sees the fragment while it is still attached.
    actionAfterDismiss?.invoke()
    super.onDetach()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Theming
    binding.apply {
      modalIcon.visibility = View.VISIBLE
      modalIcon.setImageResource(R.drawable.ic_confirmationicon)
      modalTitle.setText(R.string.membership_logout_modal_title)
      modalDescription.setText(R.string.membership_logout_modal_message)
      modalPrimary.setText(R.string.membership_logout_modal_button)
      // Hiding the secondary button leaves the primary button as the single action.
      modalSecondary.visibility = View.GONE
      // The close button container is nullable in the binding, so the safe call copes with layouts
      // that lack it.
      closeButtonContainer?.visibility = View.GONE
    }

    // Button listeners
    binding.modalPrimary.setOnClickListener {
      dismiss()
    }
    // Wired even though its container is hidden above; if closeButton is absent, no listener is
    // set.
    binding.closeButton?.setOnClickListener {
      dismiss()
    }
    // Return
    return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
  }

  // endregion
}
