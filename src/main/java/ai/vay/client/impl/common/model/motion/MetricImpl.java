/*
 * Names one metric by key and name, set once at construction.
 */
package ai.vay.client.impl.common.model.motion;

import ai.vay.client.model.motion.Metric;

public final class MetricImpl implements Metric {

  private final long key;

  private final String name;

  public MetricImpl(Long key, String name) {
    // Unboxing the Long key means a null key throws NullPointerException.
    this.key = key;
    this.name = name;
  }

  @Override
  public long getKey() {
    return key;
  }

  @Override
  public String getName() {
    return name;
  }

}
