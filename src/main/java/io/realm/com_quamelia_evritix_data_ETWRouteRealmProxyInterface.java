/*
 * Declares a realmGet$ and realmSet$ pair for each of the eighteen properties of an ETW route
 * record, so a class implementing it must supply all thirty-six methods. Each setter takes the
 * same type its getter returns.
 */
package io.realm;

public interface com_quamelia_evritix_data_ETWRouteRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$favoriteStatus();
    public void realmSet$favoriteStatus(String value);
    public String realmGet$distance();
    public void realmSet$distance(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$portraitThumbnailUrl();
    public void realmSet$portraitThumbnailUrl(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public String realmGet$metaDataUrl();
    public void realmSet$metaDataUrl(String value);
    public String realmGet$lowResVideoUrl();
    public void realmSet$lowResVideoUrl(String value);
    public String realmGet$lowResMetaDataUrl();
    public void realmSet$lowResMetaDataUrl(String value);
    /**
     * displayOrder is the only primitive int in the interface, so unlike the String and Long
     * properties it cannot carry null through these accessors.
     */
    public int realmGet$displayOrder();
    public void realmSet$displayOrder(int value);
    public String realmGet$subscriptionType();
    public void realmSet$subscriptionType(String value);
    public String realmGet$viIntegration();
    public void realmSet$viIntegration(String value);
    /**
     * Both heights use boxed Long, which admits null, so a caller that unboxes the result into a
     * long must check for null first or get a NullPointerException.
     */
    public Long realmGet$motionFlowHeight();
    public void realmSet$motionFlowHeight(Long value);
    public Long realmGet$lowResMotionFlowHeight();
    public void realmSet$lowResMotionFlowHeight(Long value);
    public String realmGet$etwRouteId();
    public void realmSet$etwRouteId(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$subRegion();
    public void realmSet$subRegion(String value);
}
