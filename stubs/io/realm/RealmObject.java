// Stand-in for Realm Java's io.realm.RealmObject (in-memory Realm replacement; see Realm.java).
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Base class of the app's model classes. An object is managed while a Realm's store holds it.
 */
public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /** Removes a managed object from the store that holds it; the caller must be in its write transaction. */
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        InMemoryStore store = Realm.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy || Realm.storeOf(object) != null;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !(object instanceof RealmObjectProxy) || ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm() != null;
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }
}
