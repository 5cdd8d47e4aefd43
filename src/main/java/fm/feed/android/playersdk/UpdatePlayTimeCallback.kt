/*
 * Sends a play-time update with no caller waiting: success is ignored, and a failed call only
 * hands its pending events back to the session.
 */
package fm.feed.android.playersdk

import fm.feed.android.playersdk.logs.Events
import fm.feed.android.playersdk.models.webservice.FeedFMResponse

class UpdatePlayTimeCallback(val session: FeedSession, val events: Pair<String, ArrayList<Events>>)
    : FeedSession.WrappedCallback<FeedFMResponse>() {

    override fun onError(t: FeedFMError) {
        session.appendEvents(events.second)
    }

    override fun onSuccess(response: FeedFMResponse) {
    }

}
