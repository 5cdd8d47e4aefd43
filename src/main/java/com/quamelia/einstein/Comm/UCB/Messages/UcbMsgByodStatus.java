/*
 * Decodes a four-byte status value into FTMSdataEnum; if the payload is too short, status keeps
 * its NLS_PERIPHERAL_DISCONNECTED initializer and the inherited error code is set.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.MIP2.Constants.FTMSdataEnum;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgByodStatus extends UcbMsg {
	public FTMSdataEnum status = FTMSdataEnum.NLS_PERIPHERAL_DISCONNECTED;

	public UcbMsgByodStatus(byte[] bytes) {
		try {
			int idx = 0;
			status = com.quamelia.einstein.MIP2.Constants.FTMSdataEnum.fromInt(BytesUtil.decodeUint32(bytes, idx));
		} catch (IndexOutOfBoundsException e) {
			error = UcbMsgErrors.INDEX_OUT_OF_BOUNDS;
		}
	}

}
