/*
 * Stores an optional support link for stalled OTA updates in Realm.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

open class SupportUrls(
    var stalledOTAUpdateSupportURL: String? = null,
) : RealmObject()
