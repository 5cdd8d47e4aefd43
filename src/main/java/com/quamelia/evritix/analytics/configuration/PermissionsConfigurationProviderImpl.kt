/*
 * Tells analytics whether the app holds a permission. It maps the library's PermissionType to an
 * Android manifest permission and checks it through ContextCompat against the given context.
 */
package com.quamelia.evritix.analytics.configuration

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.configurator.PermissionsConfigurationProvider

class PermissionsConfigurationProviderImpl(private val context: Context) :
    PermissionsConfigurationProvider {
    override fun hasPermission(permission: JrnyAnalyticsConstant.PermissionType) =
        hasPermissionCode(permission.convert())

    /**
     * LOCATION is checked as fine location only, so a grant of coarse location alone reads as not
     * held. There is no else branch, so a new PermissionType will not compile until it is mapped.
     */
    private fun JrnyAnalyticsConstant.PermissionType.convert(): String = when (this) {
        JrnyAnalyticsConstant.PermissionType.LOCATION -> Manifest.permission.ACCESS_FINE_LOCATION
        JrnyAnalyticsConstant.PermissionType.CAMERA -> Manifest.permission.CAMERA
    }

    private fun hasPermissionCode(permission: String) = ContextCompat.checkSelfPermission(
        context, permission
    ) == PackageManager.PERMISSION_GRANTED
}
