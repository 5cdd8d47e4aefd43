/*
 * Declares String get and set pairs for eight stored properties, alertMessage through
 * thumbnailURL. Code that holds a model object casts it to this interface to read or write each
 * field by name-specific accessor, the same way the config proxy in this package uses its own
 * interface.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxyInterface {
    public String realmGet$alertMessage();
    public void realmSet$alertMessage(String value);
    public String realmGet$alertTitle();
    public void realmSet$alertTitle(String value);
    public String realmGet$androidStorePackageName();
    public void realmSet$androidStorePackageName(String value);
    public String realmGet$iOSStoreURL();
    public void realmSet$iOSStoreURL(String value);
    public String realmGet$longDescription();
    public void realmSet$longDescription(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$shortDescription();
    public void realmSet$shortDescription(String value);
    public String realmGet$thumbnailURL();
    public void realmSet$thumbnailURL(String value);
}
