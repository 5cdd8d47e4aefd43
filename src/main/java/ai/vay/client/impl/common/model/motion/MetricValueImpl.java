/*
 * Pairs one measured value and its score with the metric they belong to; all three are set once
 * and read back unchanged.
 */
package ai.vay.client.impl.common.model.motion;

import ai.vay.client.model.motion.Metric;
import ai.vay.client.model.motion.MetricValue;

public final class MetricValueImpl implements MetricValue {

  private final double value;

  private final double score;

  private final Metric metric;

  public MetricValueImpl(double value, double score, Metric metric) {
    // Neither value nor score is range-checked; any double, NaN included, is kept.
    this.value = value;
    this.score = score;
    this.metric = metric;
  }

  @Override
  public Metric getMetric() {
    return metric;
  }

  @Override
  public double getScore() {
    return score;
  }

  @Override
  public double getValue() {
    return value;
  }

}
