/*
 * Backs KeycloakConfig as a Realm-managed object: this subclass reads and writes its four string
 * properties straight from a row in the Realm table, using column keys rather than Java fields.
 * The static schema declares a class named KeycloakConfig with four nullable string properties.
 * KeycloakConfigColumnInfo resolves their column keys from the live schema. newProxyInstance puts
 * the realm, row and column info in a thread-local context, and realm$injectObjectContext copies
 * them into each new proxy. Static helpers import from JSON, copy unmanaged objects into a Realm,
 * bulk-insert rows and build detached unmanaged copies, while equals and hashCode compare row
 * identity rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.KeycloakConfig;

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

public class com_quamelia_evritix_data_KeycloakConfigRealmProxy extends KeycloakConfig implements RealmObjectProxy, com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface {
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys used by every getter and setter to address this object's columns; assigned in
     * realm$injectObjectContext from the thread-local context.
     */
    private KeycloakConfigColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, and that method uses its null state to
     * decide whether it still needs to bind the proxy to a realm and row.
     */
    private ProxyState<KeycloakConfig> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it;
     * the thread-local context staged by newProxyInstance supplies the values. Once construction
     * is finished, setters write to the row instead of following the under-construction rules.
     */
    com_quamelia_evritix_data_KeycloakConfigRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy already bound to a realm and row keeps that
        // binding.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance sets just before constructing the
        // proxy and clears just after, so this must run inside that window or it sees an empty
        // context.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (KeycloakConfigColumnInfo) realmObjectContext.getColumnInfo();
        ProxyState<KeycloakConfig> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    @Override
    public String realmGet$clientId() {
        // Fails fast if the Realm instance can no longer be used, for example after it has been
        // closed, instead of reading through a dead row.
        this.proxyState.getRealm$realm().checkIfValid();
        // A null column comes back as null, because the schema declares the property as not
        // required.
        return this.proxyState.getRow$realm().getString(this.columnInfo.clientIdColKey);
    }

    @Override
    public void realmSet$clientId(String value) {
        // A fully constructed proxy writes straight to the row, and null becomes an explicit null
        // in the column. During construction the code below applies instead.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.clientIdColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.clientIdColKey, value);
                return;
            }
        }
        // While the proxy is under construction, an assignment reaches the row only if default
        // values are accepted; otherwise it is dropped. newProxyInstance passes false, so field
        // initialisers in KeycloakConfig never overwrite data already stored in an existing row.
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                // Goes through the table with the row's object key, and the trailing true flags
                // the write as a default value rather than a normal user write.
                row.getTable().setNull(this.columnInfo.clientIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.clientIdColKey, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public String realmGet$clientKey() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.clientKeyColKey);
    }

    @Override
    public void realmSet$clientKey(String value) {
        // Same two-mode scheme as realmSet$clientId: a direct row write after construction, or a
        // default-flagged write during construction when defaults are accepted.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.clientKeyColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.clientKeyColKey, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.clientKeyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.clientKeyColKey, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public String realmGet$realm() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.realmColKey);
    }

    @Override
    public void realmSet$realm(String value) {
        // Same two-mode scheme as realmSet$clientId, applied to the realm column.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.realmColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.realmColKey, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.realmColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.realmColKey, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public String realmGet$region() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.regionColKey);
    }

    @Override
    public void realmSet$region(String value) {
        // Same two-mode scheme as realmSet$clientId, applied to the region column.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.regionColKey);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.regionColKey, value);
                return;
            }
        }
        if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.regionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.regionColKey, row.getObjectKey(), value, true);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a non-embedded class with room for four persisted properties and no computed
        // ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "KeycloakConfig", false, 4, 0);
        // The three false flags leave each string property without a primary key, an index or a
        // required constraint, so null values can be stored.
        builder.addPersistedProperty("", "clientId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "clientKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "realm", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "region", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the live column keys for the four properties by name from the given schema; the
     * proxy's getters and setters rely on the result.
     */
    public static KeycloakConfigColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new KeycloakConfigColumnInfo(osSchemaInfo);
    }

    public static String getSimpleClassName() {
        return "KeycloakConfig";
    }

    /**
     * Creates the managed object first, then applies only the keys present in the JSON. A missing
     * key leaves that column as created, and an explicit JSON null writes null. For example,
     * {"clientId":"a","region":null} sets clientId to "a" and region to null, and leaves clientKey
     * and realm untouched.
     */
    public static KeycloakConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        KeycloakConfig keycloakConfig = realm.createObjectInternal(KeycloakConfig.class, true, Collections.emptyList());
        com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface proxyInterface = (com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface) keycloakConfig;
        if (json.has("clientId")) {
            if (json.isNull("clientId")) {
                proxyInterface.realmSet$clientId(null);
            } else {
                proxyInterface.realmSet$clientId(json.getString("clientId"));
            }
        }
        if (json.has("clientKey")) {
            if (json.isNull("clientKey")) {
                proxyInterface.realmSet$clientKey(null);
            } else {
                proxyInterface.realmSet$clientKey(json.getString("clientKey"));
            }
        }
        if (json.has("realm")) {
            if (json.isNull("realm")) {
                proxyInterface.realmSet$realm(null);
            } else {
                proxyInterface.realmSet$realm(json.getString("realm"));
            }
        }
        if (json.has("region")) {
            if (json.isNull("region")) {
                proxyInterface.realmSet$region(null);
            } else {
                proxyInterface.realmSet$region(json.getString("region"));
            }
        }
        return keycloakConfig;
    }

    /**
     * Fills a plain unmanaged KeycloakConfig first and copies it into the Realm only after the
     * whole object has been read. If the reader throws partway through, nothing has been written
     * to the Realm.
     */
    public static KeycloakConfig createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        KeycloakConfig keycloakConfig = new KeycloakConfig();
        // The cast works because KeycloakConfig itself implements the proxy interface, so these
        // setters act on the unmanaged instance.
        com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface proxyInterface = (com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface) keycloakConfig;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("clientId")) {
                // peek does not consume the token, so a JSON null has to be skipped explicitly
                // before the next name can be read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    proxyInterface.realmSet$clientId(null);
                } else {
                    proxyInterface.realmSet$clientId(reader.nextString());
                }
            } else if (name.equals("clientKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    proxyInterface.realmSet$clientKey(null);
                } else {
                    proxyInterface.realmSet$clientKey(reader.nextString());
                }
            } else if (name.equals("realm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    proxyInterface.realmSet$realm(null);
                } else {
                    proxyInterface.realmSet$realm(reader.nextString());
                }
            } else if (!name.equals("region")) {
                reader.skipValue();
            } else if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                proxyInterface.realmSet$region(null);
            } else {
                proxyInterface.realmSet$region(reader.nextString());
            }
        }
        reader.endObject();
        // Returns the managed copy; the unmanaged object built above is not used after this.
        return realm.copyToRealm(keycloakConfig);
    }

    static com_quamelia_evritix_data_KeycloakConfigRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // Stages the realm, row and column info for this thread. The false flag turns off default
        // values, so constructor-time assignments do not touch the existing row.
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(KeycloakConfig.class), false, Collections.emptyList());
        com_quamelia_evritix_data_KeycloakConfigRealmProxy proxy = new com_quamelia_evritix_data_KeycloakConfigRealmProxy();
        // Clearing right after construction stops a later proxy built on this thread from picking
        // up a stale row.
        realmObjectContext.clear();
        return proxy;
    }

    /**
     * Returns the object as-is if it is already managed, not frozen, and belongs to a Realm with
     * the same file path. Otherwise it reuses an earlier copy from this operation or makes a new
     * one.
     */
    public static KeycloakConfig copyOrUpdate(Realm realm, KeycloakConfigColumnInfo keycloakConfigColumnInfo, KeycloakConfig keycloakConfig, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (keycloakConfig instanceof RealmObjectProxy && !RealmObject.isFrozen(keycloakConfig)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) keycloakConfig;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A live object from a Realm on another thread cannot be read here, so the call is
                // refused rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return keycloakConfig;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = map.get(keycloakConfig);
        // The map caches copies made during one operation, so an object reached twice produces one
        // row, not two.
        return cachedProxy != null ? (KeycloakConfig) cachedProxy : copy(realm, keycloakConfigColumnInfo, keycloakConfig, update, map, set);
    }

    public static KeycloakConfig copy(Realm realm, KeycloakConfigColumnInfo keycloakConfigColumnInfo, KeycloakConfig keycloakConfig, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Checked again because copy can also be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedProxy = map.get(keycloakConfig);
        if (cachedProxy != null) {
            return (KeycloakConfig) cachedProxy;
        }
        com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface proxyInterface = (com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface) keycloakConfig;
        Table table = realm.getTable(KeycloakConfig.class);
        // Collects all four values and then creates the row in one step, with the import flags
        // passed to the builder.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addString(keycloakConfigColumnInfo.clientIdColKey, proxyInterface.realmGet$clientId());
        osObjectBuilder.addString(keycloakConfigColumnInfo.clientKeyColKey, proxyInterface.realmGet$clientKey());
        osObjectBuilder.addString(keycloakConfigColumnInfo.realmColKey, proxyInterface.realmGet$realm());
        osObjectBuilder.addString(keycloakConfigColumnInfo.regionColKey, proxyInterface.realmGet$region());
        // createNewObject inserts the row, and newProxyInstance wraps it in a managed proxy bound
        // to this realm.
        com_quamelia_evritix_data_KeycloakConfigRealmProxy proxy = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Recording the mapping from source object to proxy lets later lookups in the same
        // operation return this proxy.
        map.put(keycloakConfig, proxy);
        return proxy;
    }

    public static long insert(Realm realm, KeycloakConfig keycloakConfig, Map<RealmModel, Long> map) {
        // An object already managed by a Realm with the same file path is not written again; its
        // existing object key is returned.
        if ((keycloakConfig instanceof RealmObjectProxy) && !RealmObject.isFrozen(keycloakConfig) && ((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(KeycloakConfig.class);
        long nativePtr = table.getNativePtr();
        KeycloakConfigColumnInfo keycloakConfigColumnInfo = (KeycloakConfigColumnInfo) realm.getSchema().getColumnInfo(KeycloakConfig.class);
        long createRow = OsObject.createRow(table);
        // The key is recorded before the fields are filled, so callers walking a graph through the
        // map see this object as already inserted.
        map.put(keycloakConfig, createRow);
        com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface proxyInterface = (com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface) keycloakConfig;
        String clientId = proxyInterface.realmGet$clientId();
        // Only non-null values are written, so a null property leaves the new row's column at its
        // initial value. The trailing false marks the write as a normal value, not a default.
        if (clientId != null) {
            Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.clientIdColKey, createRow, clientId, false);
        }
        String clientKey = proxyInterface.realmGet$clientKey();
        if (clientKey != null) {
            Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.clientKeyColKey, createRow, clientKey, false);
        }
        String realmName = proxyInterface.realmGet$realm();
        if (realmName != null) {
            Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.realmColKey, createRow, realmName, false);
        }
        String region = proxyInterface.realmGet$region();
        if (region != null) {
            Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.regionColKey, createRow, region, false);
        }
        return createRow;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> map) {
        // The table, native pointer and column info are fetched once and reused for every object
        // in the iterator.
        Table table = realm.getTable(KeycloakConfig.class);
        long nativePtr = table.getNativePtr();
        KeycloakConfigColumnInfo keycloakConfigColumnInfo = (KeycloakConfigColumnInfo) realm.getSchema().getColumnInfo(KeycloakConfig.class);
        while (objects.hasNext()) {
            KeycloakConfig keycloakConfig = (KeycloakConfig) objects.next();
            // Objects already in the map are skipped, so the same instance appearing twice in the
            // iterator is inserted once.
            if (!map.containsKey(keycloakConfig)) {
                if (!(keycloakConfig instanceof RealmObjectProxy) || RealmObject.isFrozen(keycloakConfig) || ((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    long createRow = OsObject.createRow(table);
                    map.put(keycloakConfig, createRow);
                    com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface proxyInterface = (com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface) keycloakConfig;
                    String clientId = proxyInterface.realmGet$clientId();
                    if (clientId != null) {
                        Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.clientIdColKey, createRow, clientId, false);
                    }
                    String clientKey = proxyInterface.realmGet$clientKey();
                    if (clientKey != null) {
                        Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.clientKeyColKey, createRow, clientKey, false);
                    }
                    String realmName = proxyInterface.realmGet$realm();
                    if (realmName != null) {
                        Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.realmColKey, createRow, realmName, false);
                    }
                    String region = proxyInterface.realmGet$region();
                    if (region != null) {
                        Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.regionColKey, createRow, region, false);
                    }
                } else {
                    // An object managed by a Realm with the same file path gets no new row; only
                    // its existing key is recorded.
                    map.put(keycloakConfig, ((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Like insert, but every column is set: null properties are written as explicit nulls. The
     * schema has no primary key, so each object that is not already managed here gets a new row.
     */
    public static long insertOrUpdate(Realm realm, KeycloakConfig keycloakConfig, Map<RealmModel, Long> map) {
        if ((keycloakConfig instanceof RealmObjectProxy) && !RealmObject.isFrozen(keycloakConfig) && ((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(KeycloakConfig.class);
        long nativePtr = table.getNativePtr();
        KeycloakConfigColumnInfo keycloakConfigColumnInfo = (KeycloakConfigColumnInfo) realm.getSchema().getColumnInfo(KeycloakConfig.class);
        long createRow = OsObject.createRow(table);
        map.put(keycloakConfig, createRow);
        com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface proxyInterface = (com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface) keycloakConfig;
        String clientId = proxyInterface.realmGet$clientId();
        if (clientId != null) {
            Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.clientIdColKey, createRow, clientId, false);
        } else {
            // Writes null explicitly instead of skipping, which is what separates this method from
            // insert.
            Table.nativeSetNull(nativePtr, keycloakConfigColumnInfo.clientIdColKey, createRow, false);
        }
        String clientKey = proxyInterface.realmGet$clientKey();
        if (clientKey != null) {
            Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.clientKeyColKey, createRow, clientKey, false);
        } else {
            Table.nativeSetNull(nativePtr, keycloakConfigColumnInfo.clientKeyColKey, createRow, false);
        }
        String realmName = proxyInterface.realmGet$realm();
        if (realmName != null) {
            Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.realmColKey, createRow, realmName, false);
        } else {
            Table.nativeSetNull(nativePtr, keycloakConfigColumnInfo.realmColKey, createRow, false);
        }
        String region = proxyInterface.realmGet$region();
        if (region != null) {
            Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.regionColKey, createRow, region, false);
        } else {
            Table.nativeSetNull(nativePtr, keycloakConfigColumnInfo.regionColKey, createRow, false);
        }
        return createRow;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert and explicit nulls
     * for absent values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> map) {
        Table table = realm.getTable(KeycloakConfig.class);
        long nativePtr = table.getNativePtr();
        KeycloakConfigColumnInfo keycloakConfigColumnInfo = (KeycloakConfigColumnInfo) realm.getSchema().getColumnInfo(KeycloakConfig.class);
        while (objects.hasNext()) {
            KeycloakConfig keycloakConfig = (KeycloakConfig) objects.next();
            if (!map.containsKey(keycloakConfig)) {
                // A new row is needed unless the object is a live, unfrozen proxy from a Realm
                // with the same file path.
                if (!(keycloakConfig instanceof RealmObjectProxy) || RealmObject.isFrozen(keycloakConfig) || ((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    long createRow = OsObject.createRow(table);
                    map.put(keycloakConfig, createRow);
                    com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface proxyInterface = (com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface) keycloakConfig;
                    String clientId = proxyInterface.realmGet$clientId();
                    if (clientId != null) {
                        Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.clientIdColKey, createRow, clientId, false);
                    } else {
                        Table.nativeSetNull(nativePtr, keycloakConfigColumnInfo.clientIdColKey, createRow, false);
                    }
                    String clientKey = proxyInterface.realmGet$clientKey();
                    if (clientKey != null) {
                        Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.clientKeyColKey, createRow, clientKey, false);
                    } else {
                        Table.nativeSetNull(nativePtr, keycloakConfigColumnInfo.clientKeyColKey, createRow, false);
                    }
                    String realmName = proxyInterface.realmGet$realm();
                    if (realmName != null) {
                        Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.realmColKey, createRow, realmName, false);
                    } else {
                        Table.nativeSetNull(nativePtr, keycloakConfigColumnInfo.realmColKey, createRow, false);
                    }
                    String region = proxyInterface.realmGet$region();
                    if (region != null) {
                        Table.nativeSetString(nativePtr, keycloakConfigColumnInfo.regionColKey, createRow, region, false);
                    } else {
                        Table.nativeSetNull(nativePtr, keycloakConfigColumnInfo.regionColKey, createRow, false);
                    }
                } else {
                    map.put(keycloakConfig, ((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRow$realm().getObjectKey());
                }
            }
        }
    }

    /**
     * Returns null once currentDepth passes maxDepth or when the source is null. The map records,
     * for each source, the unmanaged copy and the lowest depth at which it was reached.
     */
    public static KeycloakConfig createDetachedCopy(KeycloakConfig keycloakConfig, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        KeycloakConfig unmanagedObject;
        if (currentDepth > maxDepth || keycloakConfig == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(keycloakConfig);
        if (cacheData == null) {
            unmanagedObject = new KeycloakConfig();
            map.put(keycloakConfig, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // If the object is reached again at the same or a deeper level, the cached copy is
            // returned as-is. If it is reached shallower, the code lowers minDepth and refreshes
            // the same copy. For example, first reached at depth 2, then at depth 1: 1 < 2, so
            // minDepth becomes 1 and the fields are copied again; a later visit at depth 3 returns
            // the cache.
            if (currentDepth >= cacheData.minDepth) {
                return (KeycloakConfig) cacheData.object;
            }
            KeycloakConfig cachedObject = (KeycloakConfig) cacheData.object;
            cacheData.minDepth = currentDepth;
            unmanagedObject = cachedObject;
        }
        com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface realmSource = (com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface) keycloakConfig;
        Realm realm = (Realm) ((RealmObjectProxy) keycloakConfig).realmGet$proxyState().getRealm$realm();
        // All four values are plain strings, so the copy is complete at any depth within the
        // limit.
        unmanagedCopy.realmSet$clientId(realmSource.realmGet$clientId());
        unmanagedCopy.realmSet$clientKey(realmSource.realmGet$clientKey());
        unmanagedCopy.realmSet$realm(realmSource.realmGet$realm());
        unmanagedCopy.realmSet$region(realmSource.realmGet$region());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object is reported without reading its row, which would otherwise
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, KeycloakConfig =
        // proxy[{clientId:a},{clientKey:null},{realm:r},{region:null}], with the literal null for
        // unset columns.
        StringBuilder sb = new StringBuilder("KeycloakConfig = proxy[");
        sb.append("{clientId:");
        sb.append(realmGet$clientId() != null ? realmGet$clientId() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{clientKey:");
        sb.append(realmGet$clientKey() != null ? realmGet$clientKey() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{realm:");
        sb.append(realmGet$realm() != null ? realmGet$realm() : "null");
        sb.append("}");
        sb.append(",");
        sb.append("{region:");
        sb.append(realmGet$region() != null ? realmGet$region() : "null");
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes row identity (file path, table name and object key) rather than field values,
        // starting from 527, which is 17 times 31.
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // The object key's high and low 32 bits are XOR-ed into an int; for key 5 this gives (0 ^
        // 5) = 5, so the final term adds 5.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public boolean equals(Object obj) {
        // Two proxies are equal only if they share the class, the Realm file path, the frozen
        // state, the Realm version, the table name and the object key. Two proxies of the same row
        // read at different versions are not equal.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_quamelia_evritix_data_KeycloakConfigRealmProxy otherProxy = (com_quamelia_evritix_data_KeycloakConfigRealmProxy) obj;
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = otherProxy.proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // A null-safe path comparison: two null paths count as matching, and a null paired with a
        // non-null path does not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // Frozen and live proxies never compare equal, nor do proxies pinned to different versions
        // of the same file.
        if (thisRealm.isFrozen() != otherRealm.isFrozen() || !thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String otherName = otherProxy.proxyState.getRow$realm().getTable().getName();
        // A null-safe comparison of table names, followed by the object key comparison, which
        // decides the result.
        if (name == null ? otherName == null : name.equals(otherName)) {
            return this.proxyState.getRow$realm().getObjectKey() == otherProxy.proxyState.getRow$realm().getObjectKey();
        }
        return false;
    }

    /**
     * Holds the live column key for each of the four properties; the proxy reads these on every
     * access.
     */
    static final class KeycloakConfigColumnInfo extends ColumnInfo {
        long clientIdColKey;
        long clientKeyColKey;
        long realmColKey;
        long regionColKey;

        KeycloakConfigColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Reserves space for the four columns registered below.
            super(4);
            // Looks up the class by the same name the schema builder used. Each addColumnDetails
            // call registers a property and returns its column key.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("KeycloakConfig");
            this.clientIdColKey = addColumnDetails("clientId", "clientId", objectSchemaInfo);
            this.clientKeyColKey = addColumnDetails("clientKey", "clientKey", objectSchemaInfo);
            this.realmColKey = addColumnDetails("realm", "realm", objectSchemaInfo);
            this.regionColKey = addColumnDetails("region", "region", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor handles mutability and copy
         * fills in the four keys.
         */
        KeycloakConfigColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            copy(columnInfo, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new KeycloakConfigColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo source, ColumnInfo target) {
            KeycloakConfigColumnInfo sourceInfo = (KeycloakConfigColumnInfo) source;
            KeycloakConfigColumnInfo targetInfo = (KeycloakConfigColumnInfo) target;
            targetInfo.clientIdColKey = sourceInfo.clientIdColKey;
            targetInfo.clientKeyColKey = sourceInfo.clientKeyColKey;
            targetInfo.realmColKey = sourceInfo.realmColKey;
            targetInfo.regionColKey = sourceInfo.regionColKey;
        }
    }

    public static final class ClassNameHelper {
        /**
         * The class name used both when building the schema and when looking up column info, so
         * the two stay in step.
         */
        public static final String INTERNAL_CLASS_NAME = "KeycloakConfig";
    }
}
