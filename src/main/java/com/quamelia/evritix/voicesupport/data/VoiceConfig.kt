/*
 * Pairs a voice name with its provider name as a value.
 */
package com.quamelia.evritix.voicesupport.data

data class VoiceConfig(
    val voice: String,
    val provider: String
)
