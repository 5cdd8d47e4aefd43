/*
 * Treadmill sub-interval tied to a frame position and a road type, fixed to the ETW frames
 * interval type. The frame number is appended as a 4-byte float after the base speed and incline
 * bytes. BXTreadSubInterval.isSubIntervalComplete does not recognise this class, so it always
 * reports a frame sub-interval as incomplete.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalFrame;
import com.quamelia.einstein.Util.BytesUtil;

public class BXTreadSubIntervalFrame extends BXTreadSubInterval implements BytePack, Cloneable, SubIntervalFrame{

     public double frameNumber;
     /**
      * Kept as a field and used in toString and equals, but setObjectBytes does not write it into
      * the byte block.
      */
     public int roadType;


    public BXTreadSubIntervalFrame(NlsIntervalState intervalState,
                                   int              programInterval,
                                   double           speed,
                                   int              incline,
                                   double           frameNumber,
                                   int              roadType)
    {
        super(NlsIntervalType.NLS_INTERVAL_ETW_FRAMES, intervalState, programInterval, speed, incline);
        this.frameNumber = frameNumber;
        this.roadType = roadType;
    }

	public BXTreadSubIntervalFrame(BXTreadSubIntervalFrame sub){
		this(sub.intervalState, sub.mProgramInterval, sub.speed, sub.incline, sub.frameNumber, sub.roadType);
	}

    @Override
    public double getFrame() {
        return frameNumber;
    }

    @Override
    public void setFrame(double frame) {
        this.frameNumber = frame;
    }

    public int getRoadType() {
        return roadType;
    }

    public void setRoadType(int roadType) {
        this.roadType = roadType;
    }

    @Override
	public int getSize() {
		// Grows the size by 4 bytes for the frame number only, matching what setObjectBytes
		// writes.
		return super.getSize() + 4; // 4 byte for the frameTime
	}

	@Override
	public void setObjectBytes(byte[] objectBytes, int offset) {
		super.setObjectBytes(objectBytes, offset);
        int bytesOffset = offset + super.getSize();
        // The frame number is narrowed from double to float for the 4-byte slot, placed right
        // after the parent's incline byte.
        BytesUtil.encodeFloat(objectBytes, (float)frameNumber, bytesOffset);
	}

	@Override
	public String toString()
	{
		return super.toString() +
                String.format("frameTime: %.2f ", frameNumber)+
				String.format("roadType: %2d ", roadType);
	}

	@Override
	protected BXTreadSubIntervalFrame clone() {
        return new BXTreadSubIntervalFrame(this);
	}

	@Override
	public boolean equals(Object other){

		if(!(other instanceof BXTreadSubIntervalFrame))
			return false;

        BXTreadSubIntervalFrame sub = (BXTreadSubIntervalFrame)other;

		// Two frames are equal only if speed, incline, frame number and road type all match
		// exactly.
		return super.equals(other) &&
              (sub.frameNumber == frameNumber) &&
              (sub.roadType == roadType);
	}
}
