/*
 * Holds a bike program configuration on top of ProgramConfig. It is keyed by a CBikesProgramId
 * whose raw number is passed to the base as the program id and is also kept in the programId
 * field. Sizing and byte encoding are left entirely to ProgramConfig. getProgramId, getProgramName
 * and toString turn the stored base id back into the enum, while the copy constructor and clone
 * read the programId field instead.
 */
package com.quamelia.einstein.Console.VeloCore.DataTypes;

import com.quamelia.einstein.Console.VeloCore.Constants.CBikesProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;

import java.io.Serializable;
import java.util.ArrayList;

public class CBikesProgramConfig extends ProgramConfig<CBikesSubInterval> implements Serializable {
	
	public CBikesProgramId programId;

	public CBikesProgramConfig(byte[] buffer) {
		super(0, NlsProgramType.NLS_GOAL_NONE, false, false, null, NlsOriginator.NLS_CONSOLE);
	}

	public CBikesProgramConfig(CBikesProgramId programId, NlsProgramType programType, boolean editable,
			boolean executable, ArrayList<CBikesSubInterval> subIntervals, NlsOriginator originator) {
		super(programId.getRaw(), programType, editable, executable, subIntervals, originator);
		this.programId = programId;
	}
	
	/**
	 * Requires c.programId to be non-null, since its raw id is read here instead of c.mProgramId.
	 */
	public CBikesProgramConfig(CBikesProgramConfig c) {
		super (c.programId.getRaw(), c.mProgramType, c.mEditable, c.mExecutable, c.mSubIntervals, c.mOriginator);
		this.programId = c.programId;
	}
	
	public CBikesSubInterval popSubInterval() {
		return (CBikesSubInterval)super.popSubInterval();
	}

	
	@Override
	public int getSize() {
		return super.getSize();
	}
	
	@Override
	public void setObjectBytes(byte[] bytes, int offset) {
		super.setObjectBytes(bytes, offset);
	}
	
	@Override
	public String toString() {
		// Fails with a NullPointerException if the stored id has no matching constant, because
		// name() is called on the lookup result.
		StringBuilder b = new StringBuilder("**** Program Config ****\n");
		b.append(String.format("Program ID: " + getProgramId().name() + "\n"));
		b.append(String.format("Program Type: " + mProgramType.name() + "\n"));
		b.append(String.format("editable: %b\n", mEditable));
		b.append(String.format("executable: %b\n", mExecutable));
		b.append(String.format("Originator: %s\n", mOriginator.name()));
		for(CBikesSubInterval s : this.mSubIntervals) {
			b.append(s.toString());
			b.append("\r\n");
		}
		return b.toString();
	}
	
	/**
	 * Looks the enum up from mProgramId on every call, so an id such as 4 yields null.
	 */
	@Override
	public CBikesProgramId getProgramId(){
		return CBikesProgramId.fromInt(mProgramId);
	}
	
	@Override
	public String getProgramName(){
		return CBikesProgramId.fromInt(mProgramId).name();
	}
	
	public CBikesProgramConfig clone() {
		return new CBikesProgramConfig(this);
	}
}
