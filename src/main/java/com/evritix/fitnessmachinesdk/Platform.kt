/*
 * Reports a fixed SDK version and a label with the Android API level.
 */
package com.evritix.fitnessmachinesdk

import android.os.Build

class Platform {
  val platform: String = "Fitness Machine SDK (Android ${Build.VERSION.SDK_INT})"
  val version: String = "8.7.1-beta.16206359096"
}
