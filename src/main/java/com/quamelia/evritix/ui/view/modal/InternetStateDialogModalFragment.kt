/*
 * Base for modals tied to network state. It lets subclasses open Wi-Fi settings through the
 * hosting base activity. Before each dismiss, it calls clearInternetStateModalFragment on that
 * activity.
 */
package com.quamelia.evritix.ui.view.modal

import android.view.View
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.MipNetworkStatus

abstract class InternetStateDialogModalFragment : BaseModalFragment() {

  // region Activity Buttons

  protected fun showWifiSettings() {
    baseActivity?.launchWiFiSettings()
  }

  override fun dismiss() {
    // Runs before super.dismiss, and is skipped when no base activity is attached.
    baseActivity?.clearInternetStateModalFragment()
    super.dismiss()
  }

  // endregion

  open fun updateNetworkStatusMessaging(
    mipNetworkStatus: MipNetworkStatus,
    containerView: View?,
    switchTextOnModal: Boolean,
    productId: ProductId?
  ) {
    // Implemented on child fragments
  }
}
