package ai.vay.client.model.motion;

/**
 * The data representation of a metric as supported by a specific exercise.
 */
public interface Metric
{

    /**
     * Gets the unique key associated with metric.
     */
    long getKey();

    /**
     * Gets the name of the metric.
     */
    String getName();
}
