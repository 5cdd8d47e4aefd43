// Part of the in-memory stand-in for Realm Java (see io/realm/Realm.java): a member that Realm's
// generated proxies call. The proxies need Realm's bytecode transformer and native core to run,
// which a desktop JVM does not have, so the members that would reach the database throw.
package io.realm;

import android.util.JsonReader;

import org.json.JSONObject;

final class ProxyUtils {
    private ProxyUtils() {
    }

    static <E> void setRealmListWithJsonObject(Realm realm, RealmList<E> realmList, JSONObject json, String fieldName, boolean update) {
        throw new UnsupportedOperationException(BaseRealm.NO_NATIVE_CORE);
    }

    static <E> RealmList<E> createRealmListWithJsonStream(Class<E> elementClass, JsonReader jsonReader) {
        throw new UnsupportedOperationException(BaseRealm.NO_NATIVE_CORE);
    }
}
