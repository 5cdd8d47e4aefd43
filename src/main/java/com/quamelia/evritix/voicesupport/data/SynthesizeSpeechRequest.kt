/*
 * Holds the text to synthesize, its voice configuration and retry limit.
 */
package com.quamelia.evritix.voicesupport.data

data class SynthesizeSpeechRequest(val text: String, val voiceConfig: VoiceConfig, val maxRetry: Long)
