package com.quamelia.evritix.service.user.keycloak

/**
 * Old password is incorrect (KRE_1401)
 */
class OldPasswordIncorrectException(
    message: String,
    cause: Throwable? = null
) : PasswordManagementException(KeycloakErrorCodes.OLD_PASSWORD_INCORRECT, message, cause)
