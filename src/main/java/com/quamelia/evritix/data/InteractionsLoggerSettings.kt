/*
 * Realm-persisted settings holding a nullable interaction count and a nullable interaction time.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

open class InteractionsLoggerSettings(
        var interactionsCount: Int? = null,
        var interactionsTime: Long? = null): RealmObject()
