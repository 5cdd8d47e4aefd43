package com.quamelia.einstein.Console.VeloCore.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime;
import com.quamelia.einstein.Util.BytesUtil;

/** For CBikes programs
 */
public class CBikesSubIntervalTime extends CBikesSubInterval 
	implements BytePack, Cloneable, SubIntervalTime {
	
	//Time Interval Type
	public int timeInSeconds;
	
	/**
	 * @param intervalState
	 * @param programInterval
	 * @param resistanceLevel
	 * @param timeInSeconds
	 */
	public CBikesSubIntervalTime(NlsIntervalState intervalState, int programInterval, 
			int resistanceLevel, int timeInSeconds) {
		super(NlsIntervalType.NLS_INTERVAL_TIME, intervalState, programInterval, resistanceLevel);
		this.timeInSeconds = timeInSeconds;
	}
	
	/**Copy Constructor
	 * @param s
	 */
	public CBikesSubIntervalTime(CBikesSubIntervalTime s) {
		this(s.intervalState, s.mProgramInterval, s.resistanceLevel, s.timeInSeconds);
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
		// Example: if the parent packs N bytes, this record is N + 4 bytes.
		return super.getSize() + 4;	//time in seconds is a int (4-bytes)
	}

	@Override
	public void setObjectBytes(byte[] bytes, int offset) {
		super.setObjectBytes(bytes, offset);
		// Uses super.getSize(), not getSize(), because this.getSize() already counts the 4 time
		// bytes and would push the write past the record.
		int newOffset = offset + super.getSize();
		// The buffer must hold at least offset + getSize() bytes; the time takes bytes offset+N
		// through offset+N+3.
		BytesUtil.encodeAsUint32(bytes, timeInSeconds, newOffset);	//set the sub-interval time in seconds to bytes
	}
	
	/**
	 * Convert values for this Sub-Interval to string for output or debug purposes
	 * @return String representation of the Sub-Interval
	 */
	public String toString() {
		StringBuilder b = new StringBuilder(super.toString());
		b.append(String.format("time: %d ", this.timeInSeconds));
		
		return b.toString();
	}
	
	/**
	 * Returns the subclass type so copies keep the time field without a cast.
	 */
	protected CBikesSubIntervalTime clone() {
		return new CBikesSubIntervalTime(this);
	}

	/**
	 * Compare one Sub-Interval with another Sub-Interval based on values
	 * @param  o Object to compare
	 * @return boolean true if objects have same values
	 */
	public boolean equals(Object o) {
		// Requires the same subclass, so a time sub-interval never equals a target one with equal
		// fields.
		if(!(o instanceof CBikesSubIntervalTime)) {
			return false;
		}
		CBikesSubIntervalTime c = (CBikesSubIntervalTime)o;
		return (super.equals(c)) && (c.timeInSeconds == this.timeInSeconds);
	}

}
