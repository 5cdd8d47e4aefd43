/*
 * Extends SupportUrls so the proxy contract is met, but each row operation is refused. Schema
 * info, column info, JSON import, copy, insert, insertOrUpdate and detached copy throw
 * UnsupportedOperationException with NO_NATIVE_CORE at once. None of these reads its arguments
 * before throwing, so null input gets no distinct error. Construction, the proxyState getter and
 * cloning column info still run.
 */
package io.realm;

import android.util.JsonReader;

import com.quamelia.evritix.data.SupportUrls;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Proxy of SupportUrls with the members DefaultRealmModuleMediator calls. They read and write rows of
 * Realm's native core, which the in-memory Realm (stubs/io/realm) does not have, so each throws.
 */
public class com_quamelia_evritix_data_SupportUrlsRealmProxy extends SupportUrls implements RealmObjectProxy {

    /**
     * One message for all throwing members; the SupportUrls in its text identifies the model whose
     * proxy failed.
     */
    private static final String NO_NATIVE_CORE = "SupportUrls rows need Realm's native core";

    /**
     * Column-index container for this model; createColumnInfo throws, so in this class copy is the
     * route that makes one, always from an existing ColumnInfo.
     */
    static final class SupportUrlsColumnInfo extends ColumnInfo {
        SupportUrlsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SupportUrlsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        }
    }

    private ProxyState<SupportUrls> proxyState;

    /**
     * Package-private, limiting creation to io.realm; the superclass no-argument constructor runs
     * first and must be visible from this package.
     */
    com_quamelia_evritix_data_SupportUrlsRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
        // Throws rather than wiring the object to a realm, so nothing made here ever becomes
        // managed.
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static SupportUrlsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static SupportUrls createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static SupportUrls createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    /**
     * The update flag, the ImportFlag set and the cache make no difference, as the call throws
     * before reading any of them.
     */
    public static SupportUrls copyOrUpdate(Realm realm, SupportUrlsColumnInfo columnInfo, SupportUrls object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static long insert(Realm realm, SupportUrls object, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static long insertOrUpdate(Realm realm, SupportUrls object, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    /**
     * currentDepth and maxDepth are not examined; the call throws whatever depth is asked.
     */
    public static SupportUrls createDetachedCopy(SupportUrls realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }
}
