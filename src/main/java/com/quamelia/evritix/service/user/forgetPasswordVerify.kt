/*
 * Verifies a phone number and code for password recovery. It builds a request that includes the
 * stored X key and then returns the TokenResponse from the Keycloak wrapper.
 */
package com.quamelia.evritix.service.user

import com.quamelia.evritix.api.ForgotPasswordVerifyRequest
import com.quamelia.evritix.api.TokenResponse

internal suspend fun KeycloakUserServiceImpl.forgetPasswordVerify(
    phone: String,
    code: String
): TokenResponse {
    val request =
        ForgotPasswordVerifyRequest(phone, code, appConfigStorage.getXKey()) { appConfigStorage.getKeycloakConfig() }
    return keycloakWrapper.forgetPasswordCodeVerify(request.toFieldMap())
}
