/*
 * Getter and setter pairs through which Realm reads and writes an update status record: a status
 * string, a cache key, an error code and a firmware link.
 */
package io.realm;

public interface com_quamelia_evritix_data_UpdateStatusResponseRealmProxyInterface {
    public String realmGet$_updateStatus();
    public void realmSet$_updateStatus(String value);
    public String realmGet$cacheKey();
    public void realmSet$cacheKey(String value);
    /**
     * The error code is a primitive int, so it always holds a number and cannot be null.
     */
    public int realmGet$errorCode();
    public void realmSet$errorCode(int value);
    public String realmGet$firmwareLink();
    public void realmSet$firmwareLink(String value);
}
