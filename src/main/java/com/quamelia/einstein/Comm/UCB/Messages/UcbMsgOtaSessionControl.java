/*
 * Carries one raw OTA session control byte in both directions without mapping it to an enum. The
 * parse constructor reads the first payload byte, and sets the inherited error code if there is
 * none.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgOtaSessionControl extends UcbMsg implements NlsTransport {
	public int mRawOtaSessionControl;

	public UcbMsgOtaSessionControl(int ota_session_controlIn) {
		// Masking keeps only the low 8 bits, so the stored value fits the single byte that is
		// sent: 0x105 becomes 5 and -1 becomes 255.
		mRawOtaSessionControl = ota_session_controlIn & 0xFF;
	}

	public UcbMsgOtaSessionControl(byte[] bytes) {
		try {
			int i = 0;
			mRawOtaSessionControl = BytesUtil.decodeUint8(bytes, i);
		}
		catch (IndexOutOfBoundsException e) {
			error = UcbMsgErrors.INDEX_OUT_OF_BOUNDS;
		}
		
	}

	public void setObjectBytes(byte[] bytes, int idx) {
		int i = idx;
		i += BytesUtil.encodeAsUint8(bytes, mRawOtaSessionControl, i);
	}

	public UcbMessageIds getMessageId() {
		return UcbMessageIds.OTA_SESSION_CONTROL;
	}

	public byte getRawId() {
		return UcbMessageIds.getByte(UcbMessageIds.OTA_SESSION_CONTROL);
	}

	public String toString() {
		return String.format("%d", mRawOtaSessionControl);
	}

	public int getSize() {
		return 1;
	}
}
