package com.quamelia.evritix.service.user.keycloak

/**
 * Error codes returned by the Keycloak API
 */
object KeycloakErrorCodes {
    // SMS/Verification related errors (PHONE_xxxx)
    const val VERIFICATION_CODE_INVALID = "PHONE_1001"
    /**
     * Values must equal the server's error_code strings exactly, because KeycloakExceptionFactory
     * compares them with case-sensitive string equality.
     */
    const val VERIFICATION_CODE_EXPIRED = "PHONE_1002"
    const val SMS_SEND_LIMIT = "PHONE_1003"
    const val PHONE_NUMBER_ALREADY_EXISTS = "PHONE_1201"
    const val PHONE_NUMBER_NOT_REGISTER = "PHONE_1202"
    const val PHONE_NUMBER_BINDING_LIMIT = "PHONE_1203"
    
    // Parameter, authentication and user errors (KC_1xxx)
    const val PARAMETER_FORMAT_ERROR = "KC_1100"
    const val BEARER_TOKEN_PARSE_ERROR = "KC_1200"
    const val BEARER_TOKEN_REQUIRED = "KC_1201"
    const val BEARER_TOKEN_INVALID = "KC_1202"
    const val USER_NOT_AUTHENTICATED = "KC_1203"
    const val USER_NOT_FOUND = "KC_1401"
    const val USER_ALREADY_EXISTS = "KC_1402"
    const val CLIENT_NOT_FOUND = "KC_1501"
    
    // System errors (KC_2xxx)
    const val INTERNAL_SERVER_ERROR = "KC_2001"
    
    // Password and third-party binding errors (KRE_xxxx)
    const val OLD_PASSWORD_INCORRECT = "KRE_1401"
    /**
     * This code shares the number 1402 with USER_ALREADY_EXISTS (KC_1402), so only the prefix
     * tells the two apart.
     */
    const val NEW_PASSWORD_INCORRECT = "KRE_1402"
    const val USER_ALREADY_HAS_PASSWORD = "KRE_1403"
    const val THIRD_PARTY_ACCOUNT_ALREADY_BOUND = "KRE_1405"
}
