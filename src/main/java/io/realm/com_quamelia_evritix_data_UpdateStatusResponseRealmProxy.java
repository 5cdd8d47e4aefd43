/*
 * Backs UpdateStatusResponse with a row of the "UpdateStatusResponse" Realm table, keyed by the
 * string primary key cacheKey, so every field read and write goes to that row. Static helpers
 * describe the expected schema and resolve column keys. They create or update managed objects from
 * a JSON object, a JSON stream or an unmanaged instance, bulk-write rows through native table
 * calls, and build detached unmanaged copies. A proxy gets its realm, row and column info from the
 * thread-local object context, which each caller here fills just before the constructor runs and
 * clears right after. Instance accessors check that the realm is valid before each row access.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.UpdateStatusResponse;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_quamelia_evritix_data_UpdateStatusResponseRealmProxy extends UpdateStatusResponse
    implements RealmObjectProxy, com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface {

  /**
   * Holds the column key of each of the four persisted fields. The keys are read by name from the
   * live schema, so nothing depends on fixed column positions.
   */
  static final class UpdateStatusResponseColumnInfo extends ColumnInfo {
    long cacheKeyColKey;
    long _updateStatusColKey;
    long firmwareLinkColKey;
    long errorCodeColKey;

    UpdateStatusResponseColumnInfo(OsSchemaInfo schemaInfo) {
      // The base class is sized for exactly four columns, one per addColumnDetails call below.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UpdateStatusResponse");
      this.cacheKeyColKey = addColumnDetails("cacheKey", "cacheKey", objectSchemaInfo);
      this._updateStatusColKey = addColumnDetails("_updateStatus", "_updateStatus", objectSchemaInfo);
      this.firmwareLinkColKey = addColumnDetails("firmwareLink", "firmwareLink", objectSchemaInfo);
      this.errorCodeColKey = addColumnDetails("errorCode", "errorCode", objectSchemaInfo);
    }

    /**
     * Copy constructor: the base keeps the mutable flag, and copy(src, this) transfers the four
     * keys.
     */
    UpdateStatusResponseColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new UpdateStatusResponseColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts assume this exact ColumnInfo type; a ColumnInfo from another model class would
      // throw ClassCastException here.
      final UpdateStatusResponseColumnInfo src = (UpdateStatusResponseColumnInfo) rawSrc;
      final UpdateStatusResponseColumnInfo dst = (UpdateStatusResponseColumnInfo) rawDst;
      // Every key field must be listed here, or copies made through copy(boolean) would lose that
      // column's key.
      dst.cacheKeyColKey = src.cacheKeyColKey;
      dst._updateStatusColKey = src._updateStatusColKey;
      dst.firmwareLinkColKey = src.firmwareLinkColKey;
      dst.errorCodeColKey = src.errorCodeColKey;
    }
  }

  private static final String NO_ALIAS = "";
  /**
   * Built once when the class initializes and shared by every getExpectedObjectSchemaInfo call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields stay null until realm$injectObjectContext runs; every accessor below dereferences
   * them.
   */
  private UpdateStatusResponseColumnInfo columnInfo;
  private ProxyState<UpdateStatusResponse> proxyState;

  /**
   * Expects realm$injectObjectContext to have run already, because proxyState is assigned only
   * there.
   */
  com_quamelia_evritix_data_UpdateStatusResponseRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A second call returns early, so a proxy stays bound to the first realm and row it received.
    if (this.proxyState != null) {
      return;
    }

    // Reads the thread-local context that newProxyInstance, copyOrUpdate or
    // createOrUpdateUsingJsonObject set just before constructing the proxy; without it the proxy
    // has no row.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (UpdateStatusResponseColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<UpdateStatusResponse>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$cacheKey() {
    // The validity check comes before the row read, so an invalid realm is reported before the
    // native row is touched.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cacheKeyColKey);
  }

  /**
   * cacheKey is the primary key and is fixed when the row is created. Calls made during
   * construction are ignored; any later call checks validity and then always throws.
   */
  public void realmSet$cacheKey(String value) {
    if (proxyState.isUnderConstruction()) {
      return;
    } else {
      this.proxyState.getRealm$realm().checkIfValid();
    }

    throw new RealmException("Primary key field 'cacheKey' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$_updateStatus() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._updateStatusColKey);
  }

  /**
   * During construction the write happens only when the context allows default values, and it goes
   * through the table with the trailing true, which marks it as a default. After construction it
   * writes straight to the row. Null is allowed because the schema marks this column as not
   * required.
   */
  public void realmSet$_updateStatus(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo._updateStatusColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo._updateStatusColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo._updateStatusColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo._updateStatusColKey, value);
  }

  @SuppressWarnings("cast")
  public String realmGet$firmwareLink() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firmwareLinkColKey);
  }

  /**
   * Same two-phase logic as the _updateStatus setter, applied to the nullable firmwareLink column.
   */
  public void realmSet$firmwareLink(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.firmwareLinkColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.firmwareLinkColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.firmwareLinkColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.firmwareLinkColKey, value);
  }

  public int realmGet$errorCode() {
    proxyState.getRealm$realm().checkIfValid();
    // The INTEGER column is read as a long and narrowed to int. The column is required, so there
    // is no null case.
    return (int) proxyState.getRow$realm().getLong(columnInfo.errorCodeColKey);
  }

  /**
   * The value is a primitive int, so unlike the string setters there is no null branch.
   */
  public void realmSet$errorCode(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.errorCodeColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.errorCodeColKey, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The class is not embedded, and the 4 and 0 size the builder for four persisted properties
    // and no computed ones.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "UpdateStatusResponse", false, 4, 0);
    // Arguments: isPrimaryKey, isIndexed, isRequired
    builder.addPersistedProperty(NO_ALIAS, "cacheKey", RealmFieldType.STRING, true, false, true);
    // _updateStatus and firmwareLink are not primary, not indexed and not required, so they accept
    // null. errorCode below is required, which is why null errorCode values are rejected during
    // JSON import.
    builder.addPersistedProperty(NO_ALIAS, "_updateStatus", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "firmwareLink", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "errorCode", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column keys against the schema of the realm actually opened, not the expected schema
   * above.
   */
  public static UpdateStatusResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new UpdateStatusResponseColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "UpdateStatusResponse";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "UpdateStatusResponse";
  }

  /**
   * With update true, an existing row with the same cacheKey is reused; otherwise a new row is
   * created from the JSON cacheKey. Only fields present in the JSON are written. For example,
   * update=true with {"cacheKey":"a","errorCode":3} and an existing row "a" sets errorCode to 3
   * and leaves _updateStatus and firmwareLink unchanged.
   */
  @SuppressWarnings("cast")
  public static UpdateStatusResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    com_quamelia_evritix_data_UpdateStatusResponseRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(UpdateStatusResponse.class);
      final UpdateStatusResponseColumnInfo columnInfo = (UpdateStatusResponseColumnInfo) realm.getSchema().getColumnInfo(UpdateStatusResponse.class);
      long pkColumnKey = columnInfo.cacheKeyColKey;
      long colKey = Table.NO_MATCH;
      // org.json isNull is also true for a missing key, so a missing or null cacheKey skips the
      // lookup and falls through to the creation branch.
      if (!json.isNull("cacheKey")) {
        colKey = table.findFirstString(pkColumnKey, json.getString("cacheKey"));
      }
      if (colKey != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The finally block clears the thread-local context even if the proxy constructor throws,
        // so it cannot leak into a later construction on this thread.
        try {
          // acceptDefaultValue is false, so setter calls made while the proxy is under
          // construction do not overwrite the existing row.
          objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(UpdateStatusResponse.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // A JSON null cacheKey is passed on as a null primary key; only a key absent from the JSON
      // is rejected.
      if (json.has("cacheKey")) {
        if (json.isNull("cacheKey")) {
          // acceptDefaultValue is true here, so values the model assigns during construction are
          // written into the newly created row.
          obj = (io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy) realm.createObjectInternal(UpdateStatusResponse.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy) realm.createObjectInternal(UpdateStatusResponse.class, json.getString("cacheKey"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cacheKey'.");
      }
    }
    // Writing through the interface routes each value through the proxy setters onto the row.
    final com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface objProxy = (com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) obj;
    // Each optional field is set only when its key exists, so absent keys never clear stored
    // values, while an explicit JSON null does clear them.
    if (json.has("_updateStatus")) {
      if (json.isNull("_updateStatus")) {
        objProxy.realmSet$_updateStatus(null);
      } else {
        objProxy.realmSet$_updateStatus((String) json.getString("_updateStatus"));
      }
    }
    if (json.has("firmwareLink")) {
      if (json.isNull("firmwareLink")) {
        objProxy.realmSet$firmwareLink(null);
      } else {
        objProxy.realmSet$firmwareLink((String) json.getString("firmwareLink"));
      }
    }
    if (json.has("errorCode")) {
      if (json.isNull("errorCode")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'errorCode' to null.");
      } else {
        // getInt accepts anything org.json can coerce to an int, so 3.9 becomes 3; other values
        // throw JSONException.
        objProxy.realmSet$errorCode((int) json.getInt("errorCode"));
      }
    }
    return obj;
  }

  /**
   * Fills a new unmanaged object in stream order, then hands it to copyToRealmOrUpdate, so a row
   * with the same cacheKey is updated rather than duplicated.
   */
  @SuppressWarnings("cast")
  public static UpdateStatusResponse createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    final UpdateStatusResponse obj = new UpdateStatusResponse();
    final com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface objProxy = (com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) obj;
    reader.beginObject();
    boolean hasCacheKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("cacheKey")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$cacheKey((String) reader.nextString());
        } else {
          // The null token must be consumed before moving on, or the next nextName call would land
          // on a value instead of a name.
          reader.skipValue();
          objProxy.realmSet$cacheKey(null);
        }
        // Set for a null key as well, so only a key absent from the object causes the error after
        // the loop.
        hasCacheKey = true;
      } else if (name.equals("_updateStatus")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$_updateStatus((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$_updateStatus(null);
        }
      } else if (name.equals("firmwareLink")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$firmwareLink((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$firmwareLink(null);
        }
      } else if (name.equals("errorCode")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$errorCode((int) reader.nextInt());
        } else {
          // Consumes the null before throwing so the reader stays consistent for any caller that
          // catches the exception.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'errorCode' to null.");
        }
      } else {
        // Unknown names are skipped together with their entire value, including nested objects and
        // arrays.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The check runs after endObject, so the whole object has been read before a missing primary
    // key is reported.
    if (!hasCacheKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cacheKey'.");
    }
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Fills the context only for the duration of this constructor call, where
   * realm$injectObjectContext reads it, then clears it so later constructions on this thread do
   * not reuse it.
   */
  static com_quamelia_evritix_data_UpdateStatusResponseRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(UpdateStatusResponse.class), false, Collections.<String> emptyList());
    io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy obj = new io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy();
    objectContext.clear();
    return obj;
  }

  public static UpdateStatusResponse copyOrUpdate(Realm realm,
      UpdateStatusResponseColumnInfo columnInfo, UpdateStatusResponse object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live proxy of a realm at the same path is returned unchanged. A proxy from another thread
    // throws. Frozen objects and proxies from other files fall through and are copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects already handled in this operation to their managed proxies, so
    // repeated references resolve to one row.
    Object cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (UpdateStatusResponse) cachedRealmObject;
    }

    UpdateStatusResponse realmObject = null;
    boolean canUpdate = update;
    // Only when updating is an existing row looked up by cacheKey. For example, if update=true but
    // "x" is not in the table, canUpdate becomes false and copy creates a new row.
    if (canUpdate) {
      Table table = realm.getTable(UpdateStatusResponse.class);
      long pkColumnKey = columnInfo.cacheKeyColKey;
      long colKey = table.findFirstString(pkColumnKey, ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$cacheKey());
      if (colKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy();
          // Cached before update runs, so a reference back to this source inside the same
          // operation resolves to the same proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // update overwrites the found row, while copy inserts a new one; copy also receives update so
    // the flag can pass on to nested copies.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  public static UpdateStatusResponse copy(Realm realm, UpdateStatusResponseColumnInfo columnInfo,
      UpdateStatusResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Checked again because copy can be called directly, not only through copyOrUpdate.
    Object cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (UpdateStatusResponse) cachedRealmObject;
    }

    com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) newObject;

    Table table = realm.getTable(UpdateStatusResponse.class);
    // The builder collects all four values and creates the row in one native call.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.cacheKeyColKey, realmObjectSource.realmGet$cacheKey());
    builder.addString(columnInfo._updateStatusColKey, realmObjectSource.realmGet$_updateStatus());
    builder.addString(columnInfo.firmwareLinkColKey, realmObjectSource.realmGet$firmwareLink());
    builder.addInteger(columnInfo.errorCodeColKey, realmObjectSource.realmGet$errorCode());

    com_quamelia_evritix_data_UpdateStatusResponseRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // The new proxy is cached against the source object, so later references to the same source
    // map to this row.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Writes one object without building a proxy and returns its row key. A live object of the same
   * realm path returns its own key without any write. A primary key already in the table throws
   * instead of overwriting.
   */
  public static long insert(Realm realm, UpdateStatusResponse object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(UpdateStatusResponse.class);
    long tableNativePtr = table.getNativePtr();
    UpdateStatusResponseColumnInfo columnInfo = (UpdateStatusResponseColumnInfo) realm.getSchema().getColumnInfo(UpdateStatusResponse.class);
    long pkColumnKey = columnInfo.cacheKeyColKey;
    String primaryKeyValue = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$cacheKey();
    long rowIndex = Table.NO_MATCH;
    // A null cacheKey skips the search, so the row is created with a null primary key.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The cache is updated before field writes, recording which row each source object became.
    cache.put(object, rowIndex);
    String realmGet$_updateStatus = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$_updateStatus();
    // Null strings are not written, leaving whatever the newly created row holds.
    if (realmGet$_updateStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo._updateStatusColKey, rowIndex, realmGet$_updateStatus, false);
    }
    String realmGet$firmwareLink = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$firmwareLink();
    if (realmGet$firmwareLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.firmwareLinkColKey, rowIndex, realmGet$firmwareLink, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.errorCodeColKey, rowIndex, ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$errorCode(), false);
    return rowIndex;
  }

  /**
   * Batch form of insert. Table, pointer and column keys are fetched once outside the loop.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(UpdateStatusResponse.class);
    long tableNativePtr = table.getNativePtr();
    UpdateStatusResponseColumnInfo columnInfo = (UpdateStatusResponseColumnInfo) realm.getSchema().getColumnInfo(UpdateStatusResponse.class);
    long pkColumnKey = columnInfo.cacheKeyColKey;
    UpdateStatusResponse object = null;
    while (objects.hasNext()) {
      object = (UpdateStatusResponse) objects.next();
      // Objects already handled in this batch, or earlier with the same cache, are skipped, so a
      // repeated element is not inserted twice.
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
      long rowIndex = Table.NO_MATCH;
      String primaryKeyValue = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$cacheKey();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      } else {
        // A duplicate stops the loop by throwing; rows created for earlier elements are not undone
        // by this method.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$_updateStatus = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$_updateStatus();
      if (realmGet$_updateStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo._updateStatusColKey, rowIndex, realmGet$_updateStatus, false);
      }
      String realmGet$firmwareLink = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$firmwareLink();
      if (realmGet$firmwareLink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.firmwareLinkColKey, rowIndex, realmGet$firmwareLink, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.errorCodeColKey, rowIndex, ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$errorCode(), false);
    }
  }

  /**
   * Like insert, but a row with the same cacheKey is reused instead of raising a duplicate error,
   * and every field is overwritten.
   */
  public static long insertOrUpdate(Realm realm, UpdateStatusResponse object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(UpdateStatusResponse.class);
    long tableNativePtr = table.getNativePtr();
    UpdateStatusResponseColumnInfo columnInfo = (UpdateStatusResponseColumnInfo) realm.getSchema().getColumnInfo(UpdateStatusResponse.class);
    long pkColumnKey = columnInfo.cacheKeyColKey;
    String primaryKeyValue = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$cacheKey();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$_updateStatus = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$_updateStatus();
    if (realmGet$_updateStatus != null) {
      Table.nativeSetString(tableNativePtr, columnInfo._updateStatusColKey, rowIndex, realmGet$_updateStatus, false);
    } else {
      // Null is written explicitly so a stale value is cleared. For example, an existing row with
      // firmwareLink "u" and an object whose firmwareLink is null ends with null here, whereas
      // insert would never reach an existing row at all.
      Table.nativeSetNull(tableNativePtr, columnInfo._updateStatusColKey, rowIndex, false);
    }
    String realmGet$firmwareLink = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$firmwareLink();
    if (realmGet$firmwareLink != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.firmwareLinkColKey, rowIndex, realmGet$firmwareLink, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.firmwareLinkColKey, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.errorCodeColKey, rowIndex, ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$errorCode(), false);
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same skip rules as the batch insert: cached objects and
   * live objects of the same realm path are not written.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(UpdateStatusResponse.class);
    long tableNativePtr = table.getNativePtr();
    UpdateStatusResponseColumnInfo columnInfo = (UpdateStatusResponseColumnInfo) realm.getSchema().getColumnInfo(UpdateStatusResponse.class);
    long pkColumnKey = columnInfo.cacheKeyColKey;
    UpdateStatusResponse object = null;
    while (objects.hasNext()) {
      object = (UpdateStatusResponse) objects.next();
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
      long rowIndex = Table.NO_MATCH;
      String primaryKeyValue = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$cacheKey();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$_updateStatus = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$_updateStatus();
      if (realmGet$_updateStatus != null) {
        Table.nativeSetString(tableNativePtr, columnInfo._updateStatusColKey, rowIndex, realmGet$_updateStatus, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo._updateStatusColKey, rowIndex, false);
      }
      String realmGet$firmwareLink = ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$firmwareLink();
      if (realmGet$firmwareLink != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.firmwareLinkColKey, rowIndex, realmGet$firmwareLink, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.firmwareLinkColKey, rowIndex, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.errorCodeColKey, rowIndex, ((com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) object).realmGet$errorCode(), false);
    }
  }

  /**
   * Makes an unmanaged copy of a managed object. It returns null past maxDepth or for null input,
   * and the cache keeps one copy per source object.
   */
  public static UpdateStatusResponse createDetachedCopy(UpdateStatusResponse realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    UpdateStatusResponse unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new UpdateStatusResponse();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (UpdateStatusResponse)cachedObject.object;
      }
      unmanagedObject = (UpdateStatusResponse)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) unmanagedObject;
    com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface realmSource = (com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) realmObject;
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // Deep copy of cacheKey
    unmanagedCopy.realmSet$cacheKey(realmSource.realmGet$cacheKey());
    // Deep copy of _updateStatus
    unmanagedCopy.realmSet$_updateStatus(realmSource.realmGet$_updateStatus());
    // Deep copy of firmwareLink
    unmanagedCopy.realmSet$firmwareLink(realmSource.realmGet$firmwareLink());
    // Deep copy of errorCode
    unmanagedCopy.realmSet$errorCode(realmSource.realmGet$errorCode());
    return unmanagedObject;
  }

  /**
   * Writes every field of newObject onto the existing managed row through a builder, then returns
   * the managed realmObject, not newObject.
   */
  static UpdateStatusResponse update(Realm realm, UpdateStatusResponseColumnInfo columnInfo,
      UpdateStatusResponse realmObject, UpdateStatusResponse newObject,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface realmObjectTarget = (com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) realmObject;
    com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface) newObject;
    Table table = realm.getTable(UpdateStatusResponse.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    builder.addString(columnInfo.cacheKeyColKey, realmObjectSource.realmGet$cacheKey());
    builder.addString(columnInfo._updateStatusColKey, realmObjectSource.realmGet$_updateStatus());
    builder.addString(columnInfo.firmwareLinkColKey, realmObjectSource.realmGet$firmwareLink());
    builder.addInteger(columnInfo.errorCodeColKey, realmObjectSource.realmGet$errorCode());
    // Applies all four collected values, cacheKey included, to the existing top-level object
    // instead of creating a row.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  /**
   * Prints each field in schema order. For example, UpdateStatusResponse =
   * proxy[{cacheKey:a},{_updateStatus:null},{firmwareLink:null},{errorCode:0}].
   */
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Checked first because the getters below would fail on an invalid object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("UpdateStatusResponse = proxy[");
    stringBuilder.append("{cacheKey:");
    stringBuilder.append(realmGet$cacheKey());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{_updateStatus:");
    stringBuilder.append(realmGet$_updateStatus() != null ? realmGet$_updateStatus() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{firmwareLink:");
    stringBuilder.append(realmGet$firmwareLink() != null ? realmGet$firmwareLink() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{errorCode:");
    stringBuilder.append(realmGet$errorCode());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Built from the realm path, table name and object key, the same identity used by equals apart
   * from frozen state and version. That keeps equal proxies at equal hashes.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits. For example, key 0x100000002 gives 0x100000002 ^ 0x1 =
    // 0x100000003, and the int cast keeps 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only if they point to the same row, in the same realm file, in the same
   * frozen state, at the same version.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact class comparison, so a plain unmanaged UpdateStatusResponse never equals a proxy.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    com_quamelia_evritix_data_UpdateStatusResponseRealmProxy aUpdateStatusResponse = (com_quamelia_evritix_data_UpdateStatusResponseRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aUpdateStatusResponse.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Proxies of the same row read at different versions compare unequal.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aUpdateStatusResponse.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Object keys are compared last, after the realm and table checks show they come from the same
    // table.
    if (proxyState.getRow$realm().getObjectKey() != aUpdateStatusResponse.proxyState.getRow$realm().getObjectKey()) {
      return false;
    }

    return true;
  }
}
