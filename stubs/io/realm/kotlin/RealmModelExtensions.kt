// Stand-in for Realm Java's Kotlin extensions io.realm.kotlin (in-memory Realm replacement; see io/realm/Realm.java).
package io.realm.kotlin

import io.realm.RealmModel
import io.realm.RealmObject

/**
 * Removes this managed object from its Realm; the caller must be in that Realm's write transaction.
 */
fun RealmModel.deleteFromRealm() {
    RealmObject.deleteFromRealm(this)
}
