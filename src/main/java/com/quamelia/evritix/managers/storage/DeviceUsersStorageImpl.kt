/*
 * Keeps device users in Realm keyed by a userId field: inserts skip ids that are already stored,
 * and lookups return the first record whose userId matches.
 */
package com.quamelia.evritix.managers.storage

import com.quamelia.evritix.data.DeviceUser
import com.quamelia.evritix.managers.storage.realm.RealmManager
import com.quamelia.evritix.managers.storage.realm.RealmSession

class DeviceUsersStorageImpl(
  private val realmManager: RealmManager
) : DeviceUsersStorage {

  override fun insertDeviceUser(userId: String, userEmail: String, userGivenName: String, userLastNameInitial: String) {
    // Check and create are separate calls; for a known id, the email and names passed in are
    // dropped and the stored user is left unchanged.
    if (!deviceUserExists(userId)) {
      DeviceUser(
        userId = userId,
        userEmail = userEmail,
        userGivenName = userGivenName,
        userLastNameInitial = userLastNameInitial
      ).also { user -> realmManager.create(user) }
    }
  }

  override fun getCopyOfDeviceUser(userId: String): DeviceUser? =
    realmManager.getCopyOfFirst(DeviceUser::class.java, mapOf("userId" to userId))

  /**
   * Queries through the caller's session instead of realmManager.
   */
  override fun getDeviceUser(realmSession: RealmSession, userId: String)=
      realmSession.getFirst(DeviceUser::class.java, mapOf("userId" to userId))

  private fun deviceUserExists(userId: String) = getCopyOfDeviceUser(userId) != null
}
