/*
 * Backs the LogUrl model with a database row that holds two string columns, dev and prod,
 * addressed through the column keys in LogUrlColumnInfo. newProxyInstance builds managed instances
 * by filling the thread's object context, so realm$injectObjectContext can attach the Realm, row
 * and column keys. The realmGet$ and realmSet$ accessors then read and write that row. Static
 * helpers turn JSON, unmanaged objects or iterators of them into rows (copy, copyOrUpdate, insert,
 * insertOrUpdate) and turn rows back into unmanaged objects (createDetachedCopy). They use
 * identity caches so that each source object maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.LogUrl;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_quamelia_evritix_data_LogUrlRealmProxy extends LogUrl
    implements RealmObjectProxy, com_quamelia_evritix_data_LogUrlRealmProxyInterface {

    /**
     * Holds the column keys for the two columns, looked up once from the schema and copied field
     * by field by the copy methods below.
     */
    static final class LogUrlColumnInfo extends ColumnInfo {
        long devColKey;
        long prodColKey;

        LogUrlColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LogUrl");
            // addColumnDetails records the mapping from Java field name to column name and returns
            // the key that every row read and write in this class uses.
            this.devColKey = addColumnDetails("dev", "dev", objectSchemaInfo);
            this.prodColKey = addColumnDetails("prod", "prod", objectSchemaInfo);
        }

        /**
         * The base constructor handles its own state, then copy(src, this) carries over the two
         * key fields declared here.
         */
        LogUrlColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LogUrlColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // These casts throw ClassCastException if either argument is another model's
            // ColumnInfo.
            final LogUrlColumnInfo src = (LogUrlColumnInfo) rawSrc;
            final LogUrlColumnInfo dst = (LogUrlColumnInfo) rawDst;
            dst.devColKey = src.devColKey;
            dst.prodColKey = src.prodColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor, equals and
     * hashCode dereference them.
     */
    private LogUrlColumnInfo columnInfo;
    private ProxyState<LogUrl> proxyState;

    /**
     * proxyState must already be set through realm$injectObjectContext when this line runs, or it
     * throws NullPointerException; after it, setters write straight to the row instead of taking
     * the construction-time path.
     */
    com_quamelia_evritix_data_LogUrlRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so the state attached by the first call is kept.
        if (this.proxyState != null) {
            return;
        }

        // This per-thread slot is filled by newProxyInstance just before construction and cleared
        // just after, so it only holds this object's data during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LogUrlColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LogUrl>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$dev() {
        // checkIfValid runs before every read, so an unusable Realm fails here rather than inside
        // the row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.devColKey);
    }

    public void realmSet$dev(String value) {
        // While the proxy is being constructed, setter calls count as default-value assignments.
        // newProxyInstance passes acceptDefaultValue false, so these calls are dropped and the row
        // keeps its stored value; when defaults are accepted, they are written with the default
        // flag set to true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.devColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.devColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction, writes go straight to the row, and a null clears the column instead
        // of being stored as text.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.devColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.devColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$prod() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prodColKey);
    }

    public void realmSet$prod(String value) {
        // Same construction-time rule as realmSet$dev, applied to the prod column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prodColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.prodColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prodColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prodColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for two persisted properties, matching the two addPersistedProperty calls below;
        // it is built once into the static field that getExpectedObjectSchemaInfo returns.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LogUrl", false, 2, 0);
        builder.addPersistedProperty("", "dev", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "prod", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static LogUrlColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LogUrlColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "LogUrl";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LogUrl";
    }

    @SuppressWarnings("cast")
    public static LogUrl createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Creates the managed object first, with defaults accepted and no excluded fields, then
        // applies only the keys present in the JSON. A missing key leaves the field as created,
        // and an explicit JSON null writes null; for example, {"dev":"x"} sets dev to "x" and
        // leaves prod untouched.
        final LogUrl obj = realm.createObjectInternal(LogUrl.class, true, Collections.<String> emptyList());
        final com_quamelia_evritix_data_LogUrlRealmProxyInterface objProxy = (com_quamelia_evritix_data_LogUrlRealmProxyInterface) obj;
        if (json.has("dev")) {
            if (json.isNull("dev")) {
                objProxy.realmSet$dev(null);
            } else {
                objProxy.realmSet$dev((String) json.getString("dev"));
            }
        }
        if (json.has("prod")) {
            if (json.isNull("prod")) {
                objProxy.realmSet$prod(null);
            } else {
                objProxy.realmSet$prod((String) json.getString("prod"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static LogUrl createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Parses into an unmanaged LogUrl and copies it into the Realm only after the whole object
        // has been read, so an IOException during parsing leaves no row behind.
        final LogUrl obj = new LogUrl();
        final com_quamelia_evritix_data_LogUrlRealmProxyInterface objProxy = (com_quamelia_evritix_data_LogUrlRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("dev")) {
                // A JSON null must be consumed with skipValue, because nextString would throw on a
                // null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dev(null);
                } else {
                    objProxy.realmSet$dev((String) reader.nextString());
                }
            } else if (name.equals("prod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$prod(null);
                } else {
                    objProxy.realmSet$prod((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their values, so extra JSON fields do
                // not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }


    static com_quamelia_evritix_data_LogUrlRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the thread's object context so realm$injectObjectContext picks up this Realm, row
        // and column info. Passing acceptDefaultValue false makes construction-time setter calls
        // leave the row untouched, and clearing afterwards keeps the context from reaching the
        // next proxy built on this thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LogUrl.class), false, Collections.<String>emptyList());
        com_quamelia_evritix_data_LogUrlRealmProxy obj = new com_quamelia_evritix_data_LogUrlRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static LogUrl copyOrUpdate(Realm realm, LogUrlColumnInfo columnInfo, LogUrl object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from the same Realm file is returned unchanged, and one owned by
        // another thread is rejected. Frozen objects, unmanaged objects and objects from another
        // file fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The identity cache makes an object that is reached twice during one copy map to the same
        // managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LogUrl) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static LogUrl copy(Realm realm, LogUrlColumnInfo columnInfo, LogUrl newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because copy can be called directly, without going
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LogUrl) cachedRealmObject;
        }

        com_quamelia_evritix_data_LogUrlRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_LogUrlRealmProxyInterface) newObject;

        // Both string values are staged in the builder and written together when createNewObject
        // creates the row.
        Table table = realm.getTable(LogUrl.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.devColKey, realmObjectSource.realmGet$dev());
        builder.addString(columnInfo.prodColKey, realmObjectSource.realmGet$prod());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        com_quamelia_evritix_data_LogUrlRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy is cached under its source object, so later references to the same source reuse
        // it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, LogUrl object, Map<RealmModel,Long> cache) {
        // An object already stored in this Realm file is not inserted again; its existing key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LogUrl.class);
        long tableNativePtr = table.getNativePtr();
        LogUrlColumnInfo columnInfo = (LogUrlColumnInfo) realm.getSchema().getColumnInfo(LogUrl.class);
        long objKey = OsObject.createRow(table);
        // The key is recorded before the fields are written; this single-object form does not
        // check the cache first, so passing the same object twice creates two rows.
        cache.put(object, objKey);
        String realmGet$dev = ((com_quamelia_evritix_data_LogUrlRealmProxyInterface) object).realmGet$dev();
        // A null value is skipped rather than written, so the column keeps the value a freshly
        // created row starts with.
        if (realmGet$dev != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devColKey, objKey, realmGet$dev, false);
        }
        String realmGet$prod = ((com_quamelia_evritix_data_LogUrlRealmProxyInterface) object).realmGet$prod();
        if (realmGet$prod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prodColKey, objKey, realmGet$prod, false);
        }
        return objKey;
    }

    /**
     * The column info and native table pointer are looked up once and reused for every element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LogUrl.class);
        long tableNativePtr = table.getNativePtr();
        LogUrlColumnInfo columnInfo = (LogUrlColumnInfo) realm.getSchema().getColumnInfo(LogUrl.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator gets a single row. Every element must implement the LogUrl proxy interface,
            // or the casts below throw ClassCastException.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same file is only recorded with its existing
                        // key, and no row is created for it.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$dev = ((com_quamelia_evritix_data_LogUrlRealmProxyInterface) object).realmGet$dev();
                if (realmGet$dev != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devColKey, objKey, realmGet$dev, false);
                }
                String realmGet$prod = ((com_quamelia_evritix_data_LogUrlRealmProxyInterface) object).realmGet$prod();
                if (realmGet$prod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prodColKey, objKey, realmGet$prod, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, LogUrl object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LogUrl.class);
        long tableNativePtr = table.getNativePtr();
        LogUrlColumnInfo columnInfo = (LogUrlColumnInfo) realm.getSchema().getColumnInfo(LogUrl.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$dev = ((com_quamelia_evritix_data_LogUrlRealmProxyInterface) object).realmGet$dev();
        if (realmGet$dev != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devColKey, objKey, realmGet$dev, false);
        } else {
            // Unlike insert, a null writes an explicit null, so both columns of the new row are
            // set from the source object.
            Table.nativeSetNull(tableNativePtr, columnInfo.devColKey, objKey, false);
        }
        String realmGet$prod = ((com_quamelia_evritix_data_LogUrlRealmProxyInterface) object).realmGet$prod();
        if (realmGet$prod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prodColKey, objKey, realmGet$prod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prodColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Uses the same skipping rules as the bulk insert and differs only in writing nulls
     * explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LogUrl.class);
        long tableNativePtr = table.getNativePtr();
        LogUrlColumnInfo columnInfo = (LogUrlColumnInfo) realm.getSchema().getColumnInfo(LogUrl.class);
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$dev = ((com_quamelia_evritix_data_LogUrlRealmProxyInterface) object).realmGet$dev();
                if (realmGet$dev != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devColKey, objKey, realmGet$dev, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devColKey, objKey, false);
                }
                String realmGet$prod = ((com_quamelia_evritix_data_LogUrlRealmProxyInterface) object).realmGet$prod();
                if (realmGet$prod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.prodColKey, objKey, realmGet$prod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.prodColKey, objKey, false);
                }
            }
        }
    }

    public static LogUrl createDetachedCopy(LogUrl realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies the object and a call at depth 1 returns null;
        // a null input also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LogUrl unmanagedObject;
        // On the first visit, the method creates the unmanaged copy and records the depth at which
        // it was reached.
        if (cachedObject == null) {
            unmanagedObject = new LogUrl();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy reached again at the same or greater depth is returned as is. When it
            // is reached at a smaller depth, for example 1 after an earlier visit at 2, the same
            // instance is reused, its minDepth is lowered to 1 and its fields are copied again.
            if (currentDepth >= cachedObject.minDepth) {
                @SuppressWarnings("unchecked")
                LogUrl cachedLogUrl = (LogUrl) cachedObject.object;
                return cachedLogUrl;
            }
            unmanagedObject = (LogUrl) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_LogUrlRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_LogUrlRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_LogUrlRealmProxyInterface realmSource = (com_quamelia_evritix_data_LogUrlRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The reads go through the managed getters, so they throw if the source Realm is no longer
        // valid.
        unmanagedCopy.realmSet$dev(realmSource.realmGet$dev());
        unmanagedCopy.realmSet$prod(realmSource.realmGet$prod());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed Realm yields "Invalid object" instead of a row read;
        // otherwise the output looks like LogUrl = proxy[{dev:a},{prod:null}], with nulls spelled
        // out.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LogUrl = proxy[");
        stringBuilder.append("{dev:");
        stringBuilder.append(realmGet$dev() != null ? realmGet$dev() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prod:");
        stringBuilder.append(realmGet$prod() != null ? realmGet$prod() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and object key, all of which equals also compares,
        // so equal proxies get equal hashes. The 64-bit key is folded into 32 bits: key 5 gives 5,
        // while key 4294967297 (2^32 + 1) gives 2^32 after the XOR, which the int cast turns into
        // 0.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can compare equal, so an unmanaged LogUrl never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_quamelia_evritix_data_LogUrlRealmProxy aLogUrl = (com_quamelia_evritix_data_LogUrlRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aLogUrl.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Two proxies for the same row still differ if one is frozen and the other is live, or if
        // their Realms are at different version IDs.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLogUrl.proxyState.getRow$realm().getTable().getName();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Equality also requires the same table name and object key, which means the same row in
        // the same file and version.
        if (proxyState.getRow$realm().getObjectKey() != aLogUrl.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
