/*
 * Pairs a list of MetricValue entries with an Analyser as a MetricValuesEvent. The constructor
 * keeps the given list reference as it is, so getMetricValues hands back that same list object,
 * and no argument is checked for null.
 */
package ai.vay.client.impl.streaming.events;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.events.MetricValuesEvent;
import ai.vay.client.model.motion.MetricValue;

import java.util.List;

public final class StreamingMetricValuesEvent implements MetricValuesEvent {
    private final Analyser analyser;
    private final List<MetricValue> metricValues;

    public StreamingMetricValuesEvent(final Analyser analyser, final List<MetricValue> metricValues) {
        this.analyser = analyser;
        this.metricValues = metricValues;
    }
    @Override
    public Analyser getAnalyser() {
        return analyser;
    }

    @Override
    public List<MetricValue> getMetricValues() {
        return metricValues;
    }
}
