/*
 * Maps DeviceUser objects onto a Realm table with five columns: the string primary key userId,
 * three required strings and one link to a SupportDetails object. A managed instance reads and
 * writes its row through proxyState, which realm$injectObjectContext fills from a thread-local
 * context that callers set just before construction and clear just after. Static methods bring
 * data in from JSON objects, JSON streams or unmanaged objects, and write the table directly by
 * object key; createDetachedCopy works the other way. Each path hands the link to the
 * SupportDetails proxy and shares a cache map, so an object met twice is written or copied once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.DeviceUser;
import com.quamelia.evritix.data.SupportDetails;

import io.realm.exceptions.RealmException;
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

/**
 * <p>A proxy class to intercept/manage model data and bridge the Realm Database with the presentation model {@link DeviceUser}.
 */
@SuppressWarnings("all")
public class com_quamelia_evritix_data_DeviceUserRealmProxy extends DeviceUser
    implements RealmObjectProxy, com_quamelia_evritix_data_DeviceUserRealmProxyInterface {

    /**
     * Holds the native column keys of the DeviceUser table for one schema. Every accessor and
     * import method reads these keys instead of looking columns up by name, so the five fields
     * must stay in step with the properties declared in createExpectedObjectSchemaInfo.
     */
    static final class DeviceUserColumnInfo extends ColumnInfo {
        /**
         * Each key is a native column key, not an index into the properties; it is only meaningful
         * for the schema it was read from.
         */
        long userIdColKey;
        long userEmailColKey;
        long userGivenNameColKey;
        long userLastNameInitialColKey;
        long supportDetailsColKey;

        DeviceUserColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 5 must match the number of addColumnDetails calls below; adding a
            // column means raising it.
            super(5);
            // The lookup uses the internal class name, the same one returned by getSimpleClassName
            // and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeviceUser");
            // The public field name and the internal column name are the same for every column
            // here, so both arguments repeat the name.
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.userEmailColKey = addColumnDetails("userEmail", "userEmail", objectSchemaInfo);
            this.userGivenNameColKey = addColumnDetails("userGivenName", "userGivenName", objectSchemaInfo);
            this.userLastNameInitialColKey = addColumnDetails("userLastNameInitial", "userLastNameInitial", objectSchemaInfo);
            this.supportDetailsColKey = addColumnDetails("supportDetails", "supportDetails", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column info; the base class receives the mutable flag and
         * copy(src, this) then carries over the five keys.
         */
        DeviceUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep its keys at zero, and every accessor
            // using it would address the wrong column.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Delegates to the copy constructor so the copy keeps the concrete subclass type that
            // accessors cast to.
            return new DeviceUserColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if given column info for another model class;
            // callers must pass DeviceUserColumnInfo on both sides.
            final DeviceUserColumnInfo src = (DeviceUserColumnInfo) rawSrc;
            final DeviceUserColumnInfo dst = (DeviceUserColumnInfo) rawDst;
            dst.userIdColKey = src.userIdColKey;
            dst.userEmailColKey = src.userEmailColKey;
            dst.userGivenNameColKey = src.userGivenNameColKey;
            dst.userLastNameInitialColKey = src.userLastNameInitialColKey;
            dst.supportDetailsColKey = src.supportDetailsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so createExpectedObjectSchemaInfo runs a single time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to; set together with proxyState and read by
     * every accessor.
     */
    private DeviceUserColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; accessors dereference it without a null
     * check.
     */
    private ProxyState<DeviceUser> proxyState;

    /**
     * The body assumes proxyState is already non-null, so realm$injectObjectContext must have run
     * before this line; every construction shown here sets the thread-local context first and
     * clears it afterwards.
     */
    com_quamelia_evritix_data_DeviceUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding, so state injected once cannot be replaced by
        // whatever context the thread holds later.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and is filled by newProxyInstance, copyOrUpdate or
        // createOrUpdateUsingJsonObject right before they construct a proxy; reading it elsewhere
        // would pick up stale or empty data.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context carrying column info for DeviceUser, which every shown
        // caller passes explicitly.
        this.columnInfo = (DeviceUserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DeviceUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // are written to the row or ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Fields listed here are skipped by setters during construction; only
        // realmSet$supportDetails checks the list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$userId() {
        // checkIfValid runs before the row is touched, so a read on a closed Realm or from a wrong
        // thread fails here instead of inside the native call.
        proxyState.getRealm$realm().checkIfValid();
        // The column is declared required, so a valid row holds a non-null string here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    /**
     * During construction this setter does nothing, because createObjectInternal receives the key
     * directly; once construction is finished any call throws, even with the same value.
     */
    public void realmSet$userId(String value) {
        // JSONObject and JsonReader may try to call setter methods before the Realm set the proxy state.
        if (!proxyState.isUnderConstruction()) {
            // The validity check comes before the throw, so an invalid Realm reports that failure
            // instead of the primary key message.
            proxyState.getRealm$realm().checkIfValid();
            // Primary key fields are not allowed to be changed after they have been set.
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$userEmail() {
        // Same read pattern as userId: validate the Realm, then read the string column by key.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userEmailColKey);
    }

    /**
     * Two paths: while under construction the value goes straight to the table as a default write,
     * afterwards it goes through the row after a Realm check.
     */
    public void realmSet$userEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as newProxyInstance and copyOrUpdate arrange, values
            // assigned during construction are dropped instead of overwriting data already in the
            // row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The column is required, so null is refused on both paths before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userEmail' to null.");
            }
            // The final true marks this as a default-value write, done through the table with the
            // row's object key because the proxy is not fully set up yet.
            row.getTable().setString(columnInfo.userEmailColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction a write needs an open Realm on the right thread; checkIfValid fails
        // otherwise.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userEmail' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userEmailColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$userGivenName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userGivenNameColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$userEmail: default write during construction,
     * validated row write afterwards, null refused on both.
     */
    public void realmSet$userGivenName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userGivenName' to null.");
            }
            row.getTable().setString(columnInfo.userGivenNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userGivenName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userGivenNameColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$userLastNameInitial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userLastNameInitialColKey);
    }

    /**
     * Same pattern as the other string setters; the column is required, so null always throws.
     */
    public void realmSet$userLastNameInitial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userLastNameInitial' to null.");
            }
            row.getTable().setString(columnInfo.userLastNameInitialColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userLastNameInitial' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userLastNameInitialColKey, value);
    }

    @SuppressWarnings("cast")
    public com.quamelia.evritix.data.SupportDetails realmGet$supportDetails() {
        proxyState.getRealm$realm().checkIfValid();
        // A missing link is returned as null rather than as a proxy for an absent object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.supportDetailsColKey)) {
            return null;
        }
        // Builds a managed SupportDetails proxy for the linked object key; acceptDefaultValue is
        // false so its construction does not write defaults into the existing row.
        return (com.quamelia.evritix.data.SupportDetails) proxyState.getRealm$realm().get(com.quamelia.evritix.data.SupportDetails.class, proxyState.getRow$realm().getLink(columnInfo.supportDetailsColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a SupportDetails object or clears the link when given null; the Realm cast
     * assumes a typed Realm, not a dynamic one.
     */
    public void realmSet$supportDetails(com.quamelia.evritix.data.SupportDetails value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        // During construction the link is treated as a default value and can be skipped entirely,
        // either because defaults are not accepted or because the field is excluded.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts supportDetails on this list when the JSON holds
            // it, so a model default is not written and then overwritten by the JSON value.
            if (proxyState.getExcludeFields$realm().contains("supportDetails")) {
                return;
            }
            // An unmanaged value is first stored in this Realm so that a real object key exists to
            // link to; the returned managed copy replaces the argument.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate((SupportDetails) value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link instead of throwing; unlike the string columns this
                // field may be empty.
                row.nullifyLink(columnInfo.supportDetailsColKey);
            } else {
                proxyState.checkValidObject(value);
                // The target's object key is read from its own proxy state; the true flag marks
                // the write as a default value, as for the string setters.
                row.getTable().setLink(columnInfo.supportDetailsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        // Outside construction no copying happens, so the value must already be managed; the cast
        // to RealmObjectProxy fails for an unmanaged object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.supportDetailsColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.supportDetailsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Describes the schema this proxy expects, used when the table is created or checked against
     * an existing file.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Capacity for five persisted properties and no computed ones, matching the five
        // declarations below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DeviceUser", false, 5, 0);
        // The flags after the type are primary key, indexed and required: userId is the required
        // primary key, and the three other strings are required but not keys.
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "userEmail", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "userGivenName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "userLastNameInitial", RealmFieldType.STRING, false, false, true);
        // The link column names its target by class name, so SupportDetails must be in the same
        // schema.
        builder.addPersistedLinkProperty("", "supportDetails", RealmFieldType.OBJECT, "SupportDetails");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; callers receive the same object each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys for the given schema; the DeviceUserColumnInfo constructor throws
     * if DeviceUser is absent from it.
     */
    public static DeviceUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceUserColumnInfo(schemaInfo);
    }

    /**
     * Must equal the table name used in the schema and in ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "DeviceUser";
    }

    /**
     * Creates a DeviceUser from a JSONObject, or with update set fills the row that already has
     * the same userId. Only keys present in the JSON are written; missing keys leave fields
     * untouched, and an explicit JSON null is passed to the setter, which throws for the required
     * string fields.
     */
    @SuppressWarnings("cast")
    public static DeviceUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collected field names are handed to createObjectInternal so their construction defaults
        // are skipped.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_quamelia_evritix_data_DeviceUserRealmProxy obj = null;
        // With update false the lookup is skipped and a matching key leads to a new object, so a
        // duplicate key then fails in createObjectInternal.
        if (update) {
            Table table = realm.getTable(DeviceUser.class);
            DeviceUserColumnInfo columnInfo = (DeviceUserColumnInfo) realm.getSchema().getColumnInfo(DeviceUser.class);
            long pkColumnKey = columnInfo.userIdColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key never matches an existing row, so that case falls through to
            // creation.
            if (!json.isNull("userId")) {
                // Example: JSON {"userId":"a1"} with a row keyed "a1" gives that row's index; no
                // such row gives NO_MATCH.
                rowIndex = table.findFirstString(pkColumnKey, json.getString("userId"));
            }
            // A found row is wrapped in a proxy; the finally block clears the context even if
            // construction throws, so it never leaks into the next proxy built on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Defaults are not accepted here, so construction leaves the existing row's
                    // values alone until the JSON values are applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DeviceUser.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; the new object gets its key at creation
        // time because realmSet$userId never accepts one later.
        if (obj == null) {
            // This check runs only when creating; an object found by key was built without an
            // exclusion list.
            if (json.has("supportDetails")) {
                excludeFields.add("supportDetails");
            }
            // A missing key is rejected before any row is created; the stream reader applies the
            // same rule after parsing.
            if (!json.has("userId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
            // A JSON null key is forwarded as null instead of being read as a string.
            if (json.isNull("userId")) {
                obj = (io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy) realm.createObjectInternal(DeviceUser.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy) realm.createObjectInternal(DeviceUser.class, json.getString("userId"), true, excludeFields);
            }
        }

        // From here on both the found and the new object are written through the same setters, now
        // outside construction.
        final com_quamelia_evritix_data_DeviceUserRealmProxyInterface objProxy = (com_quamelia_evritix_data_DeviceUserRealmProxyInterface) obj;
        if (json.has("userEmail")) {
            if (json.isNull("userEmail")) {
                objProxy.realmSet$userEmail(null);
            } else {
                objProxy.realmSet$userEmail((String) json.getString("userEmail"));
            }
        }
        if (json.has("userGivenName")) {
            if (json.isNull("userGivenName")) {
                objProxy.realmSet$userGivenName(null);
            } else {
                objProxy.realmSet$userGivenName((String) json.getString("userGivenName"));
            }
        }
        if (json.has("userLastNameInitial")) {
            if (json.isNull("userLastNameInitial")) {
                objProxy.realmSet$userLastNameInitial(null);
            } else {
                objProxy.realmSet$userLastNameInitial((String) json.getString("userLastNameInitial"));
            }
        }
        // The nested object is imported first with the same update flag, and the returned managed
        // object is then linked.
        if (json.has("supportDetails")) {
            if (json.isNull("supportDetails")) {
                objProxy.realmSet$supportDetails(null);
            } else {
                objProxy.realmSet$supportDetails(io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("supportDetails"), update));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static DeviceUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parses into an unmanaged DeviceUser and stores it only at the end, so a stream that
        // fails part way writes nothing for this object itself.
        final DeviceUser obj = new DeviceUser();
        final com_quamelia_evritix_data_DeviceUserRealmProxyInterface objProxy = (com_quamelia_evritix_data_DeviceUserRealmProxyInterface) obj;
        // Tracks whether the key appeared at all, because a JSON null key still counts as present.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                // peek must come before reading so a JSON null is consumed with skipValue rather
                // than passed to nextString, which would throw.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    // Null strings are kept on the unmanaged object here; any rejection happens
                    // when the object is stored.
                    objProxy.realmSet$userId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("userEmail")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userEmail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userEmail(null);
                }
            } else if (name.equals("userGivenName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userGivenName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userGivenName(null);
                }
            } else if (name.equals("userLastNameInitial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userLastNameInitial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userLastNameInitial(null);
                }
            } else if (name.equals("supportDetails")) {
                // The nested object is read from the same reader and is already stored by the
                // SupportDetails proxy when it returns.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$supportDetails(null);
                } else {
                    objProxy.realmSet$supportDetails(io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects included, so
                // extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject so the reader is left past this object before the exception is
        // thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        // copyToRealmOrUpdate stores the object, updating the row if one with this userId already
        // exists, and returns the managed copy.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by setting the thread-local context around the constructor;
     * the row must belong to the DeviceUser table.
     */
    static com_quamelia_evritix_data_DeviceUserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The empty exclusion list and false default flag mean construction writes nothing to the
        // row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DeviceUser.class), false, Collections.<String> emptyList());
        io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy obj = new io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy();
        // Clearing right after construction keeps this context from being picked up by the next
        // proxy created on the thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Brings an object into this Realm and returns the managed result. Order of checks: an
     * unfrozen object already managed by a Realm at the same path is returned as is; one from
     * another thread is refused; an object already in the cache returns its copy; then, with
     * update, a row with the same key is updated, otherwise a new row is copied.
     */
    public static DeviceUser copyOrUpdate(Realm realm, DeviceUserColumnInfo columnInfo, DeviceUser object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and always go through copy or update, so a managed
        // live copy is returned for them.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from another thread
                // fails even for the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object already lives here; it is returned without
                // copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies made during this call tree, which is how
        // shared or cyclic references end up linking the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceUser) cachedRealmObject;
        }

        DeviceUser realmObject = null;
        // Starts as the caller's flag but falls back to false when no row holds the key, so update
        // mode turns into an insert.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DeviceUser.class);
            long pkColumnKey = columnInfo.userIdColKey;
            String value = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userId();
            // The key is read from the source object; example: userId "u7" with no matching row
            // gives NO_MATCH and the object is copied instead.
            long rowIndex = table.findFirstString(pkColumnKey, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the existing row is created with defaults off, and clear runs
                    // in finally even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy();
                    // The cache entry is added before update runs so that nested references back
                    // to this object reuse the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy creates a new one and still passes the caller's
        // update flag down to nested objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object, or returns the cached copy if this source was
     * already handled in the current call tree.
     */
    public static DeviceUser copy(Realm realm, DeviceUserColumnInfo columnInfo, DeviceUser newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceUser) cachedRealmObject;
        }

        com_quamelia_evritix_data_DeviceUserRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_DeviceUserRealmProxyInterface) newObject;

        Table table = realm.getTable(DeviceUser.class);
        // The builder collects column values and writes them in one step; the flags are passed
        // through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.userEmailColKey, realmObjectSource.realmGet$userEmail());
        builder.addString(columnInfo.userGivenNameColKey, realmObjectSource.realmGet$userGivenName());
        builder.addString(columnInfo.userLastNameInitialColKey, realmObjectSource.realmGet$userLastNameInitial());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The new row gets a proxy without defaults, so its construction writes nothing over the
        // values just stored.
        io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.quamelia.evritix.data.SupportDetails supportDetailsObj = realmObjectSource.realmGet$supportDetails();
        if (supportDetailsObj == null) {
            realmObjectCopy.realmSet$supportDetails(null);
        } else {
            // A SupportDetails already copied in this call tree is linked directly instead of
            // being copied again.
            com.quamelia.evritix.data.SupportDetails cachesupportDetails = (com.quamelia.evritix.data.SupportDetails) cache.get(supportDetailsObj);
            if (cachesupportDetails != null) {
                realmObjectCopy.realmSet$supportDetails(cachesupportDetails);
            } else {
                // Otherwise the nested object goes through its own copyOrUpdate with the same
                // update flag, cache and flags.
                realmObjectCopy.realmSet$supportDetails(io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.SupportDetailsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.SupportDetails.class), supportDetailsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table and returns its object key. An object already
     * managed by this Realm's path returns its key unchanged; otherwise a row is created for the
     * key and a key that already exists throws.
     */
    public static long insert(Realm realm, DeviceUser object, Map<RealmModel,Long> cache) {
        // Frozen objects are never short-cut here and are inserted as new data.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Only the path is compared, not the thread, unlike copyOrUpdate.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DeviceUser.class);
        long tableNativePtr = table.getNativePtr();
        DeviceUserColumnInfo columnInfo = (DeviceUserColumnInfo) realm.getSchema().getColumnInfo(DeviceUser.class);
        long pkColumnKey = columnInfo.userIdColKey;
        long rowIndex = Table.NO_MATCH;
        // The key is read once and reused both for the lookup and for creating the row.
        Object primaryKeyValue = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userId();
        // A null key skips the lookup, so rowIndex stays NO_MATCH and a row is created with a null
        // key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Insert never updates: a found key goes to throwDuplicatePrimaryKeyException, which
        // throws, so the code after it runs only for a new row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Example: inserting userId "u7" when a row with "u7" exists throws here, before the
            // cache is touched.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the link is followed, so a nested object pointing back to this
        // one finds its key instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$userEmail = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userEmail();
        // Null strings are skipped, leaving the new row's column at whatever
        // createRowWithPrimaryKey gave it.
        if (realmGet$userEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEmailColKey, rowIndex, realmGet$userEmail, false);
        }
        String realmGet$userGivenName = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userGivenName();
        if (realmGet$userGivenName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGivenNameColKey, rowIndex, realmGet$userGivenName, false);
        }
        String realmGet$userLastNameInitial = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userLastNameInitial();
        if (realmGet$userLastNameInitial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLastNameInitialColKey, rowIndex, realmGet$userLastNameInitial, false);
        }

        // A null link is skipped, which for a freshly created row leaves it unset.
        com.quamelia.evritix.data.SupportDetails supportDetailsObj = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$supportDetails();
        if (supportDetailsObj != null) {
            // A SupportDetails already written in this batch reuses its key; otherwise it is
            // inserted now through its own proxy.
            Long cachesupportDetails = cache.get(supportDetailsObj);
            if (cachesupportDetails == null) {
                cachesupportDetails = io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.insert(realm, supportDetailsObj, cache);
            }
            // The link stores the target's object key; the false flag marks it as a normal, not a
            // default, write.
            Table.nativeSetLink(tableNativePtr, columnInfo.supportDetailsColKey, rowIndex, cachesupportDetails, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are fetched once and reused
     * for every object. Objects already in the cache or already managed by this Realm's path are
     * skipped, and a key that already exists throws part way through, leaving earlier objects
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeviceUser.class);
        long tableNativePtr = table.getNativePtr();
        DeviceUserColumnInfo columnInfo = (DeviceUserColumnInfo) realm.getSchema().getColumnInfo(DeviceUser.class);
        long pkColumnKey = columnInfo.userIdColKey;
        DeviceUser object = null;
        while (objects.hasNext()) {
            object = (DeviceUser) objects.next();
            // Skips objects inserted earlier in the batch, for example as the link target of a
            // previous DeviceUser.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is only recorded in the cache so later links
                    // to it resolve to its existing key.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // As in the single-object insert, a key that already exists throws instead of being
            // updated.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userEmail = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userEmail();
            if (realmGet$userEmail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userEmailColKey, rowIndex, realmGet$userEmail, false);
            }
            String realmGet$userGivenName = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userGivenName();
            if (realmGet$userGivenName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userGivenNameColKey, rowIndex, realmGet$userGivenName, false);
            }
            String realmGet$userLastNameInitial = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userLastNameInitial();
            if (realmGet$userLastNameInitial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userLastNameInitialColKey, rowIndex, realmGet$userLastNameInitial, false);
            }

            com.quamelia.evritix.data.SupportDetails supportDetailsObj = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$supportDetails();
            if (supportDetailsObj != null) {
                Long cachesupportDetails = cache.get(supportDetailsObj);
                if (cachesupportDetails == null) {
                    cachesupportDetails = io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.insert(realm, supportDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.supportDetailsColKey, rowIndex, cachesupportDetails, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of rejected, and every column is
     * written so the row ends up holding exactly the object's values.
     */
    public static long insertOrUpdate(Realm realm, DeviceUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DeviceUser.class);
        long tableNativePtr = table.getNativePtr();
        DeviceUserColumnInfo columnInfo = (DeviceUserColumnInfo) realm.getSchema().getColumnInfo(DeviceUser.class);
        long pkColumnKey = columnInfo.userIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing key creates a row; an existing row is left in place and overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the link is followed, as in insert, so cycles resolve to this row's key.
        cache.put(object, rowIndex);
        String realmGet$userEmail = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userEmail();
        if (realmGet$userEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEmailColKey, rowIndex, realmGet$userEmail, false);
        } else {
            // Unlike insert, null is sent to the column instead of being skipped, so an updated
            // row does not keep its old value without notice.
            Table.nativeSetNull(tableNativePtr, columnInfo.userEmailColKey, rowIndex, false);
        }
        String realmGet$userGivenName = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userGivenName();
        if (realmGet$userGivenName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGivenNameColKey, rowIndex, realmGet$userGivenName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userGivenNameColKey, rowIndex, false);
        }
        String realmGet$userLastNameInitial = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userLastNameInitial();
        if (realmGet$userLastNameInitial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLastNameInitialColKey, rowIndex, realmGet$userLastNameInitial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userLastNameInitialColKey, rowIndex, false);
        }

        com.quamelia.evritix.data.SupportDetails supportDetailsObj = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$supportDetails();
        // The nested object is handled with insertOrUpdate too, so an existing SupportDetails with
        // the same key is updated rather than rejected.
        if (supportDetailsObj != null) {
            Long cachesupportDetails = cache.get(supportDetailsObj);
            if (cachesupportDetails == null) {
                cachesupportDetails = io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.insertOrUpdate(realm, supportDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.supportDetailsColKey, rowIndex, cachesupportDetails, false);
        } else {
            // A null link clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.supportDetailsColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing table and column lookups across objects; skip rules for
     * cached and already managed objects are the same as in the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DeviceUser.class);
        long tableNativePtr = table.getNativePtr();
        DeviceUserColumnInfo columnInfo = (DeviceUserColumnInfo) realm.getSchema().getColumnInfo(DeviceUser.class);
        long pkColumnKey = columnInfo.userIdColKey;
        DeviceUser object = null;
        while (objects.hasNext()) {
            object = (DeviceUser) objects.next();
            // Prevents writing the same object twice when it appears both in the iterator and as
            // an earlier object's link target.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // An existing key is kept and its row overwritten; nothing throws for duplicates
                // here.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userEmail = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userEmail();
            if (realmGet$userEmail != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userEmailColKey, rowIndex, realmGet$userEmail, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userEmailColKey, rowIndex, false);
            }
            String realmGet$userGivenName = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userGivenName();
            if (realmGet$userGivenName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userGivenNameColKey, rowIndex, realmGet$userGivenName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userGivenNameColKey, rowIndex, false);
            }
            String realmGet$userLastNameInitial = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$userLastNameInitial();
            if (realmGet$userLastNameInitial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userLastNameInitialColKey, rowIndex, realmGet$userLastNameInitial, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userLastNameInitialColKey, rowIndex, false);
            }

            com.quamelia.evritix.data.SupportDetails supportDetailsObj = ((com_quamelia_evritix_data_DeviceUserRealmProxyInterface) object).realmGet$supportDetails();
            if (supportDetailsObj != null) {
                Long cachesupportDetails = cache.get(supportDetailsObj);
                if (cachesupportDetails == null) {
                    cachesupportDetails = io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.insertOrUpdate(realm, supportDetailsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.supportDetailsColKey, rowIndex, cachesupportDetails, false);
            } else {
                // Clears the link of a reused row when the object has none.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.supportDetailsColKey, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed DeviceUser, following the SupportDetails link one
     * depth deeper each step and stopping past maxDepth. The cache records, per source object, the
     * copy and the smallest depth it was reached at.
     */
    public static DeviceUser createDetachedCopy(DeviceUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 copies the DeviceUser at depth 0 and asks for its link at depth 1;
        // any call at depth 1 or more with maxDepth 0 returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Reaching a source twice returns one shared copy, so shared references stay shared in the
        // copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeviceUser unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceUser();
            // The entry is stored before fields are read, so a cycle back to this object finds the
            // copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already went as deep as allowed, so
                // it is reused unchanged.
                return (DeviceUser) cachedObject.object;
            }
            // Reached earlier at a deeper level, the copy is refilled from here; example: first
            // seen at depth 2, now at depth 1, its link can now go one level further.
            unmanagedObject = (DeviceUser) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_DeviceUserRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_DeviceUserRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_DeviceUserRealmProxyInterface realmSource = (com_quamelia_evritix_data_DeviceUserRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$userEmail(realmSource.realmGet$userEmail());
        unmanagedCopy.realmSet$userGivenName(realmSource.realmGet$userGivenName());
        unmanagedCopy.realmSet$userLastNameInitial(realmSource.realmGet$userLastNameInitial());

        // Deep copy of supportDetails
        unmanagedCopy.realmSet$supportDetails(io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.createDetachedCopy(realmSource.realmGet$supportDetails(), currentDepth + 1, maxDepth, cache));

        // The copy is unmanaged and keeps no tie to the Realm; later changes to either side do not
        // reach the other.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of the source object and returns the
     * same managed object it was given. Called from copyOrUpdate after that method has found the
     * row by primary key and cached it.
     */
    static DeviceUser update(Realm realm, DeviceUserColumnInfo columnInfo, DeviceUser realmObject, DeviceUser newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        com_quamelia_evritix_data_DeviceUserRealmProxyInterface realmObjectTarget = (com_quamelia_evritix_data_DeviceUserRealmProxyInterface) realmObject;
        com_quamelia_evritix_data_DeviceUserRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_DeviceUserRealmProxyInterface) newObject;
        Table table = realm.getTable(DeviceUser.class);
        // All columns go through the builder and are applied in one step by
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.userEmailColKey, realmObjectSource.realmGet$userEmail());
        builder.addString(columnInfo.userGivenNameColKey, realmObjectSource.realmGet$userGivenName());
        builder.addString(columnInfo.userLastNameInitialColKey, realmObjectSource.realmGet$userLastNameInitial());

        // A null link on the source clears the link on the row.
        com.quamelia.evritix.data.SupportDetails supportDetailsObj = realmObjectSource.realmGet$supportDetails();
        if (supportDetailsObj == null) {
            builder.addNull(columnInfo.supportDetailsColKey);
        } else {
            // A SupportDetails already handled in this call tree is linked by its cached managed
            // copy.
            com.quamelia.evritix.data.SupportDetails cachesupportDetails = (com.quamelia.evritix.data.SupportDetails) cache.get(supportDetailsObj);
            if (cachesupportDetails != null) {
                builder.addObject(columnInfo.supportDetailsColKey, cachesupportDetails);
            } else {
                // Nested objects are always copied with update true here, so a SupportDetails with
                // an existing key is updated rather than duplicated.
                builder.addObject(columnInfo.supportDetailsColKey, io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.SupportDetailsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.SupportDetails.class), supportDetailsObj, true, cache, flags));
            }
        }

        // The key column was added with the source's own value, which is the key the row was found
        // by.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object cannot be read, so a fixed text is returned instead of calling getters
        // that would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: DeviceUser =
        // proxy[{userId:u7},{userEmail:...},{userGivenName:...},{userLastNameInitial:...},{supportDetails:null}].
        StringBuilder stringBuilder = new StringBuilder("DeviceUser = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userEmail:");
        stringBuilder.append(realmGet$userEmail());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userGivenName:");
        stringBuilder.append(realmGet$userGivenName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userLastNameInitial:");
        stringBuilder.append(realmGet$userLastNameInitial());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportDetails:");
        // The linked object is shown only by class name, so toString never recurses into
        // SupportDetails.
        stringBuilder.append(realmGet$supportDetails() != null ? "SupportDetails" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding to Realm and to other proxies, which read the row and Realm through
        // it when linking or copying.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines Realm path, table name and object key, the same parts equals compares,
        // so equal proxies give equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17 and 31 combination; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; example: key 5 gives 5, while key 4294967297 gives
        // 4294967297 XOR 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of this exact class can be equal, so an unmanaged DeviceUser never equals a
        // managed one.
        if (o == null || getClass() != o.getClass()) return false;

        com_quamelia_evritix_data_DeviceUserRealmProxy aDeviceUser = (com_quamelia_evritix_data_DeviceUserRealmProxy)o;

        BaseRealm otherRealm = aDeviceUser.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        // Different Realm files mean different objects even when the keys match.
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;

        // A frozen and a live object never compare equal, even for the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different transaction versions compare unequal, so equality holds only
        // within one version.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeviceUser.proxyState.getRow$realm().getTable().getName();
        // The table name is compared before the object key because keys are only unique within one
        // table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: same file, state, version and table, so matching object keys mean the same
        // row.
        if (proxyState.getRow$realm().getObjectKey() != aDeviceUser.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a constant; it must stay equal to getSimpleClassName and
     * the name used in the schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DeviceUser";
    }
}
