/*
 * Pairs a SessionState with an Analyser as a SessionStateChangedEvent. Only the state given at
 * construction is carried, with no earlier state, and both final fields are returned unchanged
 * with no null checks.
 */
package ai.vay.client.impl.streaming.events;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.SessionState;
import ai.vay.client.api.events.SessionStateChangedEvent;

public final class StreamingSessionStateChangedEvent implements SessionStateChangedEvent {
    private final Analyser analyser;
    private final SessionState sessionState;

    public StreamingSessionStateChangedEvent(final Analyser analyser, final SessionState sessionState) {
        this.analyser = analyser;
        this.sessionState = sessionState;
    }

    @Override
    public SessionState getSessionState() {
        return sessionState;
    }

    @Override
    public Analyser getAnalyser() {
        return analyser;
    }
}
