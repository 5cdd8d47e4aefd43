/*
 * Models a timed elliptical sub-interval, tagged NLS_INTERVAL_TIME, that adds a duration in
 * seconds to the superclass fields. To serialize, the superclass writes its bytes first and the
 * seconds are then appended through encodeAsUint32 just after them. The 4 extra bytes that getSize
 * reports account for that slot.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime;
import com.quamelia.einstein.Util.BytesUtil;

public class EllipticalSubIntervalTime  extends EllipticalSubInterval
        implements BytePack, Cloneable, SubIntervalTime {
    public int timeInSeconds;

    public EllipticalSubIntervalTime(NlsIntervalState state, int programInterval, Integer resistance, int incline, int timeInSeconds) {
        super(NlsIntervalType.NLS_INTERVAL_TIME, state, programInterval, resistance, incline);
        this.timeInSeconds = timeInSeconds;
    }

    public EllipticalSubIntervalTime(EllipticalSubIntervalTime from){
        this(from.intervalState, from.mProgramInterval, from.resistance, from.incline, from.timeInSeconds);
    }

    @Override
    public int getTimeInSeconds() {
        return this.timeInSeconds;
    }

    @Override
    public void setTimeInSeconds(int seconds) {
        this.timeInSeconds = seconds;
    }

    @Override
    public int getSize() {
        return super.getSize() + 4;
    }

    @Override
    public void setObjectBytes(byte[] buffer, int pos) {
        super.setObjectBytes(buffer, pos);
        // The offset comes from super.getSize, not this.getSize, so the seconds land just past the
        // superclass bytes. For example, with pos 10 and a superclass size of 12, they start at
        // 22. The buffer needs room for pos plus getSize bytes.
        int curPos = pos+super.getSize();
        BytesUtil.encodeAsUint32(buffer, timeInSeconds, curPos);
    }

    @Override
    public String toString() {
        return super.toString()+ String.format("time: %d ",timeInSeconds);
    }

    @Override
    protected EllipticalSubIntervalTime clone() {
        // Uses the copy constructor, so the clone shares no mutable state with this instance
        // beyond what the superclass fields hold.
        return new EllipticalSubIntervalTime(this);
    }


    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof EllipticalSubIntervalTime)){
            return false;
        }
        EllipticalSubIntervalTime o = (EllipticalSubIntervalTime)obj;
        // Compares the superclass fields and the seconds; the cast before super.equals only
        // narrows the type.
        return super.equals(o) && o.timeInSeconds == timeInSeconds;
    }

}
