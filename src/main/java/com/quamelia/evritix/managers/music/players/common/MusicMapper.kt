/*
 * Converts Feed.fm SDK objects (stations, plays, player states) and the app's own service and
 * playlist records into the app's MusicService, MusicPlaylist and Song models. The Context is used
 * only to resolve string resources. Both station conversions share one image rule: the station's
 * background image option as a URI, or a bundled default cover.
 */
package com.quamelia.evritix.managers.music.players.common

import android.content.Context
import android.net.Uri
import com.quamelia.evritix.R
import com.quamelia.evritix.managers.music.data.MusicPlaylist
import com.quamelia.evritix.managers.music.data.MusicService
import com.quamelia.evritix.managers.music.data.MusicServiceType
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.util.ImageData
import com.quamelia.evritix.util.ImageResId
import com.quamelia.evritix.util.ImageUri
import fm.feed.android.playersdk.State
import fm.feed.android.playersdk.models.Play
import fm.feed.android.playersdk.models.Station

class MusicMapper(val context: Context) {

    /**
     * Create Playlist object
     */
    fun convertFeedFMServiceToPlaylist(service: MusicService): MusicPlaylist {
        // The service name is passed as both the first and second playlist arguments, and the icon
        // is carried over unchanged.
        return MusicPlaylist(service.name, service.name, service.iconUri)
    }

    /**
     * Create Service object
     */
    fun convertFeedFMPlaylistToService(playlist: MusicPlaylist): MusicService {
        return MusicService(MusicServiceType.FEED_FM, playlist.name, playlist.iconUri)
    }

    /**
     * Create Service object
     */
    fun convertFeedFMStationToService(station: Station): MusicService {
        return MusicService(
            MusicServiceType.FEED_FM, station.name, getStationImageUrl(station)
        )
    }

    /**
     * Create Playlist object
     */
    fun convertFeedFMStationToPlaylist(station: Station): MusicPlaylist {
        return MusicPlaylist(station.name, station.name, getStationImageUrl(station))
    }


    /**
     * Create SongInfo object
     */
    fun convertStateToSongInfo(state: State): Song {
        // Every state gets the same generic error title; only the subheader depends on the state.
        val name = context.getString(R.string.generic_error_title)
        // Any state not matched below gets an empty subheader, so the Song still carries the error
        // title.
        val subheader = when (state) {
            State.UNINITIALIZED -> context.getString(R.string.feedfm_state_error_uninitialized)
            State.UNAVAILABLE -> context.getString(R.string.feedfm_state_error_unavailable)
            State.AVAILABLE_OFFLINE_ONLY -> context.getString(R.string.feedfm_state_error_offline_only)
            else -> ""
        }
        return Song(name, subheader, null)
    }

    /**
     * Create SongInfo object
     */
    fun convertPlayToSong(play: Play?, image: ImageData?): Song? {
        // A null play gives a null Song rather than a placeholder, and a missing image falls back
        // to the large Feed.fm default drawable.
        return play?.let {
            Song(
                getSongName(it),
                play.audioFile.artist.name ?: "",
                image ?: ImageResId(R.drawable.ic_feedfm_default_large)
            )
        }
    }


    private fun getSongName(play: Play): String {
        // For example, track "Intro" on release "Live" gives "Intro - Live".
        return "${play.audioFile.track.title} - ${play.audioFile.release.title}"
    }

    companion object {
        private const val STATION_OPTION_BG_IMAGE = "background_image_url"

        /**
         * If the option is present, its value is cast to String and parsed into a URI. Otherwise
         * the default cover drawable is returned, including when options is null.
         */
        private fun getStationImageUrl(station: Station): ImageData {
            station.options?.get(STATION_OPTION_BG_IMAGE)?.let {
                return ImageUri(Uri.parse(it as String))
            }
            return ImageResId(R.drawable.ic_default_cover_large)
        }
    }
}
