/*
 * Holds a bike workout program: program ID, goal type, editable and executable flags, originator
 * and an ordered list of bike sub-intervals, all kept by the generic ProgramConfig base. This
 * subclass adds a typed program ID, narrows popSubInterval to the bike sub-interval type, renders
 * the config as multi-line text and copies itself through its copy constructor. Size and byte
 * encoding are passed straight to the base class.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType;

import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;

import java.io.Serializable;
import java.util.ArrayList;

public class MY21BikesProgramConfig extends ProgramConfig<MY21BikesSubInterval> implements Serializable {
    /**
     * Hides the inherited raw program ID field and is set only by the enum and copy constructors;
     * getProgramId and getProgramName read the inherited raw value instead.
     */
    public MY21ProgramId mProgramId;

    /**
     * bytes is never read. The config gets raw program ID 0, no goal, neither editable nor
     * executable, no sub-intervals and a console originator. mProgramId stays null; getProgramId
     * reads the raw ID.
     */
    public MY21BikesProgramConfig(byte[] bytes) {
        // NO SubIntervals by default
        super(0, NlsProgramType.NLS_GOAL_NONE, false, false, null, NlsOriginator.NLS_CONSOLE);
    }

    /**
     * programId must be non-null, since its raw value is read before the field is stored.
     */
    public MY21BikesProgramConfig(MY21ProgramId programId, NlsProgramType programType, boolean editable, boolean executable, ArrayList<MY21BikesSubInterval> subIntervalList, NlsOriginator originator) {
        super(programId.getRaw(), programType, editable, executable, subIntervalList, originator);
        mProgramId = programId;
    }

    /**
     * The base copy handles the shared fields, and the enum reference is carried over; clone
     * relies on this constructor.
     */
    public MY21BikesProgramConfig(MY21BikesProgramConfig c) {
        super(c);
        mProgramId = c.mProgramId;
    }

    @Override
    public MY21BikesSubInterval popSubInterval() {
        // The cast holds because the base list is typed to MY21BikesSubInterval.
        return (MY21BikesSubInterval)super.popSubInterval();
    }

    @Override
    public int getSize() {
        return super.getSize();
    }

    @Override
    public void setObjectBytes(byte[] bytes, int offset) {
        super.setObjectBytes(bytes, offset);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("**** Program Config ****\n");
        // Takes the name from the inherited raw ID through getProgramId rather than from the
        // mProgramId field, which the byte-array constructor leaves null.
        builder.append(String.format("Program ID: " + getProgramId().name() + "\n"));
        builder.append(String.format("Program Type: " + mProgramType.name() + "\n"));
        builder.append(String.format("editable: %b\n", mEditable));
        builder.append(String.format("executable: %b\n", mExecutable));
        builder.append(String.format("Originator: %s\n", mOriginator.name()));

        // Each sub-interval prints through its own subclass toString, one per line.
        for (SubInterval subInterval : mSubIntervals) {
            builder.append(subInterval.toString());
            builder.append(System.lineSeparator());
        }

        return builder.toString();
    }

    public MY21ProgramId getProgramId() {
        return MY21ProgramId.fromInt(super.mProgramId);
    }

    public String getProgramName() {return MY21ProgramId.fromInt(super.mProgramId).name();}

    @Override
    public MY21BikesProgramConfig clone() {
        return new MY21BikesProgramConfig(this);
    }
}
