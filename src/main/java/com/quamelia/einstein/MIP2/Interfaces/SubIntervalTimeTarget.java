package com.quamelia.einstein.MIP2.Interfaces;

/**
 * A timed sub interval with a burn target and its allowed range.
 */
public interface SubIntervalTimeTarget {

    int getTimeInSeconds();

    void setTimeInSeconds(int timeInSeconds);

    double getBurnTarget();

    double getBurnTargetMax();

    double getBurnTargetMin();

    void setBurnTarget(double burnTarget);

    void setBurnTargetMax(double burnTargetMax);

    void setBurnTargetMin(double burnTargetMin);
}
