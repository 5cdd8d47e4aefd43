package com.quamelia.evritix.audio

import android.content.Context
import com.quamelia.evritix.data.enums.AudioSample

//Sub class of sample playback that is bundled to HAL mixer.
//We keep track of status and play the sample only if nothing is playing now.
class HalPlaybackStream(context: Context, isWiredConnection: Boolean, private val setCoachingVolume: (Float) -> Unit) :
SamplePlaybackStream(context, AudioSample.SAMPLE_HAL_MIXER,  isWiredConnection) {

    //The request is dropped while a sample is still playing.
    override fun playSampleIfAvailable(context: Context)
    {
        // The check runs before each call, so a request made while the player reports playing is
        // dropped, not queued.
        doIfNotPlayingNow { super.playSampleIfAvailable(context) }
    }

    //The request is dropped while a sample is still playing.
    override fun playAudioSample(sample: AudioSample, context: Context) {
        doIfNotPlayingNow { super.playAudioSample(sample, context) }
    }

    /**
     * The coaching callback gets the value as passed in, not the 0..1 value the base class clamps
     * it to.
     */
    override fun setVolume(volume: Float) {
        super.setVolume(volume)
        setCoachingVolume(volume)
    }

    private fun doIfNotPlayingNow(action: () -> Unit)
    {
        exoPlayer.run {
            if(!isPlaying)
            action()
        }
    }
}
