/*
 * Exposes the subtitle drawer's state as four replaying shared flows, all recomputed from
 * VideoSubtitleManager by one refresh routine. Every entry point (construction, a choice in the
 * adapter, a new track list, a reset) first changes the manager and then triggers that refresh, so
 * the flows are derived from the manager rather than holding state of their own.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quamelia.evritix.managers.SubtitleState
import com.quamelia.evritix.managers.SubtitleTrack
import com.quamelia.evritix.managers.VideoSubtitleManager
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.fragments.RightDrawerSubtitleAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RightDrawerSubtitleViewModel @Inject constructor(
    internal val videoSubtitleManager: VideoSubtitleManager
) : ViewModel(), UserInteractionConfigurator, RightDrawerSubtitleAdapter.OnSubtitleInteractionListener {

    /**
     * replay = 1 keeps the latest value, so a view that starts collecting after a refresh still
     * gets the current state at once; the three flows below work the same way.
     */
    private val _subtitleState = MutableSharedFlow<SubtitleState>(replay = 1)
    val subtitleState: SharedFlow<SubtitleState> = _subtitleState.asSharedFlow()

    private val _availableTracks = MutableSharedFlow<List<SubtitleTrack>>(replay = 1)
    val availableTracks: SharedFlow<List<SubtitleTrack>> = _availableTracks.asSharedFlow()

    private val _selectedSubtitle = MutableSharedFlow<SubtitleTrack?>(replay = 1)
    val selectedSubtitle: SharedFlow<SubtitleTrack?> = _selectedSubtitle.asSharedFlow()

    private val _subtitleItems = MutableSharedFlow<List<SubtitleItem>>(replay = 1)
    val subtitleItems: SharedFlow<List<SubtitleItem>> = _subtitleItems.asSharedFlow()

    init {
        updateAllStates()
    }

    /**
     * Each call launches its own coroutine and emits in a fixed order: state, tracks, selection,
     * items. Values are read from the manager when the coroutine runs, not when this is called.
     */
    private fun updateAllStates() {
        viewModelScope.launch {
            _subtitleState.emit(videoSubtitleManager.getSubtitleStateFromTracks())
            _availableTracks.emit(videoSubtitleManager.availableTracks)
            _selectedSubtitle.emit(getSelectedSubtitleTrack())
            _subtitleItems.emit(buildSubtitleItems())
        }
    }

    /**
     * Returns null when no track label equals the stored one, including when the list is empty.
     */
    private fun getSelectedSubtitleTrack(): SubtitleTrack? {
        val tracks = videoSubtitleManager.availableTracks
        val storedLabel = videoSubtitleManager.getStoredSubtitle()
        return tracks.find { it.label == storedLabel }
    }

    /**
     * Example: labels en-US, zh-CN, fr with stored zh-CN give Off(false), Zh(true), En(false); fr
     * yields no item. With no tracks the list is empty, without even Off.
     */
    private fun buildSubtitleItems(): List<SubtitleItem> {
        val items = mutableListOf<SubtitleItem>()
        val tracks = videoSubtitleManager.availableTracks
        val storedSubtitle = videoSubtitleManager.getStoredSubtitle()

        if (tracks.isNotEmpty()) {
            val isAnySelected = tracks.any { it.label == storedSubtitle }
            // Off is marked selected only when the stored label matches none of the tracks.
            items.add(SubtitleItem.Off(!isAnySelected))

            // Chinese tracks first, then English, then the rest
            val order: (SubtitleTrack) -> Int = { track ->
                when {
                    track.label.contains("zh", ignoreCase = true) -> 0
                    track.label.contains("en", ignoreCase = true) -> 1
                    else -> 2
                }
            }

            tracks.sortedBy(order).forEach { track ->
                val item = trackToSubtitleItem(track, track.label == storedSubtitle)
                item?.let { items.add(it) }
            }
        }

        return items
    }

    /**
     * The zh test runs first, so a label containing both zh and en becomes a Zh item, matching the
     * bucket order used for sorting.
     */
    private fun trackToSubtitleItem(track: SubtitleTrack, isSelected: Boolean): SubtitleItem? {
        return when {
            track.label.contains("zh", ignoreCase = true) -> SubtitleItem.Zh(isSelected, track)
            track.label.contains("en", ignoreCase = true) -> SubtitleItem.En(isSelected, track)
            else -> null
        }
    }

    /**
     * A null track means Off was chosen; the refresh starts only after the manager call returns.
     */
    override fun onSubtitleSelected(track: SubtitleTrack?) {
        viewModelScope.launch {
            track?.let { videoSubtitleManager.enableSubtitle(it) }
                ?: videoSubtitleManager.disableSubtitle()
            updateAllStates()
        }
    }

    /**
     * The assignment happens inside the coroutine, so the manager's list changes after this
     * returns.
     */
    fun setAvailableTracks(tracks: List<SubtitleTrack>) {
        viewModelScope.launch {
            videoSubtitleManager.availableTracks = tracks
            updateAllStates()
        }
    }

    /**
     * Unlike setAvailableTracks, this clears the list synchronously; the refresh then emits empty
     * items and a null selection.
     */
    fun resetState() {
        videoSubtitleManager.availableTracks = emptyList()
        updateAllStates()
    }
}
