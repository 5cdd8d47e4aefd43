// Stand-in for the feed.fm player SDK's session (fm.feed.android:player-sdk, not served by any
// registry): the state and listeners its web-service callbacks update. With no music server its
// remote logs are kept in FeedAudioPlayer.logEvents.
package fm.feed.android.playersdk

import fm.feed.android.playersdk.logs.Events

class FeedSession {
    val mEventListeners: MutableList<EventListener> = ArrayList()
    var mCanSkipCurrent = false
    var loggingEnabled = false

    interface EventListener {
        fun skipStatusDidChange(canSkip: Boolean)
    }

    /** A web-service call's result; failures go to the SDK log unless a callback handles them. */
    abstract class WrappedCallback<T> {
        abstract fun onSuccess(response: T)

        open fun onError(t: FeedFMError) {
            FMLog.add("Request failed (${t.code}): ${t.message}")
        }
    }

    fun logEvent(name: String, parameters: Map<String, String>) {
        FeedAudioPlayer.logEvents.events.add(Events(name, System.currentTimeMillis(), parameters.toMutableMap()))
    }

    fun appendEvents(events: ArrayList<Events>) {
        FeedAudioPlayer.logEvents.events.addAll(events)
    }
}
