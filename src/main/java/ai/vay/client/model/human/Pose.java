package ai.vay.client.model.human;

import java.util.Map;

/**
 * The data representation of a body pose.
 */
public interface Pose
{

    /**
     * Gets all points of this pose.
     */
    Map<BodyPointType, Point> getPoints();

    /**
     * Gets the point of this pose associated with the provided point type.
     */
    Point getPoint(BodyPointType point);
}
