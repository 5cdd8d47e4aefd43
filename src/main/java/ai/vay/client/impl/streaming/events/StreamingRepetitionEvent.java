/*
 * Pairs one Repetition with an Analyser as a RepetitionEvent. Both references are fixed in the
 * constructor, neither is checked for null, and each getter returns its field as it was passed in.
 */
package ai.vay.client.impl.streaming.events;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.events.RepetitionEvent;
import ai.vay.client.model.motion.Repetition;

public final class StreamingRepetitionEvent implements RepetitionEvent {
    private final Analyser analyser;
    private final Repetition repetition;

    public StreamingRepetitionEvent(final Analyser analyser, final Repetition repetition) {
        this.analyser = analyser;
        this.repetition = repetition;
    }

    @Override
    public Repetition getRepetition() {
        return repetition;
    }

    @Override
    public Analyser getAnalyser() {
        return analyser;
    }
}
