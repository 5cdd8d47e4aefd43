/*
 * Declares adding, reading and deleting cached update status responses by a string key.
 */
package com.quamelia.evritix.managers.storage

import com.quamelia.evritix.data.UpdateStatusResponse

interface UpdateStatusStorage {
    fun addUpdateStatusResponse(update: UpdateStatusResponse)

    fun getUpdateStatusResponse(key: String): UpdateStatusResponse?

    fun deleteUpdateStatusResponse(key: String)
}
