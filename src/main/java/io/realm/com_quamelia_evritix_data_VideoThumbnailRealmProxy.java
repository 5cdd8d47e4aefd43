/*
 * Provides a VideoThumbnail subclass that meets the proxy contract but fails every native
 * operation. Schema, column info, JSON import, copy, insert, insertOrUpdate and detached copy
 * throw UnsupportedOperationException with NO_NATIVE_CORE at once. Since no static method reads
 * its arguments before throwing, nothing in a realm, reader or cache changes, and null input gives
 * no different error. Construction, the proxyState getter and column-info copies still run.
 */
package io.realm;

import android.util.JsonReader;

import com.quamelia.evritix.data.VideoThumbnail;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Proxy of VideoThumbnail with the members DefaultRealmModuleMediator calls. They read and write rows of
 * Realm's native core, which the in-memory Realm (stubs/io/realm) does not have, so each throws.
 */
public class com_quamelia_evritix_data_VideoThumbnailRealmProxy extends VideoThumbnail implements RealmObjectProxy {

    /**
     * Used by every throwing member; VideoThumbnail in the text tells this proxy's failures apart
     * from its siblings'.
     */
    private static final String NO_NATIVE_CORE = "VideoThumbnail rows need Realm's native core";

    /**
     * Column indices for this model; createColumnInfo throws, so in this class copy is the way to
     * get one, cloned from an existing ColumnInfo.
     */
    static final class VideoThumbnailColumnInfo extends ColumnInfo {
        VideoThumbnailColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Clones by giving this object and the mutable flag to the constructor, which forwards
            // both to ColumnInfo's copying constructor.
            return new VideoThumbnailColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        }
    }

    private ProxyState<VideoThumbnail> proxyState;

    /**
     * Limits creation to io.realm; Java calls the VideoThumbnail no-argument constructor first, so
     * it must be accessible here.
     */
    com_quamelia_evritix_data_VideoThumbnailRealmProxy() {
    }

    @Override
    public void realm$injectObjectContext() {
        // Throws instead of attaching to a realm, so the object is never managed.
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static VideoThumbnailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static VideoThumbnail createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static VideoThumbnail createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static VideoThumbnail copyOrUpdate(Realm realm, VideoThumbnailColumnInfo columnInfo, VideoThumbnail object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static long insert(Realm realm, VideoThumbnail object, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    /**
     * Throws before next is called, so even an empty iterator fails and no element is consumed.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static long insertOrUpdate(Realm realm, VideoThumbnail object, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static VideoThumbnail createDetachedCopy(VideoThumbnail realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }
}
