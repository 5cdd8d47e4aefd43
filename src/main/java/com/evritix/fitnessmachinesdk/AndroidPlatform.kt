/*
 * Keeps one shared AndroidPlatform around an Android Context; initialize must run before
 * getInstance, which otherwise throws.
 */
package com.evritix.fitnessmachinesdk

import android.content.Context
import org.lighthousegames.logging.logging

class AndroidPlatform private constructor(val context: Context) {

  companion object {
    private val log = logging()

    private lateinit var androidPlatform: AndroidPlatform

    fun initialize(ctx: Context): AndroidPlatform {
      // Each call replaces any earlier instance.
      androidPlatform = AndroidPlatform(ctx)
      return androidPlatform
    }

    @Throws(Exception::class)
    fun getInstance(): AndroidPlatform {
      // Checking the lateinit field first turns a read before initialize into this explicit
      // exception.
      if (!::androidPlatform.isInitialized) {
        val exceptionMessage = "Android Platform not initialized. You may have forgot to call initialize(ctx: Context)"
        throw Exception(exceptionMessage)
      }
      return androidPlatform
    }
  }
}
