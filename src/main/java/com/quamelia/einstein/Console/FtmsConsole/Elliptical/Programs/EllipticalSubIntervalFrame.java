/*
 * Models an elliptical sub-interval driven by a frame position, tagged NLS_INTERVAL_ETW_FRAMES. It
 * adds a fractional frame number and an optional road type to the superclass fields. Getters and
 * setters expose both values, the copy constructor backs clone, and equals compares the superclass
 * state plus the two new fields.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalFrame;

import java.util.Objects;

public class EllipticalSubIntervalFrame extends EllipticalSubInterval
implements BytePack, Cloneable, SubIntervalFrame {

    public double frameNumber;
    /**
     * Boxed, so it can be null; equals uses Objects.equals, so two null road types match.
     */
    public Integer roadType;

    public EllipticalSubIntervalFrame(NlsIntervalState state, int programInterval, Integer resistance, int incline, double frameNumber, Integer roadType) {
        super(NlsIntervalType.NLS_INTERVAL_ETW_FRAMES, state, programInterval, resistance, incline);
        this.frameNumber = frameNumber;
        this.roadType = roadType;
    }

    public EllipticalSubIntervalFrame(EllipticalSubIntervalFrame from){
        // Passes the same Integer reference for roadType, which is fine because Integer is
        // immutable.
        this(from.intervalState, from.mProgramInterval, from.resistance, from.incline, from.frameNumber,from.roadType);
    }
    @Override
    public double getFrame() {
        return this.frameNumber;
    }

    @Override
    public void setFrame(double frame) {
        this.frameNumber = frame;
    }

    public Integer getRoadType() {
        return roadType;
    }

    public void setRoadType(Integer roadType) {
        this.roadType = roadType;
    }

    @Override
    public int getSize() {
        return super.getSize()+4;
    }

    @Override
    public String toString() {
        // The frame prints with two decimals, so 12.345 shows as 12.35; a null roadType prints as
        // null, because Formatter renders a null argument that way.
        return super.toString() + String.format("frameNumber: %.2f ",frameNumber) + String.format("roadType: %2d ",roadType);
    }

    @Override
    protected EllipticalSubIntervalFrame clone() {
        return new EllipticalSubIntervalFrame(this);
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof EllipticalSubIntervalFrame)){
            return false;
        }
        EllipticalSubIntervalFrame f = (EllipticalSubIntervalFrame) obj;
        // Exact == on the frame means 0.0 and -0.0 match but NaN never does.
        return super.equals(obj) && frameNumber == f.frameNumber && Objects.equals(roadType, f.roadType);
    }

}
