package io.realm;

/**
 * Field accessors of the stored CognitoConfig, one realmGet$ and realmSet$ pair per persisted field.
 */
public interface com_quamelia_evritix_data_CognitoConfigRealmProxyInterface {
    public String realmGet$clientId();
    public void realmSet$clientId(String value);
    public String realmGet$clientSecret();
    public void realmSet$clientSecret(String value);
    public String realmGet$clientKey();
    public void realmSet$clientKey(String value);
    public String realmGet$userPoolId();
    public void realmSet$userPoolId(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$defaultRegion();
    public void realmSet$defaultRegion(String value);
}
