/*
 * Maps a 0..1 volume to the integer index of one system stream and back, scaling by the stream's
 * maximum index. AudioManager failures are logged instead of thrown.
 */
package com.quamelia.evritix.audio

import android.content.Context
import android.media.AudioManager

import kotlin.math.roundToInt

import timber.log.Timber

//Interface to android stereo volume
class SystemAudioStream(context: Context, private val systemStreamType : Int = AudioManager.STREAM_MUSIC) : AudioStream {
    private var audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var maxVolume: Float = 0F

    init {
        // If the maximum cannot be read, 1 is used, so set and get still scale without dividing by
        // zero.
        maxVolume = try { audioManager.getStreamMaxVolume(systemStreamType).toFloat() }
        catch(e: Exception) { 1f.also { Timber.e("Error: AudioManager.getStreamMaxVolume() failed") } }
    }

    override fun setVolume(value: Float)
    {
        try {

            var volume = value
            if(volume < 0)
            {
                Timber.d("Warning: SystemAudioStream.setVolume below 0, volume limited to 0")
                volume = 0f
            } else if(volume > 1)
            {
                Timber.d("Warning: SystemAudioStream.setVolume above 1, volume limited to 1")
                volume = 1f
            }

            // For example, 0.5 with maximum 15 gives 7.5, which rounds to 8. Reading it back gives
            // 8/15 ≈ 0.533, so a round trip is not exact.
            val settingsVolume = (volume * maxVolume).roundToInt()
            // Flags of 0 change the volume without showing the system volume UI.
            audioManager.setStreamVolume(systemStreamType, settingsVolume, 0)

        } catch(e: Exception) {
            Timber.e("Error: AudioManager.setStreamVolume() failed")
        }
    }

    /**
     * Returns 0 when the maximum is not positive or the read fails.
     */
    val volume: Float
        get() = try {
            if (maxVolume <= 0) 0f else
                audioManager.getStreamVolume(systemStreamType).toFloat() / maxVolume
        } catch(e: Exception) {
            0f.also {Timber.e("Error: AudioManager.getStreamVolume() failed")}
        }
}
