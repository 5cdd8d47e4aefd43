// Stand-in for Realm Java's io.realm.RealmQuery (in-memory Realm replacement; see Realm.java).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A query on one model class: conditions on field values, joined by AND.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(InMemoryStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /**
     * Builds a fixed list from the objects stored when it runs, unlike Realm, whose results are
     * live and follow later changes to the Realm.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmModel object : realm.objects(clazz)) {
            if (matches(object)) {
                found.add(clazz.cast(object));
            }
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean matches(RealmModel object) {
        for (int i = 0; i < fields.size(); i++) {
            Object value = InMemoryStore.read(fields.get(i), object);
            if (value == null ? values.get(i) != null : !value.equals(values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
