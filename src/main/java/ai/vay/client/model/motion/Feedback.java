package ai.vay.client.model.motion;

import java.util.List;

/**
 * The data representation of a feedback instance extracted from a session.
 */
public interface Feedback
{

    /**
     * Gets the unique key associated with the feedback.
     */
    long getKey();

    /**
     * Gets the name of the feedback.
     */
    String getName();

    /**
     * Gets the metric associated with this feedback.
     */
    Metric getMetric();

    /**
     * Gets the importance of the feedback.
     */
    FeedbackImportance getImportance();

    /**
     * Gets the feedback messages.
     */
    List<String> getMessages();
}
