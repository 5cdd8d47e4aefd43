package com.quamelia.evritix.data.enums

/**
 * Kinds of event a trigger can signal; each constant's note gives its event.
 */
enum class HalTriggerType {

    /**
     * Used for kick off events in an a application.
     */
    TRIGGER_WORKOUT_BEGIN,

    /**
     * Used for shut down events in an a application.
     */
    TRIGGER_WORKOUT_COMPLETE,

    /**
     * Used to trigger JOURNY journaling.
     */
    TRIGGER_JOURNAL
}
