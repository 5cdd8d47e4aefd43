/*
 * Sealed hierarchy of eight WeChat authentication errors, so a when over it can be exhaustive;
 * none passes a message to Exception, so any details live only in subtype fields.
 */
package com.quamelia.evritix.service.user

sealed class WeChatAuthException : Exception() {
    class AuthDenied : WeChatAuthException()
    class UserCancelled : WeChatAuthException()
    class AppNotInstalled : WeChatAuthException()
    class AppIdNotFound : WeChatAuthException()
    class SendRequestFailed : WeChatAuthException()
    class InvalidResponseType(val expected: String, val actual: String) : WeChatAuthException()
    class SDKError(val errorCode: Int, val errorMessage: String?) : WeChatAuthException()
    class UnexpectedResponse(val type: String) : WeChatAuthException()
}
