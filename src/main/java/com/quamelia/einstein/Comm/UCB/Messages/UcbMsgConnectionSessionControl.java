/*
 * Carries a single BleConnectSessionControl value as one byte in both directions. The enum
 * constructor is used for sending, and setObjectBytes writes the value's byte form at idx. The
 * byte-array constructor maps the first payload byte back through fromInt. An empty payload sets
 * the inherited error code and leaves the field null.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Console.Base.BleConnectSessionControl;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgConnectionSessionControl extends UcbMsg implements NlsTransport {
	public BleConnectSessionControl mBleConnectSessionControl;

	public UcbMsgConnectionSessionControl( BleConnectSessionControl ble_connect_session_controlIn) {
		mBleConnectSessionControl = ble_connect_session_controlIn; 
	}

	public UcbMsgConnectionSessionControl(byte[] bytes) {
		try {
			int bytesDecoded = 0;
			mBleConnectSessionControl = BleConnectSessionControl.fromInt(BytesUtil.decodeUint8(bytes, bytesDecoded));
		}
		catch (IndexOutOfBoundsException e) {
			error = UcbMsgErrors.INDEX_OUT_OF_BOUNDS;
		}

	}

	public void setObjectBytes(byte[] bytes, int idx) {
		int i = idx;
		// Writes exactly one byte, which is why getSize returns 1.
		i += BytesUtil.encodeAsUint8(bytes, BleConnectSessionControl.getByte(mBleConnectSessionControl), i);
	}

	public UcbMessageIds getMessageId() {
		return UcbMessageIds.CONNECT_SESSION_CNTRL;
	}

	public byte getRawId() {
		return UcbMessageIds.getByte(UcbMessageIds.CONNECT_SESSION_CNTRL);
	}

	public String toString() {
		return mBleConnectSessionControl.name();
	}

	public int getSize() {
		return 1;
	}
}
