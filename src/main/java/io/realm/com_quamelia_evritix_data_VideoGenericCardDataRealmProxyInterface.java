/*
 * Getter and setter pairs through which Realm reads and writes a video card's alert title, alert
 * message and short description, all strings.
 */
package io.realm;

public interface com_quamelia_evritix_data_VideoGenericCardDataRealmProxyInterface {
    public String realmGet$alertMessage();
    public void realmSet$alertMessage(String value);
    public String realmGet$alertTitle();
    public void realmSet$alertTitle(String value);
    public String realmGet$shortDescription();
    public void realmSet$shortDescription(String value);
}
