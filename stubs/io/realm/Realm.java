// Stand-in for Realm Java's io.realm.Realm: an in-memory Realm. The Realm library's native core
// cannot load on a desktop JVM, so this keeps the app's objects in memory, one store per
// RealmConfiguration, for as long as the process runs, and answers queries and write transactions
// on them. The generated proxies (io.realm.com_quamelia_*) compile against io.realm.internal, but
// they need Realm's bytecode transformer to run, so this Realm stores the app's plain objects and
// never calls them.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.internal.Row;
import io.realm.internal.Table;

public class Realm extends BaseRealm implements Closeable {

    private static final Map<RealmConfiguration, InMemoryStore> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final InMemoryStore store;
    private boolean closed;

    private Realm(RealmConfiguration configuration, InMemoryStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        InMemoryStore store = STORES.get(configuration);
        if (store == null) {
            store = new InMemoryStore();
            STORES.put(configuration, store);
        }
        return new Realm(configuration, store);
    }

    /** The store holding object as a managed object, or null when no store does. */
    static synchronized InMemoryStore storeOf(Object object) {
        for (InMemoryStore store : STORES.values()) {
            if (store.contains(object)) {
                return store;
            }
        }
        return null;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    List<RealmModel> objects(Class<?> clazz) {
        checkIfValid();
        return new ArrayList<>(store.table(clazz));
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkIfValid();
        checkNotNull(object);
        return store.insert(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkIfValid();
        checkNotNull(object);
        return store.insert(object, true);
    }

    public <E extends RealmModel> E copyFromRealm(E managedObject) {
        checkIfValid();
        checkNotNull(managedObject);
        if (!store.contains(managedObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return store.detach(managedObject);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.removeAll(clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        store.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancelTransaction();
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    /** Runs transaction in a write transaction, which is cancelled when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    @Override
    public void close() {
        if (store.isInTransaction()) {
            store.cancelTransaction();
        }
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    @Override
    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    private static void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    // The members below are those Realm's generated proxies call. They work on the database rows
    // that Realm's native core keeps, which this in-memory Realm does not have.

    public Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }
}
