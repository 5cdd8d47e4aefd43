/*
 * Pairs a list of Feedback entries with an Analyser as a FeedbackEvent. The constructor stores the
 * given list reference itself, so getFeedbacks returns that same list object, and neither argument
 * is checked for null.
 */
package ai.vay.client.impl.streaming.events;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.events.FeedbackEvent;
import ai.vay.client.model.motion.Feedback;

import java.util.List;

public final class StreamingFeedbackEvent implements FeedbackEvent {
    private final Analyser analyser;
    private final List<Feedback> feedbacks;

    public StreamingFeedbackEvent(final Analyser analyser, final List<Feedback> feedbacks) {
        this.analyser = analyser;
        this.feedbacks = feedbacks;
    }

    @Override
    public List<Feedback> getFeedbacks() {
        return feedbacks;
    }

    @Override
    public Analyser getAnalyser() {
        return analyser;
    }

}
