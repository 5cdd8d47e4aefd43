package com.quamelia.einstein.Console.VeloCore.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTimeTarget;
import com.quamelia.einstein.Util.BytesUtil;

/** For CBikes programs
 */
public class CBikesSubIntervalTimeTarget extends CBikesSubInterval 
	implements BytePack, Cloneable, SubIntervalTimeTarget {
	
	public int timeInSeconds;
	public double dispTarget;
	public double dispTargetRangeMin;
	public double dispTargetRangeMax;
	
	/**
	 * @param intervalState
	 * @param programInterval
	 * @param resistanceLevel
	 * @param timeInSeconds
	 */
	public CBikesSubIntervalTimeTarget(NlsIntervalState intervalState, int programInterval, int resistanceLevel, 
			int timeInSeconds, double dispTarget, double dispTargetRangeMin, double dispTargetRangeMax) {
		
		super(NlsIntervalType.NLS_INTERVAL_TIME_TARGET, intervalState, programInterval, resistanceLevel);
		this.timeInSeconds = timeInSeconds;
		this.dispTarget = dispTarget;
		this.dispTargetRangeMin = dispTargetRangeMin;
		this.dispTargetRangeMax = dispTargetRangeMax;
		
		// Runs last so normalization sees all three targets already assigned; the copy constructor
		// goes through here and normalizes again.
		normalizeBurnTargets(this);
	}
	
	/**Copy Constructor
	 * @param s
	 */
	public CBikesSubIntervalTimeTarget(CBikesSubIntervalTimeTarget s) {
		this(s.intervalState, s.mProgramInterval, s.resistanceLevel, s.timeInSeconds, 
				s.dispTarget, s.dispTargetRangeMin, s.dispTargetRangeMax);
	}


	@Override
	protected double bound(double value) {
		if(value > 85) {
			return 85;
		} else if( value < 1 ) {
			return 1;
		}
		
		return value;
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
	public void setBurnTarget(double target) {
		this.dispTarget = target;
	}

	@Override
	public void setBurnTargetMax(double max) {
		this.dispTargetRangeMax = max;
	}

	@Override
	public void setBurnTargetMin(double min) {
		this.dispTargetRangeMin = min;
	}

	/**Get the SubInterval time in seconds
	 * @return the timeInSeconds
	 */
	public int getTimeInSeconds() {
		return timeInSeconds;
	}

	/**Set the Sub-Interval time in seconds
	 * @param timeInSeconds the timeInSeconds to set
	 */
	public void setTimeInSeconds(int timeInSeconds) {
		this.timeInSeconds = timeInSeconds;
	}
	
	@Override
	public int getSize() {
		//time in seconds is an int (4-bytes)
		//targets are floats (4-bytes per)
		return super.getSize() + 16;	
	}
	
	@Override
	public void setObjectBytes(byte[] bytes, int offset) {
		super.setObjectBytes(bytes, offset);
		// Starts after the parent's bytes only; getSize() here would include these 16 bytes.
		int newOffset = offset + super.getSize();
		// Field order must stay time, target, min, max. With parent size N they sit at offset+N,
		// +N+4, +N+8 and +N+12.
		newOffset += BytesUtil.encodeAsUint32(bytes, timeInSeconds, newOffset);	//set the sub-interval time in seconds to bytes
		// Narrowing to float can drop precision, so decoded targets may not equal the double
		// fields.
		newOffset += BytesUtil.encodeFloat(bytes, (float)dispTarget, newOffset);
		newOffset += BytesUtil.encodeFloat(bytes, (float)dispTargetRangeMin, newOffset);
		newOffset += BytesUtil.encodeFloat(bytes, (float)dispTargetRangeMax, newOffset);
	}
	
	/**
	 * Convert values for this Sub-Interval to string for output or debug purposes
	 * @return String representation of the Sub-Interval
	 */
	public String toString() {
		StringBuilder b = new StringBuilder(super.toString());
		b.append(String.format("time: %d ", this.timeInSeconds));
		b.append(String.format("target: %f ", this.dispTarget));
		b.append(String.format("target min: %f ", this.dispTargetRangeMin));
		b.append(String.format("target max %f ", this.dispTargetRangeMax));
		return b.toString();
	}
	
	protected CBikesSubIntervalTimeTarget clone() {
		return new CBikesSubIntervalTimeTarget(this);
	}

	/**
	 * Compare one Sub-Interval with another Sub-Interval based on values
	 * @param  o Object to compare
	 * @return boolean true if objects have same values
	 */
	public boolean equals(Object o) {
		if(!(o instanceof CBikesSubIntervalTimeTarget)) {
			return false;
		}
		CBikesSubIntervalTimeTarget c = (CBikesSubIntervalTimeTarget)o;
		// Targets use exact double equality, so values that differ only by rounding compare
		// unequal.
		return (super.equals(c)) && 
				c.timeInSeconds == this.timeInSeconds &&
				c.dispTarget == this.dispTarget &&
				c.dispTargetRangeMin == this.dispTargetRangeMin &&
				c.dispTargetRangeMax == this.dispTargetRangeMax;
	}
}
