/*
 * Treadmill program configuration built on the generic program config with treadmill
 * sub-intervals. It keeps the program as a BXTProgramId while the parent stores its raw integer,
 * and it converts back through BXTProgramId.fromInt when asked for the id or name. Copying and
 * cloning go through the copy constructor; size and serialization are left to the parent.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;

import java.io.Serializable;
import java.util.ArrayList;

public class BXTreadProgramConfig extends ProgramConfig<BXTreadSubInterval> implements Serializable {
    public BXTProgramId mTreadProgramId;

    public BXTreadProgramConfig(BXTProgramId id, NlsProgramType ordinal, boolean editable, boolean executable, ArrayList<BXTreadSubInterval> mSubIntervals, NlsOriginator originator)
    {
        // The parent receives the raw integer id; the enum is kept alongside it.
        super(id.getRaw(), ordinal, editable, executable, mSubIntervals, originator);
        mTreadProgramId = id;
    }

    public BXTreadProgramConfig(final BXTreadProgramConfig other) {
        super(other);
        this.mTreadProgramId = other.mTreadProgramId;
    }

    public BXTreadProgramConfig(byte[] objBytes)
   {
       // Produces a default config with id 0, goal type NLS_GOAL_NONE, neither editable nor
       // executable, console originator and a null sub-interval list.
       // TreadIntervalManager.setConfig treats a null list as no intervals.
       super(0, NlsProgramType.NLS_GOAL_NONE, false, false, null, NlsOriginator.NLS_CONSOLE);
   }

    @Override
    public BXTreadSubInterval popSubInterval() {
        // Narrows the parent's result to the treadmill sub-interval type with a cast.
        return (BXTreadSubInterval) super.popSubInterval();
    }

    @Override
    public int getSize() {
        return super.getSize();
    }

    @Override
    public void setObjectBytes(byte[] objBytes, int offset) {
        super.setObjectBytes(objBytes, offset);
    }

    @Override
    public BXTProgramId getProgramId() {
        // Reads the parent's stored integer rather than mTreadProgramId, so it returns null if
        // that integer matches no BXTProgramId.
        return BXTProgramId.fromInt(mProgramId);
    }

    @Override
    public String getProgramName() {
        return BXTProgramId.fromInt(this.mProgramId).name();
    }


    @Override
    public BXTreadProgramConfig clone()
    {
        // Copies through the copy constructor.
        return new BXTreadProgramConfig(this);
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        string.append("**** Program Config ****\n");
        string.append(String.format("Program ID: " + getProgramId().name() + "\n"));
        string.append(String.format("Program Type: " + mProgramType.name() + "\n"));
        string.append(String.format("editable: %b\n", mEditable));
        string.append(String.format("executable: %b\n", mExecutable));
        string.append(String.format("Originator: %s\n", mOriginator.name()));
        // Each sub-interval's own text is followed by the platform line separator.
        for (SubInterval subInt : mSubIntervals) {
            string.append(subInt.toString());
            string.append(System.lineSeparator());
        }
        return string.toString();
    }
}
