/*
 * SMS sign-in request with a nullable phone number and code, built on TokenRequest.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.KeycloakConfig

data class SmsSignRequest (
    var phoneNumber: String? = null,
    var code: String? = null,
    var xKey: String,
    var configProvider: () -> KeycloakConfig?,
) : TokenRequest(xKey, configProvider)
