/*
 * Outgoing-only reset request whose payload is the reboot parameter written as a four-byte field,
 * so getSize returns 4. It does not extend UcbMsg, so it has no parse constructor or error code,
 * and toString is empty.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgConsoleReboot implements NlsTransport {
	int mRebootParam;

	public UcbMsgConsoleReboot(int param) {
		mRebootParam = param;  
	}

	public void setObjectBytes(byte[] bytes, int idx) {
		int i = idx;
		i += BytesUtil.encodeAsUint32(bytes, mRebootParam, i);
	}

	public UcbMessageIds getMessageId() {
		return UcbMessageIds.RESET_CONSOLE;
	}

	public byte getRawId() {
		return UcbMessageIds.getByte(UcbMessageIds.RESET_CONSOLE);
	}

	public String toString() {
		return "";
	}

	@Override
	public int getSize() {
		return 4;
	}
}
