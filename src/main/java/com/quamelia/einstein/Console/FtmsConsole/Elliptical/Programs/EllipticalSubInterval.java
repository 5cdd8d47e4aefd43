/*
 * Elliptical program phase that adds a nullable resistance and an int incline to the base
 * sub-interval. It lets callers read time or distance without knowing the concrete subclass. The
 * time and distance getters switch on intervalType and cast this to the matching subclass, so
 * intervalType must agree with the object's real class or the cast fails. Phases of any other type
 * give 0.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;

public class EllipticalSubInterval extends SubInterval implements BytePack, Cloneable {

    /**
     * Null means the phase has no resistance level, and the engine then skips auto-adjust for it.
     */
    protected Integer resistance;
    protected int incline;

    public EllipticalSubInterval(NlsIntervalType intervalType, NlsIntervalState intervalState, int programInterval,
                                 Integer resistance, int incline) {
        super(intervalType, intervalState, programInterval);
        this.resistance = resistance;
        this.incline = incline;
    }

    public EllipticalSubInterval(EllipticalSubInterval sub) {
        // Copies each field through the main constructor. Because resistance is an immutable
        // Integer, sharing the reference between the two objects is harmless.
        this(sub.intervalType, sub.intervalState, sub.mProgramInterval, sub.resistance, sub.incline);
    }

    @Override
    public int getSize() {
        // The packed size is the base size plus 4.
        return super.getSize() +
                        4; // for ints
    }

    public Integer getResistance() {
        return resistance;
    }

    public int getIncline() {
        return incline;
    }

    @Override
    public void setObjectBytes(byte[] bytes, int index) {
        super.setObjectBytes(bytes, index);
    }

    @Override
    protected EllipticalSubInterval clone() {
        return new EllipticalSubInterval(this);
    }

    @Override
    public int getSubIntervalTimeInSeconds(){
        // Time and time-target phases give their own seconds; any other type gives 0.
        switch (intervalType) {
            case NLS_INTERVAL_TIME:
                return ((EllipticalSubIntervalTime)this).getTimeInSeconds();

            case NLS_INTERVAL_TIME_TARGET:
                return ((EllipticalSubIntervalTimeTarget)this).getTimeInSeconds();

            default:
                return 0;
        }
    }

    public double getSubIntervalDistanceInMiles() {
        // Only distance phases give a value; any other type gives 0, and the engine treats that as
        // no distance.
        switch (intervalType) {
            case NLS_INTERVAL_DISTANCE:
                return ((EllipticalSubIntervalDistance)this).getDistanceInMiles();

            default:
                return 0;
        }
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(super.toString());
        // A null resistance prints as null here rather than throwing.
        b.append(String.format("resistance: %2d ", resistance));
        b.append(String.format("incline: %2d ", incline));
        return b.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EllipticalSubInterval)){
            return false;
        }

        EllipticalSubInterval other = (EllipticalSubInterval)o;
        // Resistance is compared null-safely, so two phases with null resistance match when the
        // base fields and incline also match.
        return super.equals(other)
                && (resistance == null ? other.resistance == null : resistance.equals(other.resistance))
                && incline == other.incline;
    }
}
