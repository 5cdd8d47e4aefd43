// Stand-in for Realm Java's io.realm.RealmList (in-memory Realm replacement; see Realm.java).
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

import io.realm.internal.OsList;

/**
 * A list field of a model class. Lists are plain in-memory lists here: a managed object's list is
 * part of the copy its store keeps.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    /** The form Realm's generated proxies use for a list backed by a database column. */
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
    }

    public boolean isManaged() {
        return false;
    }
}
