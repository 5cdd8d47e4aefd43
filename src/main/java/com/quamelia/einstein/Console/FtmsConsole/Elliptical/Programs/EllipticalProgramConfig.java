/*
 * Elliptical program config that keeps the base class's raw numeric id alongside a typed programId
 * field, and narrows base-class results to elliptical types. getProgramId and getProgramName
 * decode the raw id on every call through EllipticalProgramId.fromInt, so they follow mProgramId
 * rather than the public field. The copy constructor and clone build a new config through the base
 * copy constructor; the engine uses this to hold separate working and original configs.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs;

import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Constants.EllipticalProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;

import java.io.Serializable;
import java.util.ArrayList;

public class EllipticalProgramConfig extends ProgramConfig<EllipticalSubInterval> implements Serializable {

    /**
     * Public, and settable apart from mProgramId. Reassigning it does not change what getProgramId
     * or getProgramName return.
     */
    public EllipticalProgramId programId;

    /**
     * Uses raw id 0 and a null sub-interval list. The programId field stays null until it is
     * assigned; getProgramId reads the raw id.
     */
    public EllipticalProgramConfig(){
        super(0, NlsProgramType.NLS_GOAL_NONE, false, false, null, NlsOriginator.NLS_CONSOLE);
    }

    public EllipticalProgramConfig(EllipticalProgramId programId, NlsProgramType nlsProgramType, boolean editable, boolean executable, ArrayList<EllipticalSubInterval> subIntervals, NlsOriginator originator) {
        super(programId.getRaw(), nlsProgramType, editable, executable, subIntervals, originator);
        this.programId = programId;
    }

    public EllipticalProgramConfig(ProgramConfig<EllipticalSubInterval> programConfig) {
        super(programConfig);
        // The cast needs the source's getProgramId to return an EllipticalProgramId. For an
        // elliptical source, that value is decoded from its raw id.
        this.programId = (EllipticalProgramId) programConfig.getProgramId();
    }

    @Override
    public EllipticalSubInterval popSubInterval() {
        return (EllipticalSubInterval) super.popSubInterval();
    }

    @Override
    public int getSize() {
        return super.getSize();
    }

    @Override
    public void setObjectBytes(byte[] bytes, int index) {
        super.setObjectBytes(bytes, index);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("**** Program Config ****\n");
        b.append(String.format("Program ID: " + getProgramId().name() + "\n"));
        b.append(String.format("Program Type: " + mProgramType.name() + "\n"));
        b.append(String.format("editable: %b\n", mEditable));
        b.append(String.format("executable: %b\n", mExecutable));
        b.append(String.format("Originator: %s\n", mOriginator.name()));

        for(SubInterval subInterval : mSubIntervals) {
            b.append(subInterval.toString());
            b.append(System.lineSeparator());
        }

        return b.toString();
    }

    @Override
    public EllipticalProgramId getProgramId() {
        // Decoded from the raw id on every call. Example: the no-argument constructor's raw id 0
        // decodes to NLS_ELP_MANUAL, even though the programId field is still null.
        return EllipticalProgramId.fromInt(mProgramId);
    }

    @Override
    public String getProgramName(){
        return EllipticalProgramId.fromInt(mProgramId).name();
    }

    @Override
    public EllipticalProgramConfig clone() {
        // Goes through the copy constructor rather than Object.clone, so programId is re-derived
        // from the source.
        return new EllipticalProgramConfig(this);
    }
}
