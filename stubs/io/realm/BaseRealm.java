// Part of the in-memory stand-in for Realm Java (see io/realm/Realm.java): a member that Realm's
// generated proxies call. The proxies need Realm's bytecode transformer and native core to run,
// which a desktop JVM does not have, so the members that would reach the database throw.
package io.realm;

import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

public abstract class BaseRealm {

    static final String NO_NATIVE_CORE = "Realm's native core is not available: the in-memory Realm stores plain objects";

    /** The realm, row and column info handed to a proxy while it is constructed. */
    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final OsSharedRealm sharedRealm = new OsSharedRealm();
    final long threadId = Thread.currentThread().getId();

    public abstract String getPath();

    public abstract void checkIfValid();

    public boolean isFrozen() {
        return false;
    }

    public RealmSchema getSchema() {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException(NO_NATIVE_CORE);
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
