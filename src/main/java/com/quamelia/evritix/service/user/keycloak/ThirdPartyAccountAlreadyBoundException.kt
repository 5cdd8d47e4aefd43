/*
 * Built by the factory for code KRE_1405, when the third-party account is already bound.
 */
package com.quamelia.evritix.service.user.keycloak

class ThirdPartyAccountAlreadyBoundException(
    message: String,
    cause: Throwable? = null
) : ThirdPartyBindException(KeycloakErrorCodes.THIRD_PARTY_ACCOUNT_ALREADY_BOUND, message, cause)
