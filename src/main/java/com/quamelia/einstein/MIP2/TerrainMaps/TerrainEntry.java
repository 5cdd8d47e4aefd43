package com.quamelia.einstein.MIP2.TerrainMaps;

import java.io.Serializable;

/**
 * One point of a route: the video frame where it starts, the road's incline angle and road type.
 * Incline and road type may be absent (null).
 */
public class TerrainEntry implements Serializable {
    private final double frameNum;
    private final Integer angleOfIncline;
    private final Integer roadType;

    public TerrainEntry(double frameNum, Integer angleOfIncline, Integer roadType) {
        this.frameNum = frameNum;
        this.angleOfIncline = angleOfIncline;
        this.roadType = roadType;
    }

    public double getFrameNum() {
        return frameNum;
    }

    public Integer getAngleOfIncline() {
        return angleOfIncline;
    }

    public Integer getRoadType() {
        return roadType;
    }
}
