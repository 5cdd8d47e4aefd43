/*
 * Answers permission questions per PermissionType by expanding each type into its manifest
 * permission strings. It then checks those strings against either the system grant state or the
 * statuses stored in settingsManager.deviceSettings. Every query starts with getPermissionStrings,
 * so the strings for a type are defined in one place. Lookups in the store treat a permission
 * missing from the store as NOT_GRANTED.
 */
package com.quamelia.evritix.util.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.data.PermissionStatus
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.util.extensions.isPreS

class CheckPermissionsUtilsImpl(
    private val context: Context,
    private val settingsManager: SettingsManager
) : CheckPermissionsUtils {

    /**
     * Takes both the Context and the SettingsManager from the application object.
     */
    constructor(applicaton: AppApplication) : this(applicaton, applicaton.settingsManager)

    override fun isPermissionGranted(permissionType: PermissionType): Boolean {
        // A type counts as granted only when every one of its strings is granted; when isPreS() is
        // false, Bluetooth needs both BLUETOOTH_CONNECT and BLUETOOTH_SCAN.
        return getPermissionStrings(permissionType).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun getPermissionStrings(permissionType: PermissionType): Array<String> {
        return when (permissionType) {
            PermissionType.BLUETOOTH -> {
                return if (isPreS()) {
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                } else {
                    arrayOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN
                    )
                }
            }

            PermissionType.STORAGE -> {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            PermissionType.CAMERA -> {
                arrayOf(Manifest.permission.CAMERA)
            }
            PermissionType.NOTIFICATIONS -> {
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun isUserSetDoNotAskAgain(permissionType: PermissionType): Boolean {
        // With orEmpty, a missing status map behaves as empty, so every permission reads
        // NOT_GRANTED and the result is false.
        val permissionsStatuses = settingsManager.deviceSettings.getPermissionsStatusesCompat().orEmpty()
        return getPermissionStrings(permissionType).map {
            permissionsStatuses[it] ?: PermissionStatus.NOT_GRANTED
        }.any { it == PermissionStatus.DECLINED_WITH_NO_ASK_AGAIN }
    }

    override fun getStoredPermissionStatus(permissionType: PermissionType): List<PermissionStatus> {
        // Yields one status per permission string, in the same order, such as two entries for
        // STORAGE.
        return getPermissionStrings(permissionType).map {
            settingsManager.deviceSettings.getPermissionsStatusesCompat().orEmpty()
                .getOrDefault(it, PermissionStatus.NOT_GRANTED)
        }
    }
}
