/*
 * Callbacks for radio playback: track switching, play start, progress and skip availability.
 * Feed.fm station changes are inherited but ignored unless overridden.
 */
package com.quamelia.evritix.managers.music.players.radio

import fm.feed.android.playersdk.StationChangedListener
import fm.feed.android.playersdk.models.Play
import fm.feed.android.playersdk.models.Station

interface RadioPlayListener : StationChangedListener {

    fun onTrackIsSwitching(isSwitching: Boolean)

    fun onPlayStarted(play: Play?, isForced: Boolean)

    fun onProgressUpdate(play: Play, elapsedTime: Float, duration: Float)

    fun onSkipAvailabilityChanged(canSkip: Boolean)

    // No-op by default
    override fun onStationChanged(station: Station) {}

}
