/*
 * Describes a trainer workout program: an MTProgramId, its type and flags, and an ordered list of
 * MTSubInterval steps, all stored in the base ProgramConfig. The id is kept twice, as the raw int
 * handed to the base and as the enum field, and getProgramId and getProgramName rebuild the enum
 * from the raw int. clampResistanceValues pulls every step's resistance into a caller-given range,
 * and popSubInterval hands the steps out front first. Size and byte packing come unchanged from
 * the base class.
 */
package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import android.util.Log;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;

import java.io.Serializable;
import java.util.ArrayList;

public class MTProgramConfig extends ProgramConfig<MTSubInterval>
        implements Serializable, Cloneable {
    /**
     * Enum form of the program id; the base holds the raw int from getRaw.
     */
    public MTProgramId mMaxTrainerProgramId;

    public MTProgramConfig(byte[] rawProgramBytes) {
        // Passes fixed defaults to the base: id 0, no goal, neither editable nor executable, a
        // null sub-interval list and the console as originator.
        super(0, NlsProgramType.NLS_GOAL_NONE, false, false, null,
                NlsOriginator.NLS_CONSOLE);
    }

    /**
     * @param mMaxTrainerProgramId
     *            the maxtrainer program id
     * @param programType
     *            nls program type
     * @param editable
     *            editable flag
     * @param executable
     *            executable flag
     * @param subIntervals
     *            list of sub-intervals
     * @param originator
     *            originator of this program
     */
    public MTProgramConfig(MTProgramId mMaxTrainerProgramId,
                    NlsProgramType programType,
                    boolean editable,
                    boolean executable,
                    ArrayList<MTSubInterval> subIntervals,
                    NlsOriginator originator) {
        // The base stores the id as a raw int, so the enum is converted here and also kept in the
        // field below.
        super(mMaxTrainerProgramId.getRaw(), programType, editable, executable,
                subIntervals, originator);
        this.mMaxTrainerProgramId = mMaxTrainerProgramId;
    }

    /**
     * @param programConfig
     *            the other program config
     */
    public MTProgramConfig(MTProgramConfig programConfig) {
        // The other config's sub-interval list reference is handed to the base as is, so whether
        // the two configs share steps depends on the base constructor.
        super(programConfig.mMaxTrainerProgramId.getRaw(), programConfig.mProgramType,
                programConfig.mEditable, programConfig.mExecutable,
                programConfig.mSubIntervals, programConfig.mOriginator);

        mMaxTrainerProgramId = programConfig.mMaxTrainerProgramId;
    }

    private void logWarning(String logMessage) {
        // Each warning carries the whole program dump, so a bad value can be traced to its step.
        Log.w("MTProgramConfig", logMessage + System.lineSeparator() + toString());
    }

    /**
     * With bounds 1..20, a level of 0 becomes 1, a level of 25 becomes 20, and a level of 10 is
     * left alone. Each corrected step logs one warning.
     */
    public void clampResistanceValues(int minResistance, int maxResistance) {
        for (MTSubInterval subInterval : mSubIntervals) {
            if (subInterval.getResistancelevel() < minResistance) {
                logWarning("Received invalid resistance value");
                // Writes the field directly; MTSubInterval has no setter for resistance.
                subInterval.resistanceLevel = minResistance;
            } else if (subInterval.getResistancelevel() > maxResistance) {
                logWarning("Received invalid resistance value");
                subInterval.resistanceLevel = maxResistance;
            }
        }
    }

    @Override
    public MTSubInterval popSubInterval() {
        // Removes and returns the head, so each call yields the next step and shrinks the list;
        // callers need a non-empty list.
        return mSubIntervals.remove(0);
    }

    @Override
    public int getSize() {
        return super.getSize();
    }

    @Override
    public void setObjectBytes(byte[] buffer, int offset) {
        super.setObjectBytes(buffer, offset);
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder("");
        strBuilder.append("**** Program Config ****").append("\n");

        // The enum is rebuilt from the raw id through getProgramId, not taken from
        // mMaxTrainerProgramId.
        strBuilder.append(String.format("Program ID: "
                + getProgramId().name() + "\n"));
        strBuilder.append(String.format("Program Type: "
                + mProgramType.name() + "\n"));
        strBuilder.append(String.format("editable: %b\n", mEditable));
        strBuilder.append(String.format("executable: %b\n", mExecutable));
        strBuilder.append(String.format("Originator: %s\n", mOriginator.name()));

        // Each step prints its own toString on its own line.
        for (MTSubInterval subInterval : mSubIntervals) {
            strBuilder.append(subInterval.toString());
            strBuilder.append(System.lineSeparator());
        }

        return strBuilder.toString();
    }

    @Override
    public MTProgramId getProgramId() {
        // Maps the raw int stored in the base back to the enum on every call.
        return MTProgramId.fromInt(mProgramId);
    }

    @Override
    public String getProgramName() {
        return MTProgramId.fromInt(mProgramId).name();
    }

    @Override
    public MTProgramConfig clone() {
        // Builds the copy through the copy constructor rather than Object.clone, so it has the
        // same list-sharing behaviour.
        return new MTProgramConfig(this);
    }
}
