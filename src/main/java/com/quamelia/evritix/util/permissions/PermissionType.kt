/*
 * Lists the permission groups; their ordinals double as per-type request codes.
 */
package com.quamelia.evritix.util.permissions

enum class PermissionType {
    BLUETOOTH,
    STORAGE,
    CAMERA,
    NOTIFICATIONS
}
