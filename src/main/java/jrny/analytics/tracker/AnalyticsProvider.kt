package jrny.analytics.tracker

/**
 * The destinations an event can go to. Each event names its own; JrnyEventTracker hands it to the
 * EventSender registered for each of them.
 */
enum class AnalyticsProvider {
    JRNY;

    companion object {
        /** Every destination: the default of JrnyAnalyticEvent. */
        fun all(): List<AnalyticsProvider> = entries.toList()

        /** Just the given destinations, or just JRNY when none is given. */
        fun only(vararg providers: AnalyticsProvider): List<AnalyticsProvider> =
            providers.toList().ifEmpty { listOf(JRNY) }
    }
}
