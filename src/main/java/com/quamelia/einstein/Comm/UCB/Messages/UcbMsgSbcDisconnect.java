/*
 * Outgoing disconnect notice whose one-byte payload is the reason code, matching getSize of 1.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgSbcDisconnect implements NlsTransport {
	/**
	 * Each reason carries an explicit wire value, so reordering the constants does not change what
	 * is sent: REBOOT is 0 and UPGRADE is 1.
	 */
	public enum Reason {
		REBOOT(0),
		UPGRADE(1);

		private final int mValue;

		private Reason(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	private Reason mReason;

	public UcbMsgSbcDisconnect(Reason reason) {
		mReason = reason;
	}

	@Override
	public void setObjectBytes(byte[] bytes, int offset) {
		// The returned byte count is not needed here because the reason is the only field.
		BytesUtil.encodeAsUint8(bytes, mReason.getValue(), offset);
	}

	@Override
	public UcbMessageIds getMessageId() {
		return UcbMessageIds.SBC_DISCONNECT;
	}

	@Override
	public byte getRawId() {
		return UcbMessageIds.getByte(UcbMessageIds.SBC_DISCONNECT);
	}

	@Override
	public int getSize() {
		return 1;
	}
}
