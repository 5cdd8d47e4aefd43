// Part of the in-memory stand-in for Realm Java (see io/realm/Realm.java): a member that Realm's
// generated proxies call. The proxies need Realm's bytecode transformer and native core to run,
// which a desktop JVM does not have, so the members that would reach the database throw.
package io.realm.internal;

public class OsList {
    private static final String NO_NATIVE_CORE = "Realm's native core is not available";

    public OsList(Row row, long columnKey) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public long size() {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public void addRow(long objectKey) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public void setRow(long index, long objectKey) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public void addString(String value) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public void addNull() {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public void removeAll() {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }
}
