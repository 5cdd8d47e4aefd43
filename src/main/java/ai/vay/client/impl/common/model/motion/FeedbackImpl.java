/*
 * Describes one feedback item: its key, name, message texts, the metric it concerns and its
 * importance, each stored once in the constructor and returned by a matching getter.
 */
package ai.vay.client.impl.common.model.motion;

import ai.vay.client.model.motion.Feedback;
import ai.vay.client.model.motion.FeedbackImportance;
import ai.vay.client.model.motion.Metric;

import java.util.List;

public final class FeedbackImpl implements Feedback {

  private final long key;

  private final String name;

  private final List<String> messages;

  private final Metric metric;

  private final FeedbackImportance importance;

  public FeedbackImpl(long key, String name, List<String> messages, Metric metric, FeedbackImportance importance) {
    this.key = key;
    this.name = name;
    // The messages list is held by reference, not copied; metric and importance are stored as
    // given, null included.
    this.messages = messages;
    this.metric = metric;
    this.importance = importance;
  }

  @Override
  public long getKey() {
    return key;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Metric getMetric() {
    return metric;
  }

  @Override
  public List<String> getMessages() {
    return messages;
  }

  @Override
  public FeedbackImportance getImportance() {
    return importance;
  }

}
