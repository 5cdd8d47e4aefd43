// Part of the in-memory stand-in for Realm Java (see io/realm/Realm.java): a member that Realm's
// generated proxies call. The proxies need Realm's bytecode transformer and native core to run,
// which a desktop JVM does not have, so the members that would reach the database throw.
package io.realm.internal;

public class Table {

    public static final long NO_MATCH = -1;
    private static final String NO_NATIVE_CORE = "Realm's native core is not available";

    /**
     * Private and never called in this class, so no Table can be made and its instance methods
     * cannot run; Realm's own Table wraps a native table pointer.
     */
    private Table() {
    }

    public String getName() {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public long getNativePtr() {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public Row getUncheckedRow(long objectKey) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public long findFirstString(long columnKey, String value) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public void setLink(long columnKey, long objectKey, long value, boolean isDefault) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public void setNull(long columnKey, long objectKey, boolean isDefault) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    /**
     * Throws IllegalArgumentException here, where Realm throws its
     * RealmPrimaryKeyConstraintException.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Primary key value already exists: " + value);
    }

    public static void nativeSetString(long nativeTablePtr, long columnKey, long objectKey, String value, boolean isDefault) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnKey, long objectKey, boolean isDefault) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnKey, long objectKey) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }
}
