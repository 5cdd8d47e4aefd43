/*
 * Declares accessor pairs for four video properties; metaData is the only one that is not a
 * String, and it is read and written as a VideoMetadata object rather than as text.
 */
package io.realm;

import com.quamelia.evritix.data.VideoMetadata;

public interface com_quamelia_evritix_data_EinsteinVideoRealmProxyInterface {
    public VideoMetadata realmGet$metaData();
    public void realmSet$metaData(VideoMetadata value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$completionStatus();
    public void realmSet$completionStatus(String value);
    public String realmGet$favoriteStatus();
    public void realmSet$favoriteStatus(String value);
}
