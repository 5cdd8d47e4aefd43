/*
 * Three plain constants for the TTS state, carrying no data.
 */
package com.quamelia.evritix.data.enums

enum class TtsState {
    STARTED,
    PAUSED,
    STOPPED
}
