package com.quamelia.einstein.Console.VeloCore.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;

/**FOR CBIKES PROGRAMS
 */
public class CBikesSubInterval extends SubInterval implements BytePack {
	
	public int resistanceLevel;
	
	
	public CBikesSubInterval(NlsIntervalType type, NlsIntervalState intervalState, int interval, int resistanceLevel) {
		super(type, intervalState, interval);
		this.resistanceLevel = resistanceLevel;
	}
	
	/**Copy Constructor
	 * @param i
	 */
	public CBikesSubInterval(CBikesSubInterval i) {
		this(i.intervalType, i.intervalState, i.mProgramInterval, i.resistanceLevel);
	}
	
	/**Get the SubInterval time in seconds
	 * @return the timeInSeconds
	 */
	public int getSubIntervalTimeInSeconds() {
		int intervalTime = 0;
		// The casts assume the type field matches the runtime subclass; a plain CBikesSubInterval
		// built with a time type throws ClassCastException. Any other type gives 0.
		switch(this.intervalType) {
			case NLS_INTERVAL_TIME:
				intervalTime = ((CBikesSubIntervalTime)this).getTimeInSeconds();
				break;
			case NLS_INTERVAL_TIME_TARGET:
				intervalTime = ((CBikesSubIntervalTimeTarget)this).getTimeInSeconds();
		}
		return intervalTime;
	}
	
	/**Get the resistance level for this Sub-Interval
	 * @return the resistanceLevel
	 */
	public int getResistanceLevel() {
		return resistanceLevel;
	}
	
	/**Convert values for this Sub-Interval to string for output or debug purposes
	 * @return String representation of the Sub-Interval
	 */
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append(String.format("\t SUB-INTERVAL "));
		b.append(String.format("state: %s ", this.intervalState.name()));
		b.append(String.format("type: %s ", this.intervalType.name()));
		b.append(String.format("interval: %d ", this.mProgramInterval));
		// %2d pads single-digit levels to width two, e.g. " 5".
		b.append(String.format("resistance: %2d ", this.resistanceLevel));
		
		return b.toString();
	}
	
	@Override
	public int getSize() {
		// Adds no bytes of its own; subclasses append their fields right after this size.
		return super.getSize();
	}
	
	protected SubInterval clone() {
		return new CBikesSubInterval(this);
	}
	
	/**
	 * Only other CBikesSubInterval objects can be equal; the common fields are compared by
	 * SubInterval.equals, and the resistance level is compared here.
	 */
	public boolean equals(Object o) {
		if(!(o instanceof CBikesSubInterval)) {
			return false;
		}
		CBikesSubInterval other = (CBikesSubInterval)o;
		return super.equals(other) && this.resistanceLevel == other.resistanceLevel;
		
	}

}
