/*
 * Runs queries and writes on a Realm that the caller has already opened and will close. Several
 * calls can therefore share one instance. createQuery adds one equalTo per map entry, so the
 * filters combine with AND, and an empty map matches every object of the type.
 */
package com.quamelia.evritix.managers.storage.realm

import com.quamelia.evritix.AppApplication
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

// Queries and writes on an already opened Realm instance
class RealmSession(private val r: Realm) {

    companion object {
        fun <T: RealmModel>createQuery(r: Realm, type: Class<T>, filters: Map<String, String>): RealmQuery<T> {
            var realmQuery = r.where(type)
            for (filter in filters) {
                realmQuery = realmQuery.equalTo(filter.key, filter.value)
            }
            return realmQuery
        }
    }

    fun <T: RealmModel>copyOrUpdate(item: T, andDo: (T) -> Unit) {
        r.executeTransaction {
            // andDo gets the managed object while the transaction is still open, so it can change
            // fields on it.
            andDo(  r.copyToRealmOrUpdate(item) )
        }
    }

    fun <T: RealmModel>getFirst(type: Class<T>, filters: Map<String, String>): T? {
        if (AppApplication.isRunningUnitTest()) {
            return null
        }
        return createQuery(r, type, filters).findFirst()
    }

    fun <T:RealmModel>getLast(type: Class<T>, filters: Map<String, String>): T? {
        if (AppApplication.isRunningUnitTest()) {
            return null
        }
        // Last means last in the unsorted results.
        return createQuery(r, type, filters).findAll().lastOrNull()
    }
}
