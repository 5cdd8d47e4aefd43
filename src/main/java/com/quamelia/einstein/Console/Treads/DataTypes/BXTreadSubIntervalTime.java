/*
 * Treadmill sub-interval measured in whole seconds, fixed to the plain time interval type. It
 * appends the seconds as a 4-byte unsigned field after the base speed and incline bytes.
 * BXTreadSubInterval.isSubIntervalComplete treats -1 seconds as finished, and
 * getSubIntervalTimeInSeconds reads the value through getTimeInSeconds.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime;
import com.quamelia.einstein.Util.BytesUtil;

public class BXTreadSubIntervalTime extends BXTreadSubInterval implements BytePack, Cloneable, SubIntervalTime {

    /**
     * The value -1 is the completion marker checked by BXTreadSubInterval.isSubIntervalComplete,
     * so countdown code that reaches it marks this sub-interval done.
     */
    public int timeInSeconds;

    public BXTreadSubIntervalTime(NlsIntervalState intervalState,
                            int            programInterval,
                            double         speed,
                            int            incline,
                            int            timeInSeconds)
    {
        super(NlsIntervalType.NLS_INTERVAL_TIME, intervalState, programInterval, speed, incline);
        this.timeInSeconds = timeInSeconds;
    }

	public BXTreadSubIntervalTime(BXTreadSubIntervalTime sub){
		this(sub.intervalState, sub.mProgramInterval, sub.speed, sub.incline, sub.timeInSeconds);
	}

    @Override
    public int getTimeInSeconds() {
        return timeInSeconds;
    }

    @Override
    public void setTimeInSeconds(int timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    @Override
	public int getSize() {
		// Four bytes for the seconds after the parent's speed and incline block.
		return super.getSize() + 4; // 4 byte for the time
	}

	@Override
	public void setObjectBytes(byte[] objectBytes, int offset) {
		super.setObjectBytes(objectBytes, offset);
        int bytesOffset = offset + super.getSize();
        // Written as a 32-bit unsigned value starting right after the incline byte.
        BytesUtil.encodeAsUint32(objectBytes, timeInSeconds, bytesOffset);
	}

	@Override
	public String toString()
	{
		return super.toString() +
                String.format("time: %d ", timeInSeconds);
	}

	@Override
	protected BXTreadSubIntervalTime clone() {
		return new BXTreadSubIntervalTime(this);
	}

	@Override
	public boolean equals(Object other){

		if(!(other instanceof BXTreadSubIntervalTime))
			return false;

        BXTreadSubIntervalTime sub = (BXTreadSubIntervalTime)other;

		// Compares the seconds only after the parent check has matched speed, incline and the base
		// fields.
		return super.equals(other) &&
			    (sub.timeInSeconds == timeInSeconds);
	}
}
