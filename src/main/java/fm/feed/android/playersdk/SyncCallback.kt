/*
 * Resumes a coroutine with a station after a sync request, and fills its audio file list when the
 * response carries one. Server errors become exceptions in the caller. A failed call first hands
 * its pending events back to the session.
 */
package fm.feed.android.playersdk

import fm.feed.android.playersdk.logs.Events
import fm.feed.android.playersdk.models.Station
import fm.feed.android.playersdk.models.webservice.SyncResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SyncCallback(val session: FeedSession,
                   val station: Station,
                   val continuation: Continuation<Station>,
                   val events: Pair<String, ArrayList<Events>>)
    : FeedSession.WrappedCallback<SyncResponse>() {

    override fun onSuccess(response: SyncResponse) {
        if(response.isSuccess && response.audioFileList != null) {
            station.audioFiles = response.audioFileList
            continuation.resume(station)
        } else if (response.error != null) {
            continuation.resumeWithException(response.error)
        } else {
            // A success without a file list, or a failure with no error object, yields the station
            // unchanged.
            continuation.resume(station)
        }
    }

    override fun onError(t: FeedFMError) {
        session.appendEvents(events.second)
        continuation.resumeWithException(t)
    }

}
