/*
 * Each public entry point first records an analytics event chosen by whether the prompt is forced,
 * then acts on it. Accepting the prompt opens the market with a package id that depends on the
 * build type, and dismissing it notifies ForcedUpdateManager. usesMatrixUpdateType reads a
 * capability of the machine currently being connected.
 */
package com.quamelia.evritix.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.managers.forcedUpdate.ForcedUpdateManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.util.isProductionBuild
import com.quamelia.evritix.util.openAppInInstalledMarket
import javax.inject.Inject
import jrny.analytics.ForceUpdateModal
import jrny.analytics.tracker.JrnyEventTracker

/** Tracks app update prompts and opens the app's store listing. */
class AppUpdateViewModel
@Inject
constructor(
  private val forcedUpdateManager: ForcedUpdateManager,
  private val jrnyEventTracker: JrnyEventTracker,
  private val connectionManager: MachineConnectionWrapper
) : ViewModel() {

  fun navigateToJRNYInPlayStore(activity: Activity, isForced: Boolean) {
    trackUpdateSelected(isForced = isForced)
    // Production builds use the release package id, and every other build uses PACKAGE_ID_STUB.
    val packageId = if (isProductionBuild()) "cn.com.nautilus.evritix" else PACKAGE_ID_STUB
    openAppInInstalledMarket(activity, packageId, APP_INTRO_URL)
  }

  fun onUpdateDismissed() {
    jrnyEventTracker.trackEvent(ForceUpdateModal.OptionalForceUpdateDismissTapped)
    // The manager is always given the same fixed version string, whatever version is installed.
    forcedUpdateManager.onUpdateDismissed("1.8.1")
  }

  fun onUpdateRequestShown(isForced: Boolean) {
    trackUpdateRequestShown(isForced)
  }

  private fun trackUpdateRequestShown(isForced: Boolean) {
    jrnyEventTracker.trackEvent(
      if (isForced) ForceUpdateModal.ForceUpdateModalDisplayed
      else ForceUpdateModal.OptionalForceUpdateDisplayed
    )
  }

  private fun trackUpdateSelected(isForced: Boolean) {
    jrnyEventTracker.trackEvent(
      if (isForced) ForceUpdateModal.ForceUpdateButtonTapped
      else ForceUpdateModal.OptionalForceUpdateButtonTapped
    )
  }

  val usesMatrixUpdateType: Boolean
    get() {
      // False when no machine is being connected or when its capabilities are null.
      return connectionManager.currentConnectingMachine?.capabilities?.usesMatrixUpdateType ?: false
    }

  companion object {
    private const val PACKAGE_ID_STUB: String = "com.quamelia.evritix"
    private const val APP_INTRO_URL: String = "https://app-intro.example"
  }
}
