/*
 * A frame-based sub-interval with its type fixed to NLS_INTERVAL_ETW_FRAMES. It carries a frame
 * number, which is appended as a 4-byte float after the MTSubInterval encoding, and a road type,
 * which is kept, compared and printed but not encoded. Unlike the calorie sub-interval, its
 * resistance is passed on without clamping.
 */
package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalFrame;
import com.quamelia.einstein.Util.BytesUtil;

public class MTSubIntervalFrame extends MTSubInterval
        implements BytePack, Cloneable, SubIntervalFrame {

    public double frameNumber;
    /**
     * Not counted in getSize and not written by setObjectBytes.
     */
    public int roadType;

    public MTSubIntervalFrame(NlsIntervalState state,
                              int programInterval,
                              int resistance,
                              double frameNumber,
                              int roadType) {
        // Resistance goes to the base as given, without boundResistance.
        super(NlsIntervalType.NLS_INTERVAL_ETW_FRAMES,
                state,
                programInterval,
                resistance);

        this.frameNumber = frameNumber;
        this.roadType = roadType;
    }


    /**
     * Copies every field, including the road type, through the main constructor.
     */
    public MTSubIntervalFrame(MTSubIntervalFrame copyMe) {
        this(copyMe.intervalState,
                copyMe.mProgramInterval,
                copyMe.resistanceLevel,
                copyMe.frameNumber,
                copyMe.roadType);
    }

    @Override
    public double getFrame() {
        return frameNumber;
    }

    @Override
    public void setFrame(double frame) {
        frameNumber = frame;
    }

    public int getRoadType() {
        return roadType;
    }
    public void setRoadType(int roadType) {
        this.roadType = roadType;
    }

    @Override
    public int getSize() {
        // Only the frame number adds bytes; the road type takes no space in the image.
        return super.getSize() + 4; //sizeof(float)
    }

    @Override
    public void setObjectBytes(byte[] destination, int offset) {
        super.setObjectBytes(destination,offset);
        // super.getSize() already counts the resistance byte, so the frame number lands just after
        // it.
        int nextOffset = offset + super.getSize();
        BytesUtil.encodeFloat(destination, (float) frameNumber, nextOffset);
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(super.toString());
        // The speed field always prints as 0.
        strBuilder.append(String.format("speed: %2d ", 0));
        strBuilder.append(String.format("resistance: %2d ", resistanceLevel));
        strBuilder.append(String.format("frameTime: %.2f ", frameNumber));
        strBuilder.append(String.format("roadType: %2d ", roadType));
        return strBuilder.toString();
    }

    @Override
    protected MTSubIntervalFrame clone() {
        return new MTSubIntervalFrame(this);
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof MTSubIntervalFrame)) {
            return false;
        }

        MTSubIntervalFrame otherSI = (MTSubIntervalFrame) obj;

        // Compares the frame number and road type exactly on top of the parent checks, which
        // already include resistance.
        return super.equals(obj)
                && frameNumber == otherSI.frameNumber
                && roadType == otherSI.roadType
                && resistanceLevel == otherSI.resistanceLevel;
    }
}
