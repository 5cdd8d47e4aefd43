/*
 * Base for workout program configurations that hold an ordered list of sub intervals and write
 * themselves into the program-config message. Both constructors clone every sub interval, so a
 * config never shares sub interval objects with its source. Totals are derived from the sub
 * intervals. getSize and setObjectBytes share one layout: seven header bytes, then each sub
 * interval's bytes in list order.
 */
package com.quamelia.einstein.MIP2.DataTypes;

import android.util.Log;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalCalorie;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTimeTarget;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.ArrayList;

public abstract class ProgramConfig<T extends SubInterval>
        implements NlsTransport, Cloneable
{
    protected       int      mTotalTime           = 0;
    protected       double   mTotalCal            = 0.0;
    protected       int      mProgramId;
    /**
     * Its ordinal is written to the wire, so reordering NlsProgramType changes the encoded value.
     */
    public final    NlsProgramType mProgramType;
    public final    boolean  mEditable;                 // is program editable?
    public final    boolean  mExecutable;
    public          ArrayList<T> mSubIntervals;         // list of sub intervals
    public final    NlsOriginator mOriginator;


    public ProgramConfig(int aProgramId, NlsProgramType aProgramType, boolean aEditable, boolean aExecutable,
                         ArrayList<? extends SubInterval> aSubIntervals, NlsOriginator aOriginator)
    {
        mProgramId = aProgramId;
        mProgramType   = aProgramType;
        mEditable = aEditable;
        mExecutable = aExecutable;
        mSubIntervals = new ArrayList<>();
        // Each sub interval is cloned, so later changes to the caller's list or items do not reach
        // this config. A null list gives none.
        if(aSubIntervals != null) for(SubInterval s : aSubIntervals) mSubIntervals.add((T)s.clone());
        mOriginator = aOriginator;
    }

    /**
     * Only the id, type, flags, originator and a cloned sub interval list are copied; mTotalTime
     * and mTotalCal keep their field initial values of 0 and 0.0.
     */
    protected ProgramConfig(ProgramConfig<T> other)
    {
        mProgramId = other.mProgramId;
        mProgramType = other.mProgramType;

        mEditable = other.mEditable;
        mExecutable = other.mExecutable;
        mOriginator = other.mOriginator;

        mSubIntervals = new ArrayList<>();
        for(T sub : other.mSubIntervals)
        {
            mSubIntervals.add((T)sub.clone());
        }
    }

    /**
     * Subclasses return their own concrete type, usually through the protected copy constructor.
     */
    public abstract ProgramConfig<T> clone();

    /**
     * Computed from the sub intervals on every call; mTotalTime is not read.
     */
    public int getTotalIntervalTimeInSeconds() {
        return calcTotalTimeInSeconds();
    }

    public double getTotalCalorieGoal() {
        return mTotalCal;
    }

    /**
     * Returns the largest mProgramInterval among the sub intervals, not the list length. For
     * example, numbers 1, 1, 2, 3, 3 give 3, and an empty list gives 0.
     */
    public int getIntervalCount()
    {
        int mostIntervals = 0;

        for(SubInterval interval : mSubIntervals)
        {
            if(mostIntervals < interval.mProgramInterval)
            {
                mostIntervals = interval.mProgramInterval;
            }
        }

        return mostIntervals;
    }

    /**
     * Only time and time-target sub intervals count toward the total. For example, a 60 s time
     * sub, a 30 s time-target sub and a calorie sub sum to 90.
     */
    private int calcTotalTimeInSeconds() {
        int seconds = 0;
        for (T s : mSubIntervals) {
            if (s instanceof SubIntervalTime) {
                seconds += ((SubIntervalTime) s).getTimeInSeconds();
            } else if (s instanceof SubIntervalTimeTarget) {
                seconds += ((SubIntervalTimeTarget) s).getTimeInSeconds();
            }
        }
        return seconds;
    }

    private double calcTotalCalories() {
        double calories = 0.0;
        for (T s : mSubIntervals) {
            // The cast is unconditional, so any sub interval that is not a SubIntervalCalorie
            // throws ClassCastException.
            SubIntervalCalorie subCal = (SubIntervalCalorie) s;
            calories += subCal.getCalorieTarget();
        }
        return calories;
    }

    public SubInterval popSubInterval()
    {
        // Removes and returns the first sub interval. An empty list throws
        // IndexOutOfBoundsException.
        return mSubIntervals.remove(0);
    }

    public ArrayList<SubInterval> subIntervals()
    {
        // Returns the live list, not a copy, so changes made through it alter this config.
        return (ArrayList<SubInterval>)mSubIntervals;
    }

    public Object getProgramId() {
        return Integer.valueOf(mProgramId);
    }

    public String getProgramName()
    {
        return "base name";
    }

    @Override
    public MessageIds getMessageId()
    {
        return MessageIds.MSG_PROGRAM_CONFIG_DATA;
    }

    @Override
    public byte getRawId()
    {
        return MessageIds.getByte(MessageIds.MSG_PROGRAM_CONFIG_DATA);
    }

    @Override
    public int getSize()
    {
        // The sub interval bytes are taken as the first entry's size times the count, so this
        // matches the encoder only when every entry has the same size. An empty list throws here.
        // For example, four 3-byte sub intervals give 7 + 12 = 19.
        return 1 +      // program id
               1 +      // program type
               1 +      // originator
               1 +      // editable
               1 +      // executable
               2 +      // number of sub intervals
               mSubIntervals.get(0).getSize() * mSubIntervals.size();
    }

   @Override
   public void setObjectBytes(byte[] data, int offset)
   {
       // Each encode call returns the number of bytes it wrote, and that count advances the
       // offset. data must have room for getSize() bytes from offset.
       int runningOffset = offset;
       runningOffset += BytesUtil.encodeAsUint8(data, mProgramId, runningOffset);
       runningOffset += BytesUtil.encodeAsUint8(data, mProgramType.ordinal(), runningOffset);
       runningOffset += BytesUtil.encodeAsUint8(data, mOriginator.ordinal(), runningOffset);
       runningOffset += BytesUtil.encodeAsUint8(data, mEditable ? 1 : 0, runningOffset);
       runningOffset += BytesUtil.encodeAsUint8(data, mExecutable ? 1 : 0, runningOffset);
       runningOffset += BytesUtil.encodeAsUint16(data, mSubIntervals.size(), runningOffset);

       // Sub intervals are written back to back in list order, and each one advances the offset by
       // its own getSize().
       for(T interval : mSubIntervals)
       {
           Log.e("**", interval.getClass().getSimpleName());
           interval.setObjectBytes(data, runningOffset);
           runningOffset += interval.getSize();
       }
    }
}
