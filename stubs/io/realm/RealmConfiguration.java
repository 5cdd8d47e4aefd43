// Stand-in for Realm Java's io.realm.RealmConfiguration (in-memory Realm replacement; see Realm.java).
package io.realm;

/**
 * Names one Realm. Configurations with the same name share their objects.
 */
public class RealmConfiguration {

    static final String DEFAULT_NAME = "default.realm";

    private final String name;
    private final boolean allowWritesOnUiThread;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.allowWritesOnUiThread = builder.allowWritesOnUiThread;
    }

    public String getPath() {
        return name;
    }

    public boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RealmConfiguration && name.equals(((RealmConfiguration) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public static class Builder {
        private String name = DEFAULT_NAME;
        private boolean allowWritesOnUiThread = false;

        public Builder() {
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            this.allowWritesOnUiThread = allow;
            return this;
        }

        /** Nothing is kept between runs, so no stored schema can need a migration. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
