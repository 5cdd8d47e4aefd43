/*
 * Binds a two-column config model (clientSecret and baseUrl, both nullable strings) to a Realm
 * row, and supplies the static routines Realm calls to create it from JSON, copy it in, insert it,
 * detach it and describe it. A proxy gets its state from the thread-local object context that
 * newProxyInstance sets just before construction and clears right after; realm$injectObjectContext
 * copies that context into proxyState, and every accessor then works through the bound row. Column
 * keys are resolved per schema into SamsungHealthConfigColumnInfo, which the copy paths receive as
 * an argument and the insert paths look up themselves. The copy and batch insert paths consult a
 * caller-supplied cache so one source object maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.SamsungHealthConfig;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_quamelia_evritix_data_SamsungHealthConfigRealmProxy extends SamsungHealthConfig
    implements RealmObjectProxy, com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface {

    /**
     * Holds the column key of each persisted property, resolved by name against the live schema,
     * so accessors and copy paths can address columns by key.
     */
    static final class SamsungHealthConfigColumnInfo extends ColumnInfo {
        long clientSecretColKey;
        long baseUrlColKey;

        SamsungHealthConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 is the number of columns this info tracks, matching the two addColumnDetails
            // calls below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SamsungHealthConfig");
            // addColumnDetails maps the Java field name to the stored column name, identical here,
            // and returns that column's key in the current schema.
            this.clientSecretColKey = addColumnDetails("clientSecret", "clientSecret", objectSchemaInfo);
            this.baseUrlColKey = addColumnDetails("baseUrl", "baseUrl", objectSchemaInfo);
        }

        /**
         * Builds a copy of another info; mutable goes to the base class and copy then carries over
         * both column keys.
         */
        SamsungHealthConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SamsungHealthConfigColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this type, so this only works between infos of this class;
         * after it runs dst addresses exactly the same columns as src.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SamsungHealthConfigColumnInfo src = (SamsungHealthConfigColumnInfo) rawSrc;
            final SamsungHealthConfigColumnInfo dst = (SamsungHealthConfigColumnInfo) rawDst;
            dst.clientSecretColKey = src.clientSecretColKey;
            dst.baseUrlColKey = src.baseUrlColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table shape this proxy expects: a non-embedded class with room for two
        // persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SamsungHealthConfig", false, 2, 0);
        // The three false flags leave the column without primary key, index or required
        // constraint, so null is a legal stored value, which the setNull branches in the setters
        // depend on.
        builder.addPersistedProperty("", "clientSecret", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "baseUrl", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private SamsungHealthConfigColumnInfo columnInfo;
    private ProxyState<SamsungHealthConfig> proxyState;

    /**
     * proxyState has no initializer, so realm$injectObjectContext must already have filled it from
     * the context newProxyInstance sets; marking construction finished moves the setters from
     * their default-value branch to the checked write branch.
     */
    com_quamelia_evritix_data_SamsungHealthConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes effect once per proxy: the early return keeps the first row binding if called again.
     * The thread-local context must be set before this runs, since realm, row, column info,
     * default-value flag and excluded fields all come from it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SamsungHealthConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SamsungHealthConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$clientSecret() {
        // checkIfValid makes a read on a closed or wrong-thread Realm fail before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientSecretColKey);
    }

    @Override
    public void realmSet$clientSecret(String value) {
        // While under construction there is no validity check: the value goes straight to the
        // table with the default flag true, and it is dropped entirely when the context refused
        // default values, as newProxyInstance does by passing false.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientSecretColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientSecretColKey, row.getObjectKey(), value, true);
            return;
        }
        // Once construction has finished every write is validated first; a null value clears the
        // column, which the schema allows because the property is not required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientSecretColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientSecretColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$baseUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.baseUrlColKey);
    }

    @Override
    public void realmSet$baseUrl(String value) {
        // Same two-phase rule as realmSet$clientSecret: dropped or written as a default during
        // construction, validated and written to the row afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.baseUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.baseUrlColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.baseUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.baseUrlColKey, value);
    }

    /**
     * Resolves fresh column keys from a schema; the copy paths take such an instance as their
     * columnInfo argument.
     */
    public static SamsungHealthConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SamsungHealthConfigColumnInfo(schemaInfo);
    }

    /**
     * Returns the stored table name, the same name used for getObjectSchemaInfo, the schema
     * builder and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "SamsungHealthConfig";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SamsungHealthConfig";
    }

    /**
     * Creates the managed object first, then sets only keys present in json: a missing key leaves
     * the column as created and an explicit JSON null stores null, so {"baseUrl":null} writes null
     * to baseUrl and leaves clientSecret untouched.
     */
    @SuppressWarnings("cast")
    public static SamsungHealthConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object comes back fully constructed, so the setters below take the validated
        // post-construction path rather than the default-value one.
        SamsungHealthConfig obj = realm.createObjectInternal(SamsungHealthConfig.class, true, excludeFields);

        final com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface objProxy = (com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface) obj;
        if (json.has("clientSecret")) {
            if (json.isNull("clientSecret")) {
                objProxy.realmSet$clientSecret(null);
            } else {
                objProxy.realmSet$clientSecret((String) json.getString("clientSecret"));
            }
        }
        if (json.has("baseUrl")) {
            if (json.isNull("baseUrl")) {
                objProxy.realmSet$baseUrl(null);
            } else {
                objProxy.realmSet$baseUrl((String) json.getString("baseUrl"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static SamsungHealthConfig createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        SamsungHealthConfig obj = new SamsungHealthConfig();
        final com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface objProxy = (com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("clientSecret")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clientSecret((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader moves on to the next name
                    // before the field is set to null.
                    reader.skipValue();
                    objProxy.realmSet$clientSecret(null);
                }
            } else if (name.equals("baseUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$baseUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$baseUrl(null);
                }
            } else {
                // Any unknown name is skipped together with its whole value, nested or not, so
                // extra fields in the input do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The result is the managed copy made by copyToRealm, not the unmanaged obj that was
        // filled above.
        return realm.copyToRealm(obj);
    }

    static com_quamelia_evritix_data_SamsungHealthConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Must run before the constructor because realm$injectObjectContext reads this context;
        // clearing it right after keeps a later construction on this thread from picking up this
        // row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SamsungHealthConfig.class), false, Collections.<String> emptyList());
        com_quamelia_evritix_data_SamsungHealthConfigRealmProxy obj = new com_quamelia_evritix_data_SamsungHealthConfigRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Frozen objects always take the copy route; a live proxy from another thread throws; a live
     * proxy at the same path is returned unchanged. Anything else returns its earlier copy from
     * cache if present, otherwise copy builds a new row.
     */
    public static SamsungHealthConfig copyOrUpdate(Realm realm, SamsungHealthConfigColumnInfo columnInfo, SamsungHealthConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this Realm, so no
                // copy is made; a different path falls through to the copy below.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SamsungHealthConfig) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads both fields through the interface, so the source may be unmanaged or a managed proxy
     * from another Realm. The builder gathers the values and creates the row in one step, and the
     * new proxy is bound to it. Mapping the source to its copy in cache makes a second call with
     * the same source in one operation return the same row.
     */
    public static SamsungHealthConfig copy(Realm realm, SamsungHealthConfigColumnInfo columnInfo, SamsungHealthConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SamsungHealthConfig) cachedRealmObject;
        }

        com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface) newObject;
        Table table = realm.getTable(SamsungHealthConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.clientSecretColKey, realmObjectSource.realmGet$clientSecret());
        builder.addString(columnInfo.baseUrlColKey, realmObjectSource.realmGet$baseUrl());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_quamelia_evritix_data_SamsungHealthConfigRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing key without writing when the object is already managed at this Realm's
     * path. Otherwise it creates a row, records the key in cache and writes only the non-null
     * fields; a null field is not written and keeps whatever value the new row was created with.
     */
    public static long insert(Realm realm, SamsungHealthConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SamsungHealthConfig.class);
        long tableNativePtr = table.getNativePtr();
        SamsungHealthConfigColumnInfo columnInfo = (SamsungHealthConfigColumnInfo) realm.getSchema().getColumnInfo(SamsungHealthConfig.class);
        // Fields are then written through the table's native pointer and the fresh object key, not
        // through a proxy, so no validity checks or default-value rules apply.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface objProxy = (com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface)object;
        String realmGet$clientSecret = objProxy.realmGet$clientSecret();
        if (realmGet$clientSecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientSecretColKey, objKey, realmGet$clientSecret, false);
        }
        String realmGet$baseUrl = objProxy.realmGet$baseUrl();
        if (realmGet$baseUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseUrlColKey, objKey, realmGet$baseUrl, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert: table, native pointer and column info are looked up once for the whole
     * iterator. An object already in cache is skipped, so an iterator yielding the same instance
     * twice creates one row; a managed object from this Realm's path is mapped to its own key with
     * no write.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SamsungHealthConfig.class);
        long tableNativePtr = table.getNativePtr();
        SamsungHealthConfigColumnInfo columnInfo = (SamsungHealthConfigColumnInfo) realm.getSchema().getColumnInfo(SamsungHealthConfig.class);
        while (objects.hasNext()) {
            SamsungHealthConfig object = (SamsungHealthConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface objProxy = (com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface) object;
                String realmGet$clientSecret = objProxy.realmGet$clientSecret();
                if (realmGet$clientSecret != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientSecretColKey, objKey, realmGet$clientSecret, false);
                }
                String realmGet$baseUrl = objProxy.realmGet$baseUrl();
                if (realmGet$baseUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.baseUrlColKey, objKey, realmGet$baseUrl, false);
                }
            }
        }
    }

    /**
     * Like the single insert, but a null field is written explicitly with nativeSetNull, so every
     * column of the new row is set from the object rather than left as created.
     */
    public static long insertOrUpdate(Realm realm, SamsungHealthConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SamsungHealthConfig.class);
        long tableNativePtr = table.getNativePtr();
        SamsungHealthConfigColumnInfo columnInfo = (SamsungHealthConfigColumnInfo) realm.getSchema().getColumnInfo(SamsungHealthConfig.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface objProxy = (com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface)object;
        String realmGet$clientSecret = objProxy.realmGet$clientSecret();
        if (realmGet$clientSecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientSecretColKey, objKey, realmGet$clientSecret, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientSecretColKey, objKey, false);
        }
        String realmGet$baseUrl = objProxy.realmGet$baseUrl();
        if (realmGet$baseUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.baseUrlColKey, objKey, realmGet$baseUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.baseUrlColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate with the same cache rules as the batch insert: cached objects
     * are skipped and same-path managed objects map to their existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SamsungHealthConfig.class);
        long tableNativePtr = table.getNativePtr();
        SamsungHealthConfigColumnInfo columnInfo = (SamsungHealthConfigColumnInfo) realm.getSchema().getColumnInfo(SamsungHealthConfig.class);
        while (objects.hasNext()) {
            SamsungHealthConfig object = (SamsungHealthConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface objProxy = (com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface) object;
                String realmGet$clientSecret = objProxy.realmGet$clientSecret();
                if (realmGet$clientSecret != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientSecretColKey, objKey, realmGet$clientSecret, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientSecretColKey, objKey, false);
                }
                String realmGet$baseUrl = objProxy.realmGet$baseUrl();
                if (realmGet$baseUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.baseUrlColKey, objKey, realmGet$baseUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.baseUrlColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object under a depth limit; past maxDepth, or for
     * null, it returns null. With maxDepth 0, a call at currentDepth 1 returns null while a call
     * at depth 0 copies both fields.
     */
    public static SamsungHealthConfig createDetachedCopy(SamsungHealthConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed source to its unmanaged copy and the shallowest depth at which
        // it has been reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SamsungHealthConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SamsungHealthConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SamsungHealthConfig)cachedObject.object;
            }
            // Reached only when the current depth is shallower than the one recorded: an object
            // cached at minDepth 2 and met at depth 1 keeps the same instance, has minDepth
            // lowered to 1 and gets its fields copied again, while meeting it at depth 3 returns
            // it unchanged above.
            unmanagedObject = (SamsungHealthConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface realmSource = (com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface) realmObject;
        // The cast requires realmObject to be a managed proxy; a plain unmanaged instance that
        // reaches this line throws ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of clientSecret
        unmanagedCopy.realmSet$clientSecret(realmSource.realmGet$clientSecret());

        // Deep copy of baseUrl
        unmanagedCopy.realmSet$baseUrl(realmSource.realmGet$baseUrl());

        return unmanagedObject;
    }

    /**
     * Reports a deleted or closed object as "Invalid object" without reading the row; otherwise
     * each field is printed in braces, with null shown as the text null, e.g.
     * proxy[{clientSecret:null},{baseUrl:x}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SamsungHealthConfig = proxy[");
        stringBuilder.append("{clientSecret:");
        stringBuilder.append(realmGet$clientSecret() != null ? realmGet$clientSecret() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseUrl:");
        stringBuilder.append(realmGet$baseUrl() != null ? realmGet$baseUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and object key with the usual 17 and 31 multipliers; the
     * key's high and low 32 bits are XORed before narrowing, so key 4294967297 (0x100000001)
     * becomes 0x100000000 and narrows to 0. Version and frozen state are left out, which still
     * keeps equal objects on the same hash.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_quamelia_evritix_data_SamsungHealthConfigRealmProxy aSamsungHealthConfig = (com_quamelia_evritix_data_SamsungHealthConfigRealmProxy)o;

        BaseRealm otherRealm = ((BaseRealm) proxyState.getRealm$realm());
        BaseRealm thisRealm = ((BaseRealm) aSamsungHealthConfig.proxyState.getRealm$realm());
        String path1 = otherRealm.getPath();
        String path2 = thisRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (otherRealm.isFrozen() != thisRealm.isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(thisRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSamsungHealthConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSamsungHealthConfig.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
