/*
 * Defines a bike interval driven by a frame number, with an optional road type. Only the frame
 * number is added to the byte image, as a 4-byte float after the base fields; the road type
 * appears only in text, copies and equality. isSubIntervalComplete never reports a frame interval
 * as complete.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalFrame;
import com.quamelia.einstein.Util.BytesUtil;

public class MY21BikesSubIntervalFrame extends MY21BikesSubInterval implements BytePack, Cloneable, SubIntervalFrame {
    public double frameNumber;
    /**
     * Nullable, and not written by setObjectBytes.
     */
    public Integer roadType;

    public MY21BikesSubIntervalFrame(NlsIntervalState intervalState, int inclineSetPoint, Integer resistanceSetPoint, double frameNumber, Integer roadType) {
        super (NlsIntervalType.NLS_INTERVAL_ETW_FRAMES, intervalState, inclineSetPoint, resistanceSetPoint);
        this.frameNumber = frameNumber;
        this.roadType = roadType;
    }

    public MY21BikesSubIntervalFrame(MY21BikesSubIntervalFrame sif) {
        this(sif.intervalState, sif.mProgramInterval, sif.resistance, sif.frameNumber, sif.roadType);
    }

    public double getFrame() {
        return frameNumber;
    }

    public void setFrame(double frame) {
        this.frameNumber = frame;
    }

    public int getRoadType() {
        // The field is unboxed here, so callers must not read it while it is null, or a
        // NullPointerException follows.
        return roadType;
    }

    public void setRoadType(int type) {
        this.roadType = type;
    }

    /**
     * Counts only the frame float; the road type adds no bytes.
     */
    public int getSize() {
        return super.getSize() + 4;
    }

    public void setObjectBytes(byte[] bytes, int offset) {
        super.setObjectBytes(bytes, offset);
        offset += super.getSize();

        // The double frame number is narrowed to a 4-byte float.
        BytesUtil.encodeFloat(bytes, (float) frameNumber, offset);
    }

    @Override
    public String toString() {
        return super.toString() +
                String.format( "frameNumber: %.2f ", frameNumber) +
                String.format( "roadType: %2d ", roadType);
    }

    @Override
    protected MY21BikesSubIntervalFrame clone() {
        return new MY21BikesSubIntervalFrame( this);
    }

    public boolean equals( Object other ) {
        if (!(other instanceof MY21BikesSubIntervalFrame)) return false;
        MY21BikesSubIntervalFrame o = (MY21BikesSubIntervalFrame)other;
        // The road types are compared in a null-aware way, so two null road types count as equal.
        return super.equals( o ) &&
                frameNumber == o.frameNumber &&
                (roadType == null ? o.roadType == null : roadType.equals(o.roadType));
    }
}
