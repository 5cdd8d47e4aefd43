package ai.vay.client.api.events;

import ai.vay.client.model.motion.Feedback;

import java.util.List;

/**
 * Triggered when the analyser gives feedback on the current activity.
 *
 * @see ai.vay.client.api.Listener#onFeedback
 */
public interface FeedbackEvent extends Event {

  /**
   * @return created feedbacks.
   */
  List<Feedback> getFeedbacks();

}
