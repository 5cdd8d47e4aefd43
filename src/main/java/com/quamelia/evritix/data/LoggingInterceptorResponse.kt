/*
 * Immutable holder of response fields such as status, error and errorCode, each of them nullable.
 */
package com.quamelia.evritix.data

data class LoggingInterceptorResponse(
    val timestamp: String?,
    val path: String?,
    val status: Long?,
    val error: String?,
    val message: String?,
    val errorCode: String?
)
