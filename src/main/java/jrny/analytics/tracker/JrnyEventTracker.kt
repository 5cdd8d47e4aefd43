package jrny.analytics.tracker

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant.StandardProperty
import jrny.analytics.getCurrentTimestamp

/**
 * Hands each tracked event to the senders of the providers it names, with its properties and the
 * time it was tracked. Providers without a sender are skipped.
 */
class JrnyEventTracker(private val senders: Map<AnalyticsProvider, EventSender>) {

    fun trackEvent(event: JrnyAnalyticEvent) {
        val properties = event.properties + (StandardProperty.JRNY_TIMESTAMP to getCurrentTimestamp())
        event.providers.distinct().forEach { senders[it]?.send(event.eventName, properties) }
    }

    fun identifyUser(userId: String, isGuest: Boolean) {
        senders.values.forEach { it.identify(userId, isGuest) }
    }

    fun forgetUser() {
        senders.values.forEach { it.forget() }
    }
}
