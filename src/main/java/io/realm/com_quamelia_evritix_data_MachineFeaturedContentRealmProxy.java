/*
 * Backs the MachineFeaturedContent model with a Realm row: a managed instance reads and writes its
 * machineId string and its content list of HalFeaturedContentActionData links directly on that
 * row, through column keys held in MachineFeaturedContentColumnInfo. Static helpers bring data in
 * from JSON objects and streams, from plain objects (copyOrUpdate, copy, update), and by direct
 * row writes (insert, insertOrUpdate) that record each written source object in a cache map.
 * createDetachedCopy goes the other way and builds plain objects down to a depth limit. machineId
 * is the primary key, so the update paths find an existing row by it and the insert paths refuse a
 * duplicate. For every list item, each path calls the matching method of the
 * HalFeaturedContentActionData proxy and shares the same cache, so one source object maps to one
 * row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.HalFeaturedContentActionData;
import com.quamelia.evritix.data.MachineFeaturedContent;

import io.realm.exceptions.RealmException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model whose realmGet$ and realmSet$ accessors work on the row held in
 * proxyState. Equality, hashing and toString are all based on that row.
 */
public class com_quamelia_evritix_data_MachineFeaturedContentRealmProxy extends MachineFeaturedContent
        implements RealmObjectProxy, com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface {

    /**
     * Holds the native keys of the two persisted columns, looked up by name in the
     * MachineFeaturedContent object schema. The 2 passed to super matches the two addColumnDetails
     * calls below.
     */
    static final class MachineFeaturedContentColumnInfo extends ColumnInfo {
        long machineIdColKey;
        long contentColKey;

        MachineFeaturedContentColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MachineFeaturedContent");
            this.machineIdColKey = addColumnDetails("machineId", "machineId", objectSchemaInfo);
            this.contentColKey = addColumnDetails("content", "content", objectSchemaInfo);
        }

        /**
         * Copy constructor whose mutability follows the flag. copy(src, this) then fills in the
         * two key fields that this subclass adds.
         */
        MachineFeaturedContentColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MachineFeaturedContentColumnInfo(this, mutable);
        }

        /**
         * Copies only the two column keys. Both arguments must be
         * MachineFeaturedContentColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MachineFeaturedContentColumnInfo src = (MachineFeaturedContentColumnInfo) rawSrc;
            final MachineFeaturedContentColumnInfo dst = (MachineFeaturedContentColumnInfo) rawDst;
            dst.machineIdColKey = src.machineIdColKey;
            dst.contentColKey = src.contentColKey;
        }
    }

    /**
     * Built once, when the class is initialised, from createExpectedObjectSchemaInfo, and returned
     * as is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them. Every accessor
     * dereferences proxyState, so it is only usable on an instance built while the object context
     * was set.
     */
    private MachineFeaturedContentColumnInfo columnInfo;
    private ProxyState<MachineFeaturedContent> proxyState;
    /**
     * Filled on the first realmGet$content call and returned from then on, so repeated reads share
     * one RealmList over the row's link list.
     */
    private RealmList<HalFeaturedContentActionData> contentRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it.
     * Callers fill BaseRealm.objectContext before calling new so that the call has a realm, row
     * and column info to copy.
     */
    com_quamelia_evritix_data_MachineFeaturedContentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    private static final String NO_ALIAS = "";

    /**
     * Runs its setup at most once per instance: a second call returns at once because proxyState
     * is already set. Otherwise it copies the realm, row, column info, default-value flag and
     * excluded field names from the thread-local object context into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (MachineFeaturedContentColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<MachineFeaturedContent>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    /**
     * checkIfValid guards the read against a realm that can no longer be used. The value then
     * comes straight from the machineId column of the backing row.
     */
    @SuppressWarnings("cast")
    public String realmGet$machineId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.machineIdColKey);
    }

    /**
     * While the object is under construction the call does nothing, so a model default never
     * replaces the key the row was created with. After construction every call throws, even one
     * passing the current value.
     */
    public void realmSet$machineId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'machineId' cannot be changed after object was created.");
    }

    /**
     * Each call checks validity first, even when a cached list exists. The row's link list is
     * wrapped only once, on the first call.
     */
    @SuppressWarnings("cast")
    public RealmList<HalFeaturedContentActionData> realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (contentRealmList != null) {
            return contentRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.contentColKey);
            contentRealmList = new RealmList<HalFeaturedContentActionData>(HalFeaturedContentActionData.class, osList, proxyState.getRealm$realm());
            return contentRealmList;
        }
    }

    /**
     * During construction, a call is dropped when default values are not accepted or when content
     * is listed in the excluded fields. This is how JSON import stops the model default from being
     * written before the JSON list.
     */
    public void realmSet$content(RealmList<HalFeaturedContentActionData> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("content")) {
                return;
            }
            // The link list can only store row keys of managed objects. So an unmanaged list is
            // rebuilt: null and managed items are kept as they are, and each unmanaged item is
            // replaced by its copyToRealm result. The caller's list object is not changed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<HalFeaturedContentActionData> original = value;
                value = new RealmList<HalFeaturedContentActionData>();
                for (HalFeaturedContentActionData item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.contentColKey);
        // Sizes decide the write. Example: with 3 stored links, a value of 3 items gives three
        // in-place setRow calls; a value of 2 gives removeAll then two addRow calls; null gives
        // removeAll only.
        int objects = (value == null) ? 0 : value.size();

        if (value == null || objects != links.size()) {
            links.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs before the cast to RealmObjectProxy and the object-key
                // read for each item.
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, (((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey()));
            }
        }
    }

    /**
     * Returns the single instance built once for the class, not a new schema each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares machineId as the STRING primary-key column and content as a LIST of links to
     * HalFeaturedContentActionData. The capacity of two persisted properties matches the two add
     * calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 2, 0);
        builder.addPersistedProperty("", "machineId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "content", RealmFieldType.LIST, "HalFeaturedContentActionData");
        return builder.build();
    }

    public static MachineFeaturedContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MachineFeaturedContentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MachineFeaturedContent";
    }

    /**
     * In update mode, a non-null machineId is looked up, and a row that is found is wrapped with
     * default values off. Otherwise a new row is created under machineId, using null when the JSON
     * value is null. A JSON object with no machineId key throws. If content is present, it is
     * excluded from the model defaults so that only the JSON list fills it.
     */
    @SuppressWarnings("cast")
    public static MachineFeaturedContent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_quamelia_evritix_data_MachineFeaturedContentRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MachineFeaturedContent.class);
            final long pkColumnKey = ((MachineFeaturedContentColumnInfo) realm.getSchema().getColumnInfo(MachineFeaturedContent.class)).machineIdColKey;
            long rowKey = Table.NO_MATCH;
            // json.isNull is also true when the key is absent. A missing machineId therefore
            // leaves rowKey at NO_MATCH and falls through to the create branch, which then throws.
            if (!json.isNull("machineId")) {
                rowKey = table.findFirstString(pkColumnKey, json.getString("machineId"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only around the constructor and cleared in finally, so a
                    // failed construction leaves no stale context on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(MachineFeaturedContent.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("content")) {
                excludeFields.add("content");
            }
            if (json.has("machineId")) {
                if (json.isNull("machineId")) {
                    obj = (io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy) realm.createObjectInternal(MachineFeaturedContent.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy) realm.createObjectInternal(MachineFeaturedContent.class, json.getString("machineId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'machineId'.");
            }
        }
        final com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface objProxy = (com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) obj;
        // Content that is present but null empties the link list through realmSet$content.
        // Otherwise the list is cleared and each array element is created or updated by the
        // HalFeaturedContentActionData proxy with the same update flag, then appended in array
        // order. Content that is absent leaves the list untouched.
        if (json.has("content")) {
            if (json.isNull("content")) {
                objProxy.realmSet$content(null);
            } else {
                objProxy.realmGet$content().clear();
                JSONArray array = json.getJSONArray("content");
                for (int i = 0; i < array.length(); i++) {
                    HalFeaturedContentActionData item = com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$content().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Fills a plain MachineFeaturedContent from the stream, skipping unknown names, then persists
     * it with copyToRealmOrUpdate, so an existing row with the same machineId is updated.
     * machineId counts as present even when its value is null. Only a missing name throws, and
     * only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static MachineFeaturedContent createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final MachineFeaturedContent obj = new MachineFeaturedContent();
        final com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface objProxy = (com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("machineId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$machineId((java.lang.String) reader.nextString());
                } else {
                    // A null token must be consumed with skipValue; otherwise the next nextName
                    // call would meet the value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$machineId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$content(null);
                } else {
                    // A fresh list is set before reading the array, so items are appended in array
                    // order onto an empty list.
                    objProxy.realmSet$content(new RealmList<HalFeaturedContentActionData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        HalFeaturedContentActionData item = com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$content().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'machineId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Returns a managed proxy for an existing row. The thread-local context must be filled first
     * because realm$injectObjectContext reads it. Clearing it right after keeps it from being
     * picked up by the next proxy built on this thread.
     */
    static com_quamelia_evritix_data_MachineFeaturedContentRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MachineFeaturedContent.class), false, Collections.<String> emptyList());
        io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy obj = new io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A live proxy bound to another thread throws, and one from the same realm file is returned
     * unchanged. Frozen objects skip both checks and are copied. A source already in the cache
     * returns its managed copy. In update mode, a row found by machineId is wrapped, cached and
     * overwritten by update(); with no match, copy() creates a new row.
     */
    public static MachineFeaturedContent copyOrUpdate(Realm realm, MachineFeaturedContentColumnInfo columnInfo, MachineFeaturedContent object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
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
            return (MachineFeaturedContent) cachedRealmObject;
        }
        io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MachineFeaturedContent.class);
            long pkColumnKey = columnInfo.machineIdColKey;
            long rowIndex = table.findFirstString(pkColumnKey, ((com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) object).realmGet$machineId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row matched, so a new row is created. copy() still receives the original
                // update flag, so the linked items themselves can be updated by key.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * A cache hit returns the earlier copy, so the same source is never turned into two rows in
     * one call. Each content item is taken from the cache or passed to the
     * HalFeaturedContentActionData proxy's copyOrUpdate with the same update flag, cache and
     * flags. A null source list leaves the new row's list untouched.
     */
    public static MachineFeaturedContent copy(Realm realm, MachineFeaturedContentColumnInfo columnInfo, MachineFeaturedContent newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MachineFeaturedContent) cachedRealmObject;
        }

        com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface unmanagedSource = (com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) newObject;

        Table table = realm.getTable(MachineFeaturedContent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.machineIdColKey, unmanagedSource.realmGet$machineId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<HalFeaturedContentActionData> contentList = unmanagedSource.realmGet$content();
        if (contentList != null) {
            RealmList<HalFeaturedContentActionData> contentManagedCopy = realmObjectCopy.realmGet$content();
            // clear() drops anything the managed list already holds before the items are added in
            // source order.
            contentManagedCopy.clear();
            for (int i = 0; i < contentList.size(); i++) {
                HalFeaturedContentActionData contentItem = contentList.get(i);
                HalFeaturedContentActionData cachecontent = (HalFeaturedContentActionData) cache.get(contentItem);
                if (cachecontent != null) {
                    contentManagedCopy.add(cachecontent);
                } else {
                    contentManagedCopy.add(com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.copyOrUpdate(realm, (com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.HalFeaturedContentActionDataColumnInfo) realm.getSchema().getColumnInfo(HalFeaturedContentActionData.class), contentItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * A live proxy already in this realm file returns its object key, and nothing is written.
     * Otherwise the row is created under machineId, and a key that already exists throws. The new
     * key is cached before the content links are written, so later lookups of this object in the
     * same cache reuse the row. Each item is inserted only when the cache has no key for it.
     */
    public static long insert(Realm realm, MachineFeaturedContent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MachineFeaturedContent.class);
        long tableNativePtr = table.getNativePtr();
        MachineFeaturedContentColumnInfo columnInfo = (MachineFeaturedContentColumnInfo) realm.getSchema().getColumnInfo(MachineFeaturedContent.class);
        long pkColumnKey = columnInfo.machineIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) object).realmGet$machineId();
        // A null machineId skips the search and goes straight to createRowWithPrimaryKey with a
        // null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);

        RealmList<HalFeaturedContentActionData> contentList = ((com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) object).realmGet$content();
        if (contentList != null) {
            OsList contentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.contentColKey);
            for (HalFeaturedContentActionData contentItem : contentList) {
                Long cacheItemIndexcontent = cache.get(contentItem);
                if (cacheItemIndexcontent == null) {
                    cacheItemIndexcontent = com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insert(realm, contentItem, cache);
                }
                contentOsList.addRow(cacheItemIndexcontent);
            }
        }

        return rowIndex;
    }

    /**
     * Follows the single insert for each object, but fetches the table, native pointer and column
     * info only once. Objects already in the cache are skipped. A live proxy of this realm only
     * has its existing key recorded, so items appended later can still link to it.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MachineFeaturedContent.class);
        long tableNativePtr = table.getNativePtr();
        MachineFeaturedContentColumnInfo columnInfo = (MachineFeaturedContentColumnInfo) realm.getSchema().getColumnInfo(MachineFeaturedContent.class);
        long pkColumnKey = columnInfo.machineIdColKey;
        MachineFeaturedContent object = null;
        while (objects.hasNext()) {
            object = (MachineFeaturedContent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) object).realmGet$machineId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                RealmList<HalFeaturedContentActionData> contentList = ((com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) object).realmGet$content();
                if (contentList != null) {
                    OsList contentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.contentColKey);
                    for (HalFeaturedContentActionData contentItem : contentList) {
                        Long cacheItemIndexcontent = cache.get(contentItem);
                        if (cacheItemIndexcontent == null) {
                            cacheItemIndexcontent = com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insert(realm, contentItem, cache);
                        }
                        contentOsList.addRow(cacheItemIndexcontent);
                    }
                }
            }
        }
    }

    /**
     * Unlike insert, a row already holding this machineId is reused instead of throwing. The
     * content link list is always rewritten, so a null source list leaves it empty rather than
     * unchanged.
     */
    public static long insertOrUpdate(Realm realm, MachineFeaturedContent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MachineFeaturedContent.class);
        long tableNativePtr = table.getNativePtr();
        MachineFeaturedContentColumnInfo columnInfo = (MachineFeaturedContentColumnInfo) realm.getSchema().getColumnInfo(MachineFeaturedContent.class);
        long pkColumnKey = columnInfo.machineIdColKey;
        Object primaryKeyValue = ((com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) object).realmGet$machineId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // Example: with 2 stored links and a 2-item source, both slots are overwritten in place.
        // With a 3-item source the list is cleared and refilled with 3, and with a null source it
        // is cleared and left empty.
        OsList contentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.contentColKey);
        RealmList<HalFeaturedContentActionData> contentList = ((com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) object).realmGet$content();

        if (contentList != null && contentList.size() == contentOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = contentList.size();
            for (int i = 0; i < objects; i++) {
                HalFeaturedContentActionData contentItem = contentList.get(i);
                Long cacheItemIndexcontent = cache.get(contentItem);
                if (cacheItemIndexcontent == null) {
                    cacheItemIndexcontent = com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insertOrUpdate(realm, contentItem, cache);
                }
                contentOsList.setRow(i, cacheItemIndexcontent);
            }
        } else {
            // Otherwise, delete the existing list and recreate it.
            contentOsList.removeAll();
            if (contentList != null) {
                for (HalFeaturedContentActionData contentItem : contentList) {
                    Long cacheItemIndexcontent = cache.get(contentItem);
                    if (cacheItemIndexcontent == null) {
                        cacheItemIndexcontent = com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insertOrUpdate(realm, contentItem, cache);
                    }
                    contentOsList.addRow(cacheItemIndexcontent);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Follows the single insertOrUpdate for each object, with the table lookups hoisted out of the
     * loop. Objects already in the cache are skipped, and live proxies of this realm only record
     * their existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MachineFeaturedContent.class);
        long tableNativePtr = table.getNativePtr();
        MachineFeaturedContentColumnInfo columnInfo = (MachineFeaturedContentColumnInfo) realm.getSchema().getColumnInfo(MachineFeaturedContent.class);
        long pkColumnKey = columnInfo.machineIdColKey;
        MachineFeaturedContent object = null;
        while (objects.hasNext()) {
            object = (MachineFeaturedContent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) object).realmGet$machineId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                OsList contentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.contentColKey);
                RealmList<HalFeaturedContentActionData> contentList = ((com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) object).realmGet$content();

                if (contentList != null && contentList.size() == contentOsList.size()) {
                    int objectsize = contentList.size();
                    for (int i = 0; i < objectsize; i++) {
                        HalFeaturedContentActionData contentItem = contentList.get(i);
                        Long cacheItemIndexcontent = cache.get(contentItem);
                        if (cacheItemIndexcontent == null) {
                            cacheItemIndexcontent = com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insertOrUpdate(realm, contentItem, cache);
                        }
                        contentOsList.setRow(i, cacheItemIndexcontent);
                    }
                } else {
                    contentOsList.removeAll();
                    if (contentList != null) {
                        for (HalFeaturedContentActionData contentItem : contentList) {
                            Long cacheItemIndexcontent = cache.get(contentItem);
                            if (cacheItemIndexcontent == null) {
                                cacheItemIndexcontent = com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insertOrUpdate(realm, contentItem, cache);
                            }
                            contentOsList.addRow(cacheItemIndexcontent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null source or when currentDepth exceeds maxDepth. The cache stores, for
     * each source, its copy and the smallest depth it was copied at. A repeat visit at the same or
     * a greater depth returns that copy as it is, while a visit at a smaller depth refills the
     * same copy, so its links reach deeper.
     */
    public static MachineFeaturedContent createDetachedCopy(MachineFeaturedContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MachineFeaturedContent unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MachineFeaturedContent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MachineFeaturedContent)cachedObject.object;
            }
            unmanagedObject = (MachineFeaturedContent)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface realmSource = (com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) realmObject;
        Realm baseRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of machineId
        unmanagedCopy.realmSet$machineId(realmSource.realmGet$machineId());

        // Deep copy of content
        if (currentDepth == maxDepth) {
            // At the depth limit the list is cut off as null rather than left empty. Example: with
            // maxDepth 0 the top object gets machineId and a null content.
            unmanagedCopy.realmSet$content(null);
        } else {
            RealmList<HalFeaturedContentActionData> managedcontentList = realmSource.realmGet$content();
            RealmList<HalFeaturedContentActionData> unmanagedcontentList = new RealmList<HalFeaturedContentActionData>();
            unmanagedCopy.realmSet$content(unmanagedcontentList);
            // Items are copied one level deeper and share the same cache. Example: with maxDepth
            // 1, the items are built at depth 1, where their own links are cut off by their proxy.
            int nextDepth = currentDepth + 1;
            int size = managedcontentList.size();
            for (int i = 0; i < size; i++) {
                HalFeaturedContentActionData item = com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.createDetachedCopy(managedcontentList.get(i), nextDepth, maxDepth, cache);
                unmanagedcontentList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row with newObject's values through updateExistingTopLevelObject.
     * machineId is written again with the value the row was found by. Content is replaced by the
     * source items, each taken from the cache or copied with update forced to true. A null source
     * list writes an empty list. Returns the realmObject passed in.
     */
    static MachineFeaturedContent update(Realm realm, MachineFeaturedContentColumnInfo columnInfo, MachineFeaturedContent realmObject, MachineFeaturedContent newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface realmObjectTarget = (com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) realmObject;
        com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface) newObject;
        Table table = realm.getTable(MachineFeaturedContent.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.machineIdColKey, realmObjectSource.realmGet$machineId());

        RealmList<HalFeaturedContentActionData> contentList = realmObjectSource.realmGet$content();
        if (contentList != null) {
            RealmList<HalFeaturedContentActionData> contentManagedCopy = new RealmList<HalFeaturedContentActionData>();
            for (int i = 0; i < contentList.size(); i++) {
                HalFeaturedContentActionData contentItem = contentList.get(i);
                HalFeaturedContentActionData cachecontent = (HalFeaturedContentActionData) cache.get(contentItem);
                if (cachecontent != null) {
                    contentManagedCopy.add(cachecontent);
                } else {
                    contentManagedCopy.add(com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.copyOrUpdate(realm, (com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.HalFeaturedContentActionDataColumnInfo) realm.getSchema().getColumnInfo(HalFeaturedContentActionData.class), contentItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.contentColKey, contentManagedCopy);
        } else {
            builder.addObjectList(columnInfo.contentColKey, new RealmList<HalFeaturedContentActionData>());
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid object prints a fixed text without touching the row. Content shows only its size.
     * Example: MachineFeaturedContent =
     * proxy[{machineId:m1},{content:RealmList<HalFeaturedContentActionData>[2]}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MachineFeaturedContent = proxy[");
        stringBuilder.append("{machineId:");
        stringBuilder.append(realmGet$machineId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append("RealmList<HalFeaturedContentActionData>[").append(realmGet$content().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the realm path, table name and object key, the identity that equals also
     * compares, so the hash does not depend on field values. The upper 32 bits of the key are
     * XORed into the lower ones before the int cast; for example, key 0x100000005 becomes 5 ^ 1 =
     * 4.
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
     * Compares row identity, not field values: proxy class, realm path, frozen state, shared-realm
     * version, table name and object key. Two proxies of one row taken from a live and a frozen
     * realm, or from different versions, are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_quamelia_evritix_data_MachineFeaturedContentRealmProxy aMachineFeaturedContent = (com_quamelia_evritix_data_MachineFeaturedContentRealmProxy)o;

        BaseRealm otherRealm = aMachineFeaturedContent.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        if (!otherRealm.sharedRealm.getVersionID().equals(proxyState.getRealm$realm().sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMachineFeaturedContent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aMachineFeaturedContent.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal class name that createExpectedObjectSchemaInfo registers. It is the same
     * string used for the schema lookup in the column info constructor and returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MachineFeaturedContent";
    }
}
