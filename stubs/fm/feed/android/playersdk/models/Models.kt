// Stand-in for the feed.fm player SDK's models (fm.feed.android:player-sdk, not served by any
// registry): stations, their audio files, plays and the notification style, with the fields the
// app reads.
package fm.feed.android.playersdk.models

class Station(val name: String, val options: Map<String, Any>? = null, var audioFiles: List<AudioFile>? = null)

class AudioFile(val id: String, val track: Track, val release: Release, val artist: Artist)

class Track(val title: String)

class Release(val title: String)

class Artist(val name: String?)

class Play(val station: Station?, val audioFile: AudioFile) {
    var likeState: LikeState = LikeState.NONE

    enum class LikeState { NONE, LIKED, DISLIKED }
}

class NotificationStyle {
    var smallIcon: Int = 0
        private set

    fun setSmallIcon(smallIcon: Int): NotificationStyle = apply { this.smallIcon = smallIcon }
}
