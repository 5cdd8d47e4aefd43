package ai.vay.client.api.events;

import ai.vay.client.model.motion.MetricValue;

import java.util.List;

/**
 * Triggered when new metric values are available.
 *
 * @see ai.vay.client.api.Listener#onMetricValues
 */
public interface MetricValuesEvent extends Event {

  /**
   * @return metric values.
   */
  List<MetricValue> getMetricValues();

}
