/*
 * Error codes for message decoding; the shown parsers set INDEX_OUT_OF_BOUNDS when a payload is
 * too short.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

public class UcbMsgErrors {
	public static final int NONE = 0;
	public static final int INDEX_OUT_OF_BOUNDS = 1;
	public static final int INDEX_OUT_OF_BOUNDS_END_WORKOUT = 2;
}
