package ai.vay.client.model.motion;

import java.util.List;

/**
 * The data representation of a motion extracted from a session.
 * Can either be a repetition of a specific exercise or an attempt at performing the exercise.
 */
public interface Activity
{

    /**
     * Gets all feedbacks associated with the activity.
     */
    List<Feedback> getFeedbacks();
}
