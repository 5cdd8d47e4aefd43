/*
 * Declares get and set pairs for clientSecret and baseUrl, the two String columns the config proxy
 * reads and writes.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_quamelia_evritix_data_SamsungHealthConfigRealmProxyInterface {
    public String realmGet$clientSecret();
    public void realmSet$clientSecret(String value);
    public String realmGet$baseUrl();
    public void realmSet$baseUrl(String value);
}
