/*
 * Declares five String getter and setter pairs for a EULA record's links and current version, so
 * an implementer must supply all ten methods, each setter matching its getter's type.
 */
package io.realm;

public interface com_quamelia_evritix_data_EulaRealmProxyInterface {
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$deLink();
    public void realmSet$deLink(String value);
    public String realmGet$currentVersion();
    public void realmSet$currentVersion(String value);
    public String realmGet$healthDataConsentLink();
    public void realmSet$healthDataConsentLink(String value);
    public String realmGet$deHealthDataConsentLink();
    public void realmSet$deHealthDataConsentLink(String value);
}
