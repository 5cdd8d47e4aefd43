/*
 * Binds the radio-style player view inside the workout music popup to the popup's music player
 * view model. configureRadioPlayer registers LiveData observers tied to the view lifecycle and
 * wires the station back and next buttons. Those observers push progress, track info, playback
 * state, like and dislike state and skip availability into the views. Several click listeners are
 * set again on each state change, so each handler uses the latest values. Every view lookup goes
 * through getBinding, which reads the popup's binding on each call instead of caching it.
 */
package com.quamelia.evritix.ui.view.components.music

import androidx.lifecycle.LifecycleOwner

import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewWorkoutPlayerRadioBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.managers.music.states.enums.PlaybackState
import com.quamelia.evritix.ui.view.fragments.player.MusicPlayerFragment.Companion.setPlayerButtonAlphaByEnabled
import com.quamelia.evritix.ui.view.fragments.player.MusicPlayerFragment.Companion.setPlayerButtonEnabled
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel

class RadioPlayer(
    val musicPopup: WorkoutMusicPopup,
    val viewLifecycleOwner: LifecycleOwner
) {

    /**
     * Read on each access, so it always follows the view model the popup currently holds.
     */
    val musicPlayerViewModel: MusicPlayerViewModel get() = musicPopup.musicPlayerViewModel

    fun configureRadioPlayer() = with(getBinding()) {

        observeViewModel()

        imageViewStationNext.setOnClickListener { nextStationClicked() }
        imageViewStationBack.setOnClickListener { prevStationClicked() }
    }

    fun getBinding(): ViewWorkoutPlayerRadioBinding {
        return musicPopup.popupBinding.radioPlayer
    }

    private fun updatePlayerUI(stationName: String) {
        getBinding().textViewStationName.text = stationName
    }

    private fun nextStationClicked() {
        musicPlayerViewModel.nextStation()
    }

    private fun prevStationClicked() {
        musicPlayerViewModel.prevStation()
    }

    fun showStreamProgress(
        elapsedString: String,
        durationString: String,
        percentElapsed: Float
    ) {
        getBinding().apply {
            textViewSongDuration.text = durationString
            textViewSongProgress.text = elapsedString
            // The 0..1 fraction is scaled by 100 and truncated, e.g. 0.257 becomes 25.
            progressBarFeedfm.progress = (percentElapsed * 100).toInt()
        }
    }

    private fun observeViewModel() = with(musicPlayerViewModel.playerState) {

        playbackProgress.observe(viewLifecycleOwner) { progress ->
            if (progress == null) {
                // A null progress clears both time labels and empties the bar.
                showStreamProgress("", "", 0f)
            } else {
                with(progress) {
                    // The fraction is elapsed over duration, e.g. 30 of 120 seconds gives 0.25,
                    // shown as 25.
                    showStreamProgress(
                        FormattingUtil.formatRadioSeconds(elapsedTime),
                        FormattingUtil.formatRadioSeconds(duration),
                        elapsedTime / duration
                    )
                }
            }
        }

        currentTrack.observe(viewLifecycleOwner) {
            showTrackInfo(it)
            // Like and dislike are enabled only while a track is present.
            getBinding().radioControls.buttonLike.setPlayerButtonEnabled(it != null)
            getBinding().radioControls.buttonDislike.setPlayerButtonEnabled(it != null)
        }

        musicState.observe(viewLifecycleOwner) {
            when (it) {
                PlaybackState.LOADING -> showTrackIsSwitching(true)
                // Each PLAYING or PAUSED update replaces the pause button's listener, so one
                // button pauses while playing and plays while paused; other states leave the UI
                // unchanged.
                PlaybackState.PLAYING -> with(getBinding().radioControls) {
                    showTrackIsSwitching(false)
                    showIsPlaying(true)
                    buttonPause.setOnClickListener { musicPlayerViewModel.pause() }
                }
                PlaybackState.PAUSED -> with(getBinding().radioControls) {
                    showTrackIsSwitching(false)
                    showIsPlaying(false)
                    buttonPause.setOnClickListener { musicPlayerViewModel.play() }
                }
                else -> {}
            }
        }

        controlsState.observe(viewLifecycleOwner) { controlsState ->
            with(getBinding().radioControls) {
                buttonLike.isActivated = controlsState.isLiked
                buttonDislike.isActivated = controlsState.isDisliked
                // The listeners capture this emission's controlsState, so a click sends the
                // inverse of the state last observed; setting them again on every emission keeps
                // them current.
                buttonLike.setOnClickListener { musicPlayerViewModel.likeTrack(!controlsState.isLiked) }
                buttonDislike.setOnClickListener { musicPlayerViewModel.dislikeTrack(!controlsState.isDisliked) }
                // Skip reaches the view model only when nextEnabled is true; otherwise a click
                // shows the popup's no-skips message.
                if (controlsState.nextEnabled) {
                    buttonSkip.onClick(musicPlayerViewModel::skipTrack)
                } else {
                    buttonSkip.onClick(musicPopup::showNoSkips)
                }
            }
        }

        selectedPlaylist.observe(viewLifecycleOwner) {
            // A null playlist shows an empty station name.
            updatePlayerUI(it?.name ?: "")
        }


        // skipEnabled changes only the skip button's look; what a click does is decided by
        // controlsState.nextEnabled above.
        musicPlayerViewModel.skipEnabled.observe(viewLifecycleOwner) { skipEnabled ->
            getBinding().radioControls.buttonSkip.setPlayerButtonAlphaByEnabled(skipEnabled)
        }
    }

    private fun showSpinner() = with(getBinding().radioControls) {
        // While a track loads, the spinner takes the pause button's place.
        buttonPause.hide(false)
        progressBarPlay.show()
    }

    private fun showTrackIsSwitching(waiting: Boolean) {
        if (waiting) showSpinner() else hideSpinner()
    }

    private fun hideSpinner() = with(getBinding().radioControls) {
        progressBarPlay.hide()
        buttonPause.show()
    }

    private fun showTrackInfo(track: Song?) = with(getBinding()) {
        // Without a track, the song line shows a prompt string and the artist line is cleared.
        textViewSong.text = track?.songName ?: root.context
            .getString(R.string.feedfm_playlist_skip_play_to_start)
        textViewSong.isSelected = true
        textViewArtist.text = track?.artist ?: ""
    }

    private fun showIsPlaying(playing: Boolean) = with(getBinding().radioControls) {
        // Hiding the spinner first makes the pause button visible again before its activated state
        // marks whether audio is playing.
        hideSpinner()
        buttonPause.isActivated = playing
    }
}
