/*
 * Realm-stored Samsung Health settings, whose Gson keys "secret" and "baseURL" differ from the
 * property names.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class SamsungHealthConfig(
    @SerializedName("secret")
    var clientSecret: String? = null,

    @SerializedName("baseURL")
    var baseUrl: String? = null
) : RealmObject()
