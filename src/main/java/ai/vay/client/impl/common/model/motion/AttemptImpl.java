/*
 * Holds one attempt's feedback list, storing and returning the caller's list itself, so changes
 * made through either reference are shared.
 */
package ai.vay.client.impl.common.model.motion;

import ai.vay.client.model.motion.Attempt;
import ai.vay.client.model.motion.Feedback;

import java.util.List;

public class AttemptImpl implements Attempt {

  private final List<Feedback> feedbacks;

  public AttemptImpl(List<Feedback> feedbacks) {
    this.feedbacks = feedbacks;
  }

  @Override
  public List<Feedback> getFeedbacks() {
    return feedbacks;
  }

}
