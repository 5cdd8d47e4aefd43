/*
 * Declares adding device users and finding them by userId, either through the storage's own lookup
 * or inside a RealmSession the caller supplies.
 */
package com.quamelia.evritix.managers.storage

import com.quamelia.evritix.data.DeviceUser
import com.quamelia.evritix.managers.storage.realm.RealmSession

interface DeviceUsersStorage {
  fun insertDeviceUser(
    userId: String,
    userEmail: String,
    userGivenName: String,
    userLastNameInitial: String,
  )
  fun getCopyOfDeviceUser(userId: String): DeviceUser?
  fun getDeviceUser(realmSession: RealmSession, userId: String): DeviceUser?
}
