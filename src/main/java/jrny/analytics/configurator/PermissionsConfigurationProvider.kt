/*
 * Answers whether the app holds a given analytics permission type.
 */
package jrny.analytics.configurator

import jrny.analytics.JrnyAnalyticsConstant

interface PermissionsConfigurationProvider {
    fun hasPermission(permission: JrnyAnalyticsConstant.PermissionType): Boolean
}
