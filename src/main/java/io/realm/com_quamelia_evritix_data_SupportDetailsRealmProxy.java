/*
 * Subclasses SupportDetails to satisfy the proxy contract while refusing all native work. Schema
 * lookup, column-info creation, JSON import, copy, insert and detached copy each raise
 * UnsupportedOperationException with the NO_NATIVE_CORE message. No static method reads its
 * arguments first, so a null Realm or object fails the same way a valid one does. Construction,
 * the proxyState getter and the column-info copy path run without throwing.
 */
package io.realm;

import android.util.JsonReader;

import com.quamelia.evritix.data.SupportDetails;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Proxy of SupportDetails with the members DefaultRealmModuleMediator calls. They read and write rows of
 * Realm's native core, which the in-memory Realm (stubs/io/realm) does not have, so each throws.
 */
public class com_quamelia_evritix_data_SupportDetailsRealmProxy extends SupportDetails implements RealmObjectProxy {

    /**
     * Shared by every throwing member; the SupportDetails name in the text shows which model's
     * proxy was reached.
     */
    private static final String NO_NATIVE_CORE = "SupportDetails rows need Realm's native core";

    /**
     * Holds this model's column indices; since createColumnInfo throws, within this class the only
     * way to get one is copy, which clones an existing instance.
     */
    static final class SupportDetailsColumnInfo extends ColumnInfo {
        SupportDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Clones by handing this object and the mutable flag to the constructor, which passes
            // both on to ColumnInfo's copying constructor.
            return new SupportDetailsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        }
    }

    private ProxyState<SupportDetails> proxyState;

    /**
     * Only io.realm code can call this; it first runs the SupportDetails no-argument constructor,
     * which must be accessible here.
     */
    com_quamelia_evritix_data_SupportDetailsRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
        // Attaching to a realm needs the native core, so this always throws and the object stays
        // unattached.
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static SupportDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    /**
     * Throws for any JSONObject, null included, and for either value of update, so no row is made
     * or changed.
     */
    public static SupportDetails createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static SupportDetails createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static SupportDetails copyOrUpdate(Realm realm, SupportDetailsColumnInfo columnInfo, SupportDetails object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static long insert(Realm realm, SupportDetails object, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static long insertOrUpdate(Realm realm, SupportDetails object, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    /**
     * An empty iterator fails too, as the throw comes before any element is read.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static SupportDetails createDetachedCopy(SupportDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }
}
