/*
 * Declares realmGet$ and realmSet$ pairs for a string machineId and a content list of
 * HalFeaturedContentActionData elements.
 */
package io.realm;

import com.quamelia.evritix.data.HalFeaturedContentActionData;

public interface com_quamelia_evritix_data_MachineFeaturedContentRealmProxyInterface {
    String realmGet$machineId();

    void realmSet$machineId(String value);

    RealmList<HalFeaturedContentActionData> realmGet$content();

    void realmSet$content(RealmList<HalFeaturedContentActionData> value);
}
