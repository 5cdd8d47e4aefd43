/*
 * Equality and hashing use only the two ids, since syncMillis is declared in the body.
 */
package com.quamelia.evritix.sync_apps

import kotlin.ranges.coerceAtLeast

data class SyncConfigItem(val uuid: String, val serviceAccountUUID: String) {

    var syncMillis: Long = 0

    fun updateSyncTime(timeToCompare: Long) {
        syncMillis = syncMillis.coerceAtLeast(timeToCompare)
    }

}
