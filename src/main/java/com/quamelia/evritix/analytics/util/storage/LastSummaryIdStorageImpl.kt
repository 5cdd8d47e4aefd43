/*
 * Keeps only the most recently saved id in memory, and reads return null until the first save.
 */
package com.quamelia.evritix.analytics.util.storage

class LastSummaryIdStorageImpl: LastSummaryIdStorage {

    private var lastSummaryId: String? = null

    override fun saveSummaryId(id: String) {
        lastSummaryId = id
    }

    override fun getSummaryId() = lastSummaryId
}
