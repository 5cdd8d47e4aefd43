/*
 * Records one counted repetition as its duration plus the feedbacks for it, both fixed at
 * construction.
 */
package ai.vay.client.impl.common.model.motion;

import ai.vay.client.model.motion.Feedback;
import ai.vay.client.model.motion.Repetition;

import java.time.Duration;
import java.util.List;

public final class RepetitionImpl implements Repetition {

  private final Duration duration;

  private final List<Feedback> feedbacks;

  public RepetitionImpl(Duration duration, List<Feedback> feedbacks) {
    this.duration = duration;
    // The feedback list is stored by reference, so the caller's later edits show through
    // getFeedbacks.
    this.feedbacks = feedbacks;
  }

  @Override
  public Duration getDuration() {
    return duration;
  }

  @Override
  public List<Feedback> getFeedbacks() {
    return feedbacks;
  }

}
