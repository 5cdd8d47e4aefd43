package ai.vay.client.model.motion;

import ai.vay.client.model.human.BodyPointType;

import java.util.List;

/**
 * The data representation of an exercise extracted from a session.
 */
public interface Exercise
{

    /**
     * Gets the unique key associated with the exercise.
     */
    long getKey();

    /**
     * Gets the name of the exercise.
     */
    String getName();

    /**
     * Gets the metrics supported by the exercise.
     */
    List<Metric> getMetrics();

    /**
     * Gets the relevant body point types for this exercise.
     */
    List<BodyPointType> getRelevantBodyPointTypes();
}
