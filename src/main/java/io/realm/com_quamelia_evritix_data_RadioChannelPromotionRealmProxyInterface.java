/*
 * Declares String get and set pairs for longDescription, name and thumbnailURL, so code can reach
 * these fields through one typed view.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_quamelia_evritix_data_RadioChannelPromotionRealmProxyInterface {
    public String realmGet$longDescription();
    public void realmSet$longDescription(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$thumbnailURL();
    public void realmSet$thumbnailURL(String value);
}
