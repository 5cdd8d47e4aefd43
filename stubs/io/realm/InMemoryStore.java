// Part of the in-memory stand-in for Realm Java (see Realm.java): the objects of one configuration.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

/**
 * One table of objects per model class. The stored objects are the managed objects: copies made
 * when an object graph is stored, so the caller's own objects stay unmanaged. Each object of a
 * graph is stored in its own class's table, as Realm keeps linked objects as rows of their own.
 * A write transaction holds the store's lock and, when cancelled, brings back the tables' contents
 * from its start.
 */
final class InMemoryStore {

    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<RealmModel>> snapshot;

    void beginTransaction() {
        // A second call on a thread that is already in a transaction takes the reentrant lock
        // again and replaces the snapshot, where Realm throws IllegalStateException.
        writeLock.lock();
        snapshot = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
                snapshot.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
        }
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void commitTransaction() {
        checkInTransaction();
        snapshot = null;
        writeLock.unlock();
    }

    void cancelTransaction() {
        checkInTransaction();
        synchronized (this) {
            tables.clear();
            tables.putAll(snapshot);
        }
        snapshot = null;
        writeLock.unlock();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    synchronized List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    synchronized boolean contains(Object object) {
        if (object == null) {
            return false;
        }
        for (RealmModel stored : table(object.getClass())) {
            if (stored == object) {
                return true;
            }
        }
        return false;
    }

    /** Stores a copy of the graph under object; an object with the primary key of a stored one replaces it when update is set. */
    synchronized <E extends RealmModel> E insert(E object, boolean update) {
        checkInTransaction();
        return copy(object, new IdentityHashMap<>(), true, update);
    }

    synchronized void remove(RealmModel object) {
        checkInTransaction();
        table(object.getClass()).removeIf(stored -> stored == object);
    }

    synchronized void removeAll(Class<?> clazz) {
        checkInTransaction();
        table(clazz).clear();
    }

    /** An unmanaged deep copy of a stored object. */
    synchronized <E extends RealmModel> E detach(E object) {
        return copy(object, new IdentityHashMap<>(), false, false);
    }

    @SuppressWarnings("unchecked")
    private <E> E copy(E source, Map<Object, Object> copies, boolean store, boolean update) {
        if (copies.containsKey(source)) {
            return (E) copies.get(source);
        }
        E target = newInstance((Class<E>) source.getClass());
        copies.put(source, target);
        for (Field field : persistedFields(source.getClass())) {
            try {
                field.set(target, copyValue(field.get(source), copies, store, update));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (store) {
            List<RealmModel> table = table(source.getClass());
            Field primaryKey = primaryKey(source.getClass());
            int existing = -1;
            if (primaryKey != null) {
                Object key = read(primaryKey, target);
                for (int i = 0; i < table.size() && existing < 0; i++) {
                    // A null key matches no stored object here, so several objects with null keys
                    // can be stored, where Realm treats null as one key value that may appear only
                    // once.
                    if (key != null && key.equals(read(primaryKey, table.get(i)))) {
                        existing = i;
                    }
                }
                if (existing >= 0 && !update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + key);
                }
            } else if (update) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + source.getClass());
            }
            if (existing >= 0) {
                table.set(existing, (RealmModel) target);
            } else {
                table.add((RealmModel) target);
            }
        }
        return target;
    }

    private Object copyValue(Object value, Map<Object, Object> copies, boolean store, boolean update) {
        if (value instanceof RealmModel) {
            return copy(value, copies, store, update);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, copies, store, update));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : persistedFields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The fields Realm would persist: every instance field that is not static or transient. */
    private static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Fields annotated with Realm's @Ignore are copied and stored here too, whereas
                // Realm does not persist them.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A Realm model class needs a constructor with no arguments: " + clazz, e);
        }
    }
}
