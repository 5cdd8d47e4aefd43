/*
 * Stores Cognito client and user-pool settings as a Realm object, and Gson maps the three client
 * fields from differently named JSON keys; the class is marked deprecated.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

@Deprecated("使用Keycloak替换Cognito")
open class CognitoConfig(
    @SerializedName("einsteinAndroidClientId")
    var clientId: String? = null,
    @SerializedName("einsteinAndroidClientSecret")
    var clientSecret: String? = null,
    @SerializedName("einsteinAndroidClientKey")
    var clientKey: String? = null,
    var userPoolId: String? = null,
    var region: String? = null,
    var defaultRegion: String? = null
) : RealmObject()
