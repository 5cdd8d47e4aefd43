package jrny.analytics.tracker

/**
 * Sends tracked events to one analytics destination. The app hands JrnyEventTracker one per
 * AnalyticsProvider it reports to.
 */
interface EventSender {
    fun send(eventName: String, properties: Map<String, String>)

    fun identify(userId: String, isGuest: Boolean)

    fun forget()
}
