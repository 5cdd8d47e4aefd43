/*
 * Maps the four error severities to byte codes 0 to 3.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

public enum UcbMsgErrorLevel {
	FATAL    				     	(0),
	PROBLEM				     		(1),
	WARNING			      			(2),
	INFO						    (3);

	private final byte level;

	UcbMsgErrorLevel(int l) {
		level = (byte) l;
	}

	public static byte getByte(UcbMsgErrorLevel level) {
		return (level.level);
	}

	/**
	 * Linear scan over the constants; any value outside 0 to 3 yields null, so callers must handle
	 * a null result.
	 */
	public static UcbMsgErrorLevel fromInt(int value) {
		UcbMsgErrorLevel rc = null;
		for (UcbMsgErrorLevel error_level: values()) {
			if (error_level.level == value) {
				rc = error_level;
				break;
			}
		}
		return rc;
	}
}
