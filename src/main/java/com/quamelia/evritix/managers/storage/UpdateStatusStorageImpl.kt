/*
 * Keeps update status responses in Realm, addressed by their cacheKey field.
 */
package com.quamelia.evritix.managers.storage

import com.quamelia.evritix.data.UpdateStatusResponse
import com.quamelia.evritix.managers.storage.realm.RealmManager

class UpdateStatusStorageImpl(private val realmManager: RealmManager): UpdateStatusStorage {
    override fun addUpdateStatusResponse(update: UpdateStatusResponse) {
        realmManager.createOrUpdate(update)
    }

    override fun getUpdateStatusResponse(key: String): UpdateStatusResponse? {
        // Lookup and delete both filter on cacheKey, so the key passed must equal the value saved
        // in the response's cacheKey field.
        return realmManager.getCopyOfFirst(UpdateStatusResponse::class.java, mapOf("cacheKey" to key))
    }

    override fun deleteUpdateStatusResponse(key: String) {
        realmManager.delete(UpdateStatusResponse::class.java, mapOf("cacheKey" to key))
    }
}
