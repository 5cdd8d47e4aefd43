// Part of the in-memory stand-in for Realm Java (see io/realm/Realm.java): a member that Realm's
// generated proxies call. The proxies need Realm's bytecode transformer and native core to run,
// which a desktop JVM does not have, so the members that would reach the database throw.
package io.realm.internal.objectstore;

import java.util.Set;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.Row;
import io.realm.internal.Table;

public class OsObjectBuilder {
    private static final String NO_NATIVE_CORE = "Realm's native core is not available";

    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public void addString(long columnKey, String value) {
    }

    public void addInteger(long columnKey, Integer value) {
    }

    public void addNull(long columnKey) {
    }

    public void addObject(long columnKey, RealmModel value) {
    }

    public <T extends RealmModel> void addObjectList(long columnKey, RealmList<T> list) {
    }

    public void addStringList(long columnKey, RealmList<String> list) {
    }

    public Row createNewObject() {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public void updateExistingTopLevelObject() {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }
}
