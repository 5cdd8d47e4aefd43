package io.realm;

/**
 * Field accessors of the stored KeycloakConfig, one realmGet$ and realmSet$ pair per persisted field.
 */
public interface com_quamelia_evritix_data_KeycloakConfigRealmProxyInterface {
    public String realmGet$clientId();
    public void realmSet$clientId(String value);
    public String realmGet$clientKey();
    public void realmSet$clientKey(String value);
    public String realmGet$realm();
    public void realmSet$realm(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
}
