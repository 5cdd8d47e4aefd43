package ai.vay.client.model.human;

/**
 * The data representation of a 2D point of a body pose.
 */
public interface Point
{

    /**
     * Gets the X coordinate of the pose point.
     */
    double getX();

    /**
     * Gets the Y coordinate of the pose point.
     */
    double getY();

    /**
     * Gets the score indicating the probability of the point actually representing a body point.
     */
    double getScore();

    /**
     * Returns {@code true} if the point is considered accurate and {@code false} otherwise.
     */
    boolean isAccurate();
}
