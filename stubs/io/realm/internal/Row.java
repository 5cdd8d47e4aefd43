// Part of the in-memory stand-in for Realm Java (see io/realm/Realm.java): a member that Realm's
// generated proxies call. The proxies need Realm's bytecode transformer and native core to run,
// which a desktop JVM does not have, so the members that would reach the database throw.
package io.realm.internal;

import io.realm.RealmFieldType;

public interface Row {
    long getObjectKey();

    Table getTable();

    String getString(long columnKey);

    void setString(long columnKey, String value);

    long getLong(long columnKey);

    void setLong(long columnKey, long value);

    boolean isNull(long columnKey);

    void setNull(long columnKey);

    boolean isNullLink(long columnKey);

    long getLink(long columnKey);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);

    OsList getModelList(long columnKey);

    OsList getValueList(long columnKey, RealmFieldType fieldType);
}
