/*
 * Pairs an Activity with an Analyser as an ActivityEvent. Both references are set once in the
 * constructor, neither is checked for null, and the getters return them unchanged.
 */
package ai.vay.client.impl.streaming.events;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.events.ActivityEvent;
import ai.vay.client.model.motion.Activity;

public final class StreamingActivityEvent implements ActivityEvent {
    private final Analyser analyser;
    private final Activity activity;

    public StreamingActivityEvent(final Analyser analyser, final Activity activity) {
        this.analyser = analyser;
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Analyser getAnalyser() {
        return analyser;
    }
}
