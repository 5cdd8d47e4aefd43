/*
 * Contract for remembering one summary id and reading it back later.
 */
package com.quamelia.evritix.analytics.util.storage

interface LastSummaryIdStorage {

    fun saveSummaryId(id: String)

    fun getSummaryId(): String?
}
