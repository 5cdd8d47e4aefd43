/*
 * Holds one pose as a private copy of a map from body point types to points, and exposes it
 * read-only.
 */
package ai.vay.client.impl.common.model.human;

import ai.vay.client.model.human.BodyPointType;
import ai.vay.client.model.human.Point;
import ai.vay.client.model.human.Pose;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PoseImpl implements Pose {

  private final Map<BodyPointType, Point> points;

  public PoseImpl(Map<BodyPointType, Point> points) {
    // The copy keeps later changes to the caller's map out of this pose; a null map throws
    // NullPointerException.
    this.points = new HashMap<>(points);
  }

  @Override
  public Point getPoint(BodyPointType type) {
    // Null for a type the pose has no point for.
    return points.get(type);
  }

  @Override
  public Map<BodyPointType, Point> getPoints() {
    return Collections.unmodifiableMap(points);
  }

}
