package com.quamelia.evritix.managers.storage.realm

import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Interface to launch any kind of query without instantiating a Realm instance in our vm's.
 *
 */

// swiss army knife for 'realm.use manipulation'
interface RealmManager {
    // get object or null, as an unmanaged copy

    // find and copy
    fun <T: RealmModel>getCopyOfFirst(type: Class<T>, filters: Map<String, String> = emptyMap()): T?
    fun <T: RealmModel>getCopyOfLast(type: Class<T>, filter: (RealmResults<T>) -> (T?)): T?

    // basic writing ops
    fun <T: RealmModel>create(item: T)
    /**
     * Realm requires the model to have a primary key for copyToRealmOrUpdate.
     */
    fun <T: RealmModel>createOrUpdate(item: T)
    /**
     * Only the first object matching every filter is deleted.
     */
    fun <T: RealmModel>delete(type: Class<T>, filters: Map<String, String> = emptyMap())
    fun delete(classes: List<Class<out RealmModel>>)
    fun update(updateBlock: () -> (Unit))

    // unmanaged copy of a realm object
    fun<T : RealmModel>copyFromRealm(item: T): T

    /**
     * The Realm closes when function returns, so managed objects from the session must not be kept
     * past it.
     */
    fun createSessionAndDo(function: (RealmSession) -> Unit)
}
