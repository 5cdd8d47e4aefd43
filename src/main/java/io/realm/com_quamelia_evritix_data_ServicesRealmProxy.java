/*
 * Binds the Services model to a Realm table of 14 string columns that accept null. Each
 * realmGet$/realmSet$ pair reads or writes one column of the row held in proxyState, using column
 * keys from ServicesColumnInfo. The static helpers move data into the Realm, from a JSON object, a
 * JSON stream, an unmanaged instance or an iterator of instances, and they also turn a managed row
 * back into an unmanaged copy. newProxyInstance fills the thread-local BaseRealm.objectContext, so
 * realm$injectObjectContext can pick up the Realm, row and column keys before the constructor
 * finishes. The schema builder, the column-info lookup, getSimpleClassName and ClassNameHelper all
 * use the same table name and the same 14 property names.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.Services;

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
 * Realm proxy for Services; field access goes through the underlying Realm row.
 */
public class com_quamelia_evritix_data_ServicesRealmProxy extends Services implements RealmObjectProxy, com_quamelia_evritix_data_ServicesRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same object;
     * it describes the table layout this model expects in the Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the 14 fields, valid for the Realm this proxy belongs to.
     * realm$injectObjectContext sets it once, and every getter and setter reads its keys from it,
     * so it stays null until then.
     */
    private ServicesColumnInfo columnInfo;
    /**
     * Holds the Realm instance, the row and the construction flags for this object. It stays null
     * until realm$injectObjectContext runs, and every accessor, hashCode and equals dereference
     * it.
     */
    private ProxyState<Services> proxyState;

    /**
     * Package-private and called from newProxyInstance. By this line proxyState must already have
     * been set by realm$injectObjectContext from the context that newProxyInstance prepared.
     * Marking construction as finished moves the setters off the under-construction path, which
     * may drop writes, onto the normal path that checks the Realm and writes the row.
     */
    com_quamelia_evritix_data_ServicesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context into this proxy. It must run while newProxyInstance holds that
     * context, because the context is cleared straight after construction.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // The guard makes any later call a no-op, so a proxy bound to a row is never rebound to
        // whatever the context holds at a later time.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this model's column info, as newProxyInstance
        // provides through getColumnInfo(Services.class); column info of another model would fail
        // here with ClassCastException.
        this.columnInfo = (ServicesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Services>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false, which makes the setters ignore any value assigned before
        // setConstructionFinished is called.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the hal column from the row on every call, so the proxy keeps no copy of the value.
     * checkIfValid fails with an exception first if the Realm is closed or is used from a thread
     * other than its own.
     */
    @Override
    public String realmGet$hal() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.halColKey);
    }

    /**
     * Writes hal to the row and stores null as a real null, since the column is not required.
     * There are two paths. While the proxy is under construction, the value either goes through
     * the Table as a default value or is dropped. Once construction has finished, the value goes
     * through the Row after a validity check.
     */
    @Override
    public void realmSet$hal(String value) {
        // Under construction no validity check is made. The write goes through the row's Table by
        // object key, and the trailing true marks it as a default value.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as newProxyInstance sets it, the assignment is
            // discarded, so a value set during construction cannot overwrite data the row already
            // holds, such as the values copy has just written.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.halColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.halColKey, row.getObjectKey(), value, true);
            return;
        }
        // On the normal path, checkIfValid fails on a closed Realm or on the wrong thread before
        // the row is touched; Realm also refuses row writes outside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.halColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.halColKey, value);
    }

    /**
     * Reads the machine column through columnInfo.machineColKey, with the same validity check as
     * realmGet$hal; a null column comes back as null.
     */
    @Override
    public String realmGet$machine() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.machineColKey);
    }

    /**
     * Writes machine by the same rules as realmSet$hal. The value is dropped under construction
     * when defaults are not accepted, written as a default through the Table under construction
     * otherwise, and written through the Row after a validity check once the proxy is built.
     */
    @Override
    public void realmSet$machine(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.machineColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.machineColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.machineColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.machineColKey, value);
    }

    /**
     * Reads machineProfile from the current row on each call; the proxy keeps no cached value for
     * it.
     */
    @Override
    public String realmGet$machineProfile() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.machineProfileColKey);
    }

    /**
     * Writes machineProfile; a null argument becomes setNull, and any other string is stored as
     * given.
     */
    @Override
    public void realmSet$machineProfile(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.machineProfileColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.machineProfileColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.machineProfileColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.machineProfileColKey, value);
    }

    /**
     * Reads machineUnauthenticated by its column key. The key must belong to the same Realm as the
     * row, and realm$injectObjectContext ensures this by taking both from one context.
     */
    @Override
    public String realmGet$machineUnauthenticated() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.machineUnauthenticatedColKey);
    }

    /**
     * Writes machineUnauthenticated. On the finished path the write needs an open write
     * transaction, while the under-construction path writes through the Table with the
     * default-value flag.
     */
    @Override
    public void realmSet$machineUnauthenticated(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.machineUnauthenticatedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.machineUnauthenticatedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.machineUnauthenticatedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.machineUnauthenticatedColKey, value);
    }

    /**
     * Reads orchestration after checkIfValid, so a call on a closed Realm fails before the row is
     * touched.
     */
    @Override
    public String realmGet$orchestration() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.orchestrationColKey);
    }

    /**
     * Writes orchestration. The early returns ensure each call makes at most one write, through
     * the Table during construction or through the Row afterwards.
     */
    @Override
    public void realmSet$orchestration(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orchestrationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.orchestrationColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orchestrationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.orchestrationColKey, value);
    }

    /**
     * Reads ota from the row using columnInfo.otaColKey.
     */
    @Override
    public String realmGet$ota() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.otaColKey);
    }

    /**
     * Writes ota by the same two-path rules. The JSON importers pass numbers in as text, so an
     * input value of 5 arrives here as the string "5".
     */
    @Override
    public void realmSet$ota(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.otaColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.otaColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.otaColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.otaColKey, value);
    }

    /**
     * Reads profile. Like every getter here, it needs proxyState and columnInfo to be set, and
     * that holds for a proxy built through newProxyInstance.
     */
    @Override
    public String realmGet$profile() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profileColKey);
    }

    /**
     * Writes profile. A null value clears the column rather than being rejected, because the
     * schema marks the column as not required.
     */
    @Override
    public void realmSet$profile(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.profileColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.profileColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profileColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.profileColKey, value);
    }

    /**
     * Reads recommend directly from the row; two proxies of the same row read the same stored
     * value.
     */
    @Override
    public String realmGet$recommend() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.recommendColKey);
    }

    /**
     * Writes recommend. Outside construction a null goes to Row.setNull and any other value goes
     * to Row.setString.
     */
    @Override
    public void realmSet$recommend(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recommendColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.recommendColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recommendColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.recommendColKey, value);
    }

    /**
     * Reads subscription by the key held in columnInfo.subscriptionColKey.
     */
    @Override
    public String realmGet$subscription() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subscriptionColKey);
    }

    /**
     * Writes subscription. The acceptDefaultValue flag decides, during construction only, whether
     * the value is written or silently ignored.
     */
    @Override
    public void realmSet$subscription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subscriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subscriptionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subscriptionColKey, value);
    }

    /**
     * Reads support from the row after the Realm validity check.
     */
    @Override
    public String realmGet$support() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.supportColKey);
    }

    /**
     * Writes support by the same rules as the other setters; the object key passed on the Table
     * path identifies the row being built.
     */
    @Override
    public void realmSet$support(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.supportColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.supportColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.supportColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.supportColKey, value);
    }

    /**
     * Reads video by its column key; a stored null is returned as null, not as text.
     */
    @Override
    public String realmGet$video() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.videoColKey);
    }

    /**
     * Writes video. During construction the value is written as a default, or dropped when
     * defaults are not accepted; after construction it is written normally.
     */
    @Override
    public void realmSet$video(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoColKey, value);
    }

    /**
     * Reads workout through columnInfo.workoutColKey.
     */
    @Override
    public String realmGet$workout() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.workoutColKey);
    }

    /**
     * Writes workout through the Table or the Row depending on the construction state; null is
     * stored as a null, not as an empty value.
     */
    @Override
    public void realmSet$workout(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.workoutColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.workoutColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.workoutColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.workoutColKey, value);
    }

    /**
     * Reads tts from the row on each call.
     */
    @Override
    public String realmGet$tts() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ttsColKey);
    }

    /**
     * Writes tts. After construction the Realm is validated before the Row write; under
     * construction it is not.
     */
    @Override
    public void realmSet$tts(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ttsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ttsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ttsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ttsColKey, value);
    }

    /**
     * Reads britts, the last of the 14 columns, by its column key.
     */
    @Override
    public String realmGet$britts() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.brittsColKey);
    }

    /**
     * Writes britts by the same rules as the other setters; null becomes setNull on either path.
     */
    @Override
    public void realmSet$britts(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.brittsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.brittsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.brittsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.brittsColKey, value);
    }

    /**
     * Describes the expected table: class name Services, not embedded, 14 persisted and 0 computed
     * properties, each of type STRING. The three false flags on each property mean no primary key,
     * no index and not required, so every column accepts null; the setters and both insert paths
     * rely on that when they store null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count 14 must equal the number of addPersistedProperty calls below, and the
        // 14 passed to the ServicesColumnInfo base class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Services", false, 14, 0);
        builder.addPersistedProperty("", "hal", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "machine", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "machineProfile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "machineUnauthenticated", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "orchestration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ota", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "profile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "recommend", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subscription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "support", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "video", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "workout", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tts", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "britts", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema object built at class load; no new object is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a concrete schema. Pass the schema of the Realm in which the
     * keys will be used, because ServicesColumnInfo looks each column up by name in that schema.
     */
    public static ServicesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ServicesColumnInfo(schemaInfo);
    }

    /**
     * The same table name as ClassNameHelper.INTERNAL_CLASS_NAME and the schema built above.
     */
    public static String getSimpleClassName() {
        return "Services";
    }

    /**
     * Creates a new managed Services row first and then copies each of the 14 keys from the
     * JSONObject into it through the setters. An absent key leaves the column as created, and a
     * key holding JSON null writes null. Any other value is read with getString, which turns a
     * number or boolean into text, so {"ota": 5} stores "5". Each call creates a new row, so it
     * must run inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static Services createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument accepts default values during construction, unlike newProxyInstance.
        // The returned object is already managed, so the setters below write straight to its row.
        Services obj = realm.createObjectInternal(Services.class, true, excludeFields);

        final com_quamelia_evritix_data_ServicesRealmProxyInterface objProxy = (com_quamelia_evritix_data_ServicesRealmProxyInterface) obj;
        // has and isNull are checked separately, so an explicit JSON null clears the column while
        // a missing key leaves it untouched.
        if (json.has("hal")) {
            if (json.isNull("hal")) {
                objProxy.realmSet$hal(null);
            } else {
                objProxy.realmSet$hal((String) json.getString("hal"));
            }
        }
        if (json.has("machine")) {
            if (json.isNull("machine")) {
                objProxy.realmSet$machine(null);
            } else {
                objProxy.realmSet$machine((String) json.getString("machine"));
            }
        }
        if (json.has("machineProfile")) {
            if (json.isNull("machineProfile")) {
                objProxy.realmSet$machineProfile(null);
            } else {
                objProxy.realmSet$machineProfile((String) json.getString("machineProfile"));
            }
        }
        if (json.has("machineUnauthenticated")) {
            if (json.isNull("machineUnauthenticated")) {
                objProxy.realmSet$machineUnauthenticated(null);
            } else {
                objProxy.realmSet$machineUnauthenticated((String) json.getString("machineUnauthenticated"));
            }
        }
        if (json.has("orchestration")) {
            if (json.isNull("orchestration")) {
                objProxy.realmSet$orchestration(null);
            } else {
                objProxy.realmSet$orchestration((String) json.getString("orchestration"));
            }
        }
        if (json.has("ota")) {
            if (json.isNull("ota")) {
                objProxy.realmSet$ota(null);
            } else {
                objProxy.realmSet$ota((String) json.getString("ota"));
            }
        }
        if (json.has("profile")) {
            if (json.isNull("profile")) {
                objProxy.realmSet$profile(null);
            } else {
                objProxy.realmSet$profile((String) json.getString("profile"));
            }
        }
        if (json.has("recommend")) {
            if (json.isNull("recommend")) {
                objProxy.realmSet$recommend(null);
            } else {
                objProxy.realmSet$recommend((String) json.getString("recommend"));
            }
        }
        if (json.has("subscription")) {
            if (json.isNull("subscription")) {
                objProxy.realmSet$subscription(null);
            } else {
                objProxy.realmSet$subscription((String) json.getString("subscription"));
            }
        }
        if (json.has("support")) {
            if (json.isNull("support")) {
                objProxy.realmSet$support(null);
            } else {
                objProxy.realmSet$support((String) json.getString("support"));
            }
        }
        if (json.has("video")) {
            if (json.isNull("video")) {
                objProxy.realmSet$video(null);
            } else {
                objProxy.realmSet$video((String) json.getString("video"));
            }
        }
        if (json.has("workout")) {
            if (json.isNull("workout")) {
                objProxy.realmSet$workout(null);
            } else {
                objProxy.realmSet$workout((String) json.getString("workout"));
            }
        }
        if (json.has("tts")) {
            if (json.isNull("tts")) {
                objProxy.realmSet$tts(null);
            } else {
                objProxy.realmSet$tts((String) json.getString("tts"));
            }
        }
        if (json.has("britts")) {
            if (json.isNull("britts")) {
                objProxy.realmSet$britts(null);
            } else {
                objProxy.realmSet$britts((String) json.getString("britts"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged Services and then copies it into the Realm in one
     * step with copyToRealm. If reading fails part way, the method leaves before copyToRealm and
     * nothing has been written to the Realm. Keys outside the 14 are skipped along with their
     * whole value. If a key appears twice, the later value wins, because each occurrence calls the
     * setter again.
     */
    @SuppressWarnings("cast")
    public static Services createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        Services obj = new Services();
        final com_quamelia_evritix_data_ServicesRealmProxyInterface objProxy = (com_quamelia_evritix_data_ServicesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("hal")) {
                // nextString also accepts a number token and returns its text, so {"ota": 12}
                // stores "12". A boolean, array or object in this position makes nextString throw
                // IllegalStateException.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hal((String) reader.nextString());
                } else {
                    // The null token has to be consumed with skipValue; otherwise the next
                    // nextName call would meet a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$hal(null);
                }
            } else if (name.equals("machine")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$machine((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$machine(null);
                }
            } else if (name.equals("machineProfile")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$machineProfile((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$machineProfile(null);
                }
            } else if (name.equals("machineUnauthenticated")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$machineUnauthenticated((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$machineUnauthenticated(null);
                }
            } else if (name.equals("orchestration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$orchestration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$orchestration(null);
                }
            } else if (name.equals("ota")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ota((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ota(null);
                }
            } else if (name.equals("profile")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profile((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profile(null);
                }
            } else if (name.equals("recommend")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$recommend((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$recommend(null);
                }
            } else if (name.equals("subscription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subscription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subscription(null);
                }
            } else if (name.equals("support")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$support((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$support(null);
                }
            } else if (name.equals("video")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$video((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$video(null);
                }
            } else if (name.equals("workout")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$workout((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$workout(null);
                }
            } else if (name.equals("tts")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tts((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tts(null);
                }
            } else if (name.equals("britts")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$britts((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$britts(null);
                }
            } else {
                // Unknown keys are skipped together with any nested object or array, so extra
                // fields in the input do not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm needs an open write transaction. The method returns the managed copy, not
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a managed proxy. It puts the Realm, row and column info into the
     * thread-local context, constructs the proxy, which picks them up in
     * realm$injectObjectContext, and then clears the context.
     */
    static com_quamelia_evritix_data_ServicesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is being constructed
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Services.class), false, Collections.<String>emptyList());
        com_quamelia_evritix_data_ServicesRealmProxy obj = new com_quamelia_evritix_data_ServicesRealmProxy();
        // Clearing straight after construction stops the next proxy built on this thread from
        // picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Services for object in this Realm, copying only when needed. A live
     * managed object from the same thread and the same Realm path is returned unchanged, and one
     * from another thread is rejected with IllegalArgumentException. One from another path, a
     * frozen one or an unmanaged one goes on to the cache check and, if not yet seen, to copy.
     */
    public static Services copyOrUpdate(Realm realm, ServicesColumnInfo columnInfo, Services object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the thread and path checks entirely.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread is checked before the path, so an object from another thread fails
                // even when its Realm has the same path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this Realm; returning it
                // avoids a duplicate row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was copied earlier in the same operation, so its existing copy
        // is returned instead of a second row being made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Services) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the 14 values of newObject. The source may be unmanaged or a proxy of
     * another Realm, because its values are read through the proxy interface. OsObjectBuilder
     * gathers all the values and creates the row with them in one call, and the row is then
     * wrapped by newProxyInstance. Because the cache is keyed by the source object, a repeated
     * source within one operation returns its first copy.
     */
    public static Services copy(Realm realm, ServicesColumnInfo columnInfo, Services newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Services) cachedRealmObject;
        }

        com_quamelia_evritix_data_ServicesRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_ServicesRealmProxyInterface) newObject;

        Table table = realm.getTable(Services.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.halColKey, realmObjectSource.realmGet$hal());
        // Each addString pairs a column key with the source value; a null from the source is
        // passed straight to the builder for that nullable column.
        builder.addString(columnInfo.machineColKey, realmObjectSource.realmGet$machine());
        builder.addString(columnInfo.machineProfileColKey, realmObjectSource.realmGet$machineProfile());
        builder.addString(columnInfo.machineUnauthenticatedColKey, realmObjectSource.realmGet$machineUnauthenticated());
        builder.addString(columnInfo.orchestrationColKey, realmObjectSource.realmGet$orchestration());
        builder.addString(columnInfo.otaColKey, realmObjectSource.realmGet$ota());
        builder.addString(columnInfo.profileColKey, realmObjectSource.realmGet$profile());
        builder.addString(columnInfo.recommendColKey, realmObjectSource.realmGet$recommend());
        builder.addString(columnInfo.subscriptionColKey, realmObjectSource.realmGet$subscription());
        builder.addString(columnInfo.supportColKey, realmObjectSource.realmGet$support());
        builder.addString(columnInfo.videoColKey, realmObjectSource.realmGet$video());
        builder.addString(columnInfo.workoutColKey, realmObjectSource.realmGet$workout());
        builder.addString(columnInfo.ttsColKey, realmObjectSource.realmGet$tts());
        builder.addString(columnInfo.brittsColKey, realmObjectSource.realmGet$britts());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance does not accept default values, so building the proxy cannot overwrite
        // the values just written into the row.
        com_quamelia_evritix_data_ServicesRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before returning lets copyOrUpdate, and later copy calls that share this cache,
        // find this row instead of building another.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts object as a new row without building a proxy and returns the row's object key. If
     * object is already a live managed proxy of a Realm with the same path, its existing key is
     * returned and nothing is written. Otherwise the new key is cached before any values are
     * written. Only non-null strings are written, and a null value leaves that column as the new
     * row holds it.
     */
    public static long insert(Realm realm, Services object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // The match is by Realm path alone. A match returns the existing key, so the object is
            // not inserted a second time.
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Services.class);
        // The static Table.nativeSetString calls take this native pointer; it is read once and
        // reused for all 14 columns.
        long tableNativePtr = table.getNativePtr();
        ServicesColumnInfo columnInfo = (ServicesColumnInfo) realm.getSchema().getColumnInfo(Services.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the values are written, so callers sharing this cache can map
        // the same object to this row.
        cache.put(object, rowIndex);
        String realmGet$hal = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$hal();
        if (realmGet$hal != null) {
            // The trailing false marks the write as a normal value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.halColKey, rowIndex, realmGet$hal, false);
        }
        String realmGet$machine = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machine();
        if (realmGet$machine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.machineColKey, rowIndex, realmGet$machine, false);
        }
        String realmGet$machineProfile = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machineProfile();
        if (realmGet$machineProfile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.machineProfileColKey, rowIndex, realmGet$machineProfile, false);
        }
        String realmGet$machineUnauthenticated = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machineUnauthenticated();
        if (realmGet$machineUnauthenticated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.machineUnauthenticatedColKey, rowIndex, realmGet$machineUnauthenticated, false);
        }
        String realmGet$orchestration = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$orchestration();
        if (realmGet$orchestration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orchestrationColKey, rowIndex, realmGet$orchestration, false);
        }
        String realmGet$ota = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$ota();
        if (realmGet$ota != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otaColKey, rowIndex, realmGet$ota, false);
        }
        String realmGet$profile = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$profile();
        if (realmGet$profile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileColKey, rowIndex, realmGet$profile, false);
        }
        String realmGet$recommend = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$recommend();
        if (realmGet$recommend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recommendColKey, rowIndex, realmGet$recommend, false);
        }
        String realmGet$subscription = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$subscription();
        if (realmGet$subscription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subscriptionColKey, rowIndex, realmGet$subscription, false);
        }
        String realmGet$support = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$support();
        if (realmGet$support != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportColKey, rowIndex, realmGet$support, false);
        }
        String realmGet$video = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$video();
        if (realmGet$video != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoColKey, rowIndex, realmGet$video, false);
        }
        String realmGet$workout = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$workout();
        if (realmGet$workout != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workoutColKey, rowIndex, realmGet$workout, false);
        }
        String realmGet$tts = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$tts();
        if (realmGet$tts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ttsColKey, rowIndex, realmGet$tts, false);
        }
        String realmGet$britts = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$britts();
        if (realmGet$britts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brittsColKey, rowIndex, realmGet$britts, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once and
     * reused for every object. Objects already in the cache are skipped, which covers repeats
     * within the iterator and objects inserted earlier with the same cache. Live managed objects
     * of a Realm with the same path only have their existing key recorded. Every other object gets
     * a new row with only its non-null strings written, and the keys are left in the cache since
     * nothing is returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Services.class);
        long tableNativePtr = table.getNativePtr();
        ServicesColumnInfo columnInfo = (ServicesColumnInfo) realm.getSchema().getColumnInfo(Services.class);
        Services object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type, so
            // only Services objects may be passed.
            object = (Services) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here on each object is handled as in the single-object insert, but with the
            // shared table pointer and column info.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$hal = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$hal();
            if (realmGet$hal != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.halColKey, rowIndex, realmGet$hal, false);
            }
            String realmGet$machine = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machine();
            if (realmGet$machine != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.machineColKey, rowIndex, realmGet$machine, false);
            }
            String realmGet$machineProfile = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machineProfile();
            if (realmGet$machineProfile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.machineProfileColKey, rowIndex, realmGet$machineProfile, false);
            }
            String realmGet$machineUnauthenticated = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machineUnauthenticated();
            if (realmGet$machineUnauthenticated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.machineUnauthenticatedColKey, rowIndex, realmGet$machineUnauthenticated, false);
            }
            String realmGet$orchestration = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$orchestration();
            if (realmGet$orchestration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orchestrationColKey, rowIndex, realmGet$orchestration, false);
            }
            String realmGet$ota = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$ota();
            if (realmGet$ota != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.otaColKey, rowIndex, realmGet$ota, false);
            }
            String realmGet$profile = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$profile();
            if (realmGet$profile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profileColKey, rowIndex, realmGet$profile, false);
            }
            String realmGet$recommend = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$recommend();
            if (realmGet$recommend != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recommendColKey, rowIndex, realmGet$recommend, false);
            }
            String realmGet$subscription = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$subscription();
            if (realmGet$subscription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subscriptionColKey, rowIndex, realmGet$subscription, false);
            }
            String realmGet$support = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$support();
            if (realmGet$support != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.supportColKey, rowIndex, realmGet$support, false);
            }
            String realmGet$video = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$video();
            if (realmGet$video != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoColKey, rowIndex, realmGet$video, false);
            }
            String realmGet$workout = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$workout();
            if (realmGet$workout != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workoutColKey, rowIndex, realmGet$workout, false);
            }
            String realmGet$tts = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$tts();
            if (realmGet$tts != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ttsColKey, rowIndex, realmGet$tts, false);
            }
            String realmGet$britts = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$britts();
            if (realmGet$britts != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brittsColKey, rowIndex, realmGet$britts, false);
            }
        }
    }

    /**
     * Like insert, but every column of the new row is written: a null value is written as an
     * explicit null instead of being left out. It still returns the existing key for a live
     * managed object of a Realm with the same path. Otherwise it creates a new row with
     * OsObject.createRow, caches its key and returns it.
     */
    public static long insertOrUpdate(Realm realm, Services object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Services.class);
        long tableNativePtr = table.getNativePtr();
        ServicesColumnInfo columnInfo = (ServicesColumnInfo) realm.getSchema().getColumnInfo(Services.class);
        // No existing row is looked up; each object that gets past the check above gets a fresh
        // row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$hal = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$hal();
        if (realmGet$hal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.halColKey, rowIndex, realmGet$hal, false);
        } else {
            // Writing null explicitly means this call sets all 14 columns, whatever the new row
            // held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.halColKey, rowIndex, false);
        }
        String realmGet$machine = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machine();
        if (realmGet$machine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.machineColKey, rowIndex, realmGet$machine, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.machineColKey, rowIndex, false);
        }
        String realmGet$machineProfile = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machineProfile();
        if (realmGet$machineProfile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.machineProfileColKey, rowIndex, realmGet$machineProfile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.machineProfileColKey, rowIndex, false);
        }
        String realmGet$machineUnauthenticated = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machineUnauthenticated();
        if (realmGet$machineUnauthenticated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.machineUnauthenticatedColKey, rowIndex, realmGet$machineUnauthenticated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.machineUnauthenticatedColKey, rowIndex, false);
        }
        String realmGet$orchestration = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$orchestration();
        if (realmGet$orchestration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orchestrationColKey, rowIndex, realmGet$orchestration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orchestrationColKey, rowIndex, false);
        }
        String realmGet$ota = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$ota();
        if (realmGet$ota != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otaColKey, rowIndex, realmGet$ota, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.otaColKey, rowIndex, false);
        }
        String realmGet$profile = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$profile();
        if (realmGet$profile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileColKey, rowIndex, realmGet$profile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileColKey, rowIndex, false);
        }
        String realmGet$recommend = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$recommend();
        if (realmGet$recommend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recommendColKey, rowIndex, realmGet$recommend, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recommendColKey, rowIndex, false);
        }
        String realmGet$subscription = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$subscription();
        if (realmGet$subscription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subscriptionColKey, rowIndex, realmGet$subscription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscriptionColKey, rowIndex, false);
        }
        String realmGet$support = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$support();
        if (realmGet$support != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportColKey, rowIndex, realmGet$support, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportColKey, rowIndex, false);
        }
        String realmGet$video = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$video();
        if (realmGet$video != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoColKey, rowIndex, realmGet$video, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoColKey, rowIndex, false);
        }
        String realmGet$workout = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$workout();
        if (realmGet$workout != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workoutColKey, rowIndex, realmGet$workout, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workoutColKey, rowIndex, false);
        }
        String realmGet$tts = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$tts();
        if (realmGet$tts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ttsColKey, rowIndex, realmGet$tts, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ttsColKey, rowIndex, false);
        }
        String realmGet$britts = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$britts();
        if (realmGet$britts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.brittsColKey, rowIndex, realmGet$britts, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.brittsColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert. Cached objects
     * are skipped, and live managed objects of the same Realm path only have their existing key
     * recorded. Each remaining object gets a new row with all 14 columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Services.class);
        long tableNativePtr = table.getNativePtr();
        ServicesColumnInfo columnInfo = (ServicesColumnInfo) realm.getSchema().getColumnInfo(Services.class);
        Services object = null;
        while (objects.hasNext()) {
            object = (Services) objects.next();
            // Checked before the managed test, so an object seen earlier in this batch, or by an
            // earlier call sharing this cache, is not given a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Caching the key straight after the row is created follows the same order as the
            // single-object form.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$hal = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$hal();
            if (realmGet$hal != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.halColKey, rowIndex, realmGet$hal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.halColKey, rowIndex, false);
            }
            String realmGet$machine = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machine();
            if (realmGet$machine != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.machineColKey, rowIndex, realmGet$machine, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.machineColKey, rowIndex, false);
            }
            String realmGet$machineProfile = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machineProfile();
            if (realmGet$machineProfile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.machineProfileColKey, rowIndex, realmGet$machineProfile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.machineProfileColKey, rowIndex, false);
            }
            String realmGet$machineUnauthenticated = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$machineUnauthenticated();
            if (realmGet$machineUnauthenticated != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.machineUnauthenticatedColKey, rowIndex, realmGet$machineUnauthenticated, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.machineUnauthenticatedColKey, rowIndex, false);
            }
            String realmGet$orchestration = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$orchestration();
            if (realmGet$orchestration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.orchestrationColKey, rowIndex, realmGet$orchestration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.orchestrationColKey, rowIndex, false);
            }
            String realmGet$ota = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$ota();
            if (realmGet$ota != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.otaColKey, rowIndex, realmGet$ota, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.otaColKey, rowIndex, false);
            }
            String realmGet$profile = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$profile();
            if (realmGet$profile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.profileColKey, rowIndex, realmGet$profile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.profileColKey, rowIndex, false);
            }
            String realmGet$recommend = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$recommend();
            if (realmGet$recommend != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recommendColKey, rowIndex, realmGet$recommend, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recommendColKey, rowIndex, false);
            }
            String realmGet$subscription = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$subscription();
            if (realmGet$subscription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subscriptionColKey, rowIndex, realmGet$subscription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscriptionColKey, rowIndex, false);
            }
            String realmGet$support = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$support();
            if (realmGet$support != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.supportColKey, rowIndex, realmGet$support, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.supportColKey, rowIndex, false);
            }
            String realmGet$video = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$video();
            if (realmGet$video != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.videoColKey, rowIndex, realmGet$video, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.videoColKey, rowIndex, false);
            }
            String realmGet$workout = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$workout();
            if (realmGet$workout != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workoutColKey, rowIndex, realmGet$workout, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workoutColKey, rowIndex, false);
            }
            String realmGet$tts = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$tts();
            if (realmGet$tts != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ttsColKey, rowIndex, realmGet$tts, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ttsColKey, rowIndex, false);
            }
            String realmGet$britts = ((com_quamelia_evritix_data_ServicesRealmProxyInterface) object).realmGet$britts();
            if (realmGet$britts != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.brittsColKey, rowIndex, realmGet$britts, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.brittsColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns an unmanaged Services holding the managed object's 14 values. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth. The cache maps each managed object to
     * its unmanaged copy and to the smallest depth at which it was reached, so a managed object
     * reached twice yields one copy.
     */
    public static Services createDetachedCopy(Services realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 and currentDepth 0 the object is still copied, since 0 > 0 is
        // false; currentDepth 1 with maxDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Services unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Services();
            // A new copy is registered at the current depth before its fields are filled, so any
            // later visit to this object within the same operation finds it in the cache.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Services)cachedObject.object;
            }
            // Example: first reached at depth 2, the cache holds minDepth 2. Reached again at
            // depth 1, 1 < 2, so the same instance is refilled and minDepth becomes 1. A later
            // visit at depth 3 gets it back unchanged.
            unmanagedObject = (Services)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_ServicesRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_ServicesRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_ServicesRealmProxyInterface realmSource = (com_quamelia_evritix_data_ServicesRealmProxyInterface) realmObject;
        // realmObject must be a managed proxy here; for a plain Services instance this cast throws
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep value copy of all non-RealmModel fields
        unmanagedCopy.realmSet$hal(realmSource.realmGet$hal());
        // The copy receives the values as read at this moment and has no row of its own, so later
        // changes to the row are not seen through it. Each getter on the source checks validity,
        // so a closed Realm fails here.
        unmanagedCopy.realmSet$machine(realmSource.realmGet$machine());
        unmanagedCopy.realmSet$machineProfile(realmSource.realmGet$machineProfile());
        unmanagedCopy.realmSet$machineUnauthenticated(realmSource.realmGet$machineUnauthenticated());
        unmanagedCopy.realmSet$orchestration(realmSource.realmGet$orchestration());
        unmanagedCopy.realmSet$ota(realmSource.realmGet$ota());
        unmanagedCopy.realmSet$profile(realmSource.realmGet$profile());
        unmanagedCopy.realmSet$recommend(realmSource.realmGet$recommend());
        unmanagedCopy.realmSet$subscription(realmSource.realmGet$subscription());
        unmanagedCopy.realmSet$support(realmSource.realmGet$support());
        unmanagedCopy.realmSet$video(realmSource.realmGet$video());
        unmanagedCopy.realmSet$workout(realmSource.realmGet$workout());
        unmanagedCopy.realmSet$tts(realmSource.realmGet$tts());
        unmanagedCopy.realmSet$britts(realmSource.realmGet$britts());

        return unmanagedObject;
    }

    /**
     * Builds text such as Services = proxy[{hal:abc},{machine:null},...,{britts:x}], with the 14
     * fields in schema order. It returns "Invalid object" instead when RealmObject.isValid reports
     * the object as no longer valid. A null column and a stored string "null" print the same way.
     */
    @Override
    public String toString() {
        // Checking validity first keeps the getters below from failing on a deleted row or a
        // closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Services = proxy[");
        stringBuilder.append("{hal:");
        // Each getter is called twice, once for the null test and once for the value, and both
        // calls read the row.
        stringBuilder.append(realmGet$hal() != null ? realmGet$hal() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{machine:");
        stringBuilder.append(realmGet$machine() != null ? realmGet$machine() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{machineProfile:");
        stringBuilder.append(realmGet$machineProfile() != null ? realmGet$machineProfile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{machineUnauthenticated:");
        stringBuilder.append(realmGet$machineUnauthenticated() != null ? realmGet$machineUnauthenticated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orchestration:");
        stringBuilder.append(realmGet$orchestration() != null ? realmGet$orchestration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ota:");
        stringBuilder.append(realmGet$ota() != null ? realmGet$ota() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile:");
        stringBuilder.append(realmGet$profile() != null ? realmGet$profile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recommend:");
        stringBuilder.append(realmGet$recommend() != null ? realmGet$recommend() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscription:");
        stringBuilder.append(realmGet$subscription() != null ? realmGet$subscription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{support:");
        stringBuilder.append(realmGet$support() != null ? realmGet$support() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video:");
        stringBuilder.append(realmGet$video() != null ? realmGet$video() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workout:");
        stringBuilder.append(realmGet$workout() != null ? realmGet$workout() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tts:");
        stringBuilder.append(realmGet$tts() != null ? realmGet$tts() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{britts:");
        stringBuilder.append(realmGet$britts() != null ? realmGet$britts() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by proxy[; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to Realm helpers; copyOrUpdate, the insert methods and
     * createDetachedCopy use it to find an object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: the Realm path, the table name and the object key, combined
     * with the usual 17/31 scheme. Proxies that are equal under equals share all three, so they
     * also share a hash. Two rows holding the same field values usually hash differently.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high and low halves: key 5 gives 5, and
        // key 0x100000003 gives 3 ^ 1 = 2.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the same class, a Realm with the same path, frozen
     * state and version, and the same table and object key. Field values are never compared. A
     * frozen and a live proxy of one row, or two proxies read at different versions, are therefore
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison rejects plain Services instances and any other class, so the
        // cast below cannot fail.
        if (o == null || getClass() != o.getClass()) return false;

        com_quamelia_evritix_data_ServicesRealmProxy otherServices = (com_quamelia_evritix_data_ServicesRealmProxy)o;

        final BaseRealm otherBaseRealm = otherServices.proxyState.getRealm$realm();
        final BaseRealm thisBaseRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherBaseRealm.getPath();
        String realmPath = thisBaseRealm.getPath();
        // Paths are compared null-safely: two null paths count as equal, while one null and one
        // non-null path do not.
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        if (thisBaseRealm.isFrozen() != otherBaseRealm.isFrozen()) return false;
        // The version check separates a frozen snapshot from a live object, and two snapshots
        // taken at different versions, even when they point to the same row.
        if (!thisBaseRealm.sharedRealm.getVersionID().equals(otherBaseRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherServices.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last. The same path, version and table with different keys
        // means different rows.
        if (proxyState.getRow$realm().getObjectKey() != otherServices.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Column keys of the 14 Services columns, looked up by name in a given schema, so they match
     * that Realm's table whatever order its columns are in. The getters, setters, copy and insert
     * methods all use these keys rather than column names.
     */
    static final class ServicesColumnInfo extends ColumnInfo {
        long halColKey;
        long machineColKey;
        long machineProfileColKey;
        long machineUnauthenticatedColKey;
        long orchestrationColKey;
        long otaColKey;
        long profileColKey;
        long recommendColKey;
        long subscriptionColKey;
        long supportColKey;
        long videoColKey;
        long workoutColKey;
        long ttsColKey;
        long brittsColKey;

        /**
         * super(14) sizes the base class for 14 columns. Each addColumnDetails call registers a
         * field under its Java name and internal name and returns the column key stored in the
         * matching field. The object schema is found under the name Services.
         */
        ServicesColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Services");
            this.halColKey = addColumnDetails("hal", "hal", objectSchemaInfo);
            this.machineColKey = addColumnDetails("machine", "machine", objectSchemaInfo);
            this.machineProfileColKey = addColumnDetails("machineProfile", "machineProfile", objectSchemaInfo);
            this.machineUnauthenticatedColKey = addColumnDetails("machineUnauthenticated", "machineUnauthenticated", objectSchemaInfo);
            this.orchestrationColKey = addColumnDetails("orchestration", "orchestration", objectSchemaInfo);
            this.otaColKey = addColumnDetails("ota", "ota", objectSchemaInfo);
            this.profileColKey = addColumnDetails("profile", "profile", objectSchemaInfo);
            this.recommendColKey = addColumnDetails("recommend", "recommend", objectSchemaInfo);
            this.subscriptionColKey = addColumnDetails("subscription", "subscription", objectSchemaInfo);
            this.supportColKey = addColumnDetails("support", "support", objectSchemaInfo);
            this.videoColKey = addColumnDetails("video", "video", objectSchemaInfo);
            this.workoutColKey = addColumnDetails("workout", "workout", objectSchemaInfo);
            this.ttsColKey = addColumnDetails("tts", "tts", objectSchemaInfo);
            this.brittsColKey = addColumnDetails("britts", "britts", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes the source and the mutable flag, and copy then
         * fills all 14 keys from src.
         */
        ServicesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same keys, passing the flag on to the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ServicesColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from src to dst; both must be ServicesColumnInfo, or the casts
         * throw ClassCastException. A column added to the model needs a line here too; without it,
         * copies would keep the long default 0 for that key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ServicesColumnInfo src = (ServicesColumnInfo) rawSrc;
            final ServicesColumnInfo dst = (ServicesColumnInfo) rawDst;
            dst.halColKey = src.halColKey;
            dst.machineColKey = src.machineColKey;
            dst.machineProfileColKey = src.machineProfileColKey;
            dst.machineUnauthenticatedColKey = src.machineUnauthenticatedColKey;
            dst.orchestrationColKey = src.orchestrationColKey;
            dst.otaColKey = src.otaColKey;
            dst.profileColKey = src.profileColKey;
            dst.recommendColKey = src.recommendColKey;
            dst.subscriptionColKey = src.subscriptionColKey;
            dst.supportColKey = src.supportColKey;
            dst.videoColKey = src.videoColKey;
            dst.workoutColKey = src.workoutColKey;
            dst.ttsColKey = src.ttsColKey;
            dst.brittsColKey = src.brittsColKey;
        }
    }

    /**
     * Holds the table name as a constant. It must equal the name used in
     * createExpectedObjectSchemaInfo, getSimpleClassName and the ServicesColumnInfo lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Services";
    }
}
