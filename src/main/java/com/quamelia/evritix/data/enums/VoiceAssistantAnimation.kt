/*
 * Maps each animation state to a raw resource id and a repeat flag, which is false unless a
 * constant passes true.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.R

enum class VoiceAssistantAnimation(val resId: Int, val repeat: Boolean = false) {
    IDLE(R.raw.va_state_00_static_resting),
    /**
     * SPEAKING is the only constant that sets repeat to true.
     */
    SPEAKING(R.raw.va_state_05_speaking, true),
    BACK_TO_IDLE(R.raw.va_state_08_back_to_static_resting),
    DISABLED(R.raw.va_state_09_disabled)
    ;
}
