/*
 * Values for the grant_type and scope form fields sent in token requests.
 */
package com.quamelia.evritix.api

object KeycloakConstant {
    
    // grant_type 值
    const val GRANT_PASSWORD = "password"
    const val GRANT_REFRESH_TOKEN = "refresh_token"
    const val GRANT_SOCIAL = "urn:ietf:params:oauth:grant-type:token-exchange"
    
    // scope 值
    const val SCOPE_OPENID_PROFILE_EMAIL = "openid profile email"
}
