/*
 * Getter and setter pairs through which Realm reads and writes a TTS settings record's domain
 * string, provider string and list of voice strings.
 */
package io.realm;

public interface com_quamelia_evritix_data_TtsSettingsRealmProxyInterface {
    public String realmGet$distributionDomain();
    public void realmSet$distributionDomain(String value);
    public String realmGet$provider();
    public void realmSet$provider(String value);
    public RealmList<String> realmGet$voice();
    public void realmSet$voice(RealmList<String> value);
}
