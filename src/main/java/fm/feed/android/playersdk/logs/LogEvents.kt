/*
 * Groups log events with a session id and a device id in a concurrent queue. toJSON emits only the
 * events, each pre-encoded as a JSON string, so the output looks like
 * {"events":["{\"tx\":\"a\"}"]}.
 */
package fm.feed.android.playersdk.logs

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.concurrent.ConcurrentLinkedQueue

data class LogEvents(
    var dId: String? = null,
    var sid: String? = null,
    @SerializedName("events") var events: ConcurrentLinkedQueue<Events> = ConcurrentLinkedQueue()
) {
    /**
     * Takes sid first, the reverse of the primary constructor's order.
     */
    constructor(sid: String?, did: String?) : this() {
        this.sid = sid
        this.dId = did
    }

    fun toJSON(): String {
        val eventsList = events.map { it.toJson() }
        val jsonObject = mapOf("events" to eventsList)
        return Gson().toJson(jsonObject)
    }

    companion object {
        fun eventsListToJSON(events: List<Events>): String {
            val eventJsonList = events.map { it.toJson() }
            return Gson().toJson(eventJsonList)
        }
    }
}
