/*
 * Stores support details either on a matching device user or, when no uuid or user is found, in a
 * shared record matched by a fixed uuid and email filter. Saving and reading each run inside a
 * RealmManager session. Lookups by uuid fall back to the shared record when the user or its
 * details are missing. Writes change the live record returned by
 * getManagedUnAssociatedSupportDetail, while reads return a detached copy.
 */
package com.quamelia.evritix.managers.storage

import com.quamelia.evritix.data.SupportDetails
import com.quamelia.evritix.managers.storage.realm.RealmManager
import com.quamelia.evritix.managers.storage.realm.RealmSession

class SupportDetailsStorageImpl(private val realmManager: RealmManager, private val deviceUsersStorage: DeviceUsersStorage) : SupportDetailsStorage {

    override fun saveSupportDetails(details: SupportDetails, uuid: String?) {
        realmManager.createSessionAndDo { session ->
            if (uuid == null) {
                createOrUpdateDetails(details)
                return@createSessionAndDo
            }

            // The user is fetched with the same session, so the callback below can link the saved
            // item to it.
            val user = deviceUsersStorage.getDeviceUser(session, uuid)
            if (user == null) {
                createOrUpdateDetails(details)
                return@createSessionAndDo
            }

            session.copyOrUpdate(details) { item -> user.supportDetails = item }
        }
    }

    private fun createOrUpdateDetails(supportDetails: SupportDetails) {
        realmManager.createSessionAndDo { session ->
            val details = getManagedUnAssociatedSupportDetail(session)

            if (details == null) {
                // When there is no shared record yet, one is created from the input as it is.
                realmManager.create(supportDetails)
                return@createSessionAndDo
            }

            // Only the last connection date and status are copied onto the existing shared record.
            session.copyOrUpdate(supportDetails) { item ->
                details.lastConnectionDate = item.lastConnectionDate
                details.lastConnectionStatus = item.lastConnectionStatus
            }
        }
    }

    override fun getSupportDetailsBy(uuid: String?): SupportDetails? {
        // This is filled inside the block, so createSessionAndDo must run the block before it
        // returns.
        var supportDetails: SupportDetails? = null
        realmManager.createSessionAndDo { session ->
            if (uuid == null) {
                supportDetails = getUnAssociatedSupportDetail(session)
                return@createSessionAndDo
            }

            val user = deviceUsersStorage.getCopyOfDeviceUser(uuid)
            if (user?.supportDetails != null) {
                supportDetails = user.supportDetails
                return@createSessionAndDo
            }

            supportDetails = getUnAssociatedSupportDetail(session)
        }

        return supportDetails
    }

    private fun getUnAssociatedSupportDetail(realmSession: RealmSession): SupportDetails? {
        val details = getManagedUnAssociatedSupportDetail(realmSession)
        // copyFromRealm detaches the result, so callers can use it after the session ends.
        return details?.let { realmManager.copyFromRealm(it) }
    }

    private fun getManagedUnAssociatedSupportDetail(realmSession: RealmSession): SupportDetails? {
        return realmSession.getLast(
                SupportDetails::class.java,
                mapOf("uuid" to "", "email" to "")
        )
    }
}
