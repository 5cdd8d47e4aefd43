/*
 * Maps CognitoConfig objects onto rows of a Realm table with six nullable string columns, and
 * moves their data between unmanaged instances, JSON and stored rows. CognitoConfigColumnInfo
 * resolves each property name to a column key in the open realm's schema, and the
 * realmGet$/realmSet$ accessors read and write the bound row through ProxyState using those keys.
 * newProxyInstance fills a thread-local object context just before constructing a proxy,
 * realm$injectObjectContext takes the realm, row and column info from it, and the context is
 * cleared right afterwards. The static copy, insert and insertOrUpdate helpers write unmanaged
 * objects into the table, sharing a caller-supplied cache so that each source object maps to one
 * row, while createDetachedCopy builds unmanaged copies back from stored rows. equals and hashCode
 * identify a proxy by realm path, table name and object key rather than by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.CognitoConfig;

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

/**
 * Subclassing CognitoConfig lets a proxy stand in anywhere a CognitoConfig is expected, while its
 * realmGet$ and realmSet$ accessors go to the stored row instead of Java fields.
 */
public class com_quamelia_evritix_data_CognitoConfigRealmProxy extends CognitoConfig
    implements RealmObjectProxy, com_quamelia_evritix_data_CognitoConfigRealmProxyInterface {

    /**
     * Holds one column key per property; keys are looked up by name in the schema of the open
     * realm, so the accessors keep working whatever position each column has in the table.
     */
    static final class CognitoConfigColumnInfo extends ColumnInfo {
        long clientIdColKey;
        long clientSecretColKey;
        long clientKeyColKey;
        long userPoolIdColKey;
        long regionColKey;
        long defaultRegionColKey;

        CognitoConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 is the column count and must equal the number of addColumnDetails calls below;
            // adding a property means raising it here and in createExpectedObjectSchemaInfo.
            super(6);
            // The class name looked up here has to match the one used when the schema is built and
            // INTERNAL_CLASS_NAME, otherwise no schema info is found for this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CognitoConfig");
            // Each call pairs the Java property name with the column name (identical here) and
            // stores the key that the accessors and insert paths later pass to the row and table.
            this.clientIdColKey = addColumnDetails("clientId", "clientId", objectSchemaInfo);
            this.clientSecretColKey = addColumnDetails("clientSecret", "clientSecret", objectSchemaInfo);
            this.clientKeyColKey = addColumnDetails("clientKey", "clientKey", objectSchemaInfo);
            this.userPoolIdColKey = addColumnDetails("userPoolId", "userPoolId", objectSchemaInfo);
            this.regionColKey = addColumnDetails("region", "region", objectSchemaInfo);
            this.defaultRegionColKey = addColumnDetails("defaultRegion", "defaultRegion", objectSchemaInfo);
        }

        /**
         * The base constructor copies the shared state and mutability flag; copy(src, this) then
         * fills in the six keys, which only this subclass knows about.
         */
        CognitoConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CognitoConfigColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CognitoConfigColumnInfo src = (CognitoConfigColumnInfo) rawSrc;
            final CognitoConfigColumnInfo dst = (CognitoConfigColumnInfo) rawDst;
            dst.clientIdColKey = src.clientIdColKey;
            dst.clientSecretColKey = src.clientSecretColKey;
            dst.clientKeyColKey = src.clientKeyColKey;
            dst.userPoolIdColKey = src.userPoolIdColKey;
            dst.regionColKey = src.regionColKey;
            dst.defaultRegionColKey = src.defaultRegionColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them, so a proxy is only usable after that injection.
     */
    private CognitoConfigColumnInfo columnInfo;
    private ProxyState<CognitoConfig> proxyState;

    com_quamelia_evritix_data_CognitoConfigRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext, so this line expects that
        // method to have run already; marking construction finished switches the setters from the
        // default-value path to normal row writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call does anything, so repeated invocations keep the row and realm
        // already bound to this proxy.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that newProxyInstance fills just before constructing, so
        // injection must happen on that same thread and before the context is cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CognitoConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CognitoConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called while construction is still in progress write
        // to the row at all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$clientId() {
        // Validates the realm before each read; the value comes from the row through the resolved
        // column key, never from a Java field, so it reflects the current row contents.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientIdColKey);
    }

    @Override
    public void realmSet$clientId(String value) {
        // During construction, writes go through the table addressed by the row's object key, and
        // are dropped entirely when the context disallowed default values, which is what
        // newProxyInstance requests.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value is stored as a null column entry, which the schema allows because none
            // of the six columns is marked required.
            if (value == null) {
                row.getTable().setNull(columnInfo.clientIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction every write is checked against the realm first and then applied
        // directly to the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientIdColKey, value);
    }

    /**
     * The remaining five getter and setter pairs follow exactly the clientId pattern, differing
     * only in the column key they pass.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$clientSecret() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientSecretColKey);
    }

    @Override
    public void realmSet$clientSecret(String value) {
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
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientSecretColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientSecretColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$clientKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientKeyColKey);
    }

    @Override
    public void realmSet$clientKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientKeyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientKeyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientKeyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientKeyColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userPoolId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userPoolIdColKey);
    }

    @Override
    public void realmSet$userPoolId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userPoolIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userPoolIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userPoolIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userPoolIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$region() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regionColKey);
    }

    @Override
    public void realmSet$region(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.regionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.regionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$defaultRegion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.defaultRegionColKey);
    }

    @Override
    public void realmSet$defaultRegion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.defaultRegionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.defaultRegionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.defaultRegionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.defaultRegionColKey, value);
    }

    /**
     * Describes the table the code expects: the class name, room for six persisted and no computed
     * properties, each a STRING column; the three false flags leave every column without primary
     * key, index or required constraint, so null is a legal value for all of them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CognitoConfig", false, 6, 0);
        builder.addPersistedProperty("", "clientId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "clientSecret", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "clientKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "userPoolId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "region", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "defaultRegion", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation; all callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh CognitoConfigColumnInfo on each call, with keys resolved against the given
     * schema.
     */
    public static CognitoConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CognitoConfigColumnInfo(schemaInfo);
    }

    /**
     * This name, INTERNAL_CLASS_NAME and the names used in the schema code all have to agree.
     */
    public static String getSimpleClassName() {
        return "CognitoConfig";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CognitoConfig";
    }

    @SuppressWarnings("cast")
    public static CognitoConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No fields are excluded, so every key present in the JSON may be written.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The managed row is created before any key is read, and each key that is present is then
        // written straight to it through the proxy setters.
        CognitoConfig obj = realm.createObjectInternal(CognitoConfig.class, true, excludeFields);
        final com_quamelia_evritix_data_CognitoConfigRealmProxyInterface objProxy = (com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) obj;
        // Only keys present in the JSON are touched: a missing key leaves the column as it was
        // after creation, while an explicit JSON null clears it. For example
        // {"clientId":"a","region":null} sets clientId to "a", sets region to null and leaves the
        // other four columns unchanged.
        if (json.has("clientId")) {
            if (json.isNull("clientId")) {
                objProxy.realmSet$clientId(null);
            } else {
                objProxy.realmSet$clientId((String) json.getString("clientId"));
            }
        }
        if (json.has("clientSecret")) {
            if (json.isNull("clientSecret")) {
                objProxy.realmSet$clientSecret(null);
            } else {
                objProxy.realmSet$clientSecret((String) json.getString("clientSecret"));
            }
        }
        if (json.has("clientKey")) {
            if (json.isNull("clientKey")) {
                objProxy.realmSet$clientKey(null);
            } else {
                objProxy.realmSet$clientKey((String) json.getString("clientKey"));
            }
        }
        if (json.has("userPoolId")) {
            if (json.isNull("userPoolId")) {
                objProxy.realmSet$userPoolId(null);
            } else {
                objProxy.realmSet$userPoolId((String) json.getString("userPoolId"));
            }
        }
        if (json.has("region")) {
            if (json.isNull("region")) {
                objProxy.realmSet$region(null);
            } else {
                objProxy.realmSet$region((String) json.getString("region"));
            }
        }
        if (json.has("defaultRegion")) {
            if (json.isNull("defaultRegion")) {
                objProxy.realmSet$defaultRegion(null);
            } else {
                objProxy.realmSet$defaultRegion((String) json.getString("defaultRegion"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static CognitoConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream is read into an unmanaged CognitoConfig first and only copied into the realm
        // once the whole object has been parsed, so a read error stops before any row is created
        // here.
        CognitoConfig obj = new CognitoConfig();
        final com_quamelia_evritix_data_CognitoConfigRealmProxyInterface objProxy = (com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may come in any order; if a key appears twice, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("clientId")) {
                // A JSON null has to be consumed with skipValue before setting null, or the reader
                // would still sit on the null token when nextName is called on the next pass.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$clientId(null);
                } else {
                    objProxy.realmSet$clientId((String) reader.nextString());
                }
            } else if (name.equals("clientSecret")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$clientSecret(null);
                } else {
                    objProxy.realmSet$clientSecret((String) reader.nextString());
                }
            } else if (name.equals("clientKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$clientKey(null);
                } else {
                    objProxy.realmSet$clientKey((String) reader.nextString());
                }
            } else if (name.equals("userPoolId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userPoolId(null);
                } else {
                    objProxy.realmSet$userPoolId((String) reader.nextString());
                }
            } else if (name.equals("region")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$region(null);
                } else {
                    objProxy.realmSet$region((String) reader.nextString());
                }
            } else if (name.equals("defaultRegion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$defaultRegion(null);
                } else {
                    objProxy.realmSet$defaultRegion((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the parsed unmanaged object into a managed one, and its result, not
        // obj, is what callers receive.
        return realm.copyToRealm(obj);
    }

    static com_quamelia_evritix_data_CognitoConfigRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context carries this realm, the row, the column info for this class, no default
        // values and no excluded fields; the constructor on the next line picks it up through
        // realm$injectObjectContext.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CognitoConfig.class), false, Collections.<String> emptyList());
        com_quamelia_evritix_data_CognitoConfigRealmProxy obj = new com_quamelia_evritix_data_CognitoConfigRealmProxy();
        // Clearing the thread-local context right after construction keeps a later proxy on this
        // thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    public static CognitoConfig copyOrUpdate(Realm realm, CognitoConfigColumnInfo columnInfo,
            CognitoConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Only live proxies take the short-cut; frozen objects and unmanaged instances fall
        // through to the cache lookup and copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
                // An object bound to a realm on another thread is rejected outright rather than
                // copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already stored in the same realm file is returned unchanged; one from
                // a different file on the same thread is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies already made during this operation, so an object
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CognitoConfig) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static CognitoConfig copy(Realm realm, CognitoConfigColumnInfo columnInfo,
            CognitoConfig newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CognitoConfig) cachedRealmObject;
        }

        final com_quamelia_evritix_data_CognitoConfigRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) newObject;

        Table table = realm.getTable(CognitoConfig.class);
        // The builder collects all six values first and creates the row in one step, with the
        // import flags passed through from the caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.clientIdColKey, realmObjectSource.realmGet$clientId());
        builder.addString(columnInfo.clientSecretColKey, realmObjectSource.realmGet$clientSecret());
        builder.addString(columnInfo.clientKeyColKey, realmObjectSource.realmGet$clientKey());
        builder.addString(columnInfo.userPoolIdColKey, realmObjectSource.realmGet$userPoolId());
        builder.addString(columnInfo.regionColKey, realmObjectSource.realmGet$region());
        builder.addString(columnInfo.defaultRegionColKey, realmObjectSource.realmGet$defaultRegion());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped in a proxy bound to this realm; the caller receives this proxy,
        // not the object it passed in.
        com_quamelia_evritix_data_CognitoConfigRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, CognitoConfig object,
            Map<RealmModel, Long> cache) {
        // A live proxy already stored in the same realm file is not inserted again; its existing
        // object key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CognitoConfig.class);
        long tableNativePtr = table.getNativePtr();
        CognitoConfigColumnInfo columnInfo = (CognitoConfigColumnInfo) realm.getSchema().getColumnInfo(CognitoConfig.class);
        // The row is created and cached before its fields are written, and there is no lookup for
        // an existing row, so every object reaching this point gets a new one.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$clientId = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientId();
        // Null values are skipped here, leaving that column as the freshly created row holds it;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$clientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientIdColKey, objKey, realmGet$clientId, false);
        }
        String realmGet$clientSecret = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientSecret();
        if (realmGet$clientSecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientSecretColKey, objKey, realmGet$clientSecret, false);
        }
        String realmGet$clientKey = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientKey();
        if (realmGet$clientKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientKeyColKey, objKey, realmGet$clientKey, false);
        }
        String realmGet$userPoolId = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$userPoolId();
        if (realmGet$userPoolId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPoolIdColKey, objKey, realmGet$userPoolId, false);
        }
        String realmGet$region = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$region();
        if (realmGet$region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, objKey, realmGet$region, false);
        }
        String realmGet$defaultRegion = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$defaultRegion();
        if (realmGet$defaultRegion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultRegionColKey, objKey, realmGet$defaultRegion, false);
        }
        // The returned key identifies the new row in this table.
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column keys are looked up once and reused for
        // every object in the iteration.
        Table table = realm.getTable(CognitoConfig.class);
        long tableNativePtr = table.getNativePtr();
        CognitoConfigColumnInfo columnInfo = (CognitoConfigColumnInfo) realm.getSchema().getColumnInfo(CognitoConfig.class);
        CognitoConfig object = null;
        while (objects.hasNext()) {
            object = (CognitoConfig) objects.next();
            // An object already in the cache, for example a duplicate earlier in the same
            // iterator, is not inserted a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
                // Managed objects from the same realm file are recorded with their existing key,
                // so later lookups in the cache resolve to that row.
                if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each remaining object gets its own new row, filled with the same null-skipping rule
            // as the single-object insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$clientId = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientId();
            if (realmGet$clientId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientIdColKey, objKey, realmGet$clientId, false);
            }
            String realmGet$clientSecret = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientSecret();
            if (realmGet$clientSecret != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientSecretColKey, objKey, realmGet$clientSecret, false);
            }
            String realmGet$clientKey = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientKey();
            if (realmGet$clientKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientKeyColKey, objKey, realmGet$clientKey, false);
            }
            String realmGet$userPoolId = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$userPoolId();
            if (realmGet$userPoolId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userPoolIdColKey, objKey, realmGet$userPoolId, false);
            }
            String realmGet$region = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$region();
            if (realmGet$region != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, objKey, realmGet$region, false);
            }
            String realmGet$defaultRegion = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$defaultRegion();
            if (realmGet$defaultRegion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.defaultRegionColKey, objKey, realmGet$defaultRegion, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, CognitoConfig object,
            Map<RealmModel, Long> cache) {
        // Same short-cut as insert: a live proxy from this realm file keeps its existing row and
        // key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CognitoConfig.class);
        long tableNativePtr = table.getNativePtr();
        CognitoConfigColumnInfo columnInfo = (CognitoConfigColumnInfo) realm.getSchema().getColumnInfo(CognitoConfig.class);
        // No existing row is searched for, so each unmanaged object still produces a new row; the
        // difference from insert lies in how null values are written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$clientId = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientId();
        if (realmGet$clientId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientIdColKey, objKey, realmGet$clientId, false);
        } else {
            // Unlike insert, a null value is written as an explicit null, so the column ends up
            // null whatever the new row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.clientIdColKey, objKey, false);
        }
        String realmGet$clientSecret = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientSecret();
        if (realmGet$clientSecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientSecretColKey, objKey, realmGet$clientSecret, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientSecretColKey, objKey, false);
        }
        String realmGet$clientKey = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientKey();
        if (realmGet$clientKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientKeyColKey, objKey, realmGet$clientKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientKeyColKey, objKey, false);
        }
        String realmGet$userPoolId = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$userPoolId();
        if (realmGet$userPoolId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPoolIdColKey, objKey, realmGet$userPoolId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPoolIdColKey, objKey, false);
        }
        String realmGet$region = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$region();
        if (realmGet$region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, objKey, realmGet$region, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regionColKey, objKey, false);
        }
        String realmGet$defaultRegion = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$defaultRegion();
        if (realmGet$defaultRegion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultRegionColKey, objKey, realmGet$defaultRegion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultRegionColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        // Same per-iteration setup and cache handling as the iterator form of insert.
        Table table = realm.getTable(CognitoConfig.class);
        long tableNativePtr = table.getNativePtr();
        CognitoConfigColumnInfo columnInfo = (CognitoConfigColumnInfo) realm.getSchema().getColumnInfo(CognitoConfig.class);
        CognitoConfig object = null;
        while (objects.hasNext()) {
            object = (CognitoConfig) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
                if (cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null && cachedRealmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // As in the single-object insertOrUpdate, each object left after the cache and
            // same-realm checks gets a new row with nulls written explicitly.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$clientId = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientId();
            if (realmGet$clientId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientIdColKey, objKey, realmGet$clientId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.clientIdColKey, objKey, false);
            }
            String realmGet$clientSecret = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientSecret();
            if (realmGet$clientSecret != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientSecretColKey, objKey, realmGet$clientSecret, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.clientSecretColKey, objKey, false);
            }
            String realmGet$clientKey = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$clientKey();
            if (realmGet$clientKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientKeyColKey, objKey, realmGet$clientKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.clientKeyColKey, objKey, false);
            }
            String realmGet$userPoolId = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$userPoolId();
            if (realmGet$userPoolId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userPoolIdColKey, objKey, realmGet$userPoolId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userPoolIdColKey, objKey, false);
            }
            String realmGet$region = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$region();
            if (realmGet$region != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, objKey, realmGet$region, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.regionColKey, objKey, false);
            }
            String realmGet$defaultRegion = ((com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) object).realmGet$defaultRegion();
            if (realmGet$defaultRegion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.defaultRegionColKey, objKey, realmGet$defaultRegion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.defaultRegionColKey, objKey, false);
            }
        }
    }

    public static CognitoConfig createDetachedCopy(CognitoConfig realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth counts from the first object; once currentDepth passes maxDepth nothing more is
        // copied. For example with maxDepth 0 a call at depth 0 copies, while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache remembers each source object together with the smallest depth at which its
        // copy was filled.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        CognitoConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CognitoConfig();
            // A new unmanaged copy is registered in the cache before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached at the same depth as before or deeper, the earlier copy already covers
                // at least as much and is returned as is; a copy made at depth 1 is reused for a
                // later visit at depth 2.
                return (CognitoConfig) cachedObject.object;
            }
            // Reached at a shallower depth, the same instance is kept, its recorded depth lowered
            // and its fields copied again below; a copy first made at depth 2 and then reached at
            // depth 1 is refilled and now records 1.
            unmanagedObject = (CognitoConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_CognitoConfigRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_CognitoConfigRealmProxyInterface realmSource = (com_quamelia_evritix_data_CognitoConfigRealmProxyInterface) realmObject;
        // realmObject must be a managed proxy here; an unmanaged CognitoConfig makes this cast
        // fail.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter reads from the managed row and checks the realm first, so the source realm
        // must still be open and usable while copying; the setters then store plain values on the
        // unmanaged object.
        unmanagedCopy.realmSet$clientId(realmSource.realmGet$clientId());
        unmanagedCopy.realmSet$clientSecret(realmSource.realmGet$clientSecret());
        unmanagedCopy.realmSet$clientKey(realmSource.realmGet$clientKey());
        unmanagedCopy.realmSet$userPoolId(realmSource.realmGet$userPoolId());
        unmanagedCopy.realmSet$region(realmSource.realmGet$region());
        unmanagedCopy.realmSet$defaultRegion(realmSource.realmGet$defaultRegion());

        // The returned object is detached from the realm, so later changes to the row are not
        // reflected in it.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or closed realm yields the fixed text "Invalid object" instead of
        // reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as CognitoConfig = proxy[{clientId:a},{clientSecret:null},...] with
        // one brace group per property in the order listed and the word null for missing values.
        StringBuilder stringBuilder = new StringBuilder("CognitoConfig = proxy[");
        stringBuilder.append("{clientId:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call reads the row again.
        stringBuilder.append(realmGet$clientId() != null ? realmGet$clientId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientSecret:");
        stringBuilder.append(realmGet$clientSecret() != null ? realmGet$clientSecret() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientKey:");
        stringBuilder.append(realmGet$clientKey() != null ? realmGet$clientKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userPoolId:");
        stringBuilder.append(realmGet$userPoolId() != null ? realmGet$userPoolId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{region:");
        stringBuilder.append(realmGet$region() != null ? realmGet$region() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultRegion:");
        stringBuilder.append(realmGet$defaultRegion() != null ? realmGet$defaultRegion() : "null");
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
        // The hash is built only from where the row lives, realm path, table name and object key,
        // never from field values, so it stays the same when the stored strings change and agrees
        // with equals, which compares the same three items.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 combination; the 64-bit key is folded into an int by XOR of its high
        // and low halves, so a key of 5 contributes 5 and a key of 2^32 contributes 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a proxy never equals an unmanaged CognitoConfig or a proxy
        // of another class, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_quamelia_evritix_data_CognitoConfigRealmProxy aCognitoConfig = (com_quamelia_evritix_data_CognitoConfigRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCognitoConfig.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely; proxies of different realm files are never equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy of the same row are not equal, and neither are proxies seen at
        // different realm versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCognitoConfig.proxyState.getRow$realm().getTable().getName();
        // After the realm checks, equality comes down to the same table and the same object key;
        // field values are not compared.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aCognitoConfig.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
