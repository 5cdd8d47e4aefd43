/*
 * Outgoing command that sets one machine control, such as speed or incline, to a float value.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgMechanicalControl implements NlsTransport {
	public enum MechanicalControl {
		RESISTANCE,
		SPEED,
		INCLINE,
		LATERAL_WIDTH,
		FAN
	}

	public MechanicalControl controlType;
	public float value;

	public UcbMsgMechanicalControl(MechanicalControl controltypeIn, float valueIn) {
		controlType = controltypeIn;
		value = valueIn;
	}

	@Override
	public void setObjectBytes(byte[] bytes, int idx) {
		int i = idx;
		// The control is sent as its enum ordinal, so the declaration order is the wire format,
		// from RESISTANCE at 0 to FAN at 4. INCLINE at 2.5 is sent as byte 2 followed by the
		// float, five bytes in total per getSize.
		i += BytesUtil.encodeAsUint8(bytes, controlType.ordinal(), i);
		i += BytesUtil.encodeFloat(bytes, value, i);
	}

	@Override
	public UcbMessageIds getMessageId() {
		return UcbMessageIds.MECHANICAL_CONTROL;
	}

	@Override
	public byte getRawId() {
		return UcbMessageIds.getByte(UcbMessageIds.MECHANICAL_CONTROL);
	}

	public String toString() {
		return String.format("%s  %f", controlType.name(), value);
	}

	@Override
	public int getSize() {
		return 5;
	}
}
