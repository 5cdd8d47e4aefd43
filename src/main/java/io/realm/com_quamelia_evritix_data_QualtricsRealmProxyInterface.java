/*
 * Declares realmGet$ and realmSet$ pairs for a RealmList of Intercept objects and for two strings,
 * brandId and projectId.
 */
package io.realm;

import com.quamelia.evritix.data.Intercept;

public interface com_quamelia_evritix_data_QualtricsRealmProxyInterface {
    RealmList<Intercept> realmGet$intercepts();

    void realmSet$intercepts(RealmList<Intercept> value);

    String realmGet$brandId();

    void realmSet$brandId(String value);

    String realmGet$projectId();

    void realmSet$projectId(String value);
}
