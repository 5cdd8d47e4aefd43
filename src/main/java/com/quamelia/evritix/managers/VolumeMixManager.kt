/*
 * Builds the lists of volume sliders, each a VolumeData pairing an AudioChannel with a string
 * resource, and publishes them through two LiveData streams: a standard mix and a workout mix. The
 * workout list depends on the content stored by setJrnyWorkoutContent, so that content must be set
 * before updateWorkoutListVolumeData runs; without it the list holds only MASTER. volumeMixConfig
 * hands out whichever stream fits the current content. Both lists also depend on MusicManager's
 * service list and AccessManager's music access.
 */
package com.quamelia.evritix.managers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamelia.evritix.R
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.VolumeData
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.music.data.MusicServiceType
import com.quamelia.evritix.managers.user.AccessManager

class VolumeMixManager(
    val accessManager: AccessManager,
    val musicManager: MusicManager,
    val audioPlaybackManager: AudioPlaybackManager,
) {
    /**
     * True only when some available music service is FEED_FM; a null or empty service list gives
     * false.
     */
    private val isRadioReady: Boolean
        get() = musicManager.musicServices.value.orEmpty().any { it.serviceType == MusicServiceType.FEED_FM }
    private val _mixConfig = MutableLiveData<List<VolumeData>>()
    private val _workoutMixConfig = MutableLiveData<List<VolumeData>>()
    private var workoutContent: JrnyContentData? = null
    /**
     * Setting this list also posts it to the workout LiveData. postValue delivers on the main
     * thread later, so observers may not see the new list at once.
     */
    var workoutVolumeMixList: List<VolumeData> =
        mutableListOf()
        set(value) {
            field = value
            _workoutMixConfig.postValue(value)
        }
    val mixConfig: LiveData<List<VolumeData>>
        get() = _mixConfig

    val workoutMixConfig: LiveData<List<VolumeData>>
        get() = _workoutMixConfig

    private val isInWorkout: Boolean
        get() =
            workoutContent != null

    /**
     * This is chosen again on every read, so a caller keeps the stream it got even if the workout
     * content changes afterwards.
     */
    val volumeMixConfig: LiveData<List<VolumeData>>
        get() = if (isInWorkout) workoutMixConfig else mixConfig

    fun setJrnyWorkoutContent(workoutContent: JrnyContentData?) {
        this.workoutContent = workoutContent
    }

    fun updateWorkoutListVolumeData(isEtwWorkout: Boolean = false) {
        val list =
            mutableListOf(VolumeData(AudioChannel.MASTER, R.string.drawer_volume_master)).apply {

                // Counts only when FEED_FM is the selected service and it is currently playing.
                val manualMusicSelected =
                    musicManager.selectedService.value?.serviceType ==
                        MusicServiceType.FEED_FM && musicManager.playerState.isPlaying

                // Runs only when workout content is set; otherwise the list stays MASTER alone.
                workoutContent?.run {
                    if (this.hasVirtualCoach) {
                        add(VolumeData(AudioChannel.HAL_SPEECH, R.string.drawer_volume_max))
                    }
                    if (this.isVideoWorkout() || this.isEducational() || this.isWeightsWorkout()) {
                        add(VolumeData(AudioChannel.VIDEO, R.string.drawer_volume_video))
                    }
                    // Radio needs FEED_FM to be available, music access, and one of three
                    // triggers. For example, a weights workout with FEED_FM available and music
                    // access gets a radio slider even when nothing is playing.
                    if ((isRadioReady && (manualMusicSelected || isEtwWorkout || this.isWeightsWorkout())) &&
                        accessManager.hasMusicAccess
                    ) {
                        add(
                            VolumeData(
                                AudioChannel.EVRITIX_RADIO,
                                R.string.drawer_volume_radio,
                            ),
                        )
                    }

                    // Since && binds tighter than ||, tones appear for any workout that is neither
                    // video nor educational, and for every weights workout, including a weights
                    // video workout.
                    if (!this.isVideoWorkout() && !this.isEducational() || this.isWeightsWorkout()) {
                        add(VolumeData(AudioChannel.SOUND_EFFECTS, R.string.drawer_volume_tones))
                    }
                }
            }

        workoutVolumeMixList = list
    }

    /**
     * The result always holds MASTER, HAL_SPEECH, VIDEO and SOUND_EFFECTS, with radio between the
     * last two when FEED_FM is available, so it has four or five entries.
     */
    fun updateStandardListVolumeData() {
        val list =
            mutableListOf(VolumeData(AudioChannel.MASTER, R.string.drawer_volume_master)).apply {
                add(VolumeData(AudioChannel.HAL_SPEECH, R.string.drawer_volume_max))
                add(VolumeData(AudioChannel.VIDEO, R.string.drawer_volume_video))

                if (this@VolumeMixManager.isRadioReady) {
                    add(
                        VolumeData(
                            AudioChannel.EVRITIX_RADIO,
                            R.string.drawer_volume_radio,
                        ),
                    )
                }

                add(VolumeData(AudioChannel.SOUND_EFFECTS, R.string.drawer_volume_tones))
            }

        _mixConfig.postValue(list)
    }

    /**
     * Returns a fixed list of two entries on each call and does not touch either LiveData.
     */
    fun getFloatingVolumeList(): List<VolumeData> {
        return listOf(
            VolumeData(AudioChannel.MASTER, R.string.drawer_volume_master),
            VolumeData(AudioChannel.MIP_APP, R.string.drawer_volume_max_app),
        )
    }
}
