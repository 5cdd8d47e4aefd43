/*
 * Contract for voice playback: choosing and persisting the voice config, synthesizing speech with
 * or without playing it, playing raw resources, volume and transport controls, and a
 * playback-state stream.
 */
package com.quamelia.evritix.voicesupport

import com.quamelia.evritix.data.enums.TtsState
import com.quamelia.evritix.voicesupport.data.VoiceConfig
import io.reactivex.Observable

interface VoiceSupportManager {

    val ttsState: Observable<TtsState>

    fun saveVoiceConfig(voiceConfig: VoiceConfig)

    fun getVoiceConfig(): VoiceConfig

    fun resetSessionVoiceConfig()

    fun prepareForNewSession()

    suspend fun asyncLoadTextAsSpeech(plainText: String): Boolean

    fun playTextAsSpeech(plainText: String)

    fun playResId(resId: Int)

    fun setVolume(volume: Float)

    fun stopTextToSpeech()

    fun pauseTextToSpeech()

    fun resumeTextToSpeech()
}
