/*
 * Shows a confirmation modal before an app or service is disconnected, with its texts taken from
 * the AppsAndServicesDisconnectData passed in through the arguments. newInstance stores that data
 * in the arguments, onCreate reads it back, and onCreateDialog fills the views and wraps them in a
 * dialog. The caller sets disconnectListener, which runs only when the primary button is tapped,
 * just before the modal closes.
 */
package com.quamelia.evritix.ui.view.modal

import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.GenericModalBinding
import com.quamelia.evritix.managers.apps.model.AppsAndServicesDisconnectData
import com.quamelia.evritix.util.binding.DialogFragmentBindingDelegate

class ServiceDisconnectModalFragment: BaseModalFragment() {

  /**
   * This stays null when the arguments lack the "service" entry or hold another type. setupViews
   * then leaves the description and the primary label unset.
   */
  private var appsAndServicesDisconnectData: AppsAndServicesDisconnectData? = null

  /**
   * Defaults to a no-op, so tapping the primary button without setting it only dismisses the
   * modal.
   */
  var disconnectListener: () -> Unit = { }

  private val binding: GenericModalBinding by DialogFragmentBindingDelegate({ dialogFragment: DialogFragment ->
    GenericModalBinding.inflate(dialogFragment.layoutInflater)
  }, false)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.let {
      appsAndServicesDisconnectData = it.getSerializable(SERVICE) as? AppsAndServicesDisconnectData
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    setupViews()
    // Falls back to the default dialog when createDialogFromView returns null.
    return createDialogFromView(binding.root) ?: super.onCreateDialog(savedInstanceState)
  }

  private fun setupViews() {
    with(binding) {
      modalTitle.text = getString(R.string.are_you_sure)

      appsAndServicesDisconnectData?.apply {
        modalDescription.text = getString(disconnectInstruction)
        modalPrimary.text = getString(disconnectButton)
      }

      // Destructive styling applies only while baseActivity returns non-null.
      baseActivity?.apply {
        modalPrimary.setTextColor(ContextCompat.getColor(this, R.color.white))
        modalPrimary.background = ContextCompat.getDrawable(this, R.drawable.delete_button)
      }

      modalSecondary.text = baseActivity?.getString(R.string.cancel)

      binding.modalPrimary.setOnClickListener {
        disconnectListener()
        dismiss()
      }

      closeButtonContainer?.setOnClickListener { dismiss() }
      closeButton?.setOnClickListener { dismiss() }

      modalSecondary.setOnClickListener { dismiss() }
    }
  }

  companion object {
    private const val SERVICE = "service"

    fun newInstance(appsAndServicesDisconnectData: AppsAndServicesDisconnectData) = ServiceDisconnectModalFragment().apply {
      arguments = Bundle().apply {
        putSerializable(SERVICE, appsAndServicesDisconnectData)
      }
    }
  }
}
