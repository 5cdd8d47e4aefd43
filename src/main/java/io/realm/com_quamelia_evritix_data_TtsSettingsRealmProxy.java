/*
 * Connects the TtsSettings model to a Realm table with three nullable columns: a list of strings
 * named voice and two string columns, provider and distributionDomain. A managed instance reads
 * and writes the row it is bound to in realm$injectObjectContext, which takes the row from a
 * thread-local object context, and it uses column keys that TtsSettingsColumnInfo resolves from
 * the schema. Static methods bring data in from JSON objects, JSON streams or unmanaged instances.
 * They do this either through copy, with an identity cache, or through the insert methods, which
 * write straight to the native table; createDetachedCopy turns a managed row back into a plain
 * object. Setters check whether the proxy is still under construction, so default field values are
 * applied or skipped according to the context flags.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.TtsSettings;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

public class com_quamelia_evritix_data_TtsSettingsRealmProxy extends TtsSettings
    implements RealmObjectProxy, com_quamelia_evritix_data_TtsSettingsRealmProxyInterface {

    /**
     * Holds the column keys for the three TtsSettings columns, resolved once per schema so
     * accessors never look up columns by name.
     */
    static final class TtsSettingsColumnInfo extends ColumnInfo {
        long voiceColKey;
        long providerColKey;
        long distributionDomainColKey;

        TtsSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three columns registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TtsSettings");
            // addColumnDetails records the mapping from Java name to internal name in the base
            // class and returns the key that accessors pass to Row and Table.
            this.voiceColKey = addColumnDetails("voice", "voice", objectSchemaInfo);
            this.providerColKey = addColumnDetails("provider", "provider", objectSchemaInfo);
            this.distributionDomainColKey = addColumnDetails("distributionDomain", "distributionDomain", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor copies its own state, then copy(src, this)
         * carries over the three keys.
         */
        TtsSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TtsSettingsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TtsSettingsColumnInfo src = (TtsSettingsColumnInfo) rawSrc;
            final TtsSettingsColumnInfo dst = (TtsSettingsColumnInfo) rawDst;
            dst.voiceColKey = src.voiceColKey;
            dst.providerColKey = src.providerColKey;
            dst.distributionDomainColKey = src.distributionDomainColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext, and every accessor reads its keys from here.
     */
    private TtsSettingsColumnInfo columnInfo;
    private ProxyState<TtsSettings> proxyState;
    /**
     * A wrapper for the voice list, created lazily and cached so that repeated getter calls return
     * the same live list.
     */
    private RealmList<String> voiceRealmList;

    com_quamelia_evritix_data_TtsSettingsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The guard makes injection run once, so a second call cannot rebind the proxy to a
        // different row.
        if (this.proxyState != null) {
            return;
        }

        // The context is a thread-local that newProxyInstance fills just before constructing the
        // proxy; reading it here is how the proxy learns its realm, row, column keys and
        // default-value rules.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TtsSettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TtsSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<String> realmGet$voice() {
        // checkIfValid throws if the realm is closed or is used from the wrong thread, before any
        // native read happens.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (voiceRealmList != null) {
            return voiceRealmList;
        } else {
            // The list is a view over the row, so reads and writes through the returned RealmList
            // go straight to the stored column.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.voiceColKey, RealmFieldType.STRING_LIST);
            voiceRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return voiceRealmList;
        }
    }

    public void realmSet$voice(RealmList<String> value) {
        // While the proxy is being built, assignments come from the model's field initializers.
        // They are dropped unless the context accepts defaults, and voice is also dropped when the
        // caller excluded it because the caller fills the list itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("voice")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();

        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.voiceColKey, RealmFieldType.STRING_LIST);
        // The stored list is cleared first, so passing null leaves an empty list rather than null,
        // and a value of ["a", null] ends up as exactly two entries: "a" and a null entry.
        osList.removeAll();
        if (value == null) {
            return;
        }
        Iterator<String> it = value.iterator();
        while (it.hasNext()) {
            String item = it.next();
            // Null elements are kept as null entries, which the schema allows because the list
            // elements are not marked required.
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    public String realmGet$provider() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.providerColKey);
    }

    public void realmSet$provider(String value) {
        // During construction the value is written through the table with the trailing flag set to
        // true, which marks it as a default value, and no validity check is made.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.providerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.providerColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // The normal path validates the realm, then writes either null or the string to the bound
        // row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.providerColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.providerColKey, value);
        }
    }

    /**
     * Returns null when the column holds null.
     */
    public String realmGet$distributionDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.distributionDomainColKey);
    }

    public void realmSet$distributionDomain(String value) {
        // Follows the same construction rule as provider: defaults are ignored unless accepted,
        // and otherwise written as default values on the table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.distributionDomainColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.distributionDomainColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.distributionDomainColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.distributionDomainColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares three persisted properties and no computed ones; the empty first argument
        // leaves the public name blank, so the class is known only as "TtsSettings".
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TtsSettings", false, 3, 0);
        // The trailing false makes the list elements optional, which matches the null entries that
        // the setters and inserts write.
        builder.addPersistedValueListProperty("", "voice", RealmFieldType.STRING_LIST, false);
        // The three false flags make provider not a primary key, not indexed and nullable; nothing
        // in this class looks rows up by key, and every insert path creates a new row.
        builder.addPersistedProperty("", "provider", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "distributionDomain", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; copy receives this object as a parameter, and
     * the insert methods fetch it again through realm.getSchema().
     */
    public static TtsSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TtsSettingsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "TtsSettings";
    }

    /**
     * The internal table name, the same string that is used when building the schema and resolving
     * column keys.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TtsSettings";
    }

    @SuppressWarnings("cast")
    public static TtsSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // voice is excluded from default values only when the JSON supplies it, so the list from
        // the model's initializer is not written before the JSON list replaces it; keys missing
        // from the JSON keep whatever defaults the constructor set.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("voice")) {
            excludeFields.add("voice");
        }
        // The true argument asks createObjectInternal to accept default values, which is why the
        // exclusion list matters.
        TtsSettings obj = realm.createObjectInternal(TtsSettings.class, true, excludeFields);

        final com_quamelia_evritix_data_TtsSettingsRealmProxyInterface objProxy = (com_quamelia_evritix_data_TtsSettingsRealmProxyInterface) obj;
        // This call runs even when "voice" is absent, so handling a missing key is left to
        // ProxyUtils; the update flag is used only here.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$voice(), json, "voice", update);
        // has() separates an absent key, which leaves the column untouched, from an explicit JSON
        // null, which stores null.
        if (json.has("provider")) {
            if (json.isNull("provider")) {
                objProxy.realmSet$provider(null);
            } else {
                objProxy.realmSet$provider((String) json.getString("provider"));
            }
        }
        if (json.has("distributionDomain")) {
            if (json.isNull("distributionDomain")) {
                objProxy.realmSet$distributionDomain(null);
            } else {
                objProxy.realmSet$distributionDomain((String) json.getString("distributionDomain"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static TtsSettings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The stream is parsed into an unmanaged instance first and only copied into the realm at
        // the end, so an exception while parsing leaves no new row in the realm.
        TtsSettings obj = new TtsSettings();
        final com_quamelia_evritix_data_TtsSettingsRealmProxyInterface objProxy = (com_quamelia_evritix_data_TtsSettingsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("voice")) {
                objProxy.realmSet$voice(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("provider")) {
                // A null token must still be consumed with skipValue; otherwise the next nextName
                // call would find the reader still on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$provider(null);
                } else {
                    objProxy.realmSet$provider((String) reader.nextString());
                }
            } else if (name.equals("distributionDomain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$distributionDomain(null);
                } else {
                    objProxy.realmSet$distributionDomain((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON keys
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm requires an open write transaction on the realm, and the object returned is
        // the managed proxy, not obj.
        return realm.copyToRealm(obj);
    }

    static com_quamelia_evritix_data_TtsSettingsRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        // The thread-local context is filled right before construction so that
        // realm$injectObjectContext can read it, and cleared right after so that no later
        // construction on this thread picks up a stale row. Passing false for accepting defaults
        // keeps the model's field initializers from overwriting the stored values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TtsSettings.class), false, Collections.<String>emptyList());
        com_quamelia_evritix_data_TtsSettingsRealmProxy obj = new com_quamelia_evritix_data_TtsSettingsRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static TtsSettings copyOrUpdate(Realm realm, TtsSettingsColumnInfo columnInfo,
            TtsSettings object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects skip this check and are always copied, even when they come from the same
        // file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects may not cross threads, so a copy from another thread's realm is
                // rejected before any write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // When the file and thread are the same, the object is already managed here and is
                // returned as is, without a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation, so a source
        // object that is reached twice yields only one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TtsSettings) cachedRealmObject;
        }

        // Falls through to copy, which creates a new row for any object not already in the cache.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static TtsSettings copy(Realm realm, TtsSettingsColumnInfo columnInfo,
            TtsSettings newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // The cache is checked again because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TtsSettings) cachedRealmObject;
        }

        final com_quamelia_evritix_data_TtsSettingsRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_TtsSettingsRealmProxyInterface) newObject;

        Table table = realm.getTable(TtsSettings.class);
        // The builder collects all the column values first, and createNewObject then creates the
        // row with all three values at once.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addStringList(columnInfo.voiceColKey, realmObjectSource.realmGet$voice());
        builder.addString(columnInfo.providerColKey, realmObjectSource.realmGet$provider());
        builder.addString(columnInfo.distributionDomainColKey, realmObjectSource.realmGet$distributionDomain());

        // Create the underlying object and cache it
        com_quamelia_evritix_data_TtsSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object, so later references within the same copy return this
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, TtsSettings object,
            Map<RealmModel, Long> cache) {
        // An object that a realm at the same path already manages is not inserted again; its
        // existing key is returned instead.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TtsSettings.class);
        long tableNativePtr = table.getNativePtr();
        TtsSettingsColumnInfo columnInfo = (TtsSettingsColumnInfo) realm.getSchema().getColumnInfo(TtsSettings.class);
        // Each call that gets this far creates a new row; no existing row is matched or replaced.
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, which lets the loop-based insert skip
        // this object if it appears again.
        cache.put(object, objKey);
        com_quamelia_evritix_data_TtsSettingsRealmProxyInterface objProxy = (com_quamelia_evritix_data_TtsSettingsRealmProxyInterface) object;

        RealmList<String> voiceList = objProxy.realmGet$voice();
        // A null list leaves the new row's list empty, and null entries inside a list are stored
        // as nulls.
        if (voiceList != null) {
            OsList voiceOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.voiceColKey);
            for (String voiceItem : voiceList) {
                if (voiceItem == null) {
                    voiceOsList.addNull();
                } else {
                    voiceOsList.addString(voiceItem);
                }
            }
        }

        String realmGet$provider = objProxy.realmGet$provider();
        // A null string is not written at all, so the column keeps the new row's initial value;
        // the trailing false marks the write as a regular value, not a default.
        if (realmGet$provider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, objKey, realmGet$provider, false);
        }

        String realmGet$distributionDomain = objProxy.realmGet$distributionDomain();
        if (realmGet$distributionDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distributionDomainColKey, objKey, realmGet$distributionDomain, false);
        }
        return objKey;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column keys are fetched once and reused for every
        // object in the loop.
        Table table = realm.getTable(TtsSettings.class);
        long tableNativePtr = table.getNativePtr();
        TtsSettingsColumnInfo columnInfo = (TtsSettingsColumnInfo) realm.getSchema().getColumnInfo(TtsSettings.class);
        TtsSettings object = null;
        while (objects.hasNext()) {
            object = (TtsSettings) objects.next();
            // Objects already in the cache, whether added earlier in this loop or passed in by the
            // caller, are skipped, so duplicates in the iterator produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                // For an object already managed in this realm, only its existing key is recorded
                // and no row is written.
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_quamelia_evritix_data_TtsSettingsRealmProxyInterface objProxy = (com_quamelia_evritix_data_TtsSettingsRealmProxyInterface) object;

            RealmList<String> voiceList = objProxy.realmGet$voice();
            if (voiceList != null) {
                OsList voiceOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.voiceColKey);
                for (String voiceItem : voiceList) {
                    if (voiceItem == null) {
                        voiceOsList.addNull();
                    } else {
                        voiceOsList.addString(voiceItem);
                    }
                }
            }

            String realmGet$provider = objProxy.realmGet$provider();
            if (realmGet$provider != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, objKey, realmGet$provider, false);
            }

            String realmGet$distributionDomain = objProxy.realmGet$distributionDomain();
            if (realmGet$distributionDomain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.distributionDomainColKey, objKey, realmGet$distributionDomain, false);
            }
        }
    }

    /**
     * Works like insert, except that every column is written explicitly: the voice list is
     * cleared, and null values are stored with nativeSetNull instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, TtsSettings object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TtsSettings.class);
        long tableNativePtr = table.getNativePtr();
        TtsSettingsColumnInfo columnInfo = (TtsSettingsColumnInfo) realm.getSchema().getColumnInfo(TtsSettings.class);
        // This still creates a new row on each call; there is no lookup of an existing row to
        // update.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        OsList voiceOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.voiceColKey);
        // The list is cleared before the null check, so a null voice list yields an empty list.
        voiceOsList.removeAll();
        com_quamelia_evritix_data_TtsSettingsRealmProxyInterface objProxy = (com_quamelia_evritix_data_TtsSettingsRealmProxyInterface) object;
        RealmList<String> voiceList = objProxy.realmGet$voice();
        if (voiceList != null) {
            for (String voiceItem : voiceList) {
                if (voiceItem == null) {
                    voiceOsList.addNull();
                } else {
                    voiceOsList.addString(voiceItem);
                }
            }
        }

        String realmGet$provider = objProxy.realmGet$provider();
        if (realmGet$provider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, objKey, realmGet$provider, false);
        } else {
            // Writes an explicit null, unlike insert, which leaves the column alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.providerColKey, objKey, false);
        }

        String realmGet$distributionDomain = objProxy.realmGet$distributionDomain();
        if (realmGet$distributionDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distributionDomainColKey, objKey, realmGet$distributionDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distributionDomainColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * The loop form of insertOrUpdate, with the same rules as the loop form of insert for cached
     * and already-managed objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TtsSettings.class);
        long tableNativePtr = table.getNativePtr();
        TtsSettingsColumnInfo columnInfo = (TtsSettingsColumnInfo) realm.getSchema().getColumnInfo(TtsSettings.class);
        TtsSettings object = null;
        while (objects.hasNext()) {
            object = (TtsSettings) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            // Clearing the list and writing explicit nulls work as in the single-object
            // insertOrUpdate.
            OsList voiceOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.voiceColKey);
            voiceOsList.removeAll();
            com_quamelia_evritix_data_TtsSettingsRealmProxyInterface objProxy = (com_quamelia_evritix_data_TtsSettingsRealmProxyInterface) object;
            RealmList<String> voiceList = objProxy.realmGet$voice();
            if (voiceList != null) {
                for (String voiceItem : voiceList) {
                    if (voiceItem == null) {
                        voiceOsList.addNull();
                    } else {
                        voiceOsList.addString(voiceItem);
                    }
                }
            }

            String realmGet$provider = objProxy.realmGet$provider();
            if (realmGet$provider != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, objKey, realmGet$provider, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.providerColKey, objKey, false);
            }

            String realmGet$distributionDomain = objProxy.realmGet$distributionDomain();
            if (realmGet$distributionDomain != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.distributionDomainColKey, objKey, realmGet$distributionDomain, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.distributionDomainColKey, objKey, false);
            }
        }
    }

    /**
     * Returns an unmanaged copy, or null when realmObject is null or currentDepth exceeds
     * maxDepth; for example, with maxDepth 0, depth 0 is copied and depth 1 returns null.
     */
    public static TtsSettings createDetachedCopy(TtsSettings realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry holds the copy and the smallest depth at which its source was reached
        // during this detach.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TtsSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TtsSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An entry reached at an equal or lower depth already holds a full copy. If the
                // source is reached at a shallower depth, say 1 after 2, the same object is filled
                // again and minDepth is lowered to 1.
                return (TtsSettings) cachedObject.object;
            }
            unmanagedObject = (TtsSettings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_TtsSettingsRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_TtsSettingsRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_TtsSettingsRealmProxyInterface realmSource = (com_quamelia_evritix_data_TtsSettingsRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of voice
        unmanagedCopy.realmSet$voice(new RealmList<String>());
        // A fresh RealmList is set first so the copy owns its own list; addAll then copies the
        // string values from the source.
        unmanagedCopy.realmGet$voice().addAll(realmSource.realmGet$voice());

        // Deep copy of provider
        unmanagedCopy.realmSet$provider(realmSource.realmGet$provider());

        // Deep copy of distributionDomain
        unmanagedCopy.realmSet$distributionDomain(realmSource.realmGet$distributionDomain());
        // Strings are immutable, so assigning them shares nothing mutable with the managed source.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TtsSettings = proxy[");
        stringBuilder.append("{voice:");
        // Only the size of voice is printed; a list with two entries gives
        // "{voice:RealmList<String>[2]}".
        stringBuilder.append("RealmList<String>[").append(realmGet$voice().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provider:");
        stringBuilder.append(realmGet$provider() != null ? realmGet$provider() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distributionDomain:");
        stringBuilder.append(realmGet$distributionDomain() != null ? realmGet$distributionDomain() : "null");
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
        // The hash combines the realm path, the table name and the object key, all of which equals
        // also checks, so equal proxies hash alike; the version, which equals also compares, is
        // left out.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its two halves; the key 0x100000002
        // gives 1 ^ 2 = 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so an unmanaged TtsSettings never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_quamelia_evritix_data_TtsSettingsRealmProxy aTtsSettings = (com_quamelia_evritix_data_TtsSettingsRealmProxy)o;

        BaseRealm otherRealm = ((RealmObjectProxy)aTtsSettings).realmGet$proxyState().getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();

        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen object and a live one, or objects from different realm versions, are unequal
        // even when they point at the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTtsSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final check requires the same row key within the same table, file and version.
        if (proxyState.getRow$realm().getObjectKey() != aTtsSettings.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
