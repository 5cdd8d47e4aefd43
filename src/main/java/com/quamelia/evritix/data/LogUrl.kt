/*
 * Persists a pair of nullable strings, dev and prod, in Realm.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

open class LogUrl(
    var dev: String? = null,
    var prod: String? = null
) : RealmObject() {
}
