// Stand-in for the feed.fm player SDK's web-service responses (fm.feed.android:player-sdk, not
// served by any registry), with the fields its callbacks read.
package fm.feed.android.playersdk.models.webservice

import fm.feed.android.playersdk.FeedFMError
import fm.feed.android.playersdk.models.AudioFile

open class FeedFMResponse(val isSuccess: Boolean = true, val error: FeedFMError? = null)

class PlayStartResponse(private val canSkip: Boolean) : FeedFMResponse() {
    fun canSkip(): Boolean = canSkip
}

class SyncResponse(val audioFileList: List<AudioFile>?, isSuccess: Boolean = true, error: FeedFMError? = null) :
    FeedFMResponse(isSuccess, error)
