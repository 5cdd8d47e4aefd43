/*
 * Three-level connection status, with helpers that move it one step down (stable, unstable, none)
 * or one step up (none, unstable, stable).
 */
package com.quamelia.evritix.data

enum class InternetConnectionStatus {
    NO_CONNECTION, UNSTABLE_CONNECTION, STABLE_CONNECTION;

    companion object {
        /**
         * NO_CONNECTION is the floor, so repeated calls settle there.
         */
        fun getNextUnstableStatus(status: InternetConnectionStatus) =
                when (status) {
                    STABLE_CONNECTION -> UNSTABLE_CONNECTION
                    UNSTABLE_CONNECTION, NO_CONNECTION -> NO_CONNECTION
                }

        /**
         * STABLE_CONNECTION maps to itself, so repeated calls settle there.
         */
        fun getNextStableStatus(status: InternetConnectionStatus) =
                when (status) {
                    UNSTABLE_CONNECTION, STABLE_CONNECTION -> STABLE_CONNECTION
                    NO_CONNECTION -> UNSTABLE_CONNECTION
                }
    }
}
