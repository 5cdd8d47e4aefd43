// Stand-in for Realm Java's io.realm.RealmResults (in-memory Realm replacement; see Realm.java).
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The objects a query found, in the order they were stored.
 */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(List<E> objects) {
        super(objects);
    }
}
