/*
 * Getter and setter pairs through which Realm reads and writes a Vay configuration record:
 * endpoint and key strings plus image size and JPEG compression settings.
 */
package io.realm;

public interface com_quamelia_evritix_data_VayConfigRealmProxyInterface {
    public String realmGet$endpoint();
    public void realmSet$endpoint(String value);
    public String realmGet$apiKey();
    public void realmSet$apiKey(String value);
    public String realmGet$imageStoringApiKey();
    public void realmSet$imageStoringApiKey(String value);
    /**
     * The two image settings use boxed Integer, so unlike an int field they can be null when no
     * value is stored.
     */
    public Integer realmGet$imageHeight();
    public void realmSet$imageHeight(Integer value);
    public Integer realmGet$imageJpegCompressionPercentage();
    public void realmSet$imageJpegCompressionPercentage(Integer value);
    public String realmGet$metadataEndPoint();
    public void realmSet$metadataEndPoint(String value);
    public String realmGet$metadataAuthKey();
    public void realmSet$metadataAuthKey(String value);
    public String realmGet$metadataDomain();
    public void realmSet$metadataDomain(String value);
}
