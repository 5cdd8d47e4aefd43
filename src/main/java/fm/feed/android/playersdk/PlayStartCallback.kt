/*
 * Bridges the play-start web call back into a suspended coroutine. The caller supplies a session
 * and a continuation, and either onSuccess or onError resumes it with a StartResponseAction. On
 * success it also keeps the session's skip flag in step with the server and tells every listener
 * when that flag changes. Errors are sorted by code into four branches. Each branch records a
 * StartFailure event on FeedAudioPlayer.logEvents, and the two API codes can also send a remote
 * log.
 */
package fm.feed.android.playersdk

import fm.feed.android.playersdk.logs.Events
import fm.feed.android.playersdk.models.webservice.PlayStartResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayStartCallback(val session: FeedSession, val continuation: Continuation<StartResponseAction>)
    : FeedSession.WrappedCallback<PlayStartResponse>() {

    override fun onSuccess(response: PlayStartResponse) {
        // Listeners fire only on a change, so repeated responses with the same skip value stay
        // silent.
        if (response.canSkip() != session.mCanSkipCurrent) {
            session.mCanSkipCurrent = response.canSkip()
            session.mEventListeners.forEach {
                it.skipStatusDidChange(session.mCanSkipCurrent)
            }
        }
        continuation.resume(StartResponseAction(false, true))
    }

    override fun onError(t: FeedFMError) {
        val code = t.code
        // An already-started play resumes with the same action as success.
        if (code == ApiErrorEnum.PLAYBACK_ALREADY_STARTED.code) {
            if (session.loggingEnabled) {
                // The remote log is launched on IO without waiting, so resuming below is not held
                // up by it.
                CoroutineScope(Dispatchers.IO).launch {
                    session.logEvent("RestartError", mapOf("description" to "Tried to start the same song again",
                            "SessionLogs" to FMLog.returnLogs()))
                }
            }
            FeedAudioPlayer.logEvents.events.add(Events("StartFailure", System.currentTimeMillis(),
                    "reason" to "already started"))
            continuation.resume(StartResponseAction(false, true))
        } else if (code == ApiErrorEnum.NO_SUCH_OBJECT.code) {
            if (session.loggingEnabled) {
                CoroutineScope(Dispatchers.IO).launch {
                    session.logEvent("StartError", mapOf("description" to "Tried to start non-existent song",
                            "SessionLogs" to FMLog.returnLogs()))
                }
            }
            FeedAudioPlayer.logEvents.events.add(Events("StartFailure", System.currentTimeMillis(),
                    "reason" to "non-existent song"))
            // This differs from the already-started case only in its second argument.
            continuation.resume(StartResponseAction(false, false))
        } else if (code == PlayerError.NO_NETWORK.code) {
            FeedAudioPlayer.logEvents.events.add(Events("StartFailure", System.currentTimeMillis(),
                    "reason" to "no network"))
            // Loss of network and any unmatched code both resume with the one-argument action.
            continuation.resume(StartResponseAction(true))
        } else {
            FeedAudioPlayer.logEvents.events.add(Events("StartFailure", System.currentTimeMillis(),
                    "reason" to "unexpected error: ${t.message}"))
            continuation.resume(StartResponseAction(true))
        }
    }


}
