/*
 * Turns a reject-play web response into a Boolean for a waiting coroutine, which is true only when
 * the server reports success.
 */
package fm.feed.android.playersdk

import fm.feed.android.playersdk.logs.Events
import fm.feed.android.playersdk.models.webservice.FeedFMResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RejectPlayCallback(val session: FeedSession,
                         val continuation: Continuation<Boolean>,
                         val events: Pair<String, ArrayList<Events>>)
    : FeedSession.WrappedCallback<FeedFMResponse>() {

    override fun onSuccess(response: FeedFMResponse) {
        if(response.isSuccess) {
            continuation.resume(true)
        } else {
            continuation.resume(false)
        }
    }

    override fun onError(t: FeedFMError) {
        super.onError(t)
        // On a failed call the pending events go back to the session, and false is returned after
        // the parent's error handling runs.
        session.appendEvents(events.second)
        continuation.resume(false)
    }

}
