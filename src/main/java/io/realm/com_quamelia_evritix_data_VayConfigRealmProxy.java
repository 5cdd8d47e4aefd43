/*
 * Maps VayConfig objects onto rows of a Realm table with eight nullable columns: six strings and
 * two integers. VayConfigColumnInfo looks up each property's column key once per schema. Every
 * realmGet$/realmSet$ accessor uses those keys to read or write the proxy's current row, after
 * checking that the owning Realm is still usable. Objects reach the table in several ways: through
 * copyOrUpdate and copy, which build a row with OsObjectBuilder and then wrap it via
 * newProxyInstance; through the insert and insertOrUpdate variants, which write columns with
 * native table calls and return object keys; or through the two JSON readers. createDetachedCopy
 * works in the other direction, filling a plain VayConfig from a managed one. A proxy only works
 * after newProxyInstance has put the Realm, row and column info into the per-thread object
 * context, so that realm$injectObjectContext can pick them up during construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.VayConfig;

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

/**
 * Subclass of VayConfig whose accessors go to a table row instead of to Java fields. Instances
 * come from newProxyInstance, and equality and hashing follow the row's identity, not the field
 * values.
 */
public class com_quamelia_evritix_data_VayConfigRealmProxy extends VayConfig
    implements RealmObjectProxy, com_quamelia_evritix_data_VayConfigRealmProxyInterface {

    /**
     * Holds the column key of each of the eight properties, found by name in the VayConfig object
     * schema. Every accessor and every copy and insert path reads these keys, so a new property
     * needs a field here, a line in the schema constructor and a line in copy(src, dst).
     */
    static final class VayConfigColumnInfo extends ColumnInfo {
        long endpointColKey;
        long apiKeyColKey;
        long imageStoringApiKeyColKey;
        long metadataDomainColKey;
        long metadataEndPointColKey;
        long metadataAuthKeyColKey;
        long imageHeightColKey;
        long imageJpegCompressionPercentageColKey;

        /**
         * super(8) sizes the base for eight columns. Each addColumnDetails call looks up the
         * column with the given internal name in the VayConfig object schema and returns its key.
         */
        VayConfigColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VayConfig");
            this.endpointColKey = addColumnDetails("endpoint", "endpoint", objectSchemaInfo);
            this.apiKeyColKey = addColumnDetails("apiKey", "apiKey", objectSchemaInfo);
            this.imageStoringApiKeyColKey = addColumnDetails("imageStoringApiKey", "imageStoringApiKey", objectSchemaInfo);
            this.metadataDomainColKey = addColumnDetails("metadataDomain", "metadataDomain", objectSchemaInfo);
            this.metadataEndPointColKey = addColumnDetails("metadataEndPoint", "metadataEndPoint", objectSchemaInfo);
            this.metadataAuthKeyColKey = addColumnDetails("metadataAuthKey", "metadataAuthKey", objectSchemaInfo);
            this.imageHeightColKey = addColumnDetails("imageHeight", "imageHeight", objectSchemaInfo);
            this.imageJpegCompressionPercentageColKey = addColumnDetails("imageJpegCompressionPercentage", "imageJpegCompressionPercentage", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base copies its own state with the requested
         * mutability, and then copy(src, this) takes over all eight keys.
         */
        VayConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new VayConfigColumnInfo with the same keys, passing mutable on to the base.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VayConfigColumnInfo(this, mutable);
        }

        /**
         * Overwrites all eight keys of dst with those of src. Both arguments must be
         * VayConfigColumnInfo, otherwise the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VayConfigColumnInfo src = (VayConfigColumnInfo) rawSrc;
            final VayConfigColumnInfo dst = (VayConfigColumnInfo) rawDst;
            dst.endpointColKey = src.endpointColKey;
            dst.apiKeyColKey = src.apiKeyColKey;
            dst.imageStoringApiKeyColKey = src.imageStoringApiKeyColKey;
            dst.metadataDomainColKey = src.metadataDomainColKey;
            dst.metadataEndPointColKey = src.metadataEndPointColKey;
            dst.metadataAuthKeyColKey = src.metadataAuthKeyColKey;
            dst.imageHeightColKey = src.imageHeightColKey;
            dst.imageJpegCompressionPercentageColKey = src.imageJpegCompressionPercentageColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized, so every call of getExpectedObjectSchemaInfo
     * returns this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy used before injection fails with a NullPointerException.
     */
    private VayConfigColumnInfo columnInfo;
    private ProxyState<VayConfig> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the per-thread context. Marking construction finished moves the setters from the
     * default-value path to the checked row writes.
     */
    com_quamelia_evritix_data_VayConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value policy and excluded fields from the
     * context that newProxyInstance sets just before it constructs the proxy. The early return
     * stops a second call from replacing an existing state with whatever the context holds by
     * then, which may already be cleared.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must be read while it is still set, because newProxyInstance clears it as
        // soon as construction returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VayConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VayConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs first, so a read after the Realm is closed throws instead of touching the
     * row. A null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$endpoint() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endpointColKey);
    }

    /**
     * While the proxy is under construction, a write counts as a default value. It is dropped when
     * the context refuses defaults; otherwise it goes through the table by object key with the
     * default flag true, without the validity check. After construction every write goes to the
     * row after checkIfValid, and null clears the cell.
     */
    public void realmSet$endpoint(String value) {
        if (proxyState.isUnderConstruction()) {
            // A refused default is ignored without error, so the cell keeps whatever the row
            // already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endpointColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.endpointColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Once construction is finished, each write is checked first, so writing through a proxy
        // whose Realm is closed throws instead of being silently lost.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endpointColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.endpointColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$apiKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.apiKeyColKey);
    }

    /**
     * Follows the same two-phase rule as realmSet$endpoint, applied to apiKeyColKey. A null value
     * becomes a real null cell, not an empty string.
     */
    public void realmSet$apiKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.apiKeyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.apiKeyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.apiKeyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.apiKeyColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$imageStoringApiKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageStoringApiKeyColKey);
    }

    /**
     * Same two-phase rule again. An empty string is stored as given; only null clears the cell.
     */
    public void realmSet$imageStoringApiKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageStoringApiKeyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.imageStoringApiKeyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageStoringApiKeyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageStoringApiKeyColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$metadataDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.metadataDomainColKey);
    }

    /**
     * Same two-phase rule, applied to metadataDomainColKey.
     */
    public void realmSet$metadataDomain(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.metadataDomainColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.metadataDomainColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.metadataDomainColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.metadataDomainColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$metadataEndPoint() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.metadataEndPointColKey);
    }

    /**
     * Same two-phase rule, applied to metadataEndPointColKey.
     */
    public void realmSet$metadataEndPoint(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.metadataEndPointColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.metadataEndPointColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.metadataEndPointColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.metadataEndPointColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$metadataAuthKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.metadataAuthKeyColKey);
    }

    /**
     * Same two-phase rule, applied to metadataAuthKeyColKey. The value is stored as given, with no
     * trimming or checks.
     */
    public void realmSet$metadataAuthKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.metadataAuthKeyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.metadataAuthKeyColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.metadataAuthKeyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.metadataAuthKeyColKey, value);
        }
    }

    /**
     * The column stores a long. The null check comes first so that a null cell maps to null rather
     * than to a number. The cast then keeps only the low 32 bits: a stored 4294967301 would read
     * back as 5, while any value written through realmSet$imageHeight reads back unchanged.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$imageHeight() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.imageHeightColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.imageHeightColKey);
    }

    /**
     * Same two-phase rule as the string setters. Here the Integer is unboxed and widened to long,
     * which happens only in the non-null branches.
     */
    public void realmSet$imageHeight(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageHeightColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.imageHeightColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageHeightColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.imageHeightColKey, value);
        }
    }

    /**
     * Same null-then-narrow read as realmGet$imageHeight, applied to
     * imageJpegCompressionPercentageColKey.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$imageJpegCompressionPercentage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.imageJpegCompressionPercentageColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.imageJpegCompressionPercentageColKey);
    }

    /**
     * No range check is applied: any int, including a negative number or a value above 100, is
     * stored as given.
     */
    public void realmSet$imageJpegCompressionPercentage(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageJpegCompressionPercentageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.imageJpegCompressionPercentageColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageJpegCompressionPercentageColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.imageJpegCompressionPercentageColKey, value);
        }
    }

    /**
     * Describes the table layout this class expects. Each property's name, type and flags here
     * must match the column lookups in VayConfigColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Space for eight persisted properties and no computed ones. The false argument marks the
        // class as not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "VayConfig", false, 8, 0);
        // The three trailing flags are primary key, indexed and required. All are false for every
        // column, so the table has no primary key and each column accepts null, which matches the
        // null branches in the accessors.
        builder.addPersistedProperty(NO_ALIAS, "endpoint", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "apiKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "imageStoringApiKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "metadataDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "metadataEndPoint", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "metadataAuthKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "imageHeight", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "imageJpegCompressionPercentage", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once in createExpectedObjectSchemaInfo; no new schema is built
     * per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys for the given schema. The keys are only meaningful for that schema.
     */
    public static VayConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VayConfigColumnInfo(schemaInfo);
    }

    /**
     * The same literal is used for the schema lookup in VayConfigColumnInfo, in the schema builder
     * and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "VayConfig";
    }

    /**
     * Creates a new managed row first and then applies each key found in json through the setters,
     * so it needs an open write transaction. A missing key leaves that column as the new row has
     * it, and an explicit JSON null stores null. Any other value is read by getString or getInt,
     * which throw JSONException if the value can't be read that way; by then the row already
     * exists. Example: {"imageHeight": 720, "apiKey": null} sets imageHeight to 720 and apiKey to
     * null, and leaves the other six columns alone.
     */
    @SuppressWarnings("cast")
    public static VayConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // The row exists before any key is parsed. The empty list means that no field is excluded.
        VayConfig obj = realm.createObjectInternal(VayConfig.class, true, Collections.<String> emptyList());
        com_quamelia_evritix_data_VayConfigRealmProxyInterface objProxy = (com_quamelia_evritix_data_VayConfigRealmProxyInterface) obj;
        if (json.has("endpoint")) {
            if (json.isNull("endpoint")) {
                objProxy.realmSet$endpoint(null);
            } else {
                objProxy.realmSet$endpoint((String) json.getString("endpoint"));
            }
        }
        if (json.has("apiKey")) {
            if (json.isNull("apiKey")) {
                objProxy.realmSet$apiKey(null);
            } else {
                objProxy.realmSet$apiKey((String) json.getString("apiKey"));
            }
        }
        if (json.has("imageStoringApiKey")) {
            if (json.isNull("imageStoringApiKey")) {
                objProxy.realmSet$imageStoringApiKey(null);
            } else {
                objProxy.realmSet$imageStoringApiKey((String) json.getString("imageStoringApiKey"));
            }
        }
        if (json.has("metadataDomain")) {
            if (json.isNull("metadataDomain")) {
                objProxy.realmSet$metadataDomain(null);
            } else {
                objProxy.realmSet$metadataDomain((String) json.getString("metadataDomain"));
            }
        }
        if (json.has("metadataEndPoint")) {
            if (json.isNull("metadataEndPoint")) {
                objProxy.realmSet$metadataEndPoint(null);
            } else {
                objProxy.realmSet$metadataEndPoint((String) json.getString("metadataEndPoint"));
            }
        }
        if (json.has("metadataAuthKey")) {
            if (json.isNull("metadataAuthKey")) {
                objProxy.realmSet$metadataAuthKey(null);
            } else {
                objProxy.realmSet$metadataAuthKey((String) json.getString("metadataAuthKey"));
            }
        }
        if (json.has("imageHeight")) {
            if (json.isNull("imageHeight")) {
                objProxy.realmSet$imageHeight(null);
            } else {
                // getInt reads a number or a numeric string and throws JSONException for anything
                // else, such as "high".
                objProxy.realmSet$imageHeight((int) json.getInt("imageHeight"));
            }
        }
        if (json.has("imageJpegCompressionPercentage")) {
            if (json.isNull("imageJpegCompressionPercentage")) {
                objProxy.realmSet$imageJpegCompressionPercentage(null);
            } else {
                objProxy.realmSet$imageJpegCompressionPercentage((int) json.getInt("imageJpegCompressionPercentage"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged VayConfig and then copies it into the Realm with a
     * single copyToRealm call, so no row exists until the whole object has parsed. Names are
     * matched exactly, including case. Unknown names are skipped together with their values, and a
     * repeated name keeps its last value. The method returns the managed copy, not obj.
     */
    @SuppressWarnings("cast")
    public static VayConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VayConfig obj = new VayConfig();
        com_quamelia_evritix_data_VayConfigRealmProxyInterface objProxy = (com_quamelia_evritix_data_VayConfigRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("endpoint")) {
                // peek chooses the branch without consuming the token, so the null token must
                // still be consumed with skipValue before the next name is read.
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a number and returns its text, so "endpoint": 8080
                    // stores the string "8080".
                    objProxy.realmSet$endpoint((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endpoint(null);
                }
            } else if (name.equals("apiKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$apiKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$apiKey(null);
                }
            } else if (name.equals("imageStoringApiKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageStoringApiKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageStoringApiKey(null);
                }
            } else if (name.equals("metadataDomain")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$metadataDomain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$metadataDomain(null);
                }
            } else if (name.equals("metadataEndPoint")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$metadataEndPoint((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$metadataEndPoint(null);
                }
            } else if (name.equals("metadataAuthKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$metadataAuthKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$metadataAuthKey(null);
                }
            } else if (name.equals("imageHeight")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt also parses a numeric string. It throws NumberFormatException when
                    // the value is not exactly an int, such as 1.5 or a number beyond the int
                    // range.
                    objProxy.realmSet$imageHeight((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageHeight(null);
                }
            } else if (name.equals("imageJpegCompressionPercentage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$imageJpegCompressionPercentage((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$imageJpegCompressionPercentage(null);
                }
            } else {
                // Skips the whole value of an unknown name, including nested objects and arrays.
                reader.skipValue();
            }
        }
        // endObject throws unless the reader is at the closing brace, so this check runs before
        // anything is copied into the Realm.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Puts the Realm, the row, the class's column info and an accept-defaults value of false into
     * the calling thread's object context, then constructs the proxy so that
     * realm$injectObjectContext can pick them up. Because defaults are refused, any setter called
     * while the proxy is under construction is ignored, and the row's existing values survive.
     */
    static com_quamelia_evritix_data_VayConfigRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
            realm.getSchema().getColumnInfo(VayConfig.class),
            false, Collections.<String> emptyList());
        com_quamelia_evritix_data_VayConfigRealmProxy obj = new com_quamelia_evritix_data_VayConfigRealmProxy();
        // Clearing the context keeps a later construction on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed VayConfig for object. An unfrozen proxy on the same thread and at the same
     * Realm path is returned as it is, and one from another thread throws
     * IllegalArgumentException. Everything else is copied into a new row: unmanaged objects,
     * frozen objects and objects from a different Realm file. The exception is an object that
     * cache already maps to a copy made earlier in the same operation.
     */
    public static VayConfig copyOrUpdate(Realm realm, VayConfigColumnInfo columnInfo,
            VayConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects skip the thread and path checks and always go on to the cache lookup and
        // copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this Realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the copy made for it in the current operation, so an
        // object reached twice produces one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (VayConfig) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates one new row holding all eight values, read from newObject through its accessors, and
     * returns a proxy for it. newObject may be unmanaged or managed by another Realm; in the
     * second case each getter reads from that Realm. There is no primary key, so every call adds a
     * row rather than matching an existing one. The cache check repeats the one in copyOrUpdate,
     * so a direct call also returns an earlier copy.
     */
    public static VayConfig copy(Realm realm, VayConfigColumnInfo columnInfo, VayConfig newObject,
            boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VayConfig) cachedRealmObject;
        }

        com_quamelia_evritix_data_VayConfigRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_VayConfigRealmProxyInterface) newObject;

        // The table is looked up in the destination Realm, whatever Realm newObject belongs to.
        Table table = realm.getTable(VayConfig.class);
        // flags are passed to the builder unchanged; this method reads none of them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.endpointColKey, realmObjectSource.realmGet$endpoint());
        builder.addString(columnInfo.apiKeyColKey, realmObjectSource.realmGet$apiKey());
        builder.addString(columnInfo.imageStoringApiKeyColKey, realmObjectSource.realmGet$imageStoringApiKey());
        builder.addString(columnInfo.metadataDomainColKey, realmObjectSource.realmGet$metadataDomain());
        builder.addString(columnInfo.metadataEndPointColKey, realmObjectSource.realmGet$metadataEndPoint());
        builder.addString(columnInfo.metadataAuthKeyColKey, realmObjectSource.realmGet$metadataAuthKey());
        builder.addInteger(columnInfo.imageHeightColKey, realmObjectSource.realmGet$imageHeight());
        builder.addInteger(columnInfo.imageJpegCompressionPercentageColKey, realmObjectSource.realmGet$imageJpegCompressionPercentage());

        // The row is created with all eight values at once, and only after every getter has run.
        Row row = builder.createNewObject();
        com_quamelia_evritix_data_VayConfigRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy is recorded before returning so that later lookups in the same operation find
        // it.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object into a new row without building a proxy and returns the new object key. If
     * object is an unfrozen proxy at the same Realm path, its existing key is returned and nothing
     * is written. Null fields are not written at all, so those cells keep the value the new row
     * starts with.
     */
    public static long insert(Realm realm, VayConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VayConfig.class);
        long tableNativePtr = table.getNativePtr();
        VayConfigColumnInfo columnInfo = (VayConfigColumnInfo) realm.getSchema().getColumnInfo(VayConfig.class);
        // The key goes into cache before any column is set. The batch insert uses the same map to
        // recognise objects it has already written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$endpoint = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$endpoint();
        if (realmGet$endpoint != null) {
            // The false argument marks this write as a normal value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.endpointColKey, objKey, realmGet$endpoint, false);
        }
        String realmGet$apiKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$apiKey();
        if (realmGet$apiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apiKeyColKey, objKey, realmGet$apiKey, false);
        }
        String realmGet$imageStoringApiKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageStoringApiKey();
        if (realmGet$imageStoringApiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageStoringApiKeyColKey, objKey, realmGet$imageStoringApiKey, false);
        }
        String realmGet$metadataDomain = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataDomain();
        if (realmGet$metadataDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metadataDomainColKey, objKey, realmGet$metadataDomain, false);
        }
        String realmGet$metadataEndPoint = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataEndPoint();
        if (realmGet$metadataEndPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metadataEndPointColKey, objKey, realmGet$metadataEndPoint, false);
        }
        String realmGet$metadataAuthKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataAuthKey();
        if (realmGet$metadataAuthKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metadataAuthKeyColKey, objKey, realmGet$metadataAuthKey, false);
        }
        Integer realmGet$imageHeight = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageHeight();
        if (realmGet$imageHeight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightColKey, objKey, realmGet$imageHeight, false);
        }
        Integer realmGet$imageJpegCompressionPercentage = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageJpegCompressionPercentage();
        if (realmGet$imageJpegCompressionPercentage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.imageJpegCompressionPercentageColKey, objKey, realmGet$imageJpegCompressionPercentage, false);
        }
        return objKey;
    }

    /**
     * Does the same work per object as the single insert, but looks up the table, native pointer
     * and column info once for the whole batch. Each element must be a VayConfig, or the cast
     * throws. An element already in cache, from this call or an earlier one sharing the map, is
     * skipped, so a list that holds one instance twice produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VayConfig.class);
        long tableNativePtr = table.getNativePtr();
        VayConfigColumnInfo columnInfo = (VayConfigColumnInfo) realm.getSchema().getColumnInfo(VayConfig.class);
        VayConfig object = null;
        while (objects.hasNext()) {
            object = (VayConfig) objects.next();
            // containsKey is also true for objects written by earlier calls that used the same
            // map, so reusing a map across calls stops those objects from being written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Only the existing key is recorded; a managed object at the same path is not
                    // written again.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$endpoint = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$endpoint();
            if (realmGet$endpoint != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endpointColKey, objKey, realmGet$endpoint, false);
            }
            String realmGet$apiKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$apiKey();
            if (realmGet$apiKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.apiKeyColKey, objKey, realmGet$apiKey, false);
            }
            String realmGet$imageStoringApiKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageStoringApiKey();
            if (realmGet$imageStoringApiKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageStoringApiKeyColKey, objKey, realmGet$imageStoringApiKey, false);
            }
            String realmGet$metadataDomain = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataDomain();
            if (realmGet$metadataDomain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.metadataDomainColKey, objKey, realmGet$metadataDomain, false);
            }
            String realmGet$metadataEndPoint = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataEndPoint();
            if (realmGet$metadataEndPoint != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.metadataEndPointColKey, objKey, realmGet$metadataEndPoint, false);
            }
            String realmGet$metadataAuthKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataAuthKey();
            if (realmGet$metadataAuthKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.metadataAuthKeyColKey, objKey, realmGet$metadataAuthKey, false);
            }
            Integer realmGet$imageHeight = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageHeight();
            if (realmGet$imageHeight != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightColKey, objKey, realmGet$imageHeight, false);
            }
            Integer realmGet$imageJpegCompressionPercentage = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageJpegCompressionPercentage();
            if (realmGet$imageJpegCompressionPercentage != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.imageJpegCompressionPercentageColKey, objKey, realmGet$imageJpegCompressionPercentage, false);
            }
        }
    }

    /**
     * Like insert, except that every null field is written as an explicit null instead of being
     * left out. With no primary key there is nothing to match against: unless the object is
     * already managed at the same path, a new row is always created. Calling this twice with one
     * unmanaged object therefore adds two rows.
     */
    public static long insertOrUpdate(Realm realm, VayConfig object,
            Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VayConfig.class);
        long tableNativePtr = table.getNativePtr();
        VayConfigColumnInfo columnInfo = (VayConfigColumnInfo) realm.getSchema().getColumnInfo(VayConfig.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$endpoint = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$endpoint();
        if (realmGet$endpoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endpointColKey, objKey, realmGet$endpoint, false);
        } else {
            // Writing null explicitly makes the stored cell independent of the value a new row
            // starts with.
            Table.nativeSetNull(tableNativePtr, columnInfo.endpointColKey, objKey, false);
        }
        String realmGet$apiKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$apiKey();
        if (realmGet$apiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apiKeyColKey, objKey, realmGet$apiKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apiKeyColKey, objKey, false);
        }
        String realmGet$imageStoringApiKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageStoringApiKey();
        if (realmGet$imageStoringApiKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageStoringApiKeyColKey, objKey, realmGet$imageStoringApiKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageStoringApiKeyColKey, objKey, false);
        }
        String realmGet$metadataDomain = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataDomain();
        if (realmGet$metadataDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metadataDomainColKey, objKey, realmGet$metadataDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.metadataDomainColKey, objKey, false);
        }
        String realmGet$metadataEndPoint = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataEndPoint();
        if (realmGet$metadataEndPoint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metadataEndPointColKey, objKey, realmGet$metadataEndPoint, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.metadataEndPointColKey, objKey, false);
        }
        String realmGet$metadataAuthKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataAuthKey();
        if (realmGet$metadataAuthKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metadataAuthKeyColKey, objKey, realmGet$metadataAuthKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.metadataAuthKeyColKey, objKey, false);
        }
        Integer realmGet$imageHeight = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageHeight();
        if (realmGet$imageHeight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightColKey, objKey, realmGet$imageHeight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageHeightColKey, objKey, false);
        }
        Integer realmGet$imageJpegCompressionPercentage = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageJpegCompressionPercentage();
        if (realmGet$imageJpegCompressionPercentage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.imageJpegCompressionPercentageColKey, objKey, realmGet$imageJpegCompressionPercentage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageJpegCompressionPercentageColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache skip and same-path shortcut as the
     * batch insert, and every new row gets all eight columns set, with null ones written as null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VayConfig.class);
        long tableNativePtr = table.getNativePtr();
        VayConfigColumnInfo columnInfo = (VayConfigColumnInfo) realm.getSchema().getColumnInfo(VayConfig.class);
        VayConfig object = null;
        while (objects.hasNext()) {
            object = (VayConfig) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$endpoint = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$endpoint();
            if (realmGet$endpoint != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endpointColKey, objKey, realmGet$endpoint, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endpointColKey, objKey, false);
            }
            String realmGet$apiKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$apiKey();
            if (realmGet$apiKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.apiKeyColKey, objKey, realmGet$apiKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.apiKeyColKey, objKey, false);
            }
            String realmGet$imageStoringApiKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageStoringApiKey();
            if (realmGet$imageStoringApiKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageStoringApiKeyColKey, objKey, realmGet$imageStoringApiKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageStoringApiKeyColKey, objKey, false);
            }
            String realmGet$metadataDomain = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataDomain();
            if (realmGet$metadataDomain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.metadataDomainColKey, objKey, realmGet$metadataDomain, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.metadataDomainColKey, objKey, false);
            }
            String realmGet$metadataEndPoint = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataEndPoint();
            if (realmGet$metadataEndPoint != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.metadataEndPointColKey, objKey, realmGet$metadataEndPoint, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.metadataEndPointColKey, objKey, false);
            }
            String realmGet$metadataAuthKey = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$metadataAuthKey();
            if (realmGet$metadataAuthKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.metadataAuthKeyColKey, objKey, realmGet$metadataAuthKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.metadataAuthKeyColKey, objKey, false);
            }
            Integer realmGet$imageHeight = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageHeight();
            if (realmGet$imageHeight != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightColKey, objKey, realmGet$imageHeight, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageHeightColKey, objKey, false);
            }
            Integer realmGet$imageJpegCompressionPercentage = ((com_quamelia_evritix_data_VayConfigRealmProxyInterface) object).realmGet$imageJpegCompressionPercentage();
            if (realmGet$imageJpegCompressionPercentage != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.imageJpegCompressionPercentageColKey, objKey, realmGet$imageJpegCompressionPercentage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageJpegCompressionPercentageColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged VayConfig holding the current values of realmObject. realmObject must be
     * a managed proxy, because its proxy state is read through a cast. VayConfig has no links, so
     * depth only decides whether a copy is made at all: currentDepth 3 with maxDepth 2 returns
     * null. Through cache, one managed object maps to one unmanaged copy. If it is reached at
     * depth 2 while cached with minDepth 1, the cached copy is returned unchanged. If it is
     * reached at depth 1 while cached with minDepth 3, the same copy is reused, minDepth drops to
     * 1 and its fields are filled again.
     */
    public static VayConfig createDetachedCopy(VayConfig realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VayConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VayConfig();
            // A new entry remembers the depth at which this copy was first made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (VayConfig) cachedObject.object;
            }
            // The object was reached at a shallower depth than before, so its copy is refilled and
            // the lower depth is recorded.
            unmanagedObject = (VayConfig) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_VayConfigRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_VayConfigRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_VayConfigRealmProxyInterface realmSource = (com_quamelia_evritix_data_VayConfigRealmProxyInterface) realmObject;
        Realm objectBaseRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter reads the managed row and checks its Realm, so this has to run while that
        // Realm is open and usable on the calling thread.
        unmanagedCopy.realmSet$endpoint(realmSource.realmGet$endpoint());
        unmanagedCopy.realmSet$apiKey(realmSource.realmGet$apiKey());
        unmanagedCopy.realmSet$imageStoringApiKey(realmSource.realmGet$imageStoringApiKey());
        unmanagedCopy.realmSet$metadataDomain(realmSource.realmGet$metadataDomain());
        unmanagedCopy.realmSet$metadataEndPoint(realmSource.realmGet$metadataEndPoint());
        unmanagedCopy.realmSet$metadataAuthKey(realmSource.realmGet$metadataAuthKey());
        unmanagedCopy.realmSet$imageHeight(realmSource.realmGet$imageHeight());
        unmanagedCopy.realmSet$imageJpegCompressionPercentage(realmSource.realmGet$imageJpegCompressionPercentage());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it lists every
     * property as a {name:value} pair in schema order inside "VayConfig = proxy[...]", printing
     * null as the word null. Each non-null field is read twice: once for the test and once to
     * append it.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VayConfig = proxy[");
        stringBuilder.append("{endpoint:");
        stringBuilder.append(realmGet$endpoint() != null ? realmGet$endpoint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiKey:");
        stringBuilder.append(realmGet$apiKey() != null ? realmGet$apiKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageStoringApiKey:");
        stringBuilder.append(realmGet$imageStoringApiKey() != null ? realmGet$imageStoringApiKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metadataDomain:");
        stringBuilder.append(realmGet$metadataDomain() != null ? realmGet$metadataDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metadataEndPoint:");
        stringBuilder.append(realmGet$metadataEndPoint() != null ? realmGet$metadataEndPoint() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{metadataAuthKey:");
        stringBuilder.append(realmGet$metadataAuthKey() != null ? realmGet$metadataAuthKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageHeight:");
        stringBuilder.append(realmGet$imageHeight() != null ? realmGet$imageHeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageJpegCompressionPercentage:");
        stringBuilder.append(realmGet$imageJpegCompressionPercentage() != null ? realmGet$imageJpegCompressionPercentage() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the object key, not the field values, so the hash
     * does not change when fields change and stays consistent with equals. The 64-bit key is
     * folded by xor of its two halves before the int cast. Key 5 contributes 5; key 4294967297
     * (high half 1, low half 1) folds to 4294967296, whose int cast is 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or a null table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, their Realms have the same path,
     * frozen state and version, and their rows have the same table name and object key. Field
     * values are never compared. An unmanaged VayConfig with the same contents is never equal to a
     * proxy, and a frozen snapshot is never equal to the live object for the same row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only objects of this exact proxy class can be
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        com_quamelia_evritix_data_VayConfigRealmProxy aVayConfig = (com_quamelia_evritix_data_VayConfigRealmProxy)o;

        BaseRealm otherRealm = aVayConfig.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared in a null-safe way; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions makes two frozen copies of one row, taken at different versions,
        // unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVayConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last; within one table and version, the key identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aVayConfig.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant; it is the same literal used by the schema
     * builder and the column lookups.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VayConfig";
    }
}
