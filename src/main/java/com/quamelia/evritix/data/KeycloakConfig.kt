/*
 * Keycloak client settings stored in Realm, which Gson can also fill from JSON.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class KeycloakConfig constructor(
        @SerializedName(value = "einsteinAndroidClientId")
        var clientId: String? = null,
        @SerializedName(value = "einsteinAndroidClientKey")
        var clientKey: String? = null,
        var realm: String? = null,
        var region: String? = null
) : RealmObject()
