/*
 * Pairs one Pose with an Analyser as a PoseEvent. Both final fields are set once in the
 * constructor, neither is checked for null, and the getters return them unchanged.
 */
package ai.vay.client.impl.streaming.events;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.events.PoseEvent;
import ai.vay.client.model.human.Pose;

public final class StreamingPoseEvent implements PoseEvent {
    private final Analyser analyser;
    private final Pose pose;

    public StreamingPoseEvent(final Analyser analyser, final Pose pose) {
        this.analyser = analyser;
        this.pose = pose;
    }

    @Override
    public Pose getPose() {
        return pose;
    }

    @Override
    public Analyser getAnalyser() {
        return analyser;
    }
}
