/*
 * Maps the KeycloakEndpoints model onto a Realm table of eighteen required string columns and
 * moves its data between that table, JSON input and plain Java objects. A managed instance holds a
 * ProxyState (Realm plus row) and a KeycloakEndpointsColumnInfo of column keys. Each
 * realmGet$/realmSet$ pair reads or writes one column through that row, checking first that the
 * Realm can still be used. Static helpers build rows from a JSONObject or a streaming JsonReader,
 * copy objects in (copyOrUpdate, copy, insert, insertOrUpdate) and detach managed ones
 * (createDetachedCopy), using shared identity maps so each source object yields one row or copy.
 * newProxyInstance must fill the thread's object context before a proxy is constructed.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.quamelia.evritix.data.KeycloakEndpoints;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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
 * Subclasses KeycloakEndpoints so a managed proxy can be used wherever the model type is expected,
 * while every accessor is overridden to read and write the bound database row instead of plain
 * Java fields. The interface it implements is what the static helpers cast objects to, so they can
 * call the same realmGet$/realmSet$ methods on both plain and managed instances.
 */
public class com_quamelia_evritix_data_KeycloakEndpointsRealmProxy extends KeycloakEndpoints implements RealmObjectProxy, com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface {

    /**
     * Caches the native column key of each of the eighteen fields, looked up once by name from the
     * schema, so accessors and insert methods never resolve names per call. A field added to the
     * model needs a key here, an entry in copy(ColumnInfo, ColumnInfo) and a property in
     * createExpectedObjectSchemaInfo, or its column cannot be reached.
     */
    static final class KeycloakEndpointsColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey holds the key returned by addColumnDetails for the column of the same
         * name; the values are only meaningful for the schema they were read from.
         */
        long refreshTokenColKey;
        long signInOAuthColKey;
        long signInSmsCodeColKey;
        long signInSmsColKey;
        long bindSocialColKey;
        long unbindSocialColKey;
        long bindSmsCodeColKey;
        long bindSmsColKey;
        long changeSmsCodeColKey;
        long changeSmsColKey;
        long userinfoColKey;
        long setPasswordColKey;
        long updatePasswordColKey;
        long forgetPasswordCodeColKey;
        long forgetPasswordCodeVerifyColKey;
        long forgetPasswordColKey;
        long deleteUserColKey;
        long logoutColKey;

        KeycloakEndpointsColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes eighteen to the base class as the expected column count, matching the
            // eighteen addColumnDetails calls below.
            super(18);
            // The class name used for the lookup must stay equal to the one registered in
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("KeycloakEndpoints");
            // addColumnDetails records the column under its Java name and returns its key; the
            // Java and internal names are identical for every column of this class.
            this.refreshTokenColKey = this.addColumnDetails("refreshToken", "refreshToken", objectSchemaInfo);
            this.signInOAuthColKey = this.addColumnDetails("signInOAuth", "signInOAuth", objectSchemaInfo);
            this.signInSmsCodeColKey = this.addColumnDetails("signInSmsCode", "signInSmsCode", objectSchemaInfo);
            this.signInSmsColKey = this.addColumnDetails("signInSms", "signInSms", objectSchemaInfo);
            this.bindSocialColKey = this.addColumnDetails("bindSocial", "bindSocial", objectSchemaInfo);
            this.unbindSocialColKey = this.addColumnDetails("unbindSocial", "unbindSocial", objectSchemaInfo);
            this.bindSmsCodeColKey = this.addColumnDetails("bindSmsCode", "bindSmsCode", objectSchemaInfo);
            this.bindSmsColKey = this.addColumnDetails("bindSms", "bindSms", objectSchemaInfo);
            this.changeSmsCodeColKey = this.addColumnDetails("changeSmsCode", "changeSmsCode", objectSchemaInfo);
            this.changeSmsColKey = this.addColumnDetails("changeSms", "changeSms", objectSchemaInfo);
            this.userinfoColKey = this.addColumnDetails("userinfo", "userinfo", objectSchemaInfo);
            this.setPasswordColKey = this.addColumnDetails("setPassword", "setPassword", objectSchemaInfo);
            this.updatePasswordColKey = this.addColumnDetails("updatePassword", "updatePassword", objectSchemaInfo);
            this.forgetPasswordCodeColKey = this.addColumnDetails("forgetPasswordCode", "forgetPasswordCode", objectSchemaInfo);
            this.forgetPasswordCodeVerifyColKey = this.addColumnDetails("forgetPasswordCodeVerify", "forgetPasswordCodeVerify", objectSchemaInfo);
            this.forgetPasswordColKey = this.addColumnDetails("forgetPassword", "forgetPassword", objectSchemaInfo);
            this.deleteUserColKey = this.addColumnDetails("deleteUser", "deleteUser", objectSchemaInfo);
            this.logoutColKey = this.addColumnDetails("logout", "logout", objectSchemaInfo);
        }

        /**
         * Copy constructor: super stores the mutability flag, then copy(src, this) transfers every
         * key so the new instance resolves exactly the same columns as src.
         */
        KeycloakEndpointsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called by the base class to take a mutable or immutable snapshot; it delegates to the
         * copy constructor, which in turn uses the field-by-field copy below.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new KeycloakEndpointsColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing any other ColumnInfo subtype raises
         * ClassCastException. Each key is copied explicitly; a key left out here would keep
         * whatever value the destination already held.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final KeycloakEndpointsColumnInfo src = (KeycloakEndpointsColumnInfo) rawSrc;
            final KeycloakEndpointsColumnInfo dst = (KeycloakEndpointsColumnInfo) rawDst;
            dst.refreshTokenColKey = src.refreshTokenColKey;
            dst.signInOAuthColKey = src.signInOAuthColKey;
            dst.signInSmsCodeColKey = src.signInSmsCodeColKey;
            dst.signInSmsColKey = src.signInSmsColKey;
            dst.bindSocialColKey = src.bindSocialColKey;
            dst.unbindSocialColKey = src.unbindSocialColKey;
            dst.bindSmsCodeColKey = src.bindSmsCodeColKey;
            dst.bindSmsColKey = src.bindSmsColKey;
            dst.changeSmsCodeColKey = src.changeSmsCodeColKey;
            dst.changeSmsColKey = src.changeSmsColKey;
            dst.userinfoColKey = src.userinfoColKey;
            dst.setPasswordColKey = src.setPasswordColKey;
            dst.updatePasswordColKey = src.updatePasswordColKey;
            dst.forgetPasswordCodeColKey = src.forgetPasswordCodeColKey;
            dst.forgetPasswordCodeVerifyColKey = src.forgetPasswordCodeVerifyColKey;
            dst.forgetPasswordColKey = src.forgetPasswordColKey;
            dst.deleteUserColKey = src.deleteUserColKey;
            dst.logoutColKey = src.logoutColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Set once by realm$injectObjectContext from the thread's object context; every accessor reads
     * its column keys from here.
     */
    private KeycloakEndpointsColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags of this managed object; it is null until
     * realm$injectObjectContext runs, and that method uses the null check to do its setup only
     * once.
     */
    private ProxyState<KeycloakEndpoints> proxyState;
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, describing
     * the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Package-private, so instances come from newProxyInstance. The body dereferences proxyState,
     * so it relies on proxyState having been set before it runs; setConstructionFinished then
     * moves every setter from its under-construction branch to its checked write branch.
     */
    com_quamelia_evritix_data_KeycloakEndpointsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value policy and excluded fields
     * held in the per-thread BaseRealm.objectContext, which newProxyInstance fills just before
     * construction and clears just after.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returning when proxyState already exists keeps a second call from rebinding this object
        // to whatever row the context holds at that later moment.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this class's column info, which newProxyInstance
        // supplies via getColumnInfo(KeycloakEndpoints.class).
        this.columnInfo = (KeycloakEndpointsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<KeycloakEndpoints>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag copied here decides whether setters called during construction
        // write or drop their value; newProxyInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads refreshToken from the bound row using the cached column key. checkIfValid runs first
     * so a read from a closed Realm or from the wrong thread fails before native data is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$refreshToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.refreshTokenColKey);
    }

    /**
     * Writes refreshToken and rejects null with IllegalArgumentException in both branches,
     * matching the column's required flag in the schema. While construction is under way it writes
     * straight to the table without a validity check; afterwards it checks the Realm first and
     * writes through the row.
     */
    @Override
    public void realmSet$refreshToken(String value) {
        // True only until the constructor calls setConstructionFinished; after that every call
        // takes the second branch.
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With defaults refused, as newProxyInstance arranges, the value is dropped and
                // the row keeps the data it already holds.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The null check precedes the write, so a rejected value leaves the stored value
            // unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'refreshToken' to null.");
            }
            // Writes through the table by object key with the last argument true, marking the
            // value as a default rather than an ordinary write.
            row.getTable().setString(columnInfo.refreshTokenColKey, row.getObjectKey(), value, true);
            return;
        }
        // In the normal branch the Realm is validated before the null check, so on a closed Realm
        // even a null argument fails in checkIfValid rather than with the null message.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'refreshToken' to null.");
        }
        // Like any Realm write, this needs an active write transaction on the owning Realm.
        proxyState.getRow$realm().setString(columnInfo.refreshTokenColKey, value);
    }

    /**
     * Returns the stored signInOAuth; when copy, insert or toString read a managed source, they
     * come through getters like this one, so each read repeats the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$signInOAuth() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.signInOAuthColKey);
    }

    /**
     * Writes signInOAuth with the same two branches as realmSet$refreshToken.
     * createOrUpdateUsingJsonObject calls it on an object whose construction has finished, so a
     * JSON null for this key reaches the second branch and throws.
     */
    @Override
    public void realmSet$signInOAuth(String value) {
        // The first branch runs only while proxyState still marks construction in progress.
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'signInOAuth' to null.");
            }
            // Uses the table and object key rather than the row, with the default flag set to
            // true.
            row.getTable().setString(columnInfo.signInOAuthColKey, row.getObjectKey(), value, true);
            return;
        }
        // Validity is checked only in this branch; the construction branch skips it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'signInOAuth' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.signInOAuthColKey, value);
    }

    /**
     * Returns signInSmsCode from the column whose key KeycloakEndpointsColumnInfo resolved under
     * that name.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$signInSmsCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.signInSmsCodeColKey);
    }

    /**
     * Stores signInSmsCode. In either branch null is rejected before any write, so a failed call
     * leaves the column as it was.
     */
    @Override
    public void realmSet$signInSmsCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'signInSmsCode' to null.");
            }
            // Example: with defaults accepted and value "a", the table receives "a" flagged as a
            // default; with value null the check above throws first.
            row.getTable().setString(columnInfo.signInSmsCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'signInSmsCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.signInSmsCodeColKey, value);
    }

    /**
     * Each call reads the current value from the row, so the result reflects the latest data this
     * Realm instance sees rather than a Java field.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$signInSms() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.signInSmsColKey);
    }

    /**
     * Stores signInSms on a managed object; createDetachedCopy and createUsingJsonStream call the
     * plain model's setter instead, so only managed writes pass through here.
     */
    @Override
    public void realmSet$signInSms(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Dropping the value here keeps construction from overwriting data already in an
                // existing row.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'signInSms' to null.");
            }
            row.getTable().setString(columnInfo.signInSmsColKey, row.getObjectKey(), value, true);
            return;
        }
        // A write attempted after the Realm is closed fails at this check before the value is
        // examined.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'signInSms' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.signInSmsColKey, value);
    }

    /**
     * Reads bindSocial; like every getter here it needs a proxy bound by
     * realm$injectObjectContext, since both proxyState and columnInfo come from that step.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$bindSocial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bindSocialColKey);
    }

    /**
     * Stores bindSocial, requiring a non-null value in both the construction and the normal path.
     */
    @Override
    public void realmSet$bindSocial(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched only after the accept-default test, so a refused default costs no
            // row access.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bindSocial' to null.");
            }
            row.getTable().setString(columnInfo.bindSocialColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the Realm is checked on every call; there is no cached validity.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'bindSocial' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.bindSocialColKey, value);
    }

    /**
     * Returns unbindSocial from the row; the value passes through as the String that getString
     * returns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$unbindSocial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unbindSocialColKey);
    }

    /**
     * Stores unbindSocial; the construction branch and the normal branch differ only in the
     * validity check and in whether the write is flagged as a default.
     */
    @Override
    public void realmSet$unbindSocial(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When construction accepts defaults, as with createObjectInternal called with true in
            // createOrUpdateUsingJsonObject, this branch writes the value directly.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unbindSocial' to null.");
            }
            row.getTable().setString(columnInfo.unbindSocialColKey, row.getObjectKey(), value, true);
            return;
        }
        // A managed object whose row was deleted also fails at this validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'unbindSocial' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.unbindSocialColKey, value);
    }

    /**
     * Returns bindSmsCode from its column; toString prints this getter's result between braces.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$bindSmsCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bindSmsCodeColKey);
    }

    /**
     * Stores bindSmsCode; null throws IllegalArgumentException with the field name in the message,
     * which identifies the offending key when a JSON import fails.
     */
    @Override
    public void realmSet$bindSmsCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Refused defaults end the call here, leaving the existing row data intact.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bindSmsCode' to null.");
            }
            row.getTable().setString(columnInfo.bindSmsCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        // Validity first, then the null rule, then the write, in that order in every setter of
        // this class.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'bindSmsCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.bindSmsCodeColKey, value);
    }

    /**
     * Reads bindSms for the bound row; copy feeds this value into OsObjectBuilder when the source
     * is a managed proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$bindSms() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bindSmsColKey);
    }

    /**
     * Stores bindSms with the same null rejection as the other seventeen string setters.
     */
    @Override
    public void realmSet$bindSms(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bindSms' to null.");
            }
            // The true argument tells the table this value is a default, unlike the false passed
            // by the insert methods.
            row.getTable().setString(columnInfo.bindSmsColKey, row.getObjectKey(), value, true);
            return;
        }
        // Normal writes go through the row object rather than the table, after the Realm is
        // confirmed usable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'bindSms' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.bindSmsColKey, value);
    }

    /**
     * Returns changeSmsCode; as with the other getters, a closed Realm makes this throw rather
     * than return stale text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$changeSmsCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.changeSmsCodeColKey);
    }

    /**
     * Stores changeSmsCode. During construction with defaults refused the value is ignored; with
     * defaults accepted it is written flagged as a default; afterwards it is written normally.
     */
    @Override
    public void realmSet$changeSmsCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'changeSmsCode' to null.");
            }
            // Example: value "x" while constructing with defaults accepted calls setString on the
            // table for this column and the row's object key, flagged true.
            row.getTable().setString(columnInfo.changeSmsCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'changeSmsCode' to null.");
        }
        // Ordinary write of changeSmsCode through the bound row.
        proxyState.getRow$realm().setString(columnInfo.changeSmsCodeColKey, value);
    }

    /**
     * Reads changeSms; the column key was fixed when the column info was built and is reused for
     * every read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$changeSms() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.changeSmsColKey);
    }

    /**
     * Stores changeSms, rejecting null before touching the row in either path.
     */
    @Override
    public void realmSet$changeSms(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is taken from proxyState because the table and object key are needed for the
            // default-flagged write.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'changeSms' to null.");
            }
            row.getTable().setString(columnInfo.changeSmsColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction, validity is checked before the null rule.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'changeSms' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.changeSmsColKey, value);
    }

    /**
     * Returns userinfo from the row; createDetachedCopy copies it out through this getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userinfo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userinfoColKey);
    }

    /**
     * Stores userinfo. createOrUpdateUsingJsonObject reaches this setter only when the userinfo
     * key is present in the JSON, so an absent key never calls it.
     */
    @Override
    public void realmSet$userinfo(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // The early return when defaults are refused covers null too, so no exception is
                // raised in that case.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userinfo' to null.");
            }
            row.getTable().setString(columnInfo.userinfoColKey, row.getObjectKey(), value, true);
            return;
        }
        // A setter call outside a write transaction or on a closed Realm fails at this check or at
        // the write below.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userinfo' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userinfoColKey, value);
    }

    /**
     * Reads setPassword from the bound row; the value is handed back as stored, with no processing
     * in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$setPassword() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.setPasswordColKey);
    }

    /**
     * Stores setPassword, following the same construction and normal branches as every other
     * setter here.
     */
    @Override
    public void realmSet$setPassword(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'setPassword' to null.");
            }
            // Writes with the default flag set, as every setter's construction branch does.
            row.getTable().setString(columnInfo.setPasswordColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'setPassword' to null.");
        }
        // Ordinary write of setPassword after the validity and null checks.
        proxyState.getRow$realm().setString(columnInfo.setPasswordColKey, value);
    }

    /**
     * Returns updatePassword; each call reads the row anew.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatePassword() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatePasswordColKey);
    }

    /**
     * Stores updatePassword and throws IllegalArgumentException for null, so callers must supply a
     * string, even an empty one, for this column.
     */
    @Override
    public void realmSet$updatePassword(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Refused defaults leave the row as it is.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatePassword' to null.");
            }
            row.getTable().setString(columnInfo.updatePasswordColKey, row.getObjectKey(), value, true);
            return;
        }
        // Checks the Realm before this ordinary write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatePassword' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.updatePasswordColKey, value);
    }

    /**
     * Reads forgetPasswordCode via its cached column key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$forgetPasswordCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.forgetPasswordCodeColKey);
    }

    /**
     * Stores forgetPasswordCode; like the others it has no nullable path, in line with the
     * column's required flag.
     */
    @Override
    public void realmSet$forgetPasswordCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'forgetPasswordCode' to null.");
            }
            // Table-level write flagged as a default, used only while construction is under way.
            row.getTable().setString(columnInfo.forgetPasswordCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, the Realm must be open and on this thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'forgetPasswordCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.forgetPasswordCodeColKey, value);
    }

    /**
     * Returns forgetPasswordCodeVerify; its column key comes from the name
     * "forgetPasswordCodeVerify" registered in the column info constructor.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$forgetPasswordCodeVerify() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.forgetPasswordCodeVerifyColKey);
    }

    /**
     * Stores forgetPasswordCodeVerify; the same value rules apply as for the other string fields.
     */
    @Override
    public void realmSet$forgetPasswordCodeVerify(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'forgetPasswordCodeVerify' to null.");
            }
            // Writes to the table with the default flag while construction is in progress and
            // defaults are accepted.
            row.getTable().setString(columnInfo.forgetPasswordCodeVerifyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'forgetPasswordCodeVerify' to null.");
        }
        // Ordinary row write after validation.
        proxyState.getRow$realm().setString(columnInfo.forgetPasswordCodeVerifyColKey, value);
    }

    /**
     * Reads forgetPassword from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$forgetPassword() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.forgetPasswordColKey);
    }

    /**
     * Stores forgetPassword. A JSON import that supplies null for this key ends in the exception
     * below, after earlier keys have been written.
     */
    @Override
    public void realmSet$forgetPassword(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'forgetPassword' to null.");
            }
            // Default-flagged write during construction.
            row.getTable().setString(columnInfo.forgetPasswordColKey, row.getObjectKey(), value, true);
            return;
        }
        // Validation precedes both the null rule and the write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'forgetPassword' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.forgetPasswordColKey, value);
    }

    /**
     * Returns deleteUser from its column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deleteUser() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deleteUserColKey);
    }

    /**
     * Stores deleteUser with the same checks as the other setters.
     */
    @Override
    public void realmSet$deleteUser(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleteUser' to null.");
            }
            // Writes via table and object key, marked as a default.
            row.getTable().setString(columnInfo.deleteUserColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'deleteUser' to null.");
        }
        // Ordinary write of deleteUser through the row.
        proxyState.getRow$realm().setString(columnInfo.deleteUserColKey, value);
    }

    /**
     * Reads logout, the last of the eighteen columns; toString ends its list with this value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$logout() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logoutColKey);
    }

    /**
     * Stores logout, last in the fixed order that copy, insert and the JSON readers also follow.
     */
    @Override
    public void realmSet$logout(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field will be set on the java side, to handle excpetion (UnsupportException or IllegalArgumentException) here
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'logout' to null.");
            }
            // Default-flagged table write during construction.
            row.getTable().setString(columnInfo.logoutColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'logout' to null.");
        }
        // Ordinary row write of logout.
        proxyState.getRow$realm().setString(columnInfo.logoutColKey, value);
    }

    /**
     * Declares the table layout the proxy expects: a class that is not embedded, with eighteen
     * persisted properties and none computed. Each property is a STRING marked as required and as
     * neither primary key nor indexed, which is why the setters throw on null and why the insert
     * methods have no key by which to find an existing row.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "KeycloakEndpoints", false, 18, 0);
        builder.addPersistedProperty("", "refreshToken", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "signInOAuth", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "signInSmsCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "signInSms", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "bindSocial", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "unbindSocial", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "bindSmsCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "bindSms", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "changeSmsCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "changeSms", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "userinfo", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "setPassword", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "updatePassword", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "forgetPasswordCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "forgetPasswordCodeVerify", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "forgetPassword", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "deleteUser", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "logout", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load rather than building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this class's column keys against the given schema; the keys are only valid for the
     * schema passed in.
     */
    public static KeycloakEndpointsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new KeycloakEndpointsColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the schema lookup and ClassNameHelper; all three must stay
     * identical.
     */
    public static String getSimpleClassName() {
        return "KeycloakEndpoints";
    }

    /**
     * Holds the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "KeycloakEndpoints";
    }

    /**
     * Creates a new managed object and applies each of the eighteen keys found in json. A missing
     * key leaves that column as createObjectInternal set it; a key present with JSON null calls
     * the setter with null, which throws on this managed object because every column is required.
     * A new row is created on each call.
     */
    @SuppressWarnings("cast")
    public static KeycloakEndpoints createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is held back from default handling when the object
        // is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument accepts default values during creation; the object returned has
        // finished construction, so the setters below take their validated write branch and need
        // an active write transaction.
        KeycloakEndpoints obj = realm.createObjectInternal(KeycloakEndpoints.class, true, excludeFields);

        final com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface objProxy = (com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface) obj;
        // has is tested before isNull, so absent keys are skipped entirely and only keys that are
        // present reach a setter.
        if (json.has("refreshToken")) {
            // isNull is true for an explicit null, e.g. {"refreshToken": null}, which reaches
            // realmSet$refreshToken(null) and throws IllegalArgumentException.
            if (json.isNull("refreshToken")) {
                objProxy.realmSet$refreshToken(null);
            } else {
                objProxy.realmSet$refreshToken((String) json.getString("refreshToken"));
            }
        }
        if (json.has("signInOAuth")) {
            if (json.isNull("signInOAuth")) {
                objProxy.realmSet$signInOAuth(null);
            } else {
                objProxy.realmSet$signInOAuth((String) json.getString("signInOAuth"));
            }
        }
        if (json.has("signInSmsCode")) {
            if (json.isNull("signInSmsCode")) {
                objProxy.realmSet$signInSmsCode(null);
            } else {
                objProxy.realmSet$signInSmsCode((String) json.getString("signInSmsCode"));
            }
        }
        if (json.has("signInSms")) {
            if (json.isNull("signInSms")) {
                objProxy.realmSet$signInSms(null);
            } else {
                objProxy.realmSet$signInSms((String) json.getString("signInSms"));
            }
        }
        if (json.has("bindSocial")) {
            if (json.isNull("bindSocial")) {
                objProxy.realmSet$bindSocial(null);
            } else {
                objProxy.realmSet$bindSocial((String) json.getString("bindSocial"));
            }
        }
        if (json.has("unbindSocial")) {
            if (json.isNull("unbindSocial")) {
                objProxy.realmSet$unbindSocial(null);
            } else {
                objProxy.realmSet$unbindSocial((String) json.getString("unbindSocial"));
            }
        }
        if (json.has("bindSmsCode")) {
            if (json.isNull("bindSmsCode")) {
                objProxy.realmSet$bindSmsCode(null);
            } else {
                objProxy.realmSet$bindSmsCode((String) json.getString("bindSmsCode"));
            }
        }
        if (json.has("bindSms")) {
            if (json.isNull("bindSms")) {
                objProxy.realmSet$bindSms(null);
            } else {
                objProxy.realmSet$bindSms((String) json.getString("bindSms"));
            }
        }
        if (json.has("changeSmsCode")) {
            if (json.isNull("changeSmsCode")) {
                objProxy.realmSet$changeSmsCode(null);
            } else {
                objProxy.realmSet$changeSmsCode((String) json.getString("changeSmsCode"));
            }
        }
        if (json.has("changeSms")) {
            if (json.isNull("changeSms")) {
                objProxy.realmSet$changeSms(null);
            } else {
                objProxy.realmSet$changeSms((String) json.getString("changeSms"));
            }
        }
        // Keys are applied one at a time in this fixed order, so a null found at userinfo throws
        // after the ten keys before it were already written to the row.
        if (json.has("userinfo")) {
            if (json.isNull("userinfo")) {
                objProxy.realmSet$userinfo(null);
            } else {
                objProxy.realmSet$userinfo((String) json.getString("userinfo"));
            }
        }
        if (json.has("setPassword")) {
            if (json.isNull("setPassword")) {
                objProxy.realmSet$setPassword(null);
            } else {
                objProxy.realmSet$setPassword((String) json.getString("setPassword"));
            }
        }
        if (json.has("updatePassword")) {
            if (json.isNull("updatePassword")) {
                objProxy.realmSet$updatePassword(null);
            } else {
                objProxy.realmSet$updatePassword((String) json.getString("updatePassword"));
            }
        }
        if (json.has("forgetPasswordCode")) {
            if (json.isNull("forgetPasswordCode")) {
                objProxy.realmSet$forgetPasswordCode(null);
            } else {
                objProxy.realmSet$forgetPasswordCode((String) json.getString("forgetPasswordCode"));
            }
        }
        if (json.has("forgetPasswordCodeVerify")) {
            if (json.isNull("forgetPasswordCodeVerify")) {
                objProxy.realmSet$forgetPasswordCodeVerify(null);
            } else {
                objProxy.realmSet$forgetPasswordCodeVerify((String) json.getString("forgetPasswordCodeVerify"));
            }
        }
        if (json.has("forgetPassword")) {
            if (json.isNull("forgetPassword")) {
                objProxy.realmSet$forgetPassword(null);
            } else {
                objProxy.realmSet$forgetPassword((String) json.getString("forgetPassword"));
            }
        }
        if (json.has("deleteUser")) {
            if (json.isNull("deleteUser")) {
                objProxy.realmSet$deleteUser(null);
            } else {
                objProxy.realmSet$deleteUser((String) json.getString("deleteUser"));
            }
        }
        if (json.has("logout")) {
            if (json.isNull("logout")) {
                objProxy.realmSet$logout(null);
            } else {
                objProxy.realmSet$logout((String) json.getString("logout"));
            }
        }
        // Returns the managed object; if any setter threw above, nothing is returned, and whether
        // the created row stays depends on how the caller handles its transaction.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain KeycloakEndpoints, then copies it into
     * the Realm with copyToRealm. The reader must be positioned at the start of an object and is
     * left just past its closing brace.
     */
    @SuppressWarnings("cast")
    public static KeycloakEndpoints createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance collects the values first, so the field setters used while
        // reading are the model's own, not this proxy's.
        final KeycloakEndpoints obj = new KeycloakEndpoints();
        final com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface objProxy = (com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface) obj;
        reader.beginObject();
        // Names may arrive in any order; each is compared against the eighteen field names and its
        // value consumed by the matching branch.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("refreshToken")) {
                // peek chooses between reading a string and consuming a null; Android's JsonReader
                // also returns a number token's text from nextString.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$refreshToken((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the next nextName call finds a name;
                    // without it the reader would stay on the null value.
                    reader.skipValue();
                    objProxy.realmSet$refreshToken(null);
                }
            } else if (name.equals("signInOAuth")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signInOAuth((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signInOAuth(null);
                }
            } else if (name.equals("signInSmsCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signInSmsCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signInSmsCode(null);
                }
            } else if (name.equals("signInSms")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signInSms((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signInSms(null);
                }
            } else if (name.equals("bindSocial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bindSocial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bindSocial(null);
                }
            } else if (name.equals("unbindSocial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unbindSocial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unbindSocial(null);
                }
            } else if (name.equals("bindSmsCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bindSmsCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bindSmsCode(null);
                }
            } else if (name.equals("bindSms")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bindSms((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bindSms(null);
                }
            } else if (name.equals("changeSmsCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$changeSmsCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$changeSmsCode(null);
                }
            } else if (name.equals("changeSms")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$changeSms((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$changeSms(null);
                }
            } else if (name.equals("userinfo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userinfo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userinfo(null);
                }
            } else if (name.equals("setPassword")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$setPassword((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$setPassword(null);
                }
            } else if (name.equals("updatePassword")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updatePassword((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updatePassword(null);
                }
            } else if (name.equals("forgetPasswordCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$forgetPasswordCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$forgetPasswordCode(null);
                }
            } else if (name.equals("forgetPasswordCodeVerify")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$forgetPasswordCodeVerify((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$forgetPasswordCodeVerify(null);
                }
            } else if (name.equals("forgetPassword")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$forgetPassword((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$forgetPassword(null);
                }
            } else if (name.equals("deleteUser")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deleteUser((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deleteUser(null);
                }
            } else if (name.equals("logout")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$logout((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$logout(null);
                }
            } else {
                // Unknown names have their whole value skipped, nested objects and arrays
                // included, so extra fields do not stop parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the loop has already read every name, so none remain here.
        reader.endObject();
        // copyToRealm needs an open write transaction and returns the managed object, not the
        // plain instance read above.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The thread-local context is filled, the
     * constructor runs and takes its values from it, and the context is cleared so a later
     * construction on this thread cannot pick up this row.
     */
    static com_quamelia_evritix_data_KeycloakEndpointsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmObject
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are refused so construction cannot overwrite the existing row's values; no
        // field is excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(KeycloakEndpoints.class), false, Collections.<String> emptyList());
        com_quamelia_evritix_data_KeycloakEndpointsRealmProxy obj = new com_quamelia_evritix_data_KeycloakEndpointsRealmProxy();
        // Cleared right after construction, so the context holds this row only while the
        // constructor runs.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live proxy already in a Realm at the same path
     * is returned as is and one from another thread is rejected; otherwise the shared cache is
     * consulted so a source already copied in this operation maps to the same result, and only new
     * sources reach copy.
     */
    public static KeycloakEndpoints copyOrUpdate(Realm realm, KeycloakEndpointsColumnInfo columnInfo, KeycloakEndpoints object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like unmanaged objects, so the result
        // is a live object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread identity is checked before path, so a proxy from another thread fails
                // even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in the target Realm, so it is returned
                // without adding another row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object; a hit returns the copy already made, so an object
        // reached twice in one operation is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (KeycloakEndpoints) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new row from the source's eighteen strings through OsObjectBuilder, wraps it in a
     * proxy and records the source-to-proxy pair in cache.
     */
    public static KeycloakEndpoints copy(Realm realm, KeycloakEndpointsColumnInfo columnInfo, KeycloakEndpoints newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so the cache is checked here too for callers that skip copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (KeycloakEndpoints) cachedRealmObject;
        }

        final com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface realmObjectSource = (com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface) newObject;

        Table table = realm.getTable(KeycloakEndpoints.class);
        // The builder collects every value and creates the row in one step; flags pass the
        // caller's ImportFlag choices on to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.refreshTokenColKey, realmObjectSource.realmGet$refreshToken());
        // Values are read through the source's getters, so a managed source must still be valid
        // and used from this thread.
        builder.addString(columnInfo.signInOAuthColKey, realmObjectSource.realmGet$signInOAuth());
        builder.addString(columnInfo.signInSmsCodeColKey, realmObjectSource.realmGet$signInSmsCode());
        builder.addString(columnInfo.signInSmsColKey, realmObjectSource.realmGet$signInSms());
        builder.addString(columnInfo.bindSocialColKey, realmObjectSource.realmGet$bindSocial());
        builder.addString(columnInfo.unbindSocialColKey, realmObjectSource.realmGet$unbindSocial());
        builder.addString(columnInfo.bindSmsCodeColKey, realmObjectSource.realmGet$bindSmsCode());
        builder.addString(columnInfo.bindSmsColKey, realmObjectSource.realmGet$bindSms());
        builder.addString(columnInfo.changeSmsCodeColKey, realmObjectSource.realmGet$changeSmsCode());
        builder.addString(columnInfo.changeSmsColKey, realmObjectSource.realmGet$changeSms());
        builder.addString(columnInfo.userinfoColKey, realmObjectSource.realmGet$userinfo());
        builder.addString(columnInfo.setPasswordColKey, realmObjectSource.realmGet$setPassword());
        builder.addString(columnInfo.updatePasswordColKey, realmObjectSource.realmGet$updatePassword());
        builder.addString(columnInfo.forgetPasswordCodeColKey, realmObjectSource.realmGet$forgetPasswordCode());
        builder.addString(columnInfo.forgetPasswordCodeVerifyColKey, realmObjectSource.realmGet$forgetPasswordCodeVerify());
        builder.addString(columnInfo.forgetPasswordColKey, realmObjectSource.realmGet$forgetPassword());
        builder.addString(columnInfo.deleteUserColKey, realmObjectSource.realmGet$deleteUser());
        builder.addString(columnInfo.logoutColKey, realmObjectSource.realmGet$logout());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wrapping the row via newProxyInstance gives the result its proxyState and column info
        // like any other managed object.
        com_quamelia_evritix_data_KeycloakEndpointsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after creation so later references to the same source in this operation reuse
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row and returns its object key without creating a proxy. A live
     * proxy already in a Realm at the same path is not written; its existing key is returned. Null
     * fields are skipped, so those columns keep whatever the new row started with.
     */
    public static long insert(Realm realm, KeycloakEndpoints object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Path equality alone decides reuse here; unlike copyOrUpdate, no thread check is
            // made.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(KeycloakEndpoints.class);
        // The native table pointer is fetched once and passed to each nativeSetString call below.
        long tableNativePtr = table.getNativePtr();
        KeycloakEndpointsColumnInfo columnInfo = (KeycloakEndpointsColumnInfo) realm.getSchema().getColumnInfo(KeycloakEndpoints.class);
        // createRow adds a row and returns its key; each call adds a fresh row, as the schema
        // declares no primary key to match on.
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so other code sharing this map already
        // sees the object as inserted.
        cache.put(object, objKey);
        com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface objProxy = (com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface) object;
        String realmGet$refreshToken = objProxy.realmGet$refreshToken();
        if (realmGet$refreshToken != null) {
            // The final false marks an ordinary write, not a default; the setters' construction
            // branch passes true instead.
            Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColKey, objKey, realmGet$refreshToken, false);
        }
        String realmGet$signInOAuth = objProxy.realmGet$signInOAuth();
        if (realmGet$signInOAuth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signInOAuthColKey, objKey, realmGet$signInOAuth, false);
        }
        String realmGet$signInSmsCode = objProxy.realmGet$signInSmsCode();
        if (realmGet$signInSmsCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signInSmsCodeColKey, objKey, realmGet$signInSmsCode, false);
        }
        String realmGet$signInSms = objProxy.realmGet$signInSms();
        if (realmGet$signInSms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signInSmsColKey, objKey, realmGet$signInSms, false);
        }
        String realmGet$bindSocial = objProxy.realmGet$bindSocial();
        if (realmGet$bindSocial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bindSocialColKey, objKey, realmGet$bindSocial, false);
        }
        String realmGet$unbindSocial = objProxy.realmGet$unbindSocial();
        if (realmGet$unbindSocial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unbindSocialColKey, objKey, realmGet$unbindSocial, false);
        }
        String realmGet$bindSmsCode = objProxy.realmGet$bindSmsCode();
        if (realmGet$bindSmsCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bindSmsCodeColKey, objKey, realmGet$bindSmsCode, false);
        }
        String realmGet$bindSms = objProxy.realmGet$bindSms();
        if (realmGet$bindSms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bindSmsColKey, objKey, realmGet$bindSms, false);
        }
        String realmGet$changeSmsCode = objProxy.realmGet$changeSmsCode();
        if (realmGet$changeSmsCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changeSmsCodeColKey, objKey, realmGet$changeSmsCode, false);
        }
        String realmGet$changeSms = objProxy.realmGet$changeSms();
        if (realmGet$changeSms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changeSmsColKey, objKey, realmGet$changeSms, false);
        }
        String realmGet$userinfo = objProxy.realmGet$userinfo();
        if (realmGet$userinfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userinfoColKey, objKey, realmGet$userinfo, false);
        }
        String realmGet$setPassword = objProxy.realmGet$setPassword();
        if (realmGet$setPassword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setPasswordColKey, objKey, realmGet$setPassword, false);
        }
        String realmGet$updatePassword = objProxy.realmGet$updatePassword();
        if (realmGet$updatePassword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatePasswordColKey, objKey, realmGet$updatePassword, false);
        }
        String realmGet$forgetPasswordCode = objProxy.realmGet$forgetPasswordCode();
        if (realmGet$forgetPasswordCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordCodeColKey, objKey, realmGet$forgetPasswordCode, false);
        }
        String realmGet$forgetPasswordCodeVerify = objProxy.realmGet$forgetPasswordCodeVerify();
        if (realmGet$forgetPasswordCodeVerify != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordCodeVerifyColKey, objKey, realmGet$forgetPasswordCodeVerify, false);
        }
        String realmGet$forgetPassword = objProxy.realmGet$forgetPassword();
        if (realmGet$forgetPassword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordColKey, objKey, realmGet$forgetPassword, false);
        }
        String realmGet$deleteUser = objProxy.realmGet$deleteUser();
        if (realmGet$deleteUser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteUserColKey, objKey, realmGet$deleteUser, false);
        }
        String realmGet$logout = objProxy.realmGet$logout();
        if (realmGet$logout != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoutColKey, objKey, realmGet$logout, false);
        }
        return objKey;
    }

    /**
     * Bulk insert: the table, its pointer and the column info are resolved once, then each object
     * is written in turn. Objects already in cache are skipped, so duplicates in the iterator
     * yield one row, and live proxies at the same path are cached under their existing key without
     * a write.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(KeycloakEndpoints.class);
        long tableNativePtr = table.getNativePtr();
        KeycloakEndpointsColumnInfo columnInfo = (KeycloakEndpointsColumnInfo) realm.getSchema().getColumnInfo(KeycloakEndpoints.class);
        KeycloakEndpoints object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only KeycloakEndpoints; any other model type
            // raises ClassCastException.
            object = (KeycloakEndpoints) objects.next();
            // Example: an iterator yielding A, B, A creates two rows; the second A is found in the
            // cache and skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the existing key lets a later repeat of this proxy in the iterator
                    // be skipped as well.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each object is handled as in the single-object insert: a new row, cached
            // key, then non-null fields only.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface objProxy = (com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface) object;
            String realmGet$refreshToken = objProxy.realmGet$refreshToken();
            if (realmGet$refreshToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColKey, objKey, realmGet$refreshToken, false);
            }
            String realmGet$signInOAuth = objProxy.realmGet$signInOAuth();
            if (realmGet$signInOAuth != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signInOAuthColKey, objKey, realmGet$signInOAuth, false);
            }
            String realmGet$signInSmsCode = objProxy.realmGet$signInSmsCode();
            if (realmGet$signInSmsCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signInSmsCodeColKey, objKey, realmGet$signInSmsCode, false);
            }
            String realmGet$signInSms = objProxy.realmGet$signInSms();
            if (realmGet$signInSms != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signInSmsColKey, objKey, realmGet$signInSms, false);
            }
            String realmGet$bindSocial = objProxy.realmGet$bindSocial();
            if (realmGet$bindSocial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bindSocialColKey, objKey, realmGet$bindSocial, false);
            }
            String realmGet$unbindSocial = objProxy.realmGet$unbindSocial();
            if (realmGet$unbindSocial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unbindSocialColKey, objKey, realmGet$unbindSocial, false);
            }
            String realmGet$bindSmsCode = objProxy.realmGet$bindSmsCode();
            if (realmGet$bindSmsCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bindSmsCodeColKey, objKey, realmGet$bindSmsCode, false);
            }
            String realmGet$bindSms = objProxy.realmGet$bindSms();
            if (realmGet$bindSms != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bindSmsColKey, objKey, realmGet$bindSms, false);
            }
            String realmGet$changeSmsCode = objProxy.realmGet$changeSmsCode();
            if (realmGet$changeSmsCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changeSmsCodeColKey, objKey, realmGet$changeSmsCode, false);
            }
            String realmGet$changeSms = objProxy.realmGet$changeSms();
            if (realmGet$changeSms != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changeSmsColKey, objKey, realmGet$changeSms, false);
            }
            String realmGet$userinfo = objProxy.realmGet$userinfo();
            if (realmGet$userinfo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userinfoColKey, objKey, realmGet$userinfo, false);
            }
            String realmGet$setPassword = objProxy.realmGet$setPassword();
            if (realmGet$setPassword != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.setPasswordColKey, objKey, realmGet$setPassword, false);
            }
            String realmGet$updatePassword = objProxy.realmGet$updatePassword();
            if (realmGet$updatePassword != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatePasswordColKey, objKey, realmGet$updatePassword, false);
            }
            String realmGet$forgetPasswordCode = objProxy.realmGet$forgetPasswordCode();
            if (realmGet$forgetPasswordCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordCodeColKey, objKey, realmGet$forgetPasswordCode, false);
            }
            String realmGet$forgetPasswordCodeVerify = objProxy.realmGet$forgetPasswordCodeVerify();
            if (realmGet$forgetPasswordCodeVerify != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordCodeVerifyColKey, objKey, realmGet$forgetPasswordCodeVerify, false);
            }
            String realmGet$forgetPassword = objProxy.realmGet$forgetPassword();
            if (realmGet$forgetPassword != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordColKey, objKey, realmGet$forgetPassword, false);
            }
            String realmGet$deleteUser = objProxy.realmGet$deleteUser();
            if (realmGet$deleteUser != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deleteUserColKey, objKey, realmGet$deleteUser, false);
            }
            String realmGet$logout = objProxy.realmGet$logout();
            if (realmGet$logout != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logoutColKey, objKey, realmGet$logout, false);
            }
        }
    }

    /**
     * Like the single-object insert, but a null field is written as null with nativeSetNull
     * instead of being skipped. A new row is created through createRow; no existing row is looked
     * up here.
     */
    public static long insertOrUpdate(Realm realm, KeycloakEndpoints object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(KeycloakEndpoints.class);
        long tableNativePtr = table.getNativePtr();
        KeycloakEndpointsColumnInfo columnInfo = (KeycloakEndpointsColumnInfo) realm.getSchema().getColumnInfo(KeycloakEndpoints.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before any field is written, as in insert.
        cache.put(object, objKey);
        com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface objProxy = (com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface) object;
        String realmGet$refreshToken = objProxy.realmGet$refreshToken();
        if (realmGet$refreshToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColKey, objKey, realmGet$refreshToken, false);
        } else {
            // This else branch is where insertOrUpdate departs from insert: a null field is
            // written explicitly rather than left at the row's starting value.
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshTokenColKey, objKey, false);
        }
        String realmGet$signInOAuth = objProxy.realmGet$signInOAuth();
        if (realmGet$signInOAuth != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signInOAuthColKey, objKey, realmGet$signInOAuth, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signInOAuthColKey, objKey, false);
        }
        String realmGet$signInSmsCode = objProxy.realmGet$signInSmsCode();
        if (realmGet$signInSmsCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signInSmsCodeColKey, objKey, realmGet$signInSmsCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signInSmsCodeColKey, objKey, false);
        }
        String realmGet$signInSms = objProxy.realmGet$signInSms();
        if (realmGet$signInSms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signInSmsColKey, objKey, realmGet$signInSms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signInSmsColKey, objKey, false);
        }
        String realmGet$bindSocial = objProxy.realmGet$bindSocial();
        if (realmGet$bindSocial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bindSocialColKey, objKey, realmGet$bindSocial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bindSocialColKey, objKey, false);
        }
        String realmGet$unbindSocial = objProxy.realmGet$unbindSocial();
        if (realmGet$unbindSocial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unbindSocialColKey, objKey, realmGet$unbindSocial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unbindSocialColKey, objKey, false);
        }
        String realmGet$bindSmsCode = objProxy.realmGet$bindSmsCode();
        if (realmGet$bindSmsCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bindSmsCodeColKey, objKey, realmGet$bindSmsCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bindSmsCodeColKey, objKey, false);
        }
        String realmGet$bindSms = objProxy.realmGet$bindSms();
        if (realmGet$bindSms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bindSmsColKey, objKey, realmGet$bindSms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bindSmsColKey, objKey, false);
        }
        String realmGet$changeSmsCode = objProxy.realmGet$changeSmsCode();
        if (realmGet$changeSmsCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changeSmsCodeColKey, objKey, realmGet$changeSmsCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeSmsCodeColKey, objKey, false);
        }
        String realmGet$changeSms = objProxy.realmGet$changeSms();
        if (realmGet$changeSms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.changeSmsColKey, objKey, realmGet$changeSms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.changeSmsColKey, objKey, false);
        }
        String realmGet$userinfo = objProxy.realmGet$userinfo();
        if (realmGet$userinfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userinfoColKey, objKey, realmGet$userinfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userinfoColKey, objKey, false);
        }
        String realmGet$setPassword = objProxy.realmGet$setPassword();
        if (realmGet$setPassword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.setPasswordColKey, objKey, realmGet$setPassword, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.setPasswordColKey, objKey, false);
        }
        String realmGet$updatePassword = objProxy.realmGet$updatePassword();
        if (realmGet$updatePassword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatePasswordColKey, objKey, realmGet$updatePassword, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatePasswordColKey, objKey, false);
        }
        String realmGet$forgetPasswordCode = objProxy.realmGet$forgetPasswordCode();
        if (realmGet$forgetPasswordCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordCodeColKey, objKey, realmGet$forgetPasswordCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.forgetPasswordCodeColKey, objKey, false);
        }
        String realmGet$forgetPasswordCodeVerify = objProxy.realmGet$forgetPasswordCodeVerify();
        if (realmGet$forgetPasswordCodeVerify != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordCodeVerifyColKey, objKey, realmGet$forgetPasswordCodeVerify, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.forgetPasswordCodeVerifyColKey, objKey, false);
        }
        String realmGet$forgetPassword = objProxy.realmGet$forgetPassword();
        if (realmGet$forgetPassword != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordColKey, objKey, realmGet$forgetPassword, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.forgetPasswordColKey, objKey, false);
        }
        String realmGet$deleteUser = objProxy.realmGet$deleteUser();
        if (realmGet$deleteUser != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteUserColKey, objKey, realmGet$deleteUser, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleteUserColKey, objKey, false);
        }
        String realmGet$logout = objProxy.realmGet$logout();
        if (realmGet$logout != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoutColKey, objKey, realmGet$logout, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoutColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the bulk insert: cached objects are
     * passed over and live proxies at the same path are recorded under their existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(KeycloakEndpoints.class);
        long tableNativePtr = table.getNativePtr();
        KeycloakEndpointsColumnInfo columnInfo = (KeycloakEndpointsColumnInfo) realm.getSchema().getColumnInfo(KeycloakEndpoints.class);
        KeycloakEndpoints object = null;
        while (objects.hasNext()) {
            object = (KeycloakEndpoints) objects.next();
            // Testing the cache first means an object handled by an earlier call that shares this
            // map is not written again.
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
            // Each object not yet seen gets its own new row before its fields are written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface objProxy = (com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface) object;
            String realmGet$refreshToken = objProxy.realmGet$refreshToken();
            if (realmGet$refreshToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenColKey, objKey, realmGet$refreshToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.refreshTokenColKey, objKey, false);
            }
            String realmGet$signInOAuth = objProxy.realmGet$signInOAuth();
            if (realmGet$signInOAuth != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signInOAuthColKey, objKey, realmGet$signInOAuth, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.signInOAuthColKey, objKey, false);
            }
            String realmGet$signInSmsCode = objProxy.realmGet$signInSmsCode();
            if (realmGet$signInSmsCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signInSmsCodeColKey, objKey, realmGet$signInSmsCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.signInSmsCodeColKey, objKey, false);
            }
            String realmGet$signInSms = objProxy.realmGet$signInSms();
            if (realmGet$signInSms != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signInSmsColKey, objKey, realmGet$signInSms, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.signInSmsColKey, objKey, false);
            }
            String realmGet$bindSocial = objProxy.realmGet$bindSocial();
            if (realmGet$bindSocial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bindSocialColKey, objKey, realmGet$bindSocial, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bindSocialColKey, objKey, false);
            }
            String realmGet$unbindSocial = objProxy.realmGet$unbindSocial();
            if (realmGet$unbindSocial != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.unbindSocialColKey, objKey, realmGet$unbindSocial, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unbindSocialColKey, objKey, false);
            }
            String realmGet$bindSmsCode = objProxy.realmGet$bindSmsCode();
            if (realmGet$bindSmsCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bindSmsCodeColKey, objKey, realmGet$bindSmsCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bindSmsCodeColKey, objKey, false);
            }
            String realmGet$bindSms = objProxy.realmGet$bindSms();
            if (realmGet$bindSms != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bindSmsColKey, objKey, realmGet$bindSms, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bindSmsColKey, objKey, false);
            }
            String realmGet$changeSmsCode = objProxy.realmGet$changeSmsCode();
            if (realmGet$changeSmsCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changeSmsCodeColKey, objKey, realmGet$changeSmsCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.changeSmsCodeColKey, objKey, false);
            }
            String realmGet$changeSms = objProxy.realmGet$changeSms();
            if (realmGet$changeSms != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.changeSmsColKey, objKey, realmGet$changeSms, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.changeSmsColKey, objKey, false);
            }
            String realmGet$userinfo = objProxy.realmGet$userinfo();
            if (realmGet$userinfo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userinfoColKey, objKey, realmGet$userinfo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userinfoColKey, objKey, false);
            }
            String realmGet$setPassword = objProxy.realmGet$setPassword();
            if (realmGet$setPassword != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.setPasswordColKey, objKey, realmGet$setPassword, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.setPasswordColKey, objKey, false);
            }
            String realmGet$updatePassword = objProxy.realmGet$updatePassword();
            if (realmGet$updatePassword != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatePasswordColKey, objKey, realmGet$updatePassword, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatePasswordColKey, objKey, false);
            }
            String realmGet$forgetPasswordCode = objProxy.realmGet$forgetPasswordCode();
            if (realmGet$forgetPasswordCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordCodeColKey, objKey, realmGet$forgetPasswordCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.forgetPasswordCodeColKey, objKey, false);
            }
            String realmGet$forgetPasswordCodeVerify = objProxy.realmGet$forgetPasswordCodeVerify();
            if (realmGet$forgetPasswordCodeVerify != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordCodeVerifyColKey, objKey, realmGet$forgetPasswordCodeVerify, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.forgetPasswordCodeVerifyColKey, objKey, false);
            }
            String realmGet$forgetPassword = objProxy.realmGet$forgetPassword();
            if (realmGet$forgetPassword != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.forgetPasswordColKey, objKey, realmGet$forgetPassword, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.forgetPasswordColKey, objKey, false);
            }
            String realmGet$deleteUser = objProxy.realmGet$deleteUser();
            if (realmGet$deleteUser != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deleteUserColKey, objKey, realmGet$deleteUser, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deleteUserColKey, objKey, false);
            }
            String realmGet$logout = objProxy.realmGet$logout();
            if (realmGet$logout != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.logoutColKey, objKey, realmGet$logout, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.logoutColKey, objKey, false);
            }
        }
    }

    /**
     * Produces an unmanaged KeycloakEndpoints holding the managed object's field values. The depth
     * limit and the CacheData map keep graph copies from repeating or going too deep; as this
     * class holds only strings, each copy just transfers the eighteen values.
     */
    public static KeycloakEndpoints createDetachedCopy(KeycloakEndpoints realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, the result is null; e.g. currentDepth 3 with
        // maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        KeycloakEndpoints unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new KeycloakEndpoints();
            // The new entry records the depth at which the source was first reached.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: first reached at depth 2, so minDepth is 2. Reached again at depth 3, 3 >=
            // 2 returns the cached copy. Reached at depth 1, 1 < 2, so the same copy is refilled
            // below and minDepth lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (KeycloakEndpoints) cachedObject.object;
            }
            unmanagedObject = (KeycloakEndpoints) cachedObject.object;
            // Lowering minDepth records the shallower visit, so later visits at that depth or
            // deeper reuse the copy.
            cachedObject.minDepth = currentDepth;
        }
        com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface unmanagedCopy = (com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface) unmanagedObject;
        com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface realmSource = (com_quamelia_evritix_data_KeycloakEndpointsRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of refreshToken
        unmanagedCopy.realmSet$refreshToken(realmSource.realmGet$refreshToken());
        // Deep copy of signInOAuth
        unmanagedCopy.realmSet$signInOAuth(realmSource.realmGet$signInOAuth());
        // Deep copy of signInSmsCode
        unmanagedCopy.realmSet$signInSmsCode(realmSource.realmGet$signInSmsCode());
        // Deep copy of signInSms
        unmanagedCopy.realmSet$signInSms(realmSource.realmGet$signInSms());
        // Deep copy of bindSocial
        unmanagedCopy.realmSet$bindSocial(realmSource.realmGet$bindSocial());
        // Deep copy of unbindSocial
        unmanagedCopy.realmSet$unbindSocial(realmSource.realmGet$unbindSocial());
        // Deep copy of bindSmsCode
        unmanagedCopy.realmSet$bindSmsCode(realmSource.realmGet$bindSmsCode());
        // Deep copy of bindSms
        unmanagedCopy.realmSet$bindSms(realmSource.realmGet$bindSms());
        // Deep copy of changeSmsCode
        unmanagedCopy.realmSet$changeSmsCode(realmSource.realmGet$changeSmsCode());
        // Deep copy of changeSms
        unmanagedCopy.realmSet$changeSms(realmSource.realmGet$changeSms());
        // Deep copy of userinfo
        unmanagedCopy.realmSet$userinfo(realmSource.realmGet$userinfo());
        // Deep copy of setPassword
        unmanagedCopy.realmSet$setPassword(realmSource.realmGet$setPassword());
        // Deep copy of updatePassword
        unmanagedCopy.realmSet$updatePassword(realmSource.realmGet$updatePassword());
        // Deep copy of forgetPasswordCode
        unmanagedCopy.realmSet$forgetPasswordCode(realmSource.realmGet$forgetPasswordCode());
        // Deep copy of forgetPasswordCodeVerify
        unmanagedCopy.realmSet$forgetPasswordCodeVerify(realmSource.realmGet$forgetPasswordCodeVerify());
        // Deep copy of forgetPassword
        unmanagedCopy.realmSet$forgetPassword(realmSource.realmGet$forgetPassword());
        // Deep copy of deleteUser
        unmanagedCopy.realmSet$deleteUser(realmSource.realmGet$deleteUser());
        // Deep copy of logout
        unmanagedCopy.realmSet$logout(realmSource.realmGet$logout());

        // The returned object is a plain instance with no link to the row, so later changes in the
        // Realm do not reach it.
        return unmanagedObject;
    }

    /**
     * Lists all eighteen fields in declaration order, e.g. KeycloakEndpoints =
     * proxy[{refreshToken:a},{signInOAuth:b},...,{logout:r}]. Each value comes through its getter,
     * so every read checks validity again.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so a deleted row or closed Realm prints a marker instead of failing inside
        // a getter.
        if (!RealmObject.isValid(com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("KeycloakEndpoints = proxy[");
        stringBuilder.append("{refreshToken:");
        stringBuilder.append(realmGet$refreshToken());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signInOAuth:");
        stringBuilder.append(realmGet$signInOAuth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signInSmsCode:");
        stringBuilder.append(realmGet$signInSmsCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signInSms:");
        stringBuilder.append(realmGet$signInSms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bindSocial:");
        stringBuilder.append(realmGet$bindSocial());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unbindSocial:");
        stringBuilder.append(realmGet$unbindSocial());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bindSmsCode:");
        stringBuilder.append(realmGet$bindSmsCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bindSms:");
        stringBuilder.append(realmGet$bindSms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changeSmsCode:");
        stringBuilder.append(realmGet$changeSmsCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changeSms:");
        stringBuilder.append(realmGet$changeSms());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userinfo:");
        stringBuilder.append(realmGet$userinfo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{setPassword:");
        stringBuilder.append(realmGet$setPassword());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatePassword:");
        stringBuilder.append(realmGet$updatePassword());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forgetPasswordCode:");
        stringBuilder.append(realmGet$forgetPasswordCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forgetPasswordCodeVerify:");
        stringBuilder.append(realmGet$forgetPasswordCodeVerify());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forgetPassword:");
        stringBuilder.append(realmGet$forgetPassword());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteUser:");
        stringBuilder.append(realmGet$deleteUser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logout:");
        stringBuilder.append(realmGet$logout());
        stringBuilder.append("}");
        // Closes the list; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState to library code such as copyOrUpdate and insert, which read the Realm
     * and row of other proxies through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key with the 17/31 scheme, so the result does
     * not change when field values do. It leaves out the version that equals compares, so equal
     * objects still share a hash.
     */
    @Override
    public int hashCode() {
        // Needs a bound proxyState; this method dereferences it without a null check.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Example: key 4294967298 (2^32 + 2) gives 4294967298 ^
        // 1 = 4294967299, whose int cast is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point to the same object key in the
     * same table of the same Realm file, with the same frozen state and version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain KeycloakEndpoints never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_quamelia_evritix_data_KeycloakEndpointsRealmProxy aKeycloakEndpoints = (com_quamelia_evritix_data_KeycloakEndpointsRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aKeycloakEndpoints.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions must match too, so two frozen snapshots of one row taken at different versions
        // compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aKeycloakEndpoints.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table and same object key identify the row; this is the last test before the
        // objects count as equal.
        if (proxyState.getRow$realm().getObjectKey() != aKeycloakEndpoints.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
