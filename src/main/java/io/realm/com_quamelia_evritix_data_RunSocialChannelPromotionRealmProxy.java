/*
 * Stores RunSocialChannelPromotion objects as rows of eight nullable string columns and makes each
 * managed instance a view over one row, so field reads and writes go straight to the database. The
 * nested column-info class maps each property to a column key. newProxyInstance puts that info,
 * the realm and the row into a thread-local context, and realm$injectObjectContext picks them up
 * while the proxy is being built. Static helpers bring data in from JSON objects, JSON streams,
 * unmanaged instances (copy, copyOrUpdate) and direct native writes (insert, insertOrUpdate);
 * createDetachedCopy copies rows back out into plain objects. Every getter and managed-path setter
 * checks that the realm is still usable before touching the row.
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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy extends com.quamelia.evritix.data.RunSocialChannelPromotion
    implements RealmObjectProxy, com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface {

    /**
     * Holds the column key of each of the eight properties. The proxy's accessors and the static
     * insert helpers read these keys instead of looking columns up by name on every access.
     * super(8) matches the eight properties registered in the schema constructor.
     */
    static final class RunSocialChannelPromotionColumnInfo extends ColumnInfo {
        /**
         * Column keys are opaque values that the schema hands back through addColumnDetails; they
         * are only meaningful for the table they came from and are never computed here.
         */
        long thumbnailURLColKey;
        long nameColKey;
        long longDescriptionColKey;
        long shortDescriptionColKey;
        long alertTitleColKey;
        long alertMessageColKey;
        long iOSStoreURLColKey;
        long androidStorePackageNameColKey;

        /**
         * Looks up the "RunSocialChannelPromotion" object schema and registers each property,
         * keeping the key that comes back. The Java field name and the stored column name are the
         * same string for all eight properties, so renaming a field means changing both arguments
         * and the matching addPersistedProperty call.
         */
        RunSocialChannelPromotionColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RunSocialChannelPromotion");
            this.thumbnailURLColKey = addColumnDetails("thumbnailURL", "thumbnailURL", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.longDescriptionColKey = addColumnDetails("longDescription", "longDescription", objectSchemaInfo);
            this.shortDescriptionColKey = addColumnDetails("shortDescription", "shortDescription", objectSchemaInfo);
            this.alertTitleColKey = addColumnDetails("alertTitle", "alertTitle", objectSchemaInfo);
            this.alertMessageColKey = addColumnDetails("alertMessage", "alertMessage", objectSchemaInfo);
            this.iOSStoreURLColKey = addColumnDetails("iOSStoreURL", "iOSStoreURL", objectSchemaInfo);
            this.androidStorePackageNameColKey = addColumnDetails("androidStorePackageName", "androidStorePackageName", objectSchemaInfo);
        }

        /**
         * Copy constructor: super copies the base-class state, then copy(src, this) fills the
         * eight key fields. Without that second step every key would stay at its default of 0.
         */
        RunSocialChannelPromotionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RunSocialChannelPromotionColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RunSocialChannelPromotionColumnInfo src = (RunSocialChannelPromotionColumnInfo) rawSrc;
            final RunSocialChannelPromotionColumnInfo dst = (RunSocialChannelPromotionColumnInfo) rawDst;
            dst.thumbnailURLColKey = src.thumbnailURLColKey;
            dst.nameColKey = src.nameColKey;
            dst.longDescriptionColKey = src.longDescriptionColKey;
            dst.shortDescriptionColKey = src.shortDescriptionColKey;
            dst.alertTitleColKey = src.alertTitleColKey;
            dst.alertMessageColKey = src.alertMessageColKey;
            dst.iOSStoreURLColKey = src.iOSStoreURLColKey;
            dst.androidStorePackageNameColKey = src.androidStorePackageNameColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; after that they are set once and
     * never replaced.
     */
    private RunSocialChannelPromotionColumnInfo columnInfo;
    private ProxyState<com.quamelia.evritix.data.RunSocialChannelPromotion> proxyState;

    /**
     * Calls a method on proxyState, so it relies on realm$injectObjectContext having already
     * filled proxyState from the thread-local context before this body runs. Once construction is
     * marked finished, setters take the managed path with validity checks instead of the
     * construction path.
     */
    com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RunSocialChannelPromotionColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<com.quamelia.evritix.data.RunSocialChannelPromotion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$thumbnailURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnailURLColKey);
    }

    /**
     * Has two paths. While the proxy is still under construction, the write is dropped unless
     * acceptDefaultValue is set; when it is set, the write goes through the Table with a trailing
     * true flag. newProxyInstance always passes false, so for proxies made there, any write before
     * construction finishes is ignored. After construction, the realm is checked and the row is
     * updated, with null turned into setNull because the column is nullable.
     */
    public void realmSet$thumbnailURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailURLColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.thumbnailURLColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailURLColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thumbnailURLColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Follows the same construction-phase rule as realmSet$thumbnailURL; on the managed path a
     * null value clears the name column instead of storing an empty string.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$longDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.longDescriptionColKey);
    }

    /**
     * Same two-path logic as the other setters: the construction phase honours acceptDefaultValue,
     * and the managed phase checks validity and then sets the string or null.
     */
    public void realmSet$longDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.longDescriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.longDescriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.longDescriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.longDescriptionColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$shortDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shortDescriptionColKey);
    }

    /**
     * Writes shortDescription. A null value maps to setNull on both paths, which the nullable
     * schema allows.
     */
    public void realmSet$shortDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shortDescriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shortDescriptionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shortDescriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shortDescriptionColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$alertTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alertTitleColKey);
    }

    /**
     * Writes alertTitle. During construction the row is reached through its table and object key,
     * because the proxy's own accessors are not yet considered live.
     */
    public void realmSet$alertTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alertTitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.alertTitleColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alertTitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.alertTitleColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$alertMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alertMessageColKey);
    }

    /**
     * Writes alertMessage with the shared pattern: skip if construction is underway and defaults
     * are not accepted, otherwise set the string or null.
     */
    public void realmSet$alertMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.alertMessageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.alertMessageColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.alertMessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.alertMessageColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$iOSStoreURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iOSStoreURLColKey);
    }

    /**
     * Writes iOSStoreURL. As with every setter here, no trimming or format check is done, so any
     * string including an empty one is stored unchanged.
     */
    public void realmSet$iOSStoreURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iOSStoreURLColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.iOSStoreURLColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iOSStoreURLColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.iOSStoreURLColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$androidStorePackageName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.androidStorePackageNameColKey);
    }

    /**
     * Writes androidStorePackageName with the same construction and managed branches as the other
     * seven setters.
     */
    public void realmSet$androidStorePackageName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.androidStorePackageNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.androidStorePackageNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.androidStorePackageNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.androidStorePackageNameColKey, value);
        }
    }

    /**
     * Describes the schema this class expects. The count 8 matches the eight addPersistedProperty
     * calls. Every property is a STRING with all three flags false, which makes none of them a
     * primary key, indexed or required; this is why every setter and insert path allows null, and
     * why no path here looks up an existing row by key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RunSocialChannelPromotion", false, 8, 0);
        builder.addPersistedProperty("", "thumbnailURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "longDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shortDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "alertTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "alertMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "iOSStoreURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "androidStorePackageName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation instead of rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys from the given schema. This is the step that binds the accessors to
     * a specific realm file's table layout.
     */
    public static RunSocialChannelPromotionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RunSocialChannelPromotionColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the name used in the schema lookup and in createExpectedObjectSchemaInfo,
     * since all three refer to the same table.
     */
    public static String getSimpleClassName() {
        return "RunSocialChannelPromotion";
    }

    /**
     * Exposes the same table name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RunSocialChannelPromotion";
    }

    /**
     * Creates the managed object first and then fills it from the JSON, so a JSONException partway
     * through leaves a row holding only the fields already set. Keys missing from the JSON leave
     * their columns as created. A key mapped to JSON null stores null. Any other value goes
     * through getString, which on Android coerces numbers and booleans to text, so for example 5
     * is stored as "5".
     */
    @SuppressWarnings("cast")
    public static com.quamelia.evritix.data.RunSocialChannelPromotion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.quamelia.evritix.data.RunSocialChannelPromotion obj = realm.createObjectInternal(com.quamelia.evritix.data.RunSocialChannelPromotion.class, true, excludeFields);

        final com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface objProxy = (com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) obj;
        // Each field goes through has, then isNull, then getString. For {"thumbnailURL":null} the
        // column becomes null; for {} it is not touched at all.
        if (json.has("thumbnailURL")) {
            if (json.isNull("thumbnailURL")) {
                objProxy.realmSet$thumbnailURL(null);
            } else {
                objProxy.realmSet$thumbnailURL((String) json.getString("thumbnailURL"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("longDescription")) {
            if (json.isNull("longDescription")) {
                objProxy.realmSet$longDescription(null);
            } else {
                objProxy.realmSet$longDescription((String) json.getString("longDescription"));
            }
        }
        if (json.has("shortDescription")) {
            if (json.isNull("shortDescription")) {
                objProxy.realmSet$shortDescription(null);
            } else {
                objProxy.realmSet$shortDescription((String) json.getString("shortDescription"));
            }
        }
        if (json.has("alertTitle")) {
            if (json.isNull("alertTitle")) {
                objProxy.realmSet$alertTitle(null);
            } else {
                objProxy.realmSet$alertTitle((String) json.getString("alertTitle"));
            }
        }
        if (json.has("alertMessage")) {
            if (json.isNull("alertMessage")) {
                objProxy.realmSet$alertMessage(null);
            } else {
                objProxy.realmSet$alertMessage((String) json.getString("alertMessage"));
            }
        }
        if (json.has("iOSStoreURL")) {
            if (json.isNull("iOSStoreURL")) {
                objProxy.realmSet$iOSStoreURL(null);
            } else {
                objProxy.realmSet$iOSStoreURL((String) json.getString("iOSStoreURL"));
            }
        }
        if (json.has("androidStorePackageName")) {
            if (json.isNull("androidStorePackageName")) {
                objProxy.realmSet$androidStorePackageName(null);
            } else {
                objProxy.realmSet$androidStorePackageName((String) json.getString("androidStorePackageName"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain, unmanaged instance while streaming and only then calls copyToRealm, so a
     * malformed stream throws IOException before any row is written. The setters called here are
     * the model class's own, not this proxy's. Fields absent from the stream keep the plain
     * object's initial values.
     */
    @SuppressWarnings("cast")
    public static com.quamelia.evritix.data.RunSocialChannelPromotion createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.quamelia.evritix.data.RunSocialChannelPromotion obj = new com.quamelia.evritix.data.RunSocialChannelPromotion();
        final com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface objProxy = (com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws if the next
        // token is anything else.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched exactly and case-sensitively; a repeated name simply overwrites
            // the earlier value. For {"name":"A","x":1,"alertTitle":null}, name becomes "A", x is
            // skipped, and alertTitle becomes null.
            if (name.equals("thumbnailURL")) {
                // nextString fails on a NULL token, so nulls are consumed with skipValue before
                // the field is set to null, which keeps the reader in step with the stream.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thumbnailURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailURL(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("longDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$longDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$longDescription(null);
                }
            } else if (name.equals("shortDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shortDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shortDescription(null);
                }
            } else if (name.equals("alertTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$alertTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$alertTitle(null);
                }
            } else if (name.equals("alertMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$alertMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$alertMessage(null);
                }
            } else if (name.equals("iOSStoreURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$iOSStoreURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$iOSStoreURL(null);
                }
            } else if (name.equals("androidStorePackageName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$androidStorePackageName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$androidStorePackageName(null);
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so extra JSON keys never break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits just after this object, for
        // example when reading an array of them.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context, constructs the proxy (whose injection step reads that
     * context), and then clears it. Clearing afterwards stops the next proxy built on this thread
     * from picking up this realm and row. acceptDefaultValue is false and no fields are excluded.
     */
    static com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.quamelia.evritix.data.RunSocialChannelPromotion.class), false, Collections.<String>emptyList());
        com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy obj = new com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object that is already managed, not frozen, and belongs to a realm on the same path is
     * returned unchanged, because it already lives there. One from a realm on another thread
     * throws IllegalArgumentException. One from a different path on the same thread, like any
     * frozen or unmanaged object, falls through to the cache check and then to copy.
     */
    public static com.quamelia.evritix.data.RunSocialChannelPromotion copyOrUpdate(Realm realm, RunSocialChannelPromotionColumnInfo columnInfo, com.quamelia.evritix.data.RunSocialChannelPromotion object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.quamelia.evritix.data.RunSocialChannelPromotion) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    @SuppressWarnings("cast")
    public static com.quamelia.evritix.data.RunSocialChannelPromotion copy(Realm realm, RunSocialChannelPromotionColumnInfo columnInfo, com.quamelia.evritix.data.RunSocialChannelPromotion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checks the cache again because copy can also be called directly. The cache maps each
        // source object to its new proxy, so an object reached twice during one import is written
        // only once.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.quamelia.evritix.data.RunSocialChannelPromotion) cachedRealmObject;
        }

        // The source is read through the proxy interface, which works the same for plain objects
        // and managed proxies from another realm.
        com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) newObject;

        // All eight values are staged in an OsObjectBuilder so the row is created with its values
        // in a single step rather than created empty and then filled.
        Table table = realm.getTable(com.quamelia.evritix.data.RunSocialChannelPromotion.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.thumbnailURLColKey, realmObjectSource.realmGet$thumbnailURL());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.longDescriptionColKey, realmObjectSource.realmGet$longDescription());
        builder.addString(columnInfo.shortDescriptionColKey, realmObjectSource.realmGet$shortDescription());
        builder.addString(columnInfo.alertTitleColKey, realmObjectSource.realmGet$alertTitle());
        builder.addString(columnInfo.alertMessageColKey, realmObjectSource.realmGet$alertMessage());
        builder.addString(columnInfo.iOSStoreURLColKey, realmObjectSource.realmGet$iOSStoreURL());
        builder.addString(columnInfo.androidStorePackageNameColKey, realmObjectSource.realmGet$androidStorePackageName());

        // Create the underlying object and cache it
        com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry is keyed by the caller's original object, not the copy, which is how
        // later lookups in copyOrUpdate recognise it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native table calls without building a proxy. A live
     * managed object on the same realm path returns its existing key and nothing is written.
     * Otherwise a new row is created and its key is cached before the fields are written; only
     * non-null strings are set, so null fields keep the new row's empty value. Returns the new
     * object key.
     */
    public static long insert(Realm realm, com.quamelia.evritix.data.RunSocialChannelPromotion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.quamelia.evritix.data.RunSocialChannelPromotion.class);
        long tableNativePtr = table.getNativePtr();
        RunSocialChannelPromotionColumnInfo columnInfo = (RunSocialChannelPromotionColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.RunSocialChannelPromotion.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$thumbnailURL = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$thumbnailURL();
        if (realmGet$thumbnailURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLColKey, objKey, realmGet$thumbnailURL, false);
        }
        String realmGet$name = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        }
        String realmGet$longDescription = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$longDescription();
        if (realmGet$longDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longDescriptionColKey, objKey, realmGet$longDescription, false);
        }
        String realmGet$shortDescription = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$shortDescription();
        if (realmGet$shortDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortDescriptionColKey, objKey, realmGet$shortDescription, false);
        }
        String realmGet$alertTitle = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$alertTitle();
        if (realmGet$alertTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alertTitleColKey, objKey, realmGet$alertTitle, false);
        }
        String realmGet$alertMessage = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$alertMessage();
        if (realmGet$alertMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alertMessageColKey, objKey, realmGet$alertMessage, false);
        }
        String realmGet$iOSStoreURL = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$iOSStoreURL();
        if (realmGet$iOSStoreURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iOSStoreURLColKey, objKey, realmGet$iOSStoreURL, false);
        }
        String realmGet$androidStorePackageName = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$androidStorePackageName();
        if (realmGet$androidStorePackageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidStorePackageNameColKey, objKey, realmGet$androidStorePackageName, false);
        }
        return objKey;
    }

    /**
     * Batch form of insert. The table pointer and column info are fetched once for the whole loop.
     * Objects already in the cache are skipped, so an object repeated in the iterator is inserted
     * only once. Same-realm managed objects just record their existing key. Any element that is
     * not a RunSocialChannelPromotion makes the cast throw ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.quamelia.evritix.data.RunSocialChannelPromotion.class);
        long tableNativePtr = table.getNativePtr();
        RunSocialChannelPromotionColumnInfo columnInfo = (RunSocialChannelPromotionColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.RunSocialChannelPromotion.class);
        com.quamelia.evritix.data.RunSocialChannelPromotion object = null;
        while (objects.hasNext()) {
            object = (com.quamelia.evritix.data.RunSocialChannelPromotion) objects.next();
            // The cache may come from the caller with earlier entries, so objects written in a
            // previous call on the same map are also skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$thumbnailURL = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$thumbnailURL();
            if (realmGet$thumbnailURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLColKey, objKey, realmGet$thumbnailURL, false);
            }
            String realmGet$name = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            }
            String realmGet$longDescription = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$longDescription();
            if (realmGet$longDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.longDescriptionColKey, objKey, realmGet$longDescription, false);
            }
            String realmGet$shortDescription = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$shortDescription();
            if (realmGet$shortDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortDescriptionColKey, objKey, realmGet$shortDescription, false);
            }
            String realmGet$alertTitle = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$alertTitle();
            if (realmGet$alertTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alertTitleColKey, objKey, realmGet$alertTitle, false);
            }
            String realmGet$alertMessage = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$alertMessage();
            if (realmGet$alertMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alertMessageColKey, objKey, realmGet$alertMessage, false);
            }
            String realmGet$iOSStoreURL = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$iOSStoreURL();
            if (realmGet$iOSStoreURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iOSStoreURLColKey, objKey, realmGet$iOSStoreURL, false);
            }
            String realmGet$androidStorePackageName = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$androidStorePackageName();
            if (realmGet$androidStorePackageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.androidStorePackageNameColKey, objKey, realmGet$androidStorePackageName, false);
            }
        }
    }

    /**
     * Differs from insert in one way: a null field is written as an explicit null instead of being
     * left alone. It still always creates a new row through createRow and never looks up an
     * existing one. A live managed object on the same realm path returns its key without any
     * write.
     */
    public static long insertOrUpdate(Realm realm, com.quamelia.evritix.data.RunSocialChannelPromotion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.quamelia.evritix.data.RunSocialChannelPromotion.class);
        long tableNativePtr = table.getNativePtr();
        RunSocialChannelPromotionColumnInfo columnInfo = (RunSocialChannelPromotionColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.RunSocialChannelPromotion.class);
        // The key is cached right after the row exists and before the fields are written, matching
        // insert, so code holding the same map sees the row even while it is still being filled.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$thumbnailURL = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$thumbnailURL();
        if (realmGet$thumbnailURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLColKey, objKey, realmGet$thumbnailURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailURLColKey, objKey, false);
        }
        String realmGet$name = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
        }
        String realmGet$longDescription = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$longDescription();
        if (realmGet$longDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.longDescriptionColKey, objKey, realmGet$longDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longDescriptionColKey, objKey, false);
        }
        String realmGet$shortDescription = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$shortDescription();
        if (realmGet$shortDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortDescriptionColKey, objKey, realmGet$shortDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortDescriptionColKey, objKey, false);
        }
        String realmGet$alertTitle = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$alertTitle();
        if (realmGet$alertTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alertTitleColKey, objKey, realmGet$alertTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alertTitleColKey, objKey, false);
        }
        String realmGet$alertMessage = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$alertMessage();
        if (realmGet$alertMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alertMessageColKey, objKey, realmGet$alertMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alertMessageColKey, objKey, false);
        }
        String realmGet$iOSStoreURL = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$iOSStoreURL();
        if (realmGet$iOSStoreURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iOSStoreURLColKey, objKey, realmGet$iOSStoreURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iOSStoreURLColKey, objKey, false);
        }
        String realmGet$androidStorePackageName = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$androidStorePackageName();
        if (realmGet$androidStorePackageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidStorePackageNameColKey, objKey, realmGet$androidStorePackageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.androidStorePackageNameColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It has the same per-object logic, including explicit null
     * writes, and the same cache-based skipping of repeats and same-realm managed objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.quamelia.evritix.data.RunSocialChannelPromotion.class);
        long tableNativePtr = table.getNativePtr();
        RunSocialChannelPromotionColumnInfo columnInfo = (RunSocialChannelPromotionColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.RunSocialChannelPromotion.class);
        com.quamelia.evritix.data.RunSocialChannelPromotion object = null;
        while (objects.hasNext()) {
            object = (com.quamelia.evritix.data.RunSocialChannelPromotion) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$thumbnailURL = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$thumbnailURL();
            if (realmGet$thumbnailURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLColKey, objKey, realmGet$thumbnailURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailURLColKey, objKey, false);
            }
            String realmGet$name = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, objKey, false);
            }
            String realmGet$longDescription = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$longDescription();
            if (realmGet$longDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.longDescriptionColKey, objKey, realmGet$longDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.longDescriptionColKey, objKey, false);
            }
            String realmGet$shortDescription = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$shortDescription();
            if (realmGet$shortDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shortDescriptionColKey, objKey, realmGet$shortDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shortDescriptionColKey, objKey, false);
            }
            String realmGet$alertTitle = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$alertTitle();
            if (realmGet$alertTitle != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alertTitleColKey, objKey, realmGet$alertTitle, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.alertTitleColKey, objKey, false);
            }
            String realmGet$alertMessage = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$alertMessage();
            if (realmGet$alertMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alertMessageColKey, objKey, realmGet$alertMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.alertMessageColKey, objKey, false);
            }
            String realmGet$iOSStoreURL = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$iOSStoreURL();
            if (realmGet$iOSStoreURL != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iOSStoreURLColKey, objKey, realmGet$iOSStoreURL, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iOSStoreURLColKey, objKey, false);
            }
            String realmGet$androidStorePackageName = ((com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) object).realmGet$androidStorePackageName();
            if (realmGet$androidStorePackageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.androidStorePackageNameColKey, objKey, realmGet$androidStorePackageName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.androidStorePackageNameColKey, objKey, false);
            }
        }
    }

    /**
     * Produces an unmanaged copy whose values no longer track the database. Returns null for a
     * null input or when currentDepth is past maxDepth; for example, with maxDepth 0 the top
     * object is copied at depth 0, while a call at depth 1 returns null. The cache is keyed by the
     * managed source, so the same row always maps to one plain object within one detach operation.
     */
    public static com.quamelia.evritix.data.RunSocialChannelPromotion createDetachedCopy(com.quamelia.evritix.data.RunSocialChannelPromotion realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.quamelia.evritix.data.RunSocialChannelPromotion unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.quamelia.evritix.data.RunSocialChannelPromotion();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the row was already copied at this depth or shallower, the existing plain object
            // is returned as-is. If it was copied deeper, for example minDepth 2 and currentDepth
            // 1, the same object is refilled and minDepth drops to 1, so a shallower path can
            // reach further.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.quamelia.evritix.data.RunSocialChannelPromotion) cachedObject.object;
            }
            unmanagedObject = (com.quamelia.evritix.data.RunSocialChannelPromotion) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface realmSource = (com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read from the managed source and written to the plain copy. Strings are
        // immutable, so sharing them between the two objects is harmless.
        unmanagedCopy.realmSet$thumbnailURL(realmSource.realmGet$thumbnailURL());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$longDescription(realmSource.realmGet$longDescription());
        unmanagedCopy.realmSet$shortDescription(realmSource.realmGet$shortDescription());
        unmanagedCopy.realmSet$alertTitle(realmSource.realmGet$alertTitle());
        unmanagedCopy.realmSet$alertMessage(realmSource.realmGet$alertMessage());
        unmanagedCopy.realmSet$iOSStoreURL(realmSource.realmGet$iOSStoreURL());
        unmanagedCopy.realmSet$androidStorePackageName(realmSource.realmGet$androidStorePackageName());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed proxy instead of failing in a getter.
     * Otherwise it lists every field in a fixed order, for example RunSocialChannelPromotion =
     * proxy[{thumbnailURL:null},{name:A},...]. Non-null fields are read twice, once for the test
     * and once to append.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RunSocialChannelPromotion = proxy[");
        stringBuilder.append("{thumbnailURL:");
        stringBuilder.append(realmGet$thumbnailURL() != null ? realmGet$thumbnailURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{longDescription:");
        stringBuilder.append(realmGet$longDescription() != null ? realmGet$longDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortDescription:");
        stringBuilder.append(realmGet$shortDescription() != null ? realmGet$shortDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alertTitle:");
        stringBuilder.append(realmGet$alertTitle() != null ? realmGet$alertTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alertMessage:");
        stringBuilder.append(realmGet$alertMessage() != null ? realmGet$alertMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iOSStoreURL:");
        stringBuilder.append(realmGet$iOSStoreURL() != null ? realmGet$iOSStoreURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{androidStorePackageName:");
        stringBuilder.append(realmGet$androidStorePackageName() != null ? realmGet$androidStorePackageName() : "null");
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
        com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy aRunSocialChannelPromotion = (com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRunSocialChannelPromotion.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares the version IDs of the two underlying shared realms, so a frozen snapshot and a
        // later snapshot of the same row are kept apart.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }


        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRunSocialChannelPromotion.proxyState.getRow$realm().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // The last check is the object key; once path, version and table all match, the key alone
        // decides whether both proxies view the same row.
        if (proxyState.getRow$realm().getObjectKey() != aRunSocialChannelPromotion.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
