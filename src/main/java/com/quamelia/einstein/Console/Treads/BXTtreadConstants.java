/*
 * Holds BXT treadmill limits and package-private string keys, extending the shared console
 * Constants.
 */
package com.quamelia.einstein.Console.Treads;

import com.quamelia.einstein.Console.Base.Constants;

public class BXTtreadConstants extends Constants {

	/**
	 * Incline bounds run from 1 to 20.
	 */
	public final static int MIN_INCLINE = 1;
	public final static int MAX_INCLINE = 20;
	/**
	 * Burn target bounds run from 1.0 to 100.0.
	 */
	public final static float MIN_BURN_TARGET = 1.0f;
	public final static float MAX_BURN_TARGET = 100.0f;

	/**
	 * These keys have no modifier, so only classes in this package can see them.
	 */
	static final String MSG_UUID_EXTRA = "com.quamelia.einstein.Console.BXTtread.Constants.MSG_UUID_EXTRA";
	static final String WORKOUT_DATA_EXTRA = "com.quamelia.einstein.Console.BXTtread.Constants.WORKOUT_DATA_EXTRA";

	static final String MSG_STREAM_DATA_AVAILABLE = "com.quamelia.einstein.Console.BXTtread.Constants.MSG_STREAM_DATA_AVAILABLE";
	static final String MSG_ENGINE_DATA_AVAILABLE = "com.quamelia.einstein.Console.BXTtread.Constants.MSG_ENGINE_DATA_AVAILABLE";
	static final String MSG_PROGRAM_CONFIG_AVAILABLE = "com.quamelia.einstein.Console.BXTtread.Constants.MSG_PROGRAM_CONFIG_AVAILABLE";
	static final String MSG_WORKOUT_RECORD_AVAILABLE = "com.quamelia.einstein.Console.BXTtread.Constants.MSG_WORKOUT_RECORD_AVAILABLE";
	static final String MSG_WORKOUT_STATE_AVAILABLE = "com.quamelia.einstein.Console.BXTtread.Constants.MSG_WORKOUT_STATE_AVAILABLE";
	static final String MSG_PROGRAM_INCLINE_CHANGE = "com.quamelia.einstein.Console.BXTtread.MSG_PROGRAM_INCLINE_CHANGE";
	static final String MSG_PROGRAM_SPEED_CHANGE = "com.quamelia.einstein.Console.BXTtread.MSG_PROGRAM_SPEED_CHANGE";
	static final String MSG_SET_WORKOUT_STATE = "com.quamelia.einstein.Console.BXTtread.MSG_SET_WORKOUT_STATE";
}
