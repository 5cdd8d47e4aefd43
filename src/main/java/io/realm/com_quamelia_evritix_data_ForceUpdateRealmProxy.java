/*
 * Backs a ForceUpdate object with a row in the Realm "ForceUpdate" table, whose two fields,
 * android and matrix, are links to Android objects. ForceUpdateColumnInfo resolves the native
 * column keys once from the schema, and the accessors read them through columnInfo. proxyState
 * holds the realm, row and construction flags, which realm$injectObjectContext takes from the
 * thread-local object context that newProxyInstance fills just before construction. The static
 * helpers bring unmanaged objects in (copy/copyOrUpdate, insert, insertOrUpdate, JSON) and take
 * managed ones out (createDetachedCopy). Each passes an identity cache down to the Android
 * helpers, so a shared or circular reference ends up as a single row. equals and hashCode identify
 * an object by realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_quamelia_evritix_data_ForceUpdateRealmProxy extends com.quamelia.evritix.data.ForceUpdate
    implements RealmObjectProxy, com_quamelia_evritix_data_ForceUpdateRealmProxyInterface {

    /**
     * Holds the native column keys of the two link columns; the super(2) call sizes the base
     * bookkeeping for exactly these two columns.
     */
    static final class ForceUpdateColumnInfo extends ColumnInfo {
        long androidColKey;
        long matrixColKey;

        /**
         * Looks up the "ForceUpdate" object schema and registers each field; the Java name and the
         * stored column name are the same here.
         */
        ForceUpdateColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ForceUpdate");
            this.androidColKey = addColumnDetails("android", "android", objectSchemaInfo);
            this.matrixColKey = addColumnDetails("matrix", "matrix", objectSchemaInfo);
        }

        /**
         * Clone constructor: the base class takes the mutability flag, and copy(src, this) then
         * carries over both keys.
         */
        ForceUpdateColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ForceUpdateColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to ForceUpdateColumnInfo, so passing column info of another
         * class fails with a ClassCastException rather than copying wrong keys.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ForceUpdateColumnInfo src = (ForceUpdateColumnInfo) rawSrc;
            final ForceUpdateColumnInfo dst = (ForceUpdateColumnInfo) rawDst;
            dst.androidColKey = src.androidColKey;
            dst.matrixColKey = src.matrixColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once at class load from createExpectedObjectSchemaInfo and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every getter and setter reads its column keys from
     * here.
     */
    private ForceUpdateColumnInfo columnInfo;
    private ProxyState<com.quamelia.evritix.data.ForceUpdate> proxyState;

    /**
     * The body only marks construction finished. proxyState is not created here, so it must
     * already have been set by realm$injectObjectContext from the context that newProxyInstance
     * prepares.
     */
    com_quamelia_evritix_data_ForceUpdateRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The null check makes repeated calls no-ops, so the state captured on the first call is never
     * overwritten by whatever the thread-local context holds later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and is cleared right after construction in newProxyInstance,
        // so its values must be copied into fields now.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ForceUpdateColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.quamelia.evritix.data.ForceUpdate>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded-field list decide whether setters called during
        // construction write anything; see realmSet$android.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm before touching the row. A null link returns null; otherwise the linked
     * object key is resolved into an Android proxy, with no excluded fields and no default values
     * applied.
     */
    @SuppressWarnings("cast")
    public com.quamelia.evritix.data.Android realmGet$android() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.androidColKey)) {
            return null;
        }
        return (com.quamelia.evritix.data.Android) proxyState.getRealm$realm().get(com.quamelia.evritix.data.Android.class, proxyState.getRow$realm().getLink(columnInfo.androidColKey), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths. While the proxy is under construction, the write is filtered by the context
     * flags. Afterwards, the value must already be a managed object.
     */
    public void realmSet$android(com.quamelia.evritix.data.Android value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // With default values disabled, any assignment made during construction is dropped, so
            // the row keeps what the copy or import writes later.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list are set explicitly after creation, as in
            // createOrUpdateUsingJsonObject, so a default here would only be overwritten.
            if (proxyState.getExcludeFields$realm().contains("android")) {
                return;
            }
            com.quamelia.evritix.data.Android managedObject = value;
            // An unmanaged Android has no row key to link to, so it is first copied into the realm
            // and that managed copy is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                managedObject = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (managedObject == null) {
                row.nullifyLink(columnInfo.androidColKey);
            } else {
                proxyState.checkValidObject(managedObject);
                // Writes through the table with the row's own key, since this runs before
                // construction is finished; the trailing true marks the write as a default value.
                row.getTable().setLink(columnInfo.androidColKey, row.getObjectKey(), ((RealmObjectProxy) managedObject).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction no copying happens: the value is validated and its existing row key
        // is linked directly.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.androidColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.androidColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Same lookup as realmGet$android, but on the matrix column; both columns link to Android
     * rows.
     */
    @SuppressWarnings("cast")
    public com.quamelia.evritix.data.Android realmGet$matrix() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.matrixColKey)) {
            return null;
        }
        return (com.quamelia.evritix.data.Android) proxyState.getRealm$realm().get(com.quamelia.evritix.data.Android.class, proxyState.getRow$realm().getLink(columnInfo.matrixColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path logic as realmSet$android, applied to the matrix column and to the "matrix"
     * entry of the exclude list.
     */
    public void realmSet$matrix(com.quamelia.evritix.data.Android value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("matrix")) {
                return;
            }
            com.quamelia.evritix.data.Android managedObject = value;
            if (value != null && !RealmObject.isManaged(value)) {
                managedObject = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (managedObject == null) {
                row.nullifyLink(columnInfo.matrixColKey);
            } else {
                proxyState.checkValidObject(managedObject);
                row.getTable().setLink(columnInfo.matrixColKey, row.getObjectKey(), ((RealmObjectProxy) managedObject).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.matrixColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.matrixColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Declares the class "ForceUpdate" as not embedded, sized for the two link properties added
     * below and no others; both are OBJECT links to the "Android" class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ForceUpdate", false, 2, 0);
        builder.addPersistedLinkProperty("", "android", RealmFieldType.OBJECT, "Android");
        builder.addPersistedLinkProperty("", "matrix", RealmFieldType.OBJECT, "Android");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ForceUpdateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ForceUpdateColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ForceUpdate";
    }

    /**
     * Every key present in the JSON goes into excludeFields, so object creation skips defaults for
     * it and the value below is the only write. Keys that are absent keep their defaults. For
     * example, {"android":null} gives excludeFields=["android"]: the android link is cleared and
     * matrix is left at its default.
     */
    @SuppressWarnings("cast")
    public static com.quamelia.evritix.data.ForceUpdate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("android")) {
            excludeFields.add("android");
        }
        if (json.has("matrix")) {
            excludeFields.add("matrix");
        }
        // The managed row exists before the fields are read, so the setters below take the normal
        // managed path and write straight to it.
        com.quamelia.evritix.data.ForceUpdate obj = (com.quamelia.evritix.data.ForceUpdate) realm.createObjectInternal(com.quamelia.evritix.data.ForceUpdate.class, true, excludeFields);
        com_quamelia_evritix_data_ForceUpdateRealmProxyInterface objProxy = (com_quamelia_evritix_data_ForceUpdateRealmProxyInterface) obj;
        if (json.has("android")) {
            // An explicit JSON null clears the link; a nested object is built or updated by the
            // Android helper, which receives the same update flag.
            if (json.isNull("android")) {
                objProxy.realmSet$android(null);
            } else {
                com.quamelia.evritix.data.Android androidObj = com_quamelia_evritix_data_AndroidRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("android"), update);
                objProxy.realmSet$android(androidObj);
            }
        }
        if (json.has("matrix")) {
            if (json.isNull("matrix")) {
                objProxy.realmSet$matrix(null);
            } else {
                com.quamelia.evritix.data.Android matrixObj = com_quamelia_evritix_data_AndroidRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("matrix"), update);
                objProxy.realmSet$matrix(matrixObj);
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged ForceUpdate while reading the stream, then copies it into the realm in
     * one step at the end. Both link fields are optional in the input.
     */
    @SuppressWarnings("cast")
    public static com.quamelia.evritix.data.ForceUpdate createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.quamelia.evritix.data.ForceUpdate obj = new com.quamelia.evritix.data.ForceUpdate();
        com_quamelia_evritix_data_ForceUpdateRealmProxyInterface objProxy = (com_quamelia_evritix_data_ForceUpdateRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("android")) {
                // A JSON null must still be consumed with skipValue, or the next nextName call
                // would find the null token and fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$android(null);
                } else {
                    com.quamelia.evritix.data.Android androidObj = com_quamelia_evritix_data_AndroidRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$android(androidObj);
                }
            } else if (name.equals("matrix")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$matrix(null);
                } else {
                    com.quamelia.evritix.data.Android matrixObj = com_quamelia_evritix_data_AndroidRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$matrix(matrixObj);
                }
            } else {
                // Unknown names have their whole value skipped, nested objects included, so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm brings in the whole unmanaged graph, including whatever the Android helper
        // returned for each link.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context with this row, default values off and no exclusions, then
     * constructs the proxy so that realm$injectObjectContext captures it. Clearing afterwards
     * keeps the next construction from picking up a stale row.
     */
    static com_quamelia_evritix_data_ForceUpdateRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.quamelia.evritix.data.ForceUpdate.class), false, Collections.<String> emptyList());
        com_quamelia_evritix_data_ForceUpdateRealmProxy obj = new com_quamelia_evritix_data_ForceUpdateRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by the same realm file is returned unchanged. One managed on
     * another thread raises IllegalArgumentException. Frozen objects, and objects from another
     * file, fall through and are copied. update is only passed on to the Android copies.
     */
    public static com.quamelia.evritix.data.ForceUpdate copyOrUpdate(Realm realm, ForceUpdateColumnInfo columnInfo, com.quamelia.evritix.data.ForceUpdate object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this unmanaged object was already copied earlier in the same operation, so
        // its existing copy is reused instead of adding a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.quamelia.evritix.data.ForceUpdate) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * The row is created and cached before the links are followed, so a cycle that leads back to
     * newObject finds the cache entry instead of recursing forever.
     */
    public static com.quamelia.evritix.data.ForceUpdate copy(Realm realm, ForceUpdateColumnInfo columnInfo, com.quamelia.evritix.data.ForceUpdate newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.quamelia.evritix.data.ForceUpdate) cachedRealmObject;
        }

        com_quamelia_evritix_data_ForceUpdateRealmProxyInterface source = (com_quamelia_evritix_data_ForceUpdateRealmProxyInterface) newObject;

        Table table = realm.getTable(com.quamelia.evritix.data.ForceUpdate.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_quamelia_evritix_data_ForceUpdateRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects
        com.quamelia.evritix.data.Android androidObj = source.realmGet$android();
        // A null source link is written explicitly, so the new row's link is cleared.
        if (androidObj == null) {
            realmObjectCopy.realmSet$android(null);
        } else {
            // If the same Android instance sits in both android and matrix, the second lookup hits
            // the cache and both links point to one row.
            com.quamelia.evritix.data.Android cacheandroid = (com.quamelia.evritix.data.Android) cache.get(androidObj);
            if (cacheandroid != null) {
                realmObjectCopy.realmSet$android(cacheandroid);
            } else {
                realmObjectCopy.realmSet$android(com_quamelia_evritix_data_AndroidRealmProxy.copyOrUpdate(realm, (com_quamelia_evritix_data_AndroidRealmProxy.AndroidColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.Android.class), androidObj, update, cache, flags));
            }
        }

        com.quamelia.evritix.data.Android matrixObj = source.realmGet$matrix();
        if (matrixObj == null) {
            realmObjectCopy.realmSet$matrix(null);
        } else {
            com.quamelia.evritix.data.Android cachematrix = (com.quamelia.evritix.data.Android) cache.get(matrixObj);
            if (cachematrix != null) {
                realmObjectCopy.realmSet$matrix(cachematrix);
            } else {
                realmObjectCopy.realmSet$matrix(com_quamelia_evritix_data_AndroidRealmProxy.copyOrUpdate(realm, (com_quamelia_evritix_data_AndroidRealmProxy.AndroidColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.Android.class), matrixObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Returns the existing key for an object already managed in this realm file, without writing.
     * Otherwise it creates a row and caches its key before the links are resolved. Null links are
     * simply not written here, unlike insertOrUpdate, which clears them.
     */
    public static long insert(Realm realm, com.quamelia.evritix.data.ForceUpdate object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.quamelia.evritix.data.ForceUpdate.class);
        long tableNativePtr = table.getNativePtr();
        ForceUpdateColumnInfo columnInfo = (ForceUpdateColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.ForceUpdate.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_quamelia_evritix_data_ForceUpdateRealmProxyInterface objectSource = (com_quamelia_evritix_data_ForceUpdateRealmProxyInterface) object;

        com.quamelia.evritix.data.Android androidObj = objectSource.realmGet$android();
        if (androidObj != null) {
            // A cache hit reuses the Android row key. A miss inserts the Android object, which
            // also adds its key to the cache.
            Long cacheandroid = cache.get(androidObj);
            if (cacheandroid == null) {
                cacheandroid = com_quamelia_evritix_data_AndroidRealmProxy.insert(realm, androidObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.androidColKey, rowIndex, cacheandroid, false);
        }

        com.quamelia.evritix.data.Android matrixObj = objectSource.realmGet$matrix();
        if (matrixObj != null) {
            Long cachematrix = cache.get(matrixObj);
            if (cachematrix == null) {
                cachematrix = com_quamelia_evritix_data_AndroidRealmProxy.insert(realm, matrixObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.matrixColKey, rowIndex, cachematrix, false);
        }

        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole batch. A duplicate in
     * the iterator is skipped through the cache check, so it produces one row, not two.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.quamelia.evritix.data.ForceUpdate.class);
        long tableNativePtr = table.getNativePtr();
        ForceUpdateColumnInfo columnInfo = (ForceUpdateColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.ForceUpdate.class);
        com.quamelia.evritix.data.ForceUpdate object = null;
        while (objects.hasNext()) {
            object = (com.quamelia.evritix.data.ForceUpdate) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed in this file get no new row; their existing key is recorded
            // so later links can point to it.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_quamelia_evritix_data_ForceUpdateRealmProxyInterface objectSource = (com_quamelia_evritix_data_ForceUpdateRealmProxyInterface) object;

            com.quamelia.evritix.data.Android androidObj = objectSource.realmGet$android();
            if (androidObj != null) {
                Long cacheandroid = cache.get(androidObj);
                if (cacheandroid == null) {
                    cacheandroid = com_quamelia_evritix_data_AndroidRealmProxy.insert(realm, androidObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.androidColKey, rowIndex, cacheandroid, false);
            }

            com.quamelia.evritix.data.Android matrixObj = objectSource.realmGet$matrix();
            if (matrixObj != null) {
                Long cachematrix = cache.get(matrixObj);
                if (cachematrix == null) {
                    cachematrix = com_quamelia_evritix_data_AndroidRealmProxy.insert(realm, matrixObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.matrixColKey, rowIndex, cachematrix, false);
            }

        }
    }

    /**
     * Same flow as the single insert, except that a null link is actively cleared and nested
     * Android objects go through insertOrUpdate. A new row is still created for each unmanaged
     * ForceUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.quamelia.evritix.data.ForceUpdate object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(com.quamelia.evritix.data.ForceUpdate.class);
        long tableNativePtr = table.getNativePtr();
        ForceUpdateColumnInfo columnInfo = (ForceUpdateColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.ForceUpdate.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_quamelia_evritix_data_ForceUpdateRealmProxyInterface objectSource = (com_quamelia_evritix_data_ForceUpdateRealmProxyInterface) object;

        com.quamelia.evritix.data.Android androidObj = objectSource.realmGet$android();
        if (androidObj != null) {
            Long cacheandroid = cache.get(androidObj);
            if (cacheandroid == null) {
                cacheandroid = com_quamelia_evritix_data_AndroidRealmProxy.insertOrUpdate(realm, androidObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.androidColKey, rowIndex, cacheandroid, false);
        } else {
            // Clearing here means a null field always ends as a null link, whatever the row held
            // before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.androidColKey, rowIndex);
        }

        com.quamelia.evritix.data.Android matrixObj = objectSource.realmGet$matrix();
        if (matrixObj != null) {
            Long cachematrix = cache.get(matrixObj);
            if (cachematrix == null) {
                cachematrix = com_quamelia_evritix_data_AndroidRealmProxy.insertOrUpdate(realm, matrixObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.matrixColKey, rowIndex, cachematrix, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.matrixColKey, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skips and managed-object shortcut as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.quamelia.evritix.data.ForceUpdate.class);
        long tableNativePtr = table.getNativePtr();
        ForceUpdateColumnInfo columnInfo = (ForceUpdateColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.ForceUpdate.class);
        com.quamelia.evritix.data.ForceUpdate object = null;
        while (objects.hasNext()) {
            object = (com.quamelia.evritix.data.ForceUpdate) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_quamelia_evritix_data_ForceUpdateRealmProxyInterface objectSource = (com_quamelia_evritix_data_ForceUpdateRealmProxyInterface) object;

            com.quamelia.evritix.data.Android androidObj = objectSource.realmGet$android();
            if (androidObj != null) {
                Long cacheandroid = cache.get(androidObj);
                if (cacheandroid == null) {
                    cacheandroid = com_quamelia_evritix_data_AndroidRealmProxy.insertOrUpdate(realm, androidObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.androidColKey, rowIndex, cacheandroid, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.androidColKey, rowIndex);
            }

            com.quamelia.evritix.data.Android matrixObj = objectSource.realmGet$matrix();
            if (matrixObj != null) {
                Long cachematrix = cache.get(matrixObj);
                if (cachematrix == null) {
                    cachematrix = com_quamelia_evritix_data_AndroidRealmProxy.insertOrUpdate(realm, matrixObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.matrixColKey, rowIndex, cachematrix, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.matrixColKey, rowIndex);
            }

        }
    }

    /**
     * Copies out to unmanaged objects down to maxDepth, where depth counts the links followed from
     * the starting object. With maxDepth 0, the ForceUpdate is copied at depth 0, its Android
     * children are requested at depth 1 and come back null, so both links are null.
     */
    public static com.quamelia.evritix.data.ForceUpdate createDetachedCopy(com.quamelia.evritix.data.ForceUpdate realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.quamelia.evritix.data.ForceUpdate unmanagedObject;
        // The cache maps each managed object to its unmanaged copy and the shallowest depth at
        // which it was copied.
        if (cachedObject == null) {
            unmanagedObject = new com.quamelia.evritix.data.ForceUpdate();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met again at the same depth or deeper: the earlier copy already holds at least
                // as much of the graph, so it is reused as is.
                return (com.quamelia.evritix.data.ForceUpdate) cachedObject.object;
            }
            // Met at a shallower depth than before: the same instance is reused but refilled,
            // since from here one more level of links fits within maxDepth.
            unmanagedObject = (com.quamelia.evritix.data.ForceUpdate) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_ForceUpdateRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_ForceUpdateRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_ForceUpdateRealmProxyInterface realmSource = (com_quamelia_evritix_data_ForceUpdateRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Both children are copied one level deeper, so each Android's own links count against the
        // same maxDepth.
        int nextDepth = currentDepth + 1;

        // Deep copy of android
        unmanagedCopy.realmSet$android(com_quamelia_evritix_data_AndroidRealmProxy.createDetachedCopy(realmSource.realmGet$android(), nextDepth, maxDepth, cache));

        // Deep copy of matrix
        unmanagedCopy.realmSet$matrix(com_quamelia_evritix_data_AndroidRealmProxy.createDetachedCopy(realmSource.realmGet$matrix(), nextDepth, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Invalid objects print as "Invalid object". Links show only the type name, not their
     * contents, e.g. "ForceUpdate = proxy[{android:Android},{matrix:null}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ForceUpdate = proxy[");
        stringBuilder.append("{android:");
        stringBuilder.append(realmGet$android() != null ? "Android" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matrix:");
        stringBuilder.append(realmGet$matrix() != null ? "Android" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key; the 64-bit key is folded into an int by
     * XOR-ing its high and low halves. Objects that are equal share all three, so they hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same proxy class in the same realm file, with the same frozen state, the
     * same version ID, the same table and the same object key. The same row seen at two different
     * versions compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_quamelia_evritix_data_ForceUpdateRealmProxy aForceUpdate = (com_quamelia_evritix_data_ForceUpdateRealmProxy)o;

        BaseRealm otherRealm = aForceUpdate.proxyState.getRealm$realm();
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aForceUpdate.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aForceUpdate.proxyState.getRow$realm().getObjectKey();
    }

    /**
     * Exposes the internal class name, which matches the name used in the schema and in
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ForceUpdate";
    }
}
