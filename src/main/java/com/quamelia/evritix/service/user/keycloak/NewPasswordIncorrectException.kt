package com.quamelia.evritix.service.user.keycloak

/**
 * New password doesn't meet requirements (KRE_1402)
 */
class NewPasswordIncorrectException(
    message: String,
    cause: Throwable? = null
) : PasswordManagementException(KeycloakErrorCodes.NEW_PASSWORD_INCORRECT, message, cause)
