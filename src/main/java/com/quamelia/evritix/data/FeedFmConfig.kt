/*
 * Stores a client token and secret in an object that Realm persists. Gson fills the private fields
 * from the JSON keys token and secret, and the explicit getters and setters give access to them.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class FeedFmConfig(
    @SerializedName("token")
    private var clientToken: String? = null,
    @SerializedName("secret")
    private var clientSecret: String? = null
) : RealmObject() {

    fun getClientToken() : String? {
        return clientToken
    }

    fun setClientToken(token: String?){
        this.clientToken = token
    }

    fun getClientSecret(): String?{
        return clientSecret
    }

    fun setClientSecret(secret: String?){
        this.clientSecret = secret
    }
}
