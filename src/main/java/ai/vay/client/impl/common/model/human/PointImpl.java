/*
 * Holds one detected point: coordinates, a score and an accuracy flag, each set once and returned
 * unchanged.
 */
package ai.vay.client.impl.common.model.human;

import ai.vay.client.model.human.Point;

public final class PointImpl implements Point{

  private final double X;

  private final double Y;

  private final double score;

  private final boolean isAccurate;

  public PointImpl(double x, double y, double score, boolean isAccurate) {
    // The uppercase fields are assigned without this because their names differ from the
    // parameters.
    X = x;
    Y = y;
    this.score = score;
    this.isAccurate = isAccurate;
  }

  @Override
  public double getX() {
    return X;
  }

  @Override
  public double getY() {
    return Y;
  }

  @Override
  public double getScore() {
    return score;
  }

  @Override
  public boolean isAccurate() {
    return isAccurate;
  }

}
