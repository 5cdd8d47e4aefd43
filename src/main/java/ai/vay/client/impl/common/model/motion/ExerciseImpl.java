/*
 * Describes one exercise by key, name, its metrics and the body point types it uses, all fixed at
 * construction.
 */
package ai.vay.client.impl.common.model.motion;

import ai.vay.client.model.human.BodyPointType;
import ai.vay.client.model.motion.Exercise;
import ai.vay.client.model.motion.Metric;

import java.util.List;

public final class ExerciseImpl implements Exercise {

  private final long key;

  private final String name;

  private final List<Metric> metrics;

  private final List<BodyPointType> relevantBodyPointTypes;

  public ExerciseImpl(long key, String name, List<Metric> metrics, List<BodyPointType> relevantBodyPointTypes) {
    this.key = key;
    this.name = name;
    // Both lists are kept as the caller's references, so getMetrics and getRelevantBodyPointTypes
    // return them uncopied, and any later change to them is visible here.
    this.metrics = metrics;
    this.relevantBodyPointTypes = relevantBodyPointTypes;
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
  public List<Metric> getMetrics() {
    return metrics;
  }

  @Override
  public List<BodyPointType> getRelevantBodyPointTypes() {
    return relevantBodyPointTypes;
  }

}
