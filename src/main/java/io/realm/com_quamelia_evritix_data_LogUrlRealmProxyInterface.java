/*
 * Getter and setter pairs for dev and prod, used through casts.
 */
package io.realm;

public interface com_quamelia_evritix_data_LogUrlRealmProxyInterface {
    String realmGet$dev();

    void realmSet$dev(String value);

    String realmGet$prod();

    void realmSet$prod(String value);
}
