/*
 * Turns a Keycloak JSON error body into a typed exception, and maps some of those exceptions to
 * user-facing string resources. fromJson parses the body into KeycloakErrorResponse with a shared
 * Gson instance. fromErrorResponse then picks the subclass whose code matches error_code and
 * passes error_message through. A code with no branch still gives a base KeycloakException that
 * keeps the raw code, and a body that cannot be parsed gives one with code "UNKNOWN". toStringRes
 * does not depend on parsing and accepts any Throwable, so callers can pass it whatever a request
 * threw.
 */
package com.quamelia.evritix.service.user.keycloak

import com.google.gson.Gson
import com.quamelia.evritix.R

/**
 * Factory to create appropriate exceptions based on error codes
 */
object KeycloakExceptionFactory {
    
    /**
     * One Gson instance held by the object and reused by every fromJson call.
     */
    private val gson = Gson()
    
    /**
     * Creates an exception from a JSON error response
     */
    fun fromJson(json: String): KeycloakException {
        // Never throws: any failure while parsing or mapping becomes a returned exception instead.
        return try {
            val errorResponse = gson.fromJson(json, KeycloakErrorResponse::class.java)
            // If Gson returns null, this assertion fails, and the catch below turns that into the
            // "UNKNOWN" fallback, the same as malformed JSON.
            fromErrorResponse(errorResponse!!)
        } catch (e: Exception) {
            // If we can't parse the JSON, return a generic exception
            KeycloakException("UNKNOWN", "Failed to parse error response: $json", e)
        }
    }
    
    /**
     * For example, error_code "KC_1401" with error_message "not found" gives
     * UserNotFoundException("not found"). An unlisted code such as "KC_9999" gives
     * KeycloakException("KC_9999", "not found").
     */
    private fun fromErrorResponse(errorResponse: KeycloakErrorResponse): KeycloakException {
        val message = errorResponse.errorMessage
        
        return when (errorResponse.errorCode) {
            // SMS/Verification errors
            KeycloakErrorCodes.VERIFICATION_CODE_INVALID -> 
                VerificationCodeInvalidException(message)
            
            KeycloakErrorCodes.VERIFICATION_CODE_EXPIRED -> 
                VerificationCodeExpiredException(message)
            
            KeycloakErrorCodes.SMS_SEND_LIMIT -> 
                SmsSendLimitException(message)
            
            KeycloakErrorCodes.PHONE_NUMBER_ALREADY_EXISTS -> 
                PhoneBoundException(message)
            
            KeycloakErrorCodes.PHONE_NUMBER_NOT_REGISTER -> 
                PhoneNotRegisterException(message)
            
            KeycloakErrorCodes.PHONE_NUMBER_BINDING_LIMIT -> 
                PhoneBindLimitException(message)
            
            // Password related errors
            KeycloakErrorCodes.OLD_PASSWORD_INCORRECT ->
                OldPasswordIncorrectException(message)
            
            KeycloakErrorCodes.NEW_PASSWORD_INCORRECT ->
                NewPasswordIncorrectException(message)
            
            KeycloakErrorCodes.USER_ALREADY_HAS_PASSWORD ->
                UserAlreadyHasPasswordException(message)
            
            KeycloakErrorCodes.THIRD_PARTY_ACCOUNT_ALREADY_BOUND ->
                ThirdPartyAccountAlreadyBoundException(message)
            
            // Parameter errors
            KeycloakErrorCodes.PARAMETER_FORMAT_ERROR -> 
                ParameterFormatException(message)
            
            KeycloakErrorCodes.BEARER_TOKEN_PARSE_ERROR -> 
                BearerTokenParseException(message)
            
            KeycloakErrorCodes.BEARER_TOKEN_REQUIRED -> 
                BearerTokenRequiredException(message)
            
            KeycloakErrorCodes.BEARER_TOKEN_INVALID -> 
                BearerTokenInvalidException(message)
            
            KeycloakErrorCodes.USER_NOT_AUTHENTICATED -> 
                UserNotAuthenticatedException(message)
            
            KeycloakErrorCodes.USER_NOT_FOUND -> 
                UserNotFoundException(message)
            
            KeycloakErrorCodes.USER_ALREADY_EXISTS -> 
                UserAlreadyExistsException(message)
            
            KeycloakErrorCodes.CLIENT_NOT_FOUND -> 
                ClientNotFoundException(message)
            
            // System errors
            KeycloakErrorCodes.INTERNAL_SERVER_ERROR -> 
                ServerInternalException(message)
            
            // Default fallback
            else -> KeycloakException(errorResponse.errorCode, message)
        }
    }
    
    /**
     * Maps an error to an appropriate string resource ID, or null if there is none
     */
    fun toStringRes(error: Throwable): Int? {
        // Returns a resource only for the five checked exception types, and the two phone cases
        // share one resource. Every other error, including other Keycloak exceptions, gives null,
        // so callers need their own fallback text.
        return when {
            error is OldPasswordIncorrectException -> 
                R.string.something_wrong_try_again
            error is VerificationCodeInvalidException -> 
                R.string.verification_code_error
            error is VerificationCodeExpiredException -> 
                R.string.verification_code_expired
            error is SmsSendLimitException -> 
                R.string.request_too_frequent
            error is PhoneNotRegisterException || error is PhoneBoundException -> 
                R.string.confirm_phone_number
            else -> null
        }
    }
}
