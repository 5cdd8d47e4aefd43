/*
 * Outgoing request that turns logging on or off for a user, written as two one-byte fields: the
 * flag, then the user id. getSize returns 2 to match, and toString reports only the flag.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgLoggingControl implements NlsTransport {
	boolean mIsEnabled;
	int mUserId;

	public UcbMsgLoggingControl(boolean is_enabled_in, int user_id_in) {
		this.mIsEnabled = is_enabled_in;
		this.mUserId = user_id_in;
	}
	
	public void setObjectBytes(byte[] bytes, int idx) {
		int i = idx;
		// Booleans have no byte form, so true is sent as 1 and false as 0.
		i += BytesUtil.encodeAsUint8(bytes, mIsEnabled ? 1 : 0, i);
		i += BytesUtil.encodeAsUint8(bytes, mUserId, i);
	}

	public boolean isEnabled()
	{
		return mIsEnabled;
	}

	public UcbMessageIds getMessageId() {
		return UcbMessageIds.LOGGING_CONTROL;
	}

	public byte getRawId() {
		return UcbMessageIds.getByte(UcbMessageIds.LOGGING_CONTROL);
	}

	public String toString() {
		if (mIsEnabled) {
			return "enable";
		}
		else {
			return "disable";
		}
	}

	@Override
	public int getSize() {
		return 2;
	}
}
