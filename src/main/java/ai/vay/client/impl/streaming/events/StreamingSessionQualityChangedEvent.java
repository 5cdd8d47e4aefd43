/*
 * Pairs a SessionQuality value with an Analyser as a SessionQualityChangedEvent. The event only
 * carries the quality it was constructed with; it holds no earlier value, and both final fields
 * come back from the getters unchanged.
 */
package ai.vay.client.impl.streaming.events;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.SessionQuality;
import ai.vay.client.api.events.SessionQualityChangedEvent;

public final class StreamingSessionQualityChangedEvent implements SessionQualityChangedEvent {
    private final Analyser analyser;
    private final SessionQuality sessionQuality;

    public StreamingSessionQualityChangedEvent(Analyser analyser, SessionQuality sessionQuality) {
        this.analyser = analyser;
        this.sessionQuality = sessionQuality;
    }

    @Override
    public Analyser getAnalyser() {
        return analyser;
    }

    @Override
    public SessionQuality getSessionQuality() {
        return sessionQuality;
    }
}
