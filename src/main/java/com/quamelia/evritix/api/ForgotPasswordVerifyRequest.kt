package com.quamelia.evritix.api

import com.quamelia.evritix.data.KeycloakConfig

/**
 * verify code request object
 *
 * @property phoneNumber The phone number the was used to send the sms message.
 * @property code The code that was sent to the phone number.
 */
class ForgotPasswordVerifyRequest(
    var phoneNumber: String? = null,
    var code: String? = null,
    var xKey: String,
    configProvider: () -> KeycloakConfig?
) : TokenRequest(xKey, configProvider)
