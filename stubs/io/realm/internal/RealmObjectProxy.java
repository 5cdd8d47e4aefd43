// Part of the in-memory stand-in for Realm Java (see io/realm/Realm.java): a member that Realm's
// generated proxies call. The proxies need Realm's bytecode transformer and native core to run,
// which a desktop JVM does not have, so the members that would reach the database throw.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
