// Stand-in for Realm Java's io.realm.RealmModel (in-memory Realm replacement; see Realm.java).
package io.realm;

/**
 * Marks a class whose objects a Realm can store.
 */
public interface RealmModel {
}
