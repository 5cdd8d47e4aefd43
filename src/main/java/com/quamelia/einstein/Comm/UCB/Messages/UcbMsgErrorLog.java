/*
 * Empty-payload message for ERROR_LOG: getSize is 0, setObjectBytes writes nothing and the
 * byte-array constructor ignores its input, so only the message id distinguishes it.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;

public class UcbMsgErrorLog implements NlsTransport {

	public UcbMsgErrorLog() {
	}

	public UcbMsgErrorLog(byte[] bytes) {
	}

	@Override
	public int getSize() {
		return 0;
	}

	@Override
	public void setObjectBytes(byte[] bytes, int idx) {
	}

	@Override
	public UcbMessageIds getMessageId() {
		return UcbMessageIds.ERROR_LOG;
	}

	@Override
	public byte getRawId() {
		return UcbMessageIds.getByte(UcbMessageIds.ERROR_LOG);
	}


}
