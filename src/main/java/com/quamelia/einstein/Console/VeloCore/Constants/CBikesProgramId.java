/*
 * Maps each bike program to a byte-sized numeric id and back; fromInt returns null when no
 * constant has a matching id.
 */
package com.quamelia.einstein.Console.VeloCore.Constants;

public enum CBikesProgramId {
	NLS_MANUAL(0),
	NLS_FITNESS_ASSESSMENT(1),
	NLS_BIKE_ADAPTIVE(2),
	NLS_BK_ETW_FRAMES(3);

	private final byte inputType;
	CBikesProgramId(int t) {
		this.inputType = (byte)t;
	}

	public int getRaw() {
		return inputType;
	}

	public static CBikesProgramId fromInt(int value) {
		for (CBikesProgramId t : CBikesProgramId.values()) {
			if (t.inputType == value) {
				return t;
			}
		}
		return null;
	}
}
