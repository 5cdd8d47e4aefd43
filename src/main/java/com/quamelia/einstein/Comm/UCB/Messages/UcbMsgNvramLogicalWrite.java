/*
 * Writes a block of bytes to logical NVRAM storage. The message has two one-byte header fields,
 * type and command, followed by the raw mOtaBytes. Outgoing messages carry this payload. Parsed
 * messages decode only the two header bytes and leave mOtaBytes null.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgNvramLogicalWrite extends UcbMsg implements NlsTransport {
	public static byte TYPE_PACKAGE = 0;
	public static byte TYPE_AUDIO = 1;

	public static byte CMD_PREPARE = 0;
	public static byte CMD_PERPARE_AND_WRITE = 1;
	public static byte CMD_WRITE = 2;
	public static byte CMD_REWIND = 3;

	public byte[] mOtaBytes;

	byte mType;
	byte mCmd;

	public UcbMsgNvramLogicalWrite(byte type, byte cmd, byte[] ota_bytes_in) {
		mType = type;
		mCmd = cmd;
		mOtaBytes = ota_bytes_in;
	}


	public UcbMsgNvramLogicalWrite(byte[] bytes) {
		try {
			int bytesDecoded = 0;
			mType = (byte)BytesUtil.decodeUint8(bytes, bytesDecoded);
			bytesDecoded++;
			mCmd = (byte)BytesUtil.decodeUint8(bytes, bytesDecoded);
		} catch (IndexOutOfBoundsException e) {
			error = UcbMsgErrors.INDEX_OUT_OF_BOUNDS;
		}
	}

	@Override
	public int getSize() {
		// The size matches what setObjectBytes writes: a null payload sends only the 2-byte
		// header, and a 128-byte payload gives 130.
		if(mOtaBytes == null) {
			return 2;
		} else {
			return 2 + mOtaBytes.length;
		}
	}

	public void setObjectBytes(byte[] bytes, int idx) {
		int i=idx;
		i += BytesUtil.encodeAsUint8(bytes, mType, i);
		i += BytesUtil.encodeAsUint8(bytes, mCmd, i);

		if(mOtaBytes != null){
			for( byte ota_byte : mOtaBytes) {
				// Each payload byte goes out as one byte in order, so the buffer needs getSize
				// bytes starting at idx.
				i += BytesUtil.encodeAsUint8(bytes, ota_byte, i);
			}
		}
	}

	public UcbMessageIds getMessageId() {
		return UcbMessageIds.NVRAM_WRITE_LOGICAL;
	}

	public byte getRawId() {
		return UcbMessageIds.getByte(UcbMessageIds.NVRAM_WRITE_LOGICAL);
	}

	public String toString() {
		return String.format("type: %d  cmd: %d", mType, mCmd);
	}

}
