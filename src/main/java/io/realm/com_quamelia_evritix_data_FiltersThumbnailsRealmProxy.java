/*
 * Stores a FiltersThumbnails record as a Realm table row holding four ordered lists of links to
 * Thumbnails objects: regions, trainers, seasons and sceneries. FiltersThumbnailsColumnInfo
 * resolves each list's column key from the schema, and the instance getters and setters read and
 * write those lists through proxyState. The static methods build objects from JSON, copy unmanaged
 * object graphs into a Realm, bulk-insert rows and make detached copies, passing each list element
 * to the Thumbnails proxy. They share an identity cache, so an element reached twice maps to one
 * row or one copy, and cycles stop. A proxy must be built through newProxyInstance, which fills
 * the thread-local object context that realm$injectObjectContext reads before the constructor body
 * runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.FiltersThumbnails;
import com.quamelia.evritix.data.Thumbnails;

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

public class com_quamelia_evritix_data_FiltersThumbnailsRealmProxy extends FiltersThumbnails
        implements RealmObjectProxy, com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface {

    /**
     * Holds one table column key for each of the four list properties, looked up by property name
     * in the schema. The setters, getters and static insert paths use these keys to open the row's
     * OsList for a property.
     */
    static final class FiltersThumbnailsColumnInfo extends ColumnInfo {
        /**
         * Each key stays as addColumnDetails returned it, or as copy() transferred it from another
         * snapshot. The four keys change together, never one at a time.
         */
        long regionsColKey;
        long trainersColKey;
        long seasonsColKey;
        long sceneriesColKey;

        /**
         * The 4 passed to super matches the four addColumnDetails calls below. In each call the
         * Java field name and the schema column name are the same string.
         */
        FiltersThumbnailsColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            // The class name used here must stay the same as the one in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, because this
            // lookup finds the schema entry by that name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FiltersThumbnails");
            this.regionsColKey = addColumnDetails("regions", "regions", objectSchemaInfo);
            this.trainersColKey = addColumnDetails("trainers", "trainers", objectSchemaInfo);
            this.seasonsColKey = addColumnDetails("seasons", "seasons", objectSchemaInfo);
            this.sceneriesColKey = addColumnDetails("sceneries", "sceneries", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of an existing column info. The base constructor receives the mutable
         * flag, and copy(src, this) then transfers the four keys.
         */
        FiltersThumbnailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FiltersThumbnailsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FiltersThumbnailsColumnInfo src = (FiltersThumbnailsColumnInfo) rawSrc;
            final FiltersThumbnailsColumnInfo dst = (FiltersThumbnailsColumnInfo) rawDst;
            dst.regionsColKey = src.regionsColKey;
            dst.trainersColKey = src.trainersColKey;
            dst.seasonsColKey = src.seasonsColKey;
            dst.sceneriesColKey = src.sceneriesColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and shared by every caller of
     * getExpectedObjectSchemaInfo. Calling that getter does not rebuild the schema.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs. Every instance method other than that
     * one dereferences proxyState, so it depends on that injection having happened.
     */
    private FiltersThumbnailsColumnInfo columnInfo;
    private ProxyState<FiltersThumbnails> proxyState;
    /**
     * Lazily filled wrappers, one per list property, so that repeated getter calls on the same
     * proxy return the same RealmList instance over the row's list instead of allocating a new one
     * each time.
     */
    private RealmList<Thumbnails> regionsRealmList;
    private RealmList<Thumbnails> trainersRealmList;
    private RealmList<Thumbnails> seasonsRealmList;
    private RealmList<Thumbnails> sceneriesRealmList;

    /**
     * The body requires proxyState to be set already, which realm$injectObjectContext does from
     * the thread-local context. Marking construction finished ends the phase in which the
     * realmSet$ methods apply the accept-default and excluded-field rules.
     */
    com_quamelia_evritix_data_FiltersThumbnailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the thread-local object context and turns it into this proxy's state: the column keys,
     * realm, row, accept-default flag and excluded fields. newProxyInstance fills that context
     * just before constructing a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes a second call a no-op, so a proxy that already has state keeps the realm and row
        // it was bound to.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the values it holds must have been set on the calling
        // thread. The cast assumes the column info stored there belongs to FiltersThumbnails.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FiltersThumbnailsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FiltersThumbnails>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a live list backed by the row's regions column. Changes made through it write to the
     * stored object.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Thumbnails> realmGet$regions() {
        // Validates the realm before the cached wrapper is returned, so the check runs on every
        // call and not only the first.
        proxyState.getRealm$realm().checkIfValid();
        // Once the wrapper is built it is reused, so callers holding an earlier result see the
        // same list object.
        if (regionsRealmList != null) {
            return regionsRealmList;
        } else {
            // getModelList opens the link list stored in the regions column of this proxy's row.
            // The RealmList wraps it, together with the realm, as a managed list of Thumbnails.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.regionsColKey);
            regionsRealmList = new RealmList<Thumbnails>(Thumbnails.class, osList, proxyState.getRealm$realm());
            return regionsRealmList;
        }
    }

    /**
     * Replaces the stored regions links with the elements of value, keeping their order. A null
     * value leaves the stored list empty. During construction the write may be skipped entirely,
     * or unmanaged elements may first be copied into the realm.
     */
    @Override
    public void realmSet$regions(RealmList<Thumbnails> value) {
        // These rules apply only while the proxy is still being constructed, which is when field
        // initialisers of the model run through this setter.
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept defaults, as newProxyInstance sets it, a value from
            // a field initialiser is dropped so that it cannot overwrite links already stored in
            // the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A property named in the excluded fields is left alone here because the caller, such
            // as the JSON import, writes it afterwards.
            if (proxyState.getExcludeFields$realm().contains("regions")) {
                return;
            }
            // A list that is not managed is rebuilt into a new list. Null items and items already
            // managed are kept as they are, and every other item is copied into the realm with
            // copyToRealm. The caller's original list is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Thumbnails> original = value;
                value = new RealmList<Thumbnails>();
                for (Thumbnails item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Runs on every path, including after construction, before the row's list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.regionsColKey);
        int osListIndex = 0;
        // When the new list has as many elements as the stored one, each position is overwritten
        // in place instead of clearing and re-adding. For example, with 3 stored links and 3 new
        // elements, setRow runs 3 times. With 2 new elements, the stored list is cleared and
        // addRow runs twice.
        if (value != null && value.size() == osList.size()) {
            // Update the link by changing the association
            int objectCount = value.size();
            for (; osListIndex < objectCount; osListIndex++) {
                Thumbnails linkedObject = value.get(osListIndex);
                // checkValidObject runs on each element before its row key is read. The cast that
                // follows requires the element to be a Realm proxy that carries a proxyState.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(osListIndex, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clear current link
            osList.removeAll();
            // Null means an empty list, not a missing property: the links were just removed and
            // nothing is added.
            if (value == null) {
                return;
            }
            // Add new link
            int objectCount = value.size();
            // Elements are appended in list order, so the stored order matches value's order.
            for (; osListIndex < objectCount; osListIndex++) {
                Thumbnails linkedObject = value.get(osListIndex);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy, cached list access as realmGet$regions, here over the trainers column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Thumbnails> realmGet$trainers() {
        // Validates the realm on every call, even when the cached trainers wrapper already exists.
        proxyState.getRealm$realm().checkIfValid();
        if (trainersRealmList != null) {
            return trainersRealmList;
        } else {
            // Opens the trainers link list of this row and wraps it once as a managed RealmList.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.trainersColKey);
            trainersRealmList = new RealmList<Thumbnails>(Thumbnails.class, osList, proxyState.getRealm$realm());
            return trainersRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$regions, applied to the trainers column:
     * construction-time skips, copying of unmanaged elements, in-place overwrite for equal sizes,
     * otherwise clear and append.
     */
    @Override
    public void realmSet$trainers(RealmList<Thumbnails> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when trainers is excluded, because the caller writes this property itself
            // after construction.
            if (proxyState.getExcludeFields$realm().contains("trainers")) {
                return;
            }
            // Unmanaged trainers lists are rebuilt, with each unmanaged element copied into the
            // realm and null or managed elements kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Thumbnails> original = value;
                value = new RealmList<Thumbnails>();
                for (Thumbnails item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.trainersColKey);
        int osListIndex = 0;
        // Equal lengths overwrite each position. Any other length, or null, clears the stored
        // trainers list first.
        if (value != null && value.size() == osList.size()) {
            // Update the link by changing the association
            int objectCount = value.size();
            for (; osListIndex < objectCount; osListIndex++) {
                Thumbnails linkedObject = value.get(osListIndex);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(osListIndex, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clear current link
            osList.removeAll();
            // A null trainers value leaves the stored list empty.
            if (value == null) {
                return;
            }
            // Add new link
            int objectCount = value.size();
            for (; osListIndex < objectCount; osListIndex++) {
                Thumbnails linkedObject = value.get(osListIndex);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy, cached list access as realmGet$regions, here over the seasons column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Thumbnails> realmGet$seasons() {
        proxyState.getRealm$realm().checkIfValid();
        if (seasonsRealmList != null) {
            return seasonsRealmList;
        } else {
            // Opens the seasons link list of this row. The wrapper is stored so later calls skip
            // this step.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seasonsColKey);
            seasonsRealmList = new RealmList<Thumbnails>(Thumbnails.class, osList, proxyState.getRealm$realm());
            return seasonsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$regions, applied to the seasons column.
     */
    @Override
    public void realmSet$seasons(RealmList<Thumbnails> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded seasons property is ignored during construction so that a later explicit
            // write is the only one.
            if (proxyState.getExcludeFields$realm().contains("seasons")) {
                return;
            }
            // Unmanaged seasons elements are copied into the realm before linking. Null and
            // already managed elements are added unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Thumbnails> original = value;
                value = new RealmList<Thumbnails>();
                for (Thumbnails item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.seasonsColKey);
        int osListIndex = 0;
        // With matching sizes each seasons position is overwritten. Otherwise the list is cleared
        // and the elements are appended.
        if (value != null && value.size() == osList.size()) {
            // Update the link by changing the association
            int objectCount = value.size();
            for (; osListIndex < objectCount; osListIndex++) {
                Thumbnails linkedObject = value.get(osListIndex);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(osListIndex, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clear current link
            osList.removeAll();
            // A null seasons value ends with the stored list empty.
            if (value == null) {
                return;
            }
            // Add new link
            int objectCount = value.size();
            for (; osListIndex < objectCount; osListIndex++) {
                Thumbnails linkedObject = value.get(osListIndex);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy, cached list access as realmGet$regions, here over the sceneries column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Thumbnails> realmGet$sceneries() {
        proxyState.getRealm$realm().checkIfValid();
        if (sceneriesRealmList != null) {
            return sceneriesRealmList;
        } else {
            // Opens the sceneries link list of this row and keeps the wrapper for later calls.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sceneriesColKey);
            sceneriesRealmList = new RealmList<Thumbnails>(Thumbnails.class, osList, proxyState.getRealm$realm());
            return sceneriesRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$regions, applied to the sceneries column.
     */
    @Override
    public void realmSet$sceneries(RealmList<Thumbnails> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded sceneries property is skipped while the proxy is under construction.
            if (proxyState.getExcludeFields$realm().contains("sceneries")) {
                return;
            }
            // Unmanaged sceneries elements are copied into the realm first, so that each linked
            // element has a row key.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Thumbnails> original = value;
                value = new RealmList<Thumbnails>();
                for (Thumbnails item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sceneriesColKey);
        int osListIndex = 0;
        // Equal sizes give in-place overwrites of sceneries. Different sizes or null clear the
        // list first.
        if (value != null && value.size() == osList.size()) {
            // Update the link by changing the association
            int objectCount = value.size();
            for (; osListIndex < objectCount; osListIndex++) {
                Thumbnails linkedObject = value.get(osListIndex);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(osListIndex, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clear current link
            osList.removeAll();
            // A null sceneries value leaves the stored list empty.
            if (value == null) {
                return;
            }
            // Add new link
            int objectCount = value.size();
            for (; osListIndex < objectCount; osListIndex++) {
                Thumbnails linkedObject = value.get(osListIndex);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this proxy expects: four persisted properties, each a LIST of links
     * whose target class is Thumbnails, registered in the same order as the column keys above.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FiltersThumbnails", false, 4, 0);
        builder.addPersistedLinkProperty("", "regions", RealmFieldType.LIST, "Thumbnails");
        builder.addPersistedLinkProperty("", "trainers", RealmFieldType.LIST, "Thumbnails");
        builder.addPersistedLinkProperty("", "seasons", RealmFieldType.LIST, "Thumbnails");
        builder.addPersistedLinkProperty("", "sceneries", RealmFieldType.LIST, "Thumbnails");
        return builder.build();
    }

    /**
     * Returns the single shared schema description built when the class was initialised.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema. The schema must contain a
     * FiltersThumbnails entry with the four named properties.
     */
    public static FiltersThumbnailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FiltersThumbnailsColumnInfo(schemaInfo);
    }

    /**
     * The internal class name, the same string used for the schema and column lookups in this
     * class.
     */
    public static String getSimpleClassName() {
        return "FiltersThumbnails";
    }

    /**
     * Creates a new managed FiltersThumbnails and fills its lists from a JSON object. Each list
     * key that is present replaces that list, and each list key that is absent keeps whatever
     * value construction gave it. Array elements are created through the Thumbnails proxy with the
     * same update flag.
     */
    @SuppressWarnings("cast")
    public static FiltersThumbnails createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects every list key present in the JSON, whether its value is an array or null, so
        // that construction skips those properties and the explicit writes below are the only ones
        // applied to them.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("regions")) {
            excludeFields.add("regions");
        }
        if (json.has("trainers")) {
            excludeFields.add("trainers");
        }
        if (json.has("seasons")) {
            excludeFields.add("seasons");
        }
        if (json.has("sceneries")) {
            excludeFields.add("sceneries");
        }
        // Passing true lets construction apply default values, but only to the properties not
        // named in excludeFields.
        FiltersThumbnails obj = realm.createObjectInternal(FiltersThumbnails.class, true, excludeFields);

        // The cast assumes the created object implements the proxy interface, which holds for a
        // managed object of this class.
        final com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface) obj;
        // For example, {"regions":[{...},{...}],"seasons":null} gives regions two new Thumbnails
        // links and an empty seasons list, while trainers and sceneries keep their construction
        // values.
        if (json.has("regions")) {
            // A JSON null clears the list through the setter instead of leaving the old links.
            if (json.isNull("regions")) {
                objProxy.realmSet$regions(null);
            } else {
                // The list is cleared before appending, so the JSON array replaces the contents
                // rather than adding to them. getJSONArray throws JSONException if the value is
                // not an array.
                objProxy.realmGet$regions().clear();
                JSONArray array = json.getJSONArray("regions");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object. The child is created or updated by
                    // the Thumbnails proxy before it is appended in array order.
                    Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$regions().add(item);
                }
            }
        }
        // Same handling as regions, for trainers: null clears, an array replaces, and an absent
        // key leaves the list untouched.
        if (json.has("trainers")) {
            if (json.isNull("trainers")) {
                objProxy.realmSet$trainers(null);
            } else {
                objProxy.realmGet$trainers().clear();
                JSONArray array = json.getJSONArray("trainers");
                for (int i = 0; i < array.length(); i++) {
                    Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$trainers().add(item);
                }
            }
        }
        // Same handling as regions, for seasons.
        if (json.has("seasons")) {
            if (json.isNull("seasons")) {
                objProxy.realmSet$seasons(null);
            } else {
                objProxy.realmGet$seasons().clear();
                JSONArray array = json.getJSONArray("seasons");
                for (int i = 0; i < array.length(); i++) {
                    Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$seasons().add(item);
                }
            }
        }
        // Same handling as regions, for sceneries.
        if (json.has("sceneries")) {
            if (json.isNull("sceneries")) {
                objProxy.realmSet$sceneries(null);
            } else {
                objProxy.realmGet$sceneries().clear();
                JSONArray array = json.getJSONArray("sceneries");
                for (int i = 0; i < array.length(); i++) {
                    Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sceneries().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain FiltersThumbnails, then copies the whole
     * object into the realm at the end. Any object the stream ends up describing is therefore
     * written only after parsing succeeds.
     */
    @SuppressWarnings("cast")
    public static FiltersThumbnails createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object built here is not a proxy, so the setter and getter calls below work on an
        // unmanaged object until copyToRealm runs.
        FiltersThumbnails obj = new FiltersThumbnails();
        final com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface) obj;
        reader.beginObject();
        // Names are handled in stream order. If a key repeats, the later value replaces the
        // earlier list because each array branch installs a fresh list.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("regions")) {
                // A null value is consumed with skipValue so the reader moves past it, and the
                // list is set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$regions(null);
                } else {
                    // A new empty list is installed first, so the getter in the loop returns that
                    // list and the parsed children are appended to it.
                    objProxy.realmSet$regions(new RealmList<Thumbnails>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the Thumbnails proxy from the same
                        // reader, which must leave the reader positioned after that element.
                        Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$regions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("trainers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trainers(null);
                } else {
                    objProxy.realmSet$trainers(new RealmList<Thumbnails>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$trainers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("seasons")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seasons(null);
                } else {
                    objProxy.realmSet$seasons(new RealmList<Thumbnails>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$seasons().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sceneries")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sceneries(null);
                } else {
                    objProxy.realmSet$sceneries(new RealmList<Thumbnails>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sceneries().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names other than the four list properties are skipped, so extra JSON keys do not
                // cause an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the assembled object graph and returns the managed copy, which is
        // what this method returns.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a managed proxy for an existing row. It fills the thread-local context that
     * realm$injectObjectContext reads during construction, using no accepted defaults and no
     * excluded fields, so field initialisers cannot overwrite the row.
     */
    static com_quamelia_evritix_data_FiltersThumbnailsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the realm's schema for FiltersThumbnails, which is what the
        // injection step casts to FiltersThumbnailsColumnInfo.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FiltersThumbnails.class), false, Collections.<String> emptyList());
        com_quamelia_evritix_data_FiltersThumbnailsRealmProxy obj = new com_quamelia_evritix_data_FiltersThumbnailsRealmProxy();
        // The context is cleared right after construction so that a later construction on this
        // thread cannot pick up this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object that belongs to the given realm, either the input itself or a copy made by
     * copy(). Frozen objects always take the copy path.
     */
    public static FiltersThumbnails copyOrUpdate(Realm realm, FiltersThumbnailsColumnInfo columnInfo, FiltersThumbnails object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only an unfrozen proxy can be returned as is. Frozen objects and plain objects go on to
        // the cache and copy steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                // A proxy owned by a realm on another thread is rejected with
                // IllegalArgumentException instead of being copied.
                if (proxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A proxy from a realm at the same path is already stored there, so it is returned
                // unchanged and nothing is written.
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied during this operation returns its existing copy, so shared or
        // cyclic references map to one row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FiltersThumbnails) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject, caches the resulting proxy, then rebuilds each non-null
     * list by copying or reusing its elements. The update flag and the cache are passed down to
     * the Thumbnails proxy.
     */
    public static FiltersThumbnails copy(Realm realm, FiltersThumbnailsColumnInfo columnInfo, FiltersThumbnails newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is also public. Without it, a second call for the same
        // object would create a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FiltersThumbnails) cachedRealmObject;
        }

        // The source is read through the proxy interface, so it may be a plain object or a proxy.
        com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface) newObject;

        Table table = realm.getTable(FiltersThumbnails.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is bound to the row that was just created, with default values ignored.
        com_quamelia_evritix_data_FiltersThumbnailsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching before the lists are filled lets a cycle leading back to newObject resolve to
        // this copy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Thumbnails> regionsList = realmObjectSource.realmGet$regions();
        // A null source list leaves the new row's regions list as constructed. A non-null one
        // replaces it entirely.
        if (regionsList != null) {
            RealmList<Thumbnails> regionsRealmList = realmObjectCopy.realmGet$regions();
            // The destination list is cleared before appending, so only the source's elements
            // remain, in source order.
            regionsRealmList.clear();
            for (int i = 0; i < regionsList.size(); i++) {
                Thumbnails regionsItem = regionsList.get(i);
                // An element already copied in this operation is linked through its cached copy.
                // Otherwise copyOrUpdate copies it, or returns it unchanged if it already belongs
                // to this realm.
                Thumbnails cacheregions = (Thumbnails) cache.get(regionsItem);
                if (cacheregions != null) {
                    regionsRealmList.add(cacheregions);
                } else {
                    // The Thumbnails column info is looked up from the realm's schema for each
                    // uncached element and passed to copyOrUpdate.
                    regionsRealmList.add(com_quamelia_evritix_data_ThumbnailsRealmProxy.copyOrUpdate(realm, (com_quamelia_evritix_data_ThumbnailsRealmProxy.ThumbnailsColumnInfo) realm.getSchema().getColumnInfo(Thumbnails.class), regionsItem, update, cache, flags));
                }
            }
        }

        // Same steps as regions, for trainers: skip if null, otherwise clear and append cached or
        // newly copied elements.
        RealmList<Thumbnails> trainersList = realmObjectSource.realmGet$trainers();
        if (trainersList != null) {
            RealmList<Thumbnails> trainersRealmList = realmObjectCopy.realmGet$trainers();
            trainersRealmList.clear();
            for (int i = 0; i < trainersList.size(); i++) {
                Thumbnails trainersItem = trainersList.get(i);
                Thumbnails cachetrainers = (Thumbnails) cache.get(trainersItem);
                if (cachetrainers != null) {
                    trainersRealmList.add(cachetrainers);
                } else {
                    trainersRealmList.add(com_quamelia_evritix_data_ThumbnailsRealmProxy.copyOrUpdate(realm, (com_quamelia_evritix_data_ThumbnailsRealmProxy.ThumbnailsColumnInfo) realm.getSchema().getColumnInfo(Thumbnails.class), trainersItem, update, cache, flags));
                }
            }
        }

        // Same steps as regions, for seasons.
        RealmList<Thumbnails> seasonsList = realmObjectSource.realmGet$seasons();
        if (seasonsList != null) {
            RealmList<Thumbnails> seasonsRealmList = realmObjectCopy.realmGet$seasons();
            seasonsRealmList.clear();
            for (int i = 0; i < seasonsList.size(); i++) {
                Thumbnails seasonsItem = seasonsList.get(i);
                Thumbnails cacheseasons = (Thumbnails) cache.get(seasonsItem);
                if (cacheseasons != null) {
                    seasonsRealmList.add(cacheseasons);
                } else {
                    seasonsRealmList.add(com_quamelia_evritix_data_ThumbnailsRealmProxy.copyOrUpdate(realm, (com_quamelia_evritix_data_ThumbnailsRealmProxy.ThumbnailsColumnInfo) realm.getSchema().getColumnInfo(Thumbnails.class), seasonsItem, update, cache, flags));
                }
            }
        }

        // Same steps as regions, for sceneries.
        RealmList<Thumbnails> sceneriesList = realmObjectSource.realmGet$sceneries();
        if (sceneriesList != null) {
            RealmList<Thumbnails> sceneriesRealmList = realmObjectCopy.realmGet$sceneries();
            sceneriesRealmList.clear();
            for (int i = 0; i < sceneriesList.size(); i++) {
                Thumbnails sceneriesItem = sceneriesList.get(i);
                Thumbnails cachesceneries = (Thumbnails) cache.get(sceneriesItem);
                if (cachesceneries != null) {
                    sceneriesRealmList.add(cachesceneries);
                } else {
                    sceneriesRealmList.add(com_quamelia_evritix_data_ThumbnailsRealmProxy.copyOrUpdate(realm, (com_quamelia_evritix_data_ThumbnailsRealmProxy.ThumbnailsColumnInfo) realm.getSchema().getColumnInfo(Thumbnails.class), sceneriesItem, update, cache, flags));
                }
            }
        }

        // Returns the new managed proxy. Its lists already hold the links added above.
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row without building a proxy, and returns the new row's object
     * key. A proxy already stored in a realm at the same path just returns its existing key.
     */
    public static long insert(Realm realm, FiltersThumbnails object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects and objects from realms at other paths are not matched here, so they
            // are inserted as new rows.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FiltersThumbnails.class);
        table.getNativePtr();
        FiltersThumbnailsColumnInfo columnInfo = (FiltersThumbnailsColumnInfo) realm.getSchema().getColumnInfo(FiltersThumbnails.class);
        // A row is always created on this path. No primary-key match is attempted, so inserting
        // the same plain object twice with fresh caches gives two rows.
        long objKey = OsObject.createRow(table);
        // The key is cached before the lists are written, so a cyclic reference back to this
        // object resolves to this row's key.
        cache.put(object, objKey);
        com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface) object;

        // A null list writes nothing, which leaves the new row's list empty.
        RealmList<Thumbnails> regionsList = objProxy.realmGet$regions();
        if (regionsList != null) {
            // The OsList is opened directly over the new row's regions column, bypassing the proxy
            // setters and their construction rules.
            OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
            for (Thumbnails regionsItem : regionsList) {
                // Elements already inserted in this operation reuse their cached key. Others are
                // inserted by the Thumbnails proxy, which adds their key to the same cache.
                Long cacheItemIndexregions = cache.get(regionsItem);
                if (cacheItemIndexregions == null) {
                    cacheItemIndexregions = com_quamelia_evritix_data_ThumbnailsRealmProxy.insert(realm, regionsItem, cache);
                }
                regionsOsList.addRow(cacheItemIndexregions);
            }
        }

        // Same steps as regions, for trainers.
        RealmList<Thumbnails> trainersList = objProxy.realmGet$trainers();
        if (trainersList != null) {
            OsList trainersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.trainersColKey);
            for (Thumbnails trainersItem : trainersList) {
                Long cacheItemIndextrainers = cache.get(trainersItem);
                if (cacheItemIndextrainers == null) {
                    cacheItemIndextrainers = com_quamelia_evritix_data_ThumbnailsRealmProxy.insert(realm, trainersItem, cache);
                }
                trainersOsList.addRow(cacheItemIndextrainers);
            }
        }

        // Same steps as regions, for seasons.
        RealmList<Thumbnails> seasonsList = objProxy.realmGet$seasons();
        if (seasonsList != null) {
            OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
            for (Thumbnails seasonsItem : seasonsList) {
                Long cacheItemIndexseasons = cache.get(seasonsItem);
                if (cacheItemIndexseasons == null) {
                    cacheItemIndexseasons = com_quamelia_evritix_data_ThumbnailsRealmProxy.insert(realm, seasonsItem, cache);
                }
                seasonsOsList.addRow(cacheItemIndexseasons);
            }
        }

        // Same steps as regions, for sceneries.
        RealmList<Thumbnails> sceneriesList = objProxy.realmGet$sceneries();
        if (sceneriesList != null) {
            OsList sceneriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneriesColKey);
            for (Thumbnails sceneriesItem : sceneriesList) {
                Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                if (cacheItemIndexsceneries == null) {
                    cacheItemIndexsceneries = com_quamelia_evritix_data_ThumbnailsRealmProxy.insert(realm, sceneriesItem, cache);
                }
                sceneriesOsList.addRow(cacheItemIndexsceneries);
            }
        }
        return objKey;
    }

    /**
     * Inserts each object from the iterator the same way as the single insert, but returns
     * nothing. Callers read the keys from the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FiltersThumbnails.class);
        table.getNativePtr();
        FiltersThumbnailsColumnInfo columnInfo = (FiltersThumbnailsColumnInfo) realm.getSchema().getColumnInfo(FiltersThumbnails.class);
        FiltersThumbnails object = null;
        while (objects.hasNext()) {
            object = (FiltersThumbnails) objects.next();
            // Objects already in the cache, from earlier in this batch or from an earlier nested
            // insert, are skipped, so each object gives at most one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy already stored in this realm only has its existing key recorded,
                        // and no new row is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Each remaining object gets a new row, and its key is cached before its lists so
                // that cycles within the batch resolve.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface) object;

                // Same list writes as the single insert: skip if null, otherwise append each
                // element's cached or newly inserted key in order.
                RealmList<Thumbnails> regionsList = objProxy.realmGet$regions();
                if (regionsList != null) {
                    OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
                    for (Thumbnails regionsItem : regionsList) {
                        Long cacheItemIndexregions = cache.get(regionsItem);
                        if (cacheItemIndexregions == null) {
                            cacheItemIndexregions = com_quamelia_evritix_data_ThumbnailsRealmProxy.insert(realm, regionsItem, cache);
                        }
                        regionsOsList.addRow(cacheItemIndexregions);
                    }
                }

                // Trainers list handled like regions, with the key of each element looked up in
                // the cache first.
                RealmList<Thumbnails> trainersList = objProxy.realmGet$trainers();
                if (trainersList != null) {
                    OsList trainersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.trainersColKey);
                    for (Thumbnails trainersItem : trainersList) {
                        Long cacheItemIndextrainers = cache.get(trainersItem);
                        if (cacheItemIndextrainers == null) {
                            cacheItemIndextrainers = com_quamelia_evritix_data_ThumbnailsRealmProxy.insert(realm, trainersItem, cache);
                        }
                        trainersOsList.addRow(cacheItemIndextrainers);
                    }
                }

                // Seasons list handled like regions.
                RealmList<Thumbnails> seasonsList = objProxy.realmGet$seasons();
                if (seasonsList != null) {
                    OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
                    for (Thumbnails seasonsItem : seasonsList) {
                        Long cacheItemIndexseasons = cache.get(seasonsItem);
                        if (cacheItemIndexseasons == null) {
                            cacheItemIndexseasons = com_quamelia_evritix_data_ThumbnailsRealmProxy.insert(realm, seasonsItem, cache);
                        }
                        seasonsOsList.addRow(cacheItemIndexseasons);
                    }
                }

                // Sceneries list handled like regions.
                RealmList<Thumbnails> sceneriesList = objProxy.realmGet$sceneries();
                if (sceneriesList != null) {
                    OsList sceneriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneriesColKey);
                    for (Thumbnails sceneriesItem : sceneriesList) {
                        Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                        if (cacheItemIndexsceneries == null) {
                            cacheItemIndexsceneries = com_quamelia_evritix_data_ThumbnailsRealmProxy.insert(realm, sceneriesItem, cache);
                        }
                        sceneriesOsList.addRow(cacheItemIndexsceneries);
                    }
                }
            }
        }
    }

    /**
     * Like insert, it creates a new row for any object not already stored in this realm, but
     * writes each list with the overwrite-or-replace rule. Elements go through the Thumbnails
     * proxy's insertOrUpdate instead of insert.
     */
    public static long insertOrUpdate(Realm realm, FiltersThumbnails object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed in this realm returns its existing key, and no rows are
            // changed.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FiltersThumbnails.class);
        table.getNativePtr();
        FiltersThumbnailsColumnInfo columnInfo = (FiltersThumbnailsColumnInfo) realm.getSchema().getColumnInfo(FiltersThumbnails.class);
        // A new row is created here too. The object is matched by neither key nor content.
        long objKey = OsObject.createRow(table);
        // Cached before the lists so that a cyclic reference back to this object resolves to this
        // key.
        cache.put(object, objKey);
        // The row's regions list is opened before the source list is read, so its current size can
        // decide between the two write paths.
        OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
        com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface) object;
        RealmList<Thumbnails> regionsList = objProxy.realmGet$regions();
        // Matching sizes overwrite each position in place. For example, if both the source and the
        // stored list hold 0 elements, nothing is written.
        if (regionsList != null && regionsList.size() == regionsOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = regionsList.size();
            for (int i = 0; i < objects; i++) {
                Thumbnails regionsItem = regionsList.get(i);
                Long cacheItemIndexregions = cache.get(regionsItem);
                if (cacheItemIndexregions == null) {
                    cacheItemIndexregions = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                }
                regionsOsList.setRow(i, cacheItemIndexregions);
            }
        } else {
            // A size mismatch or a null source clears the stored list. A null source leaves it
            // empty, and otherwise the elements are appended in order.
            regionsOsList.removeAll();
            if (regionsList != null) {
                for (Thumbnails regionsItem : regionsList) {
                    Long cacheItemIndexregions = cache.get(regionsItem);
                    if (cacheItemIndexregions == null) {
                        cacheItemIndexregions = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                    }
                    regionsOsList.addRow(cacheItemIndexregions);
                }
            }
        }

        // Same overwrite-or-replace logic as regions, for trainers.
        OsList trainersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.trainersColKey);
        RealmList<Thumbnails> trainersList = objProxy.realmGet$trainers();
        if (trainersList != null && trainersList.size() == trainersOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = trainersList.size();
            for (int i = 0; i < objects; i++) {
                Thumbnails trainersItem = trainersList.get(i);
                Long cacheItemIndextrainers = cache.get(trainersItem);
                if (cacheItemIndextrainers == null) {
                    cacheItemIndextrainers = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, trainersItem, cache);
                }
                trainersOsList.setRow(i, cacheItemIndextrainers);
            }
        } else {
            trainersOsList.removeAll();
            if (trainersList != null) {
                for (Thumbnails trainersItem : trainersList) {
                    Long cacheItemIndextrainers = cache.get(trainersItem);
                    if (cacheItemIndextrainers == null) {
                        cacheItemIndextrainers = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, trainersItem, cache);
                    }
                    trainersOsList.addRow(cacheItemIndextrainers);
                }
            }
        }

        // Same overwrite-or-replace logic as regions, for seasons.
        OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
        RealmList<Thumbnails> seasonsList = objProxy.realmGet$seasons();
        if (seasonsList != null && seasonsList.size() == seasonsOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = seasonsList.size();
            for (int i = 0; i < objects; i++) {
                Thumbnails seasonsItem = seasonsList.get(i);
                Long cacheItemIndexseasons = cache.get(seasonsItem);
                if (cacheItemIndexseasons == null) {
                    cacheItemIndexseasons = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                }
                seasonsOsList.setRow(i, cacheItemIndexseasons);
            }
        } else {
            seasonsOsList.removeAll();
            if (seasonsList != null) {
                for (Thumbnails seasonsItem : seasonsList) {
                    Long cacheItemIndexseasons = cache.get(seasonsItem);
                    if (cacheItemIndexseasons == null) {
                        cacheItemIndexseasons = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                    }
                    seasonsOsList.addRow(cacheItemIndexseasons);
                }
            }
        }

        // Same overwrite-or-replace logic as regions, for sceneries.
        OsList sceneriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneriesColKey);
        RealmList<Thumbnails> sceneriesList = objProxy.realmGet$sceneries();
        if (sceneriesList != null && sceneriesList.size() == sceneriesOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = sceneriesList.size();
            for (int i = 0; i < objects; i++) {
                Thumbnails sceneriesItem = sceneriesList.get(i);
                Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                if (cacheItemIndexsceneries == null) {
                    cacheItemIndexsceneries = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, sceneriesItem, cache);
                }
                sceneriesOsList.setRow(i, cacheItemIndexsceneries);
            }
        } else {
            sceneriesOsList.removeAll();
            if (sceneriesList != null) {
                for (Thumbnails sceneriesItem : sceneriesList) {
                    Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                    if (cacheItemIndexsceneries == null) {
                        cacheItemIndexsceneries = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, sceneriesItem, cache);
                    }
                    sceneriesOsList.addRow(cacheItemIndexsceneries);
                }
            }
        }
        // Returns the key of the row that was created, after all four lists are written.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: each object not yet cached is either recorded by its existing
     * key or written as a new row with overwrite-or-replace list handling.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FiltersThumbnails.class);
        table.getNativePtr();
        FiltersThumbnailsColumnInfo columnInfo = (FiltersThumbnailsColumnInfo) realm.getSchema().getColumnInfo(FiltersThumbnails.class);
        FiltersThumbnails object = null;
        while (objects.hasNext()) {
            object = (FiltersThumbnails) objects.next();
            // Cached objects are skipped, so an object that appears more than once in the iterator
            // is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from a realm at this path contributes only its existing
                        // key to the cache.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // New row per remaining object. Its key goes into the cache before any list
                // element is processed.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                // Regions list opened on the new row so its size can be compared with the source
                // list's size.
                OsList regionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.regionsColKey);
                com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface objProxy = (com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface) object;
                RealmList<Thumbnails> regionsList = objProxy.realmGet$regions();
                // Equal sizes use setRow per position. A mismatch or null clears the list first,
                // and null then adds nothing.
                if (regionsList != null && regionsList.size() == regionsOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectCount = regionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Thumbnails regionsItem = regionsList.get(i);
                        Long cacheItemIndexregions = cache.get(regionsItem);
                        if (cacheItemIndexregions == null) {
                            cacheItemIndexregions = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                        }
                        regionsOsList.setRow(i, cacheItemIndexregions);
                    }
                } else {
                    regionsOsList.removeAll();
                    if (regionsList != null) {
                        for (Thumbnails regionsItem : regionsList) {
                            Long cacheItemIndexregions = cache.get(regionsItem);
                            if (cacheItemIndexregions == null) {
                                cacheItemIndexregions = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, regionsItem, cache);
                            }
                            regionsOsList.addRow(cacheItemIndexregions);
                        }
                    }
                }

                // Same handling as regions, for trainers.
                OsList trainersOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.trainersColKey);
                RealmList<Thumbnails> trainersList = objProxy.realmGet$trainers();
                if (trainersList != null && trainersList.size() == trainersOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectCount = trainersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Thumbnails trainersItem = trainersList.get(i);
                        Long cacheItemIndextrainers = cache.get(trainersItem);
                        if (cacheItemIndextrainers == null) {
                            cacheItemIndextrainers = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, trainersItem, cache);
                        }
                        trainersOsList.setRow(i, cacheItemIndextrainers);
                    }
                } else {
                    trainersOsList.removeAll();
                    if (trainersList != null) {
                        for (Thumbnails trainersItem : trainersList) {
                            Long cacheItemIndextrainers = cache.get(trainersItem);
                            if (cacheItemIndextrainers == null) {
                                cacheItemIndextrainers = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, trainersItem, cache);
                            }
                            trainersOsList.addRow(cacheItemIndextrainers);
                        }
                    }
                }

                // Same handling as regions, for seasons.
                OsList seasonsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.seasonsColKey);
                RealmList<Thumbnails> seasonsList = objProxy.realmGet$seasons();
                if (seasonsList != null && seasonsList.size() == seasonsOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectCount = seasonsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Thumbnails seasonsItem = seasonsList.get(i);
                        Long cacheItemIndexseasons = cache.get(seasonsItem);
                        if (cacheItemIndexseasons == null) {
                            cacheItemIndexseasons = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                        }
                        seasonsOsList.setRow(i, cacheItemIndexseasons);
                    }
                } else {
                    seasonsOsList.removeAll();
                    if (seasonsList != null) {
                        for (Thumbnails seasonsItem : seasonsList) {
                            Long cacheItemIndexseasons = cache.get(seasonsItem);
                            if (cacheItemIndexseasons == null) {
                                cacheItemIndexseasons = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, seasonsItem, cache);
                            }
                            seasonsOsList.addRow(cacheItemIndexseasons);
                        }
                    }
                }

                // Same handling as regions, for sceneries.
                OsList sceneriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.sceneriesColKey);
                RealmList<Thumbnails> sceneriesList = objProxy.realmGet$sceneries();
                if (sceneriesList != null && sceneriesList.size() == sceneriesOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectCount = sceneriesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Thumbnails sceneriesItem = sceneriesList.get(i);
                        Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                        if (cacheItemIndexsceneries == null) {
                            cacheItemIndexsceneries = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, sceneriesItem, cache);
                        }
                        sceneriesOsList.setRow(i, cacheItemIndexsceneries);
                    }
                } else {
                    sceneriesOsList.removeAll();
                    if (sceneriesList != null) {
                        for (Thumbnails sceneriesItem : sceneriesList) {
                            Long cacheItemIndexsceneries = cache.get(sceneriesItem);
                            if (cacheItemIndexsceneries == null) {
                                cacheItemIndexsceneries = com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, sceneriesItem, cache);
                            }
                            sceneriesOsList.addRow(cacheItemIndexsceneries);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth levels of links. The cache
     * maps each source to its copy and to the shallowest depth at which it was filled, so shared
     * elements are copied once.
     */
    public static FiltersThumbnails createDetachedCopy(FiltersThumbnails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null. For example,
        // currentDepth 2 with maxDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FiltersThumbnails unmanagedObject;
        // The first time a source is seen, a new unmanaged object is made and cached with the
        // current depth before its lists are filled, so a cycle back to it finds the cached entry.
        if (cachedObject == null) {
            unmanagedObject = new FiltersThumbnails();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FiltersThumbnails)cachedObject.object;
            }
            unmanagedObject = (FiltersThumbnails)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy and the source are both accessed through the proxy interface. The copy is a
        // plain object, and the source is read through its managed getters.
        com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface realmSource = (com_quamelia_evritix_data_FiltersThumbnailsRealmProxyInterface) realmObject;
        // The cast to RealmObjectProxy requires realmObject to be a managed proxy. A plain object
        // would throw ClassCastException here.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of regions
        if (currentDepth == maxDepth) {
            // At the last allowed depth the lists are set to null rather than copied, because
            // their elements would lie beyond maxDepth.
            unmanagedCopy.realmSet$regions(null);
        } else {
            // Below the limit, a new list is installed on the copy before it is filled, so the
            // copy holds the same list object that receives the elements.
            RealmList<Thumbnails> managedregionsList = realmSource.realmGet$regions();
            RealmList<Thumbnails> unmanagedregionsList = new RealmList<Thumbnails>();
            unmanagedCopy.realmSet$regions(unmanagedregionsList);
            // Elements are copied one level deeper. With maxDepth 1, a depth-0 object copies its
            // elements at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedregionsList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied by the Thumbnails proxy with the shared cache, and the
                // results are added in the source order.
                Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createDetachedCopy(managedregionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedregionsList.add(item);
            }
        }

        // Deep copy of trainers
        if (currentDepth == maxDepth) {
            // Trainers follows the same depth rule: null at maxDepth, otherwise an
            // element-by-element copy one level deeper.
            unmanagedCopy.realmSet$trainers(null);
        } else {
            // Trainers elements are read from the managed list and copied in order into a new
            // unmanaged list.
            RealmList<Thumbnails> managedtrainersList = realmSource.realmGet$trainers();
            RealmList<Thumbnails> unmanagedtrainersList = new RealmList<Thumbnails>();
            unmanagedCopy.realmSet$trainers(unmanagedtrainersList);
            int nextDepth = currentDepth + 1;
            int size = managedtrainersList.size();
            for (int i = 0; i < size; i++) {
                Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createDetachedCopy(managedtrainersList.get(i), nextDepth, maxDepth, cache);
                unmanagedtrainersList.add(item);
            }
        }

        // Deep copy of seasons
        if (currentDepth == maxDepth) {
            // Seasons follows the same depth rule as regions.
            unmanagedCopy.realmSet$seasons(null);
        } else {
            // Seasons elements are copied one level deeper into a new unmanaged list installed on
            // the copy.
            RealmList<Thumbnails> managedseasonsList = realmSource.realmGet$seasons();
            RealmList<Thumbnails> unmanagedseasonsList = new RealmList<Thumbnails>();
            unmanagedCopy.realmSet$seasons(unmanagedseasonsList);
            int nextDepth = currentDepth + 1;
            int size = managedseasonsList.size();
            for (int i = 0; i < size; i++) {
                Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createDetachedCopy(managedseasonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedseasonsList.add(item);
            }
        }

        // Deep copy of sceneries
        if (currentDepth == maxDepth) {
            // Sceneries follows the same depth rule as regions.
            unmanagedCopy.realmSet$sceneries(null);
        } else {
            // Sceneries elements are copied one level deeper into a new unmanaged list installed
            // on the copy.
            RealmList<Thumbnails> managedsceneriesList = realmSource.realmGet$sceneries();
            RealmList<Thumbnails> unmanagedsceneriesList = new RealmList<Thumbnails>();
            unmanagedCopy.realmSet$sceneries(unmanagedsceneriesList);
            int nextDepth = currentDepth + 1;
            int size = managedsceneriesList.size();
            for (int i = 0; i < size; i++) {
                Thumbnails item = com_quamelia_evritix_data_ThumbnailsRealmProxy.createDetachedCopy(managedsceneriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsceneriesList.add(item);
            }
        }

        // Returns the copy, either new or refilled after being found earlier at a greater depth.
        return unmanagedObject;
    }

    /**
     * Describes the object by list sizes only, not by element contents. For example, with 2
     * regions and no other links the text starts "FiltersThumbnails =
     * proxy[{regions:RealmList<Thumbnails>[2]},{trainers:RealmList<Thumbnails>[0]}".
     */
    @Override
    public String toString() {
        // An invalid object returns fixed text instead of reading the lists, whose getters would
        // first check the realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FiltersThumbnails = proxy[");
        stringBuilder.append("{regions:");
        stringBuilder.append("RealmList<Thumbnails>[").append(realmGet$regions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trainers:");
        stringBuilder.append("RealmList<Thumbnails>[").append(realmGet$trainers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seasons:");
        stringBuilder.append("RealmList<Thumbnails>[").append(realmGet$seasons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sceneries:");
        stringBuilder.append("RealmList<Thumbnails>[").append(realmGet$sceneries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key, so proxies for the same row in the same
     * realm file hash alike. This matches the fields equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17/31 combination. A null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR with its upper half. For example, key 5
        // contributes 5, and key 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they have the same class, realm path, frozen state, realm
     * version, table name and object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a plain FiltersThumbnails never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_quamelia_evritix_data_FiltersThumbnailsRealmProxy aFiltersThumbnails = (com_quamelia_evritix_data_FiltersThumbnailsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFiltersThumbnails.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies at different realm versions are not equal even when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFiltersThumbnails.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Comparing object keys last settles equality once the realm and table already match.
        if (proxyState.getRow$realm().getObjectKey() != aFiltersThumbnails.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a compile-time constant. It must stay the same as the
     * name used in the schema and column lookups.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FiltersThumbnails";
    }
}
