package ai.vay.client.model.motion;

/**
 * The data representation of the value of a specific metric.
 */
public interface MetricValue
{

    /**
     * Gets the metric associated with this value.
     */
    Metric getMetric();

    /**
     * Gets the score of this value.
     */
    double getScore();

    /**
     * Gets the value of this metric.
     */
    double getValue();
}
