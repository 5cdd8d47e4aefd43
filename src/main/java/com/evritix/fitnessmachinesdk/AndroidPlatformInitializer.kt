/*
 * Lets androidx.startup create the AndroidPlatform singleton through initialize at app startup,
 * with no other initializers required first.
 */
package com.evritix.fitnessmachinesdk

import android.content.Context
import androidx.startup.Initializer

class AndroidPlatformInitializer : Initializer<AndroidPlatform> {
  override fun create(context: Context): AndroidPlatform = AndroidPlatform.initialize(context)
  override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
