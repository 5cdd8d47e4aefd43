/*
 * Represents an error report made of a subsystem byte, a length-prefixed text and a fixed 9-byte
 * trailer holding level, timestamp, system state and error type. Outgoing messages write the
 * fields in that order. Incoming messages take the text from offset 5 up to the trailer, and read
 * each trailer field at a fixed offset from the end of the payload. A payload shorter than 14
 * bytes makes copyOfRange throw IllegalArgumentException, which is reported as
 * INDEX_OUT_OF_BOUNDS.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.Arrays;

public class UcbMsgError extends UcbMsg implements NlsTransport {

	private String errorMsg;
	public int level;
	public int subsystem;
	public int timestamp;
	public int systemstate;
	public int errortype;

	public UcbMsgError(int subsystemIn, String msg, int levelIn, int timestampIn, int systemstateIn, int errortypeIn) {
		subsystem = subsystemIn;
		errorMsg = msg;
		level = levelIn;
		timestamp = timestampIn;
		systemstate = systemstateIn;
		errortype = errortypeIn;
	}

	public UcbMsgError(byte[] bytes) {
		try {
			int bytesDecoded = 0;
			subsystem = BytesUtil.decodeUint8(bytes, bytesDecoded);
			BytesUtil.decodeUint32(bytes, bytesDecoded+ 1);
			bytesDecoded+= 5;
                    // Text stops before length-9, where the fixed 9-byte trailer begins.
                    byte[] s = Arrays.copyOfRange(bytes, bytesDecoded, bytes.length-9);
                    errorMsg = new String(s);

			// For a 20-byte payload the text is bytes 5..10, level is byte 11, timestamp is bytes
			// 12..15, system state is bytes 16..17 and error type is bytes 18..19.
			level = BytesUtil.decodeUint8(bytes, bytes.length-9);
			timestamp = BytesUtil.decodeUint32(bytes, bytes.length-8);
			systemstate = BytesUtil.decodeUint16(bytes, bytes.length-4);
			errortype = BytesUtil.decodeUint16(bytes, bytes.length-2);
		} catch (IndexOutOfBoundsException | IllegalArgumentException e) {
			error = UcbMsgErrors.INDEX_OUT_OF_BOUNDS;
		}
	}
	public int getSize() {
		// 1 subsystem + 4 length + text + 1 level + 4 timestamp + 2 systemstate + 2 errortype =
		// text length + 14, where an empty text is sent as one placeholder byte.
		return errorMsg.length() + 14 + (errorMsg.isEmpty() ? 1 : 0);
	}

	public void setObjectBytes(byte[] bytes, int idx) {
		int i = idx;
		i += BytesUtil.encodeAsUint8(bytes, subsystem, i);
		// The length field carries the character count. This also equals the number of text bytes
		// written, since each char goes out as one byte. An empty text still sends one zero byte
		// after a length of 0.
		i += BytesUtil.encodeAsUint32(bytes, getErrorMsg().length(), i);
		if(errorMsg.isEmpty()) {
			i += BytesUtil.encodeAsUint8(bytes, 0, i);
		} else {
			char[] chars = errorMsg.toCharArray();
			for (char c : chars) {
				i += BytesUtil.encodeAsUint8(bytes, c, i);
			}
		}
		i += BytesUtil.encodeAsUint8(bytes, level, i);
		i += BytesUtil.encodeAsUint32(bytes, timestamp, i);
		i += BytesUtil.encodeAsUint16(bytes, systemstate, i);
		i += BytesUtil.encodeAsUint16(bytes, errortype, i);
	}

	public UcbMessageIds getMessageId() {
		return UcbMessageIds.MSG_ERROR;
	}

	public byte getRawId() {
		return UcbMessageIds.getByte(UcbMessageIds.MSG_ERROR);
	}

	public String getErrorMsg() {
		return errorMsg;
	}
	public int getLevel() {
		return level;
	}
	public int getSubsystem() {
		return subsystem;
	}
	public int getTimestamp() {
		return timestamp;
	}
	public int getSystemstate() {
		return systemstate;
	}
	public int getErrortype() {
		return errortype;
	}

}
