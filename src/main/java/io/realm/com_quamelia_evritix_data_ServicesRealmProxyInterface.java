/*
 * Declares fourteen String get and set pairs, one per stored property, britts through workout in
 * alphabetical order. Code holding a model object casts it to this interface to read or write each
 * field, the same way the config proxy uses its own interface to copy fields between managed and
 * unmanaged objects.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_quamelia_evritix_data_ServicesRealmProxyInterface {
    public String realmGet$britts();
    public void realmSet$britts(String value);
    public String realmGet$hal();
    public void realmSet$hal(String value);
    public String realmGet$machine();
    public void realmSet$machine(String value);
    public String realmGet$machineProfile();
    public void realmSet$machineProfile(String value);
    public String realmGet$machineUnauthenticated();
    public void realmSet$machineUnauthenticated(String value);
    public String realmGet$orchestration();
    public void realmSet$orchestration(String value);
    public String realmGet$ota();
    public void realmSet$ota(String value);
    public String realmGet$profile();
    public void realmSet$profile(String value);
    public String realmGet$recommend();
    public void realmSet$recommend(String value);
    public String realmGet$subscription();
    public void realmSet$subscription(String value);
    public String realmGet$support();
    public void realmSet$support(String value);
    public String realmGet$tts();
    public void realmSet$tts(String value);
    public String realmGet$video();
    public void realmSet$video(String value);
    public String realmGet$workout();
    public void realmSet$workout(String value);
}
