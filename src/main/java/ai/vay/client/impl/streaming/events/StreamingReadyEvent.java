/*
 * Pairs an Exercise with an Analyser as a ReadyEvent. Both fields are set once in the constructor
 * and returned unchanged. The class is not declared final, so it can be subclassed.
 */
package ai.vay.client.impl.streaming.events;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.events.ReadyEvent;
import ai.vay.client.model.motion.Exercise;

public class StreamingReadyEvent implements ReadyEvent {
    private final Analyser analyser;
    private final Exercise exercise;

    public StreamingReadyEvent(Analyser analyser, Exercise exercise) {
        this.analyser = analyser;
        this.exercise = exercise;
    }

    @Override
    public Analyser getAnalyser() {
        return analyser;
    }

    @Override
    public Exercise getExercise() {
        return exercise;
    }
}
