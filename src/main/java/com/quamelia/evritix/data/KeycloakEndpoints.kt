/*
 * Persists in Realm one string per account operation, from token refresh and sign-in to password
 * changes, user deletion and logout.
 */
package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * Defaults on every field give Realm its required no-argument constructor.
 */
open class KeycloakEndpoints(
    var refreshToken: String = "",
    var signInOAuth: String = "",
    var signInSmsCode: String = "",
    var signInSms: String = "",
    var bindSocial: String = "",
    var unbindSocial: String = "",
    var bindSmsCode: String = "",
    var bindSms: String = "",
    var changeSmsCode: String = "",
    var changeSms: String = "",
    var userinfo: String = "",
    var setPassword: String = "",
    var updatePassword: String = "",
    var forgetPasswordCode: String = "",
    var forgetPasswordCodeVerify: String = "",
    var forgetPassword: String = "",
    var deleteUser: String = "",
    var logout: String = ""
) : RealmObject() {
}
