/*
 * Lists the external sign-in providers, each with a lowercase string id.
 */
package com.quamelia.evritix.service.user

enum class AuthProviderType(val id: String) {
    WECHAT("wechat")
}
