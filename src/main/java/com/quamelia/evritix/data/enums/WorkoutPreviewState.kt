/*
 * States a workout preview can be in, with a flag for which of them need a connection.
 */
package com.quamelia.evritix.data.enums

enum class WorkoutPreviewState {
    START_THIRD_PARTY_WORKOUT, START, START_EDU, GO, SUBSCRIPTION_REQUIRED, SUBSCRIBE, PROFILE_COMPLETION_REQUIRED, LAUNCH, DISABLED_GUEST_WORKOUT, GUEST_PREVIEW, WIRED_CONSOLE_DISCONNECTED;

    /**
     * True for exactly six states; every other state, such as SUBSCRIBE or GUEST_PREVIEW, gives
     * false.
     */
    val isStateRequiresConnection: Boolean
        get() = when (this) {
            PROFILE_COMPLETION_REQUIRED,
            WIRED_CONSOLE_DISCONNECTED,
            START,
            START_EDU,
            START_THIRD_PARTY_WORKOUT,
            GO -> true

            else -> false

        }

}
