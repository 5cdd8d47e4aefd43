/*
 * Defines the public error model and converts data-layer errors into it. toApiError picks a
 * subclass from the data error's type and passes the message through. Severity and reason are
 * matched to the public enums by constant name, falling back to UNKNOWN when a name has no public
 * counterpart. Each subclass only fixes the type, and NoError answers the data layer's NONE.
 */
package com.evritix.fitnessmachinesdk.api.error

import com.evritix.fitnessmachinesdk.data.error.Error as DataError
import com.evritix.fitnessmachinesdk.data.error.ErrorReason as DataErrorReason
import com.evritix.fitnessmachinesdk.data.error.ErrorSeverity as DataErrorSeverity
import com.evritix.fitnessmachinesdk.data.error.ErrorType as DataErrorType

open class Error constructor(
    val type: ErrorType,
    val severity: ErrorSeverity,
    val message: String = "",
    val reason: ErrorReason = ErrorReason.UNKNOWN
) {

    override fun toString(): String {
        return "type = ${type}, severity = ${severity}, " +
                "reason = ${reason} message = ${message}"
    }

    companion object {

        /**
         * Internal, so only module code can call it; severity and reason are converted once,
         * before the branch, and shared by the four typed branches.
         */
        internal fun DataError.toApiError(): Error {
            val apiErrorSeverity = severity.toApiErrorSeverity()
            val apiErrorReason = reason.toApiErrorReason()
            // The when is used as a value with no else branch, so it must cover every data error
            // type, and a new one will not compile until it gets a branch here.
            return when (type) {
                DataErrorType.CONNECTION -> {
                    ConnectionError(
                        severity = apiErrorSeverity,
                        message = message,
                        reason = apiErrorReason
                    )
                }
                DataErrorType.COMMUNICATION -> {
                    CommunicationError(
                        severity = apiErrorSeverity,
                        message = message,
                        reason = apiErrorReason
                    )
                }
                DataErrorType.WORKOUT -> {
                    WorkoutError(
                        severity = apiErrorSeverity,
                        message = message,
                        reason = apiErrorReason
                    )
                }
                DataErrorType.CONTROL -> {
                    ControlError(
                        severity = apiErrorSeverity,
                        message = message,
                        reason = apiErrorReason
                    )
                }
                // NONE yields a NoError, whose fixed fields ignore the data error's severity,
                // message and reason.
                DataErrorType.NONE -> {
                    NoError()
                }
            }
        }

        /**
         * Matches by constant name: a data constant named SEVERE becomes ErrorSeverity.SEVERE,
         * while a name absent here makes valueOf throw and yields UNKNOWN.
         */
        private fun DataErrorSeverity.toApiErrorSeverity(): ErrorSeverity {
            return try {
                ErrorSeverity.valueOf(name)
            } catch (illegalArgumentException: IllegalArgumentException) {
                ErrorSeverity.UNKNOWN
            }
        }

        /**
         * The same exact, case-sensitive name matching applies to reasons; any unmatched name
         * becomes UNKNOWN.
         */
        private fun DataErrorReason.toApiErrorReason(): ErrorReason {
            return try {
                ErrorReason.valueOf(name)
            } catch (illegalArgumentException: IllegalArgumentException) {
                ErrorReason.UNKNOWN
            }
        }
    }
}
