/*
 * Implements RealmManager by opening the default Realm separately for each call inside `use`, so
 * the instance is closed again before the method returns. Reads hand back unmanaged copies, which
 * stay usable after that close. Filters are built by RealmSession.createQuery. Most methods return
 * null or do nothing when AppApplication.isRunningUnitTest() is true. update is the exception: it
 * still runs its block, only without a transaction.
 */
package com.quamelia.evritix.managers.storage.realm

import com.quamelia.evritix.AppApplication
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.kotlin.deleteFromRealm

class RealmManagerImpl: RealmManager {

    override fun <T: RealmModel>getCopyOfFirst(type: Class<T>, filters: Map<String, String>): T? {
        if (AppApplication.isRunningUnitTest()) {
            return null
        }
        // The copy has to be made before `use` closes the instance, because a managed result
        // becomes invalid once it is closed.
        Realm.getDefaultInstance().use { r ->
            RealmSession.createQuery(r, type, filters).findFirst()?.let { notManaged ->
                return r.copyFromRealm(notManaged)
            } ?: return null
        }
    }

    override fun <T : RealmModel> getCopyOfLast(type: Class<T>, filter: (RealmResults<T>) -> (T?)): T? {
        if (AppApplication.isRunningUnitTest()) {
            return null
        }
        Realm.getDefaultInstance().use { r ->
            r.where(type).findAll().let { notManaged ->
                val filtered = filter(notManaged)
                // The filter receives every object of the type in unsorted order, so the caller
                // decides which one counts as last; a null from the filter yields null.
                return filtered?.let { r.copyFromRealm(it) }
            }
        }
    }


    override fun <T: RealmModel>create(item: T) {
        if (AppApplication.isRunningUnitTest()) {
            return
        }
        Realm.getDefaultInstance().use { r ->
            r.executeTransaction {
                r.copyToRealm(item)
            }
        }
    }

    override fun <T: RealmModel>createOrUpdate(item: T) {
        if (AppApplication.isRunningUnitTest()) {
            return
        }
        Realm.getDefaultInstance().use { r ->
            r.executeTransaction {
                r.copyToRealmOrUpdate(item)
            }
        }
    }

    override fun <T: RealmModel>delete(type: Class<T>, filters: Map<String, String>) {
        if (AppApplication.isRunningUnitTest()) {
            return
        }
        Realm.getDefaultInstance().use { r ->
            val query = RealmSession.createQuery(r, type, filters).findFirst()
            r.executeTransaction {
                query?.deleteFromRealm()
            }
        }
    }

    override fun delete(classes: List<Class<out RealmModel>>) {
        if (AppApplication.isRunningUnitTest()) {
            return
        }
        Realm.getDefaultInstance().use { r ->
            r.executeTransaction {
                // Every listed class is cleared inside one transaction, so the deletes are
                // committed together.
                for (clazz in classes) {
                    r.delete(clazz)
                }
            }
        }
    }

    override fun update(updateBlock: () -> (Unit)) {
        if (AppApplication.isRunningUnitTest()) {
            updateBlock()
            return
        }
        Realm.getDefaultInstance().use { r ->
            r.executeTransaction {
                updateBlock()
            }
        }
    }

    override fun <T: RealmModel>copyFromRealm(item : T): T  {
        return Realm.getDefaultInstance().use { r ->
            r.copyFromRealm(item)
        }
    }

    /**
     * The Realm is closed as soon as function returns, so managed objects obtained through the
     * session are valid only inside the callback.
     */
    override fun createSessionAndDo(function: (RealmSession) -> Unit) {
        Realm.getDefaultInstance().use { r ->
            function(RealmSession(r))
        }
    }
}
