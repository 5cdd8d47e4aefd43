/*
 * Maps the FiltersLabels model onto a database row that holds three ordered lists of links to
 * FilterLabel objects: regions, seasons and sceneries. Column keys are read once from the schema
 * into FiltersLabelsColumnInfo. The instance getters and setters then use those keys to read and
 * write the row's native lists, through a ProxyState that realm$injectObjectContext fills from a
 * thread-local context. Static methods bring data in from a JSONObject, a streaming JsonReader, an
 * unmanaged object graph (copyOrUpdate and copy) or raw inserts. createDetachedCopy goes the other
 * way and builds unmanaged copies down to a depth limit. Each write path takes a shared identity
 * cache, so an object met twice is written once and its later appearances reuse the first result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.FilterLabel;
import com.quamelia.evritix.data.FiltersLabels;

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

@SuppressWarnings("all")
public class com_quamelia_evritix_data_FiltersLabelsRealmProxy extends FiltersLabels
    implements RealmObjectProxy, com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface {

    /**
     * Holds the native column key of each list property. The 3 passed to super must equal the
     * number of addColumnDetails calls, and both constructors must leave the same three keys
     * filled.
     */
    static final class FiltersLabelsColumnInfo extends ColumnInfo {
        /**
         * Column keys for the three link lists, read by every getter, setter and insert below. On
         * a bare instance they stay 0 until a constructor or copy assigns them.
         */
        long regionsColKey;
        long seasonsColKey;
        long sceneriesColKey;

        /**
         * Finds the FiltersLabels class in the live schema and stores each column key under
         * identical Java and internal names. Those names must match the ones declared in
         * createExpectedObjectSchemaInfo, or the lookups would not find these columns.
         */
        FiltersLabelsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FiltersLabels");
            this.regionsColKey = addColumnDetails("regions", "regions", objectSchemaInfo);
            this.seasonsColKey = addColumnDetails("seasons", "seasons", objectSchemaInfo);
            this.sceneriesColKey = addColumnDetails("sceneries", "sceneries", objectSchemaInfo);
        }

        /**
         * Copy constructor that serves copy(boolean). The base class records mutability first, and
         * then copy(src, this) moves the three keys across.
         */
        FiltersLabelsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FiltersLabelsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FiltersLabelsColumnInfo src = (FiltersLabelsColumnInfo) rawSrc;
            final FiltersLabelsColumnInfo dst = (FiltersLabelsColumnInfo) rawDst;
            dst.regionsColKey = src.regionsColKey;
            dst.seasonsColKey = src.seasonsColKey;
            dst.sceneriesColKey = src.sceneriesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo. It
     * has to be declared after NO_ALIAS only in that both are static, and neither depends on the
     * other.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext. Every instance method below dereferences these two
     * fields, so they must be set before any getter or setter runs.
     */
    private FiltersLabelsColumnInfo columnInfo;
    private ProxyState<FiltersLabels> proxyState;
    /**
     * Lazily built wrappers over the row's native lists. They are cached so that repeated getter
     * calls return the same RealmList instance instead of a new wrapper each time.
     */
    private RealmList<FilterLabel> regionsRealmList;
    private RealmList<FilterLabel> seasonsRealmList;
    private RealmList<FilterLabel> sceneriesRealmList;

    /**
     * By this point proxyState must already have been filled through realm$injectObjectContext.
     * Marking construction finished makes every later setter call skip the default-value branch
     * and write directly to the row.
     */
    com_quamelia_evritix_data_FiltersLabelsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing. This keeps an already bound proxy from being rebound to
        // whatever context happens to be current on this thread.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and is filled just before construction, for example by
        // newProxyInstance. This call must therefore happen on that thread, before the context is
        // cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FiltersLabelsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FiltersLabels>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two flags decide whether setters called during construction are applied or
        // ignored; see the check at the start of each setter.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<FilterLabel> realmGet$regions() {
        // Checks that the owning realm is still usable before the row is touched, so a stale proxy
        // throws here rather than deeper in native code.
        proxyState.getRealm$realm().checkIfValid();
        // Use the cached value if available.
        if (regionsRealmList != null) {
            return regionsRealmList;
        } else {
            // The RealmList wraps the native list directly, so one cached wrapper keeps showing
            // later adds and removals made through any path.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.regionsColKey);
            regionsRealmList = new RealmList<FilterLabel>(FilterLabel.class, osList, proxyState.getRealm$realm());
            return regionsRealmList;
        }
    }

    @Override
    public void realmSet$regions(RealmList<FilterLabel> value) {
        // While the object is still being built, an assignment is dropped in two cases: when
        // defaults are not accepted (newProxyInstance passes false), or when the field is in
        // excludeFields because a JSON import will supply it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("regions")) {
                return;
            }
            // An unmanaged list is rebuilt with each unmanaged item copied into the realm first,
            // because only managed rows have object keys the native list can store. Null items and
            // managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FilterLabel> original = value;
                value = new RealmList<FilterLabel>();
                for (FilterLabel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The validity check is repeated here because the construction branch above may have
        // returned early or done copies in between.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.regionsColKey);
        // Example: a value of 2 items against a native list of 2 overwrites positions 0 and 1 in
        // place. A value of 3 items against 2 takes the else branch: the list is cleared and 3
        // keys are appended in order.
        int objects = (value != null) ? value.size() : 0;
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, set each element directly.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element is checked before its proxy state is read, so an element that
                // cannot be linked from this row is rejected before its object key is used.
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing before appending makes the stored list mirror value exactly, in the same
            // order, whatever the list held before.
            modelList.removeAll();
            // A null value ends with the native list emptied rather than left unchanged.
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<FilterLabel> realmGet$seasons() {
        // Same lazy caching as realmGet$regions, applied to the seasons column.
        proxyState.getRealm$realm().checkIfValid();
        // Use the cached value if available.
        if (seasonsRealmList != null) {
            return seasonsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seasonsColKey);
            seasonsRealmList = new RealmList<FilterLabel>(FilterLabel.class, osList, proxyState.getRealm$realm());
            return seasonsRealmList;
        }
    }

    @Override
    public void realmSet$seasons(RealmList<FilterLabel> value) {
        // Follows realmSet$regions step for step, but tests "seasons" against excludeFields and
        // writes the seasons column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("seasons")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FilterLabel> original = value;
                value = new RealmList<FilterLabel>();
                for (FilterLabel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.seasonsColKey);
        int objects = (value != null) ? value.size() : 0;
        // Same in-place versus rebuild choice as for regions: equal sizes overwrite by index, and
        // any other size clears the list and appends.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, set each element directly.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<FilterLabel> realmGet$sceneries() {
        // Same lazy caching as realmGet$regions, applied to the sceneries column.
        proxyState.getRealm$realm().checkIfValid();
        // Use the cached value if available.
        if (sceneriesRealmList != null) {
            return sceneriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sceneriesColKey);
            sceneriesRealmList = new RealmList<FilterLabel>(FilterLabel.class, osList, proxyState.getRealm$realm());
            return sceneriesRealmList;
        }
    }

    @Override
    public void realmSet$sceneries(RealmList<FilterLabel> value) {
        // Follows realmSet$regions step for step, but tests "sceneries" against excludeFields and
        // writes the sceneries column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sceneries")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<FilterLabel> original = value;
                value = new RealmList<FilterLabel>();
                for (FilterLabel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.sceneriesColKey);
        int objects = (value != null) ? value.size() : 0;
        // Same in-place versus rebuild choice as for regions. For example, value of 0 items
        // against a native list of 4 clears all 4 and adds nothing.
        if (value != null && value.size() == modelList.size()) {
            // For lists of equal lengths, set each element directly.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count of 3 must equal the number of addPersistedLinkProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FiltersLabels", false, 3, 0);
        // Each property is declared as a LIST of links whose target class is FilterLabel. The
        // names match those that FiltersLabelsColumnInfo looks up.
        builder.addPersistedLinkProperty("", "regions", RealmFieldType.LIST, "FilterLabel");
        builder.addPersistedLinkProperty("", "seasons", RealmFieldType.LIST, "FilterLabel");
        builder.addPersistedLinkProperty("", "sceneries", RealmFieldType.LIST, "FilterLabel");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates the column-key holder for a given schema. The schema must contain FiltersLabels,
     * because the constructor looks that class up by name.
     */
    public static FiltersLabelsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FiltersLabelsColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name as ClassNameHelper.INTERNAL_CLASS_NAME and the name used in the schema
     * lookups above.
     */
    public static String getSimpleClassName() {
        return "FiltersLabels";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FiltersLabels";
    }

    /**
     * Creates one managed FiltersLabels from a JSONObject. A key missing from the JSON leaves that
     * list as created, a JSON null empties it, and an array fills it with one FilterLabel per
     * element. The update flag only reaches the nested FilterLabel imports; this row itself comes
     * from createObjectInternal.
     */
    @SuppressWarnings("cast")
    public static FiltersLabels createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 gives one slot per list property. Each property present in the JSON is
        // excluded from default assignment because the code below sets it explicitly.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("regions")) {
            excludeFields.add("regions");
        }
        if (json.has("seasons")) {
            excludeFields.add("seasons");
        }
        if (json.has("sceneries")) {
            excludeFields.add("sceneries");
        }
        FiltersLabels obj = realm.createObjectInternal(FiltersLabels.class, true, excludeFields);

        final com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface) obj;
        if (json.has("regions")) {
            if (json.isNull("regions")) {
                objProxy.realmSet$regions(null);
            } else {
                // Cleared so the list ends up holding exactly the array's elements, in array
                // order. For example, an array of 2 objects yields a list of 2 links.
                objProxy.realmGet$regions().clear();
                JSONArray array = json.getJSONArray("regions");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an element is not an object, which
                    // aborts the import part way through the array.
                    FilterLabel item = com_quamelia_evritix_data_FilterLabelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$regions().add(item);
                }
            }
        }
        if (json.has("seasons")) {
            if (json.isNull("seasons")) {
                // A JSON null goes through the setter, whose null branch empties the seasons list.
                objProxy.realmSet$seasons(null);
            } else {
                objProxy.realmGet$seasons().clear();
                JSONArray array = json.getJSONArray("seasons");
                for (int i = 0; i < array.length(); i++) {
                    FilterLabel item = com_quamelia_evritix_data_FilterLabelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$seasons().add(item);
                }
            }
        }
        if (json.has("sceneries")) {
            if (json.isNull("sceneries")) {
                // Same null handling as for regions and seasons, applied to sceneries.
                objProxy.realmSet$sceneries(null);
            } else {
                objProxy.realmGet$sceneries().clear();
                JSONArray array = json.getJSONArray("sceneries");
                for (int i = 0; i < array.length(); i++) {
                    FilterLabel item = com_quamelia_evritix_data_FilterLabelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sceneries().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static FiltersLabels createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FiltersLabels obj = new FiltersLabels();
        final com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("regions")) {
                // skipValue consumes the null token; without it the reader would stay on the value
                // and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$regions(null);
                } else {
                    // A fresh list is assigned before the array is read, so the getter calls below
                    // add to this list instead of to any earlier value.
                    objProxy.realmSet$regions(new RealmList<FilterLabel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested object is parsed by the FilterLabel proxy from the same
                        // reader, which moves the stream past that element before the next hasNext
                        // check.
                        FilterLabel item = com_quamelia_evritix_data_FilterLabelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$regions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("seasons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seasons(null);
                } else {
                    objProxy.realmSet$seasons(new RealmList<FilterLabel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FilterLabel item = com_quamelia_evritix_data_FilterLabelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$seasons().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sceneries")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sceneries(null);
                } else {
                    objProxy.realmSet$sceneries(new RealmList<FilterLabel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        FilterLabel item = com_quamelia_evritix_data_FilterLabelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sceneries().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped, so extra JSON fields are ignored instead of raising
                // an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the object together with its three lists and returns the managed
        // copy, which is the value handed back to the caller.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row. The context is filled with defaults turned off and
     * no excluded fields, and it is cleared straight after construction so it cannot leak into the
     * next object built on this thread.
     */
    static com_quamelia_evritix_data_FiltersLabelsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FiltersLabels.class), false, Collections.emptyList());
        io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy obj = new io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a live proxy unchanged when it already belongs to the same realm file. It throws
     * when the proxy comes from a realm on another thread, and returns an earlier copy when the
     * cache holds one; anything else goes to copy. Frozen proxies skip the ownership check and are
     * copied.
     */
    public static FiltersLabels copyOrUpdate(Realm realm, FiltersLabelsColumnInfo columnInfo, FiltersLabels object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the object is already stored in this file, so returning it
                // avoids creating a duplicate row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FiltersLabels) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row, registers it in the cache and then fills each non-null source list. Items
     * already in the cache are linked to their copy; other items are copied through FilterLabel's
     * copyOrUpdate using the same cache.
     */
    public static FiltersLabels copy(Realm realm, FiltersLabelsColumnInfo columnInfo, FiltersLabels newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FiltersLabels) cachedRealmObject;
        }

        final com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface) newObject;
        Table table = realm.getTable(FiltersLabels.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_quamelia_evritix_data_FiltersLabelsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<FilterLabel> regionsList = realmObjectSource.realmGet$regions();
        // A null source list leaves the new row's regions list empty.
        if (regionsList != null) {
            RealmList<FilterLabel> regionsRealmList = realmObjectCopy.realmGet$regions();
            regionsRealmList.clear();
            for (int i = 0; i < regionsList.size(); i++) {
                FilterLabel regionsItem = regionsList.get(i);
                // Because the cache is shared, a label that appears both here and in seasons is
                // copied once, and both lists link to that single copy.
                FilterLabel cachecregions = (FilterLabel) cache.get(regionsItem);
                if (cachecregions != null) {
                    regionsRealmList.add(cachecregions);
                } else {
                    regionsRealmList.add(com_quamelia_evritix_data_FilterLabelRealmProxy.copyOrUpdate(realm, (com_quamelia_evritix_data_FilterLabelRealmProxy.FilterLabelColumnInfo) realm.getSchema().getColumnInfo(FilterLabel.class), regionsItem, update, cache, flags));
                }
            }
        }

        // Same copying as for regions, applied to seasons.
        RealmList<FilterLabel> seasonsList = realmObjectSource.realmGet$seasons();
        if (seasonsList != null) {
            RealmList<FilterLabel> seasonsRealmList = realmObjectCopy.realmGet$seasons();
            seasonsRealmList.clear();
            for (int i = 0; i < seasonsList.size(); i++) {
                FilterLabel seasonsItem = seasonsList.get(i);
                FilterLabel cachecseasons = (FilterLabel) cache.get(seasonsItem);
                if (cachecseasons != null) {
                    seasonsRealmList.add(cachecseasons);
                } else {
                    seasonsRealmList.add(com_quamelia_evritix_data_FilterLabelRealmProxy.copyOrUpdate(realm, (com_quamelia_evritix_data_FilterLabelRealmProxy.FilterLabelColumnInfo) realm.getSchema().getColumnInfo(FilterLabel.class), seasonsItem, update, cache, flags));
                }
            }
        }

        // Same copying as for regions, applied to sceneries.
        RealmList<FilterLabel> sceneriesList = realmObjectSource.realmGet$sceneries();
        if (sceneriesList != null) {
            RealmList<FilterLabel> sceneriesRealmList = realmObjectCopy.realmGet$sceneries();
            sceneriesRealmList.clear();
            for (int i = 0; i < sceneriesList.size(); i++) {
                FilterLabel sceneriesItem = sceneriesList.get(i);
                FilterLabel cachecsceneries = (FilterLabel) cache.get(sceneriesItem);
                if (cachecsceneries != null) {
                    sceneriesRealmList.add(cachecsceneries);
                } else {
                    sceneriesRealmList.add(com_quamelia_evritix_data_FilterLabelRealmProxy.copyOrUpdate(realm, (com_quamelia_evritix_data_FilterLabelRealmProxy.FilterLabelColumnInfo) realm.getSchema().getColumnInfo(FilterLabel.class), sceneriesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and returns its object key. A proxy that is already in the same realm file
     * just returns its existing key. Otherwise a new row is created and each non-null list gets
     * one link per item, with unseen FilterLabels inserted on the way.
     */
    public static long insert(Realm realm, FiltersLabels object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FiltersLabels.class);
        long tableNativePtr = table.getNativePtr();
        FiltersLabelsColumnInfo columnInfo = (FiltersLabelsColumnInfo) realm.getSchema().getColumnInfo(FiltersLabels.class);
        // The new row's lists start empty, so the loops below only append.
        long objKey = OsObject.createRow(table);
        // Recorded before the lists are walked, so any later lookup of this object in the shared
        // cache, including one made by a nested insert, finds this key.
        cache.put(object, objKey);
        com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface) object;

        RealmList<FilterLabel> regionsList = objProxy.realmGet$regions();
        if (regionsList != null) {
            OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
            for (FilterLabel regionsItem : regionsList) {
                // Example: if one label appears twice in regions, the first pass inserts it and
                // caches its key, and the second pass reuses that key, giving two links to one
                // row.
                Long cacheItemIndexregions = cache.get(regionsItem);
                if (cacheItemIndexregions == null) {
                    cacheItemIndexregions = com_quamelia_evritix_data_FilterLabelRealmProxy.insert(realm, regionsItem, cache);
                }
                regionsOsList.addRow(cacheItemIndexregions);
            }
        }

        RealmList<FilterLabel> seasonsList = objProxy.realmGet$seasons();
        if (seasonsList != null) {
            OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
            for (FilterLabel seasonsItem : seasonsList) {
                Long cacheItemIndexseasons = cache.get(seasonsItem);
                if (cacheItemIndexseasons == null) {
                    cacheItemIndexseasons = com_quamelia_evritix_data_FilterLabelRealmProxy.insert(realm, seasonsItem, cache);
                }
                seasonsOsList.addRow(cacheItemIndexseasons);
            }
        }

        RealmList<FilterLabel> sceneriesList = objProxy.realmGet$sceneries();
        if (sceneriesList != null) {
            OsList sceneriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneriesColKey);
            for (FilterLabel sceneriesItem : sceneriesList) {
                Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                if (cacheItemIndexsceneries == null) {
                    cacheItemIndexsceneries = com_quamelia_evritix_data_FilterLabelRealmProxy.insert(realm, sceneriesItem, cache);
                }
                sceneriesOsList.addRow(cacheItemIndexsceneries);
            }
        }

        return objKey;
    }

    /**
     * Batch form of insert. The table and column keys are resolved once for the whole batch. Each
     * object is skipped if it is already cached, recorded under its existing key if it is live in
     * this realm file, and otherwise written as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FiltersLabels.class);
        long tableNativePtr = table.getNativePtr();
        FiltersLabelsColumnInfo columnInfo = (FiltersLabelsColumnInfo) realm.getSchema().getColumnInfo(FiltersLabels.class);
        FiltersLabels object = null;
        while (objects.hasNext()) {
            object = (FiltersLabels) objects.next();
            // Skipping cached objects keeps an object that appears twice in the iterator, or that
            // was already reached through another object's list, from gaining a second row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already stored in this file is cached under its own key, so later
                    // list links point to it instead of to a new row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface) object;

            RealmList<FilterLabel> regionsList = objProxy.realmGet$regions();
            if (regionsList != null) {
                // A new OsList is opened on the freshly created row for each list that is present;
                // a null list leaves that column empty.
                OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
                for (FilterLabel regionsItem : regionsList) {
                    Long cacheItemIndexregions = cache.get(regionsItem);
                    if (cacheItemIndexregions == null) {
                        cacheItemIndexregions = com_quamelia_evritix_data_FilterLabelRealmProxy.insert(realm, regionsItem, cache);
                    }
                    regionsOsList.addRow(cacheItemIndexregions);
                }
            }

            RealmList<FilterLabel> seasonsList = objProxy.realmGet$seasons();
            if (seasonsList != null) {
                OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
                for (FilterLabel seasonsItem : seasonsList) {
                    Long cacheItemIndexseasons = cache.get(seasonsItem);
                    if (cacheItemIndexseasons == null) {
                        cacheItemIndexseasons = com_quamelia_evritix_data_FilterLabelRealmProxy.insert(realm, seasonsItem, cache);
                    }
                    seasonsOsList.addRow(cacheItemIndexseasons);
                }
            }

            RealmList<FilterLabel> sceneriesList = objProxy.realmGet$sceneries();
            if (sceneriesList != null) {
                OsList sceneriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneriesColKey);
                for (FilterLabel sceneriesItem : sceneriesList) {
                    Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                    if (cacheItemIndexsceneries == null) {
                        cacheItemIndexsceneries = com_quamelia_evritix_data_FilterLabelRealmProxy.insert(realm, sceneriesItem, cache);
                    }
                    sceneriesOsList.addRow(cacheItemIndexsceneries);
                }
            }

        }
    }

    /**
     * Like insert, but each list goes through the equal-length or rebuild choice and nested labels
     * go through insertOrUpdate. The row is new, so its native lists begin with 0 items.
     */
    public static long insertOrUpdate(Realm realm, FiltersLabels object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FiltersLabels.class);
        long tableNativePtr = table.getNativePtr();
        FiltersLabelsColumnInfo columnInfo = (FiltersLabelsColumnInfo) realm.getSchema().getColumnInfo(FiltersLabels.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
        com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface) object;
        RealmList<FilterLabel> regionsList = objProxy.realmGet$regions();
        // With a fresh row, this branch is taken only when the source list also has 0 items, in
        // which case the loop does nothing. A source list of 3 goes to the else branch and appends
        // 3 keys.
        if (regionsList != null && regionsList.size() == regionsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = regionsList.size();
            for (int i = 0; i < objects; i++) {
                FilterLabel regionsItem = regionsList.get(i);
                Long cacheItemIndexregions = cache.get(regionsItem);
                if (cacheItemIndexregions == null) {
                    cacheItemIndexregions = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                }
                regionsOsList.setRow(i, cacheItemIndexregions);
            }
        } else {
            // A null source list leaves the native list empty after removeAll.
            regionsOsList.removeAll();
            if (regionsList != null) {
                for (FilterLabel regionsItem : regionsList) {
                    Long cacheItemIndexregions = cache.get(regionsItem);
                    if (cacheItemIndexregions == null) {
                        cacheItemIndexregions = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                    }
                    regionsOsList.addRow(cacheItemIndexregions);
                }
            }
        }

        // Same choice as for regions, applied to the seasons column.
        OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
        RealmList<FilterLabel> seasonsList = objProxy.realmGet$seasons();
        if (seasonsList != null && seasonsList.size() == seasonsOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = seasonsList.size();
            for (int i = 0; i < objects; i++) {
                FilterLabel seasonsItem = seasonsList.get(i);
                Long cacheItemIndexseasons = cache.get(seasonsItem);
                if (cacheItemIndexseasons == null) {
                    cacheItemIndexseasons = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                }
                seasonsOsList.setRow(i, cacheItemIndexseasons);
            }
        } else {
            seasonsOsList.removeAll();
            if (seasonsList != null) {
                for (FilterLabel seasonsItem : seasonsList) {
                    Long cacheItemIndexseasons = cache.get(seasonsItem);
                    if (cacheItemIndexseasons == null) {
                        cacheItemIndexseasons = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                    }
                    seasonsOsList.addRow(cacheItemIndexseasons);
                }
            }
        }

        // Same choice as for regions, applied to the sceneries column.
        OsList sceneriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneriesColKey);
        RealmList<FilterLabel> sceneriesList = objProxy.realmGet$sceneries();
        if (sceneriesList != null && sceneriesList.size() == sceneriesOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = sceneriesList.size();
            for (int i = 0; i < objects; i++) {
                FilterLabel sceneriesItem = sceneriesList.get(i);
                Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                if (cacheItemIndexsceneries == null) {
                    cacheItemIndexsceneries = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, sceneriesItem, cache);
                }
                sceneriesOsList.setRow(i, cacheItemIndexsceneries);
            }
        } else {
            sceneriesOsList.removeAll();
            if (sceneriesList != null) {
                for (FilterLabel sceneriesItem : sceneriesList) {
                    Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                    if (cacheItemIndexsceneries == null) {
                        cacheItemIndexsceneries = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, sceneriesItem, cache);
                    }
                    sceneriesOsList.addRow(cacheItemIndexsceneries);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object skip rules as the batch insert. Each
     * list is written with the same in-place or rebuild choice as the single-object
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FiltersLabels.class);
        long tableNativePtr = table.getNativePtr();
        FiltersLabelsColumnInfo columnInfo = (FiltersLabelsColumnInfo) realm.getSchema().getColumnInfo(FiltersLabels.class);
        FiltersLabels object = null;
        while (objects.hasNext()) {
            object = (FiltersLabels) objects.next();
            // Objects already in the cache keep the key recorded for them and are not written
            // again.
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

            OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
            com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface) object;
            RealmList<FilterLabel> regionsList = objProxy.realmGet$regions();
            // The loop counter is named objectCount here because objects already names the
            // iterator in this method.
            if (regionsList != null && regionsList.size() == regionsOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = regionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    FilterLabel regionsItem = regionsList.get(i);
                    Long cacheItemIndexregions = cache.get(regionsItem);
                    if (cacheItemIndexregions == null) {
                        cacheItemIndexregions = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                    }
                    regionsOsList.setRow(i, cacheItemIndexregions);
                }
            } else {
                regionsOsList.removeAll();
                if (regionsList != null) {
                    for (FilterLabel regionsItem : regionsList) {
                        Long cacheItemIndexregions = cache.get(regionsItem);
                        if (cacheItemIndexregions == null) {
                            cacheItemIndexregions = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                        }
                        regionsOsList.addRow(cacheItemIndexregions);
                    }
                }
            }

            OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
            RealmList<FilterLabel> seasonsList = objProxy.realmGet$seasons();
            if (seasonsList != null && seasonsList.size() == seasonsOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = seasonsList.size();
                for (int i = 0; i < objectCount; i++) {
                    FilterLabel seasonsItem = seasonsList.get(i);
                    Long cacheItemIndexseasons = cache.get(seasonsItem);
                    if (cacheItemIndexseasons == null) {
                        cacheItemIndexseasons = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                    }
                    seasonsOsList.setRow(i, cacheItemIndexseasons);
                }
            } else {
                seasonsOsList.removeAll();
                if (seasonsList != null) {
                    for (FilterLabel seasonsItem : seasonsList) {
                        Long cacheItemIndexseasons = cache.get(seasonsItem);
                        if (cacheItemIndexseasons == null) {
                            cacheItemIndexseasons = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                        }
                        seasonsOsList.addRow(cacheItemIndexseasons);
                    }
                }
            }

            OsList sceneriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneriesColKey);
            RealmList<FilterLabel> sceneriesList = objProxy.realmGet$sceneries();
            if (sceneriesList != null && sceneriesList.size() == sceneriesOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = sceneriesList.size();
                for (int i = 0; i < objectCount; i++) {
                    FilterLabel sceneriesItem = sceneriesList.get(i);
                    Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                    if (cacheItemIndexsceneries == null) {
                        cacheItemIndexsceneries = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, sceneriesItem, cache);
                    }
                    sceneriesOsList.setRow(i, cacheItemIndexsceneries);
                }
            } else {
                sceneriesOsList.removeAll();
                if (sceneriesList != null) {
                    for (FilterLabel sceneriesItem : sceneriesList) {
                        Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                        if (cacheItemIndexsceneries == null) {
                            cacheItemIndexsceneries = com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, sceneriesItem, cache);
                        }
                        sceneriesOsList.addRow(cacheItemIndexsceneries);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object and its lists down to maxDepth. For example,
     * with maxDepth 1, a root at depth 0 gets real lists whose FilterLabel copies are made at
     * depth 1. If a FiltersLabels is reached at depth 1 itself, its lists come out null.
     */
    public static FiltersLabels createDetachedCopy(FiltersLabels realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null either past the depth limit or for a null object, so list slots at that
        // level receive null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FiltersLabels unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FiltersLabels();
            // The copy is cached before its lists are filled, so a cycle back to this object
            // returns the partly built copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FiltersLabels) cachedObject.object;
            }
            // Example: an object first copied at depth 2 and met again at depth 1 gets its lists
            // rebuilt from depth 1, which lets one more level of links be copied. minDepth is
            // lowered to 1 to record this.
            unmanagedObject = (FiltersLabels) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface realmSource = (com_quamelia_evritix_data_FiltersLabelsRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of regions
        if (currentDepth == maxDepth) {
            // A list cut off by the depth limit becomes null, while a source list that was simply
            // empty becomes an empty list, so the two cases stay distinguishable.
            unmanagedCopy.realmSet$regions(null);
        } else {
            RealmList<FilterLabel> managedregionsList = realmSource.realmGet$regions();
            RealmList<FilterLabel> unmanagedregionsList = new RealmList<FilterLabel>();
            unmanagedCopy.realmSet$regions(unmanagedregionsList);
            // Children are copied one level deeper and share the cache, so a label that appears in
            // several lists maps to a single unmanaged copy.
            int nextDepth = currentDepth + 1;
            int size = managedregionsList.size();
            for (int i = 0; i < size; i++) {
                FilterLabel item = com_quamelia_evritix_data_FilterLabelRealmProxy.createDetachedCopy(managedregionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedregionsList.add(item);
            }
        }

        // Deep copy of seasons
        if (currentDepth == maxDepth) {
            // Same depth cut-off as for regions.
            unmanagedCopy.realmSet$seasons(null);
        } else {
            RealmList<FilterLabel> managedseasonsList = realmSource.realmGet$seasons();
            RealmList<FilterLabel> unmanagedseasonsList = new RealmList<FilterLabel>();
            unmanagedCopy.realmSet$seasons(unmanagedseasonsList);
            int nextDepth = currentDepth + 1;
            int size = managedseasonsList.size();
            for (int i = 0; i < size; i++) {
                FilterLabel item = com_quamelia_evritix_data_FilterLabelRealmProxy.createDetachedCopy(managedseasonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedseasonsList.add(item);
            }
        }

        // Deep copy of sceneries
        if (currentDepth == maxDepth) {
            // Same depth cut-off as for regions.
            unmanagedCopy.realmSet$sceneries(null);
        } else {
            RealmList<FilterLabel> managedsceneriesList = realmSource.realmGet$sceneries();
            RealmList<FilterLabel> unmanagedsceneriesList = new RealmList<FilterLabel>();
            unmanagedCopy.realmSet$sceneries(unmanagedsceneriesList);
            int nextDepth = currentDepth + 1;
            int size = managedsceneriesList.size();
            for (int i = 0; i < size; i++) {
                FilterLabel item = com_quamelia_evritix_data_FilterLabelRealmProxy.createDetachedCopy(managedsceneriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsceneriesList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or closed realm makes the object invalid. In that case a fixed text is
        // returned instead of reading list sizes, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Only list sizes are printed, never the contents. For example, two regions, zero seasons
        // and one scenery print as FiltersLabels =
        // proxy[{regions:RealmList<FilterLabel>[2]},{seasons:RealmList<FilterLabel>[0]},{sceneries:RealmList<FilterLabel>[1]}].
        StringBuilder stringBuilder = new StringBuilder("FiltersLabels = proxy[");
        stringBuilder.append("{regions:");
        stringBuilder.append("RealmList<FilterLabel>[").append(realmGet$regions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seasons:");
        stringBuilder.append("RealmList<FilterLabel>[").append(realmGet$seasons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sceneries:");
        stringBuilder.append("RealmList<FilterLabel>[").append(realmGet$sceneries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state that copyOrUpdate, insert and the setters read on other proxies to
     * check their realm and fetch their object key.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on where the row lives, not on list contents, so editing the lists
        // does not change it. Any two objects that equals accepts share path, table and key, so
        // they also share the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves. For example, key 5
        // contributes 5, and key 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point at the same row of the same table in the same
        // realm file, with matching frozen state and version. List contents are never compared.
        if (this == o) return true;
        // The exact class is compared, so a plain unmanaged FiltersLabels is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_quamelia_evritix_data_FiltersLabelsRealmProxy aFiltersLabels = (com_quamelia_evritix_data_FiltersLabelsRealmProxy)o;

        BaseRealm otherRealm = aFiltersLabels.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // A frozen snapshot and a later version of the same row therefore compare unequal, even
        // though their path, table and key match.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFiltersLabels.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is compared last, once the realm and table checks have already confirmed
        // both rows are in the same place.
        if (proxyState.getRow$realm().getObjectKey() != aFiltersLabels.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
