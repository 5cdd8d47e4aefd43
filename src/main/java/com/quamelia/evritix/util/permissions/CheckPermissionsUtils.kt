/*
 * Declares the queries that map a PermissionType to manifest permission strings, stored statuses
 * and the current grant state.
 */
package com.quamelia.evritix.util.permissions

import com.quamelia.evritix.data.PermissionStatus

interface CheckPermissionsUtils {
    fun getPermissionStrings(permissionType: PermissionType): Array<String>
    fun getStoredPermissionStatus(permissionType: PermissionType): List<PermissionStatus>
    fun isPermissionGranted(permissionType: PermissionType): Boolean
    fun isUserSetDoNotAskAgain(permissionType: PermissionType): Boolean
}
