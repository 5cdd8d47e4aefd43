// Part of the in-memory stand-in for Realm Java (see io/realm/Realm.java): a member that Realm's
// generated proxies call. The proxies need Realm's bytecode transformer and native core to run,
// which a desktop JVM does not have, so the members that would reach the database throw.
package io.realm.internal;

public final class OsSharedRealm {
    public Object getVersionID() {
        throw new UnsupportedOperationException("Realm's native core is not available");
    }
}
