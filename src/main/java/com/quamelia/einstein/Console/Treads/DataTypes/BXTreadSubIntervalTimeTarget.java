/*
 * Timed treadmill sub-interval that also carries a display target with a minimum and a maximum,
 * fixed to the time-target interval type. The constructor stores all values and then calls
 * normalizeBurnTargets, and this class overrides bound to clamp values to the range 1 to 100. It
 * packs time, target, minimum and maximum after the base speed and incline bytes. Like the plain
 * time class, -1 seconds counts as complete.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTimeTarget;
import com.quamelia.einstein.Util.BytesUtil;

public class BXTreadSubIntervalTimeTarget extends BXTreadSubInterval implements BytePack, Cloneable, SubIntervalTimeTarget {

	public int    timeInSeconds;
	public double dispTarget;
	public double dispTargetRangeMax;
	public double dispTargetRangeMin;

	public BXTreadSubIntervalTimeTarget(NlsIntervalState intervalState,
									 int            	 programInterval,
									 double             speed,
									 int            	 incline,
									 int                time,
									 double             dispTarget,
									 double             dispTargetRangeMin,
									 double             dispTargetRangeMax)
	{
		super(NlsIntervalType.NLS_INTERVAL_TIME_TARGET, intervalState, programInterval, speed, incline);

		this.timeInSeconds      		= time;
		this.dispTarget		   			= dispTarget;
		this.dispTargetRangeMax 		= dispTargetRangeMax;
		this.dispTargetRangeMin 		= dispTargetRangeMin;

		// Runs after all four fields are assigned, so normalization sees the final target and
		// range values.
		normalizeBurnTargets(this); //Bound Targets and Ranges within acceptable ranges
	}

	public BXTreadSubIntervalTimeTarget(BXTreadSubIntervalTimeTarget sub){
		// Passes the minimum before the maximum, matching the constructor's parameter order even
		// though the fields are declared the other way round.
		this(sub.intervalState, sub.mProgramInterval, sub.speed, sub.incline, sub.timeInSeconds, sub.dispTarget, sub.dispTargetRangeMin, sub.dispTargetRangeMax);
	}

	@Override
	protected double bound(double target)
	{
		double bounded = target;

		if(target > 100)
			bounded = 100;

		if(target < 1)
			bounded = 1;

		return bounded;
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
	public double getBurnTarget() {
		return dispTarget;
	}

	@Override
	public double getBurnTargetMax() {
		return dispTargetRangeMax;
	}

	@Override
	public double getBurnTargetMin() {
		return dispTargetRangeMin;
	}

	@Override
	public void setBurnTarget(double burnRate) {
		this.dispTarget = burnRate;
	}

	@Override
	public void setBurnTargetMax(double burnRate) {
		this.dispTargetRangeMax = burnRate;
	}

	@Override
	public void setBurnTargetMin(double burnRate) {
		this.dispTargetRangeMin = burnRate;
	}

	@Override
	public int getSize() {
		// Sixteen bytes: 4 for the time plus 4 each for the target, minimum and maximum floats.
		return super.getSize() + 16; // 4 bytes for the time and 12 for the burn rates
	}

	@Override
	public void setObjectBytes(byte[] objectBytes, int offset) {
		super.setObjectBytes(objectBytes, offset);
		int bytesOffset = offset + super.getSize();

		// Each encode call returns its byte count to move the offset, giving the order time,
		// target, minimum, maximum; the minimum is written before the maximum.
		bytesOffset += BytesUtil.encodeAsUint32(objectBytes, timeInSeconds, bytesOffset);
		bytesOffset += BytesUtil.encodeFloat(objectBytes, (float)dispTarget, bytesOffset);
		bytesOffset += BytesUtil.encodeFloat(objectBytes, (float)dispTargetRangeMin, bytesOffset);
		BytesUtil.encodeFloat(objectBytes, (float)dispTargetRangeMax, bytesOffset);
	}

	@Override
	public String toString()
	{
		return super.toString() +
				String.format("time: %d ", timeInSeconds)+
				String.format("target: %f ", dispTarget)+
				String.format("target min: %f ", dispTargetRangeMin)+
				String.format("target max %f ", dispTargetRangeMax);
	}

	@Override
	protected BXTreadSubIntervalTimeTarget clone() {
		return new BXTreadSubIntervalTimeTarget(this);
	}

	@Override
	public boolean equals(Object other){

		if(!(other instanceof BXTreadSubIntervalTimeTarget))
			return false;

		BXTreadSubIntervalTimeTarget sub = (BXTreadSubIntervalTimeTarget)other;

		// All four timed-target values and the parent fields must match exactly for two objects to
		// be equal.
		return (super.equals(other)) &&
				(sub.dispTarget == dispTarget) &&
				(sub.dispTargetRangeMax == dispTargetRangeMax) &&
				(sub.dispTargetRangeMin == dispTargetRangeMin) &&
				(sub.timeInSeconds == timeInSeconds);
	}
}
