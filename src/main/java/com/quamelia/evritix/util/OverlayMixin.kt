/*
 * Starts the floating metrics bar service for a streaming choice, but only once the app may draw
 * overlays; implementers supply just the Activity. When permission is missing,
 * checkDrawOverlayPermission opens the system overlay-permission screen for this package and
 * returns false, so nothing starts and the caller gets false.
 */
package com.quamelia.evritix.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.service.overlay.FloatingMetricsBarService
import timber.log.Timber

interface OverlayMixin {

  val activityContext: Activity

  fun startOverlayService(choice: EntertainmentSelection.StreamingEntertainment, packageId: String): Boolean {
    // apply returns the permission Boolean itself, so the Boolean from startModularOverlayService
    // is discarded.
    val streamingEntertainmentEnabled = activityContext.checkDrawOverlayPermission().apply {
      if (this) {
        startModularOverlayService(choice, packageId)
      } else {
        Timber.w("Did not have permission to display overlay")
      }
    }

    return streamingEntertainmentEnabled
  }

  /**
   * Checks the permission again before starting, so it repeats the settings redirect if permission
   * is missing.
   */
  private fun startModularOverlayService(choice: EntertainmentSelection.StreamingEntertainment, packageId: String): Boolean =
    activityContext.checkDrawOverlayPermission().apply {
      if (this) {
        // With no streaming service, a null app title is passed to the service.
        val streamingApp = choice.streamingService?.let { activityContext.getString(it.titleId) }
        FloatingMetricsBarService.start(activityContext, packageId, streamingApp)
      } else {
        Timber.w("Did not have permission to display overlay")
      }
    }

  private fun Context.checkDrawOverlayPermission(): Boolean {
    if (!Settings.canDrawOverlays(this)) {
      val packageName = activityContext.packageName
      val intent = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.parse("package:$packageName")
      )
      activityContext.startActivity(intent)
      return false
    }
    return true
  }
}
