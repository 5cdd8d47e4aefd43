/*
 * Carries a one-byte command code for the BTC_CONTROL message. Outgoing instances are built from
 * one of the command constants and serialize only that byte, which is why getSize returns 1.
 * Incoming payloads are laid out as a command byte, a four-byte text length, the text, a four-byte
 * data length, then that many data bytes. A read past the end sets the inherited error code
 * instead of throwing.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UcbMsgBtcControl extends UcbMsg implements NlsTransport {
	private int mBtcCommand;
	public static final int PAIRING_ENABLE = 0;
	public static final int PAIRING_DISABLE = 1;
	public static final int PWR_BTN_PRESS = 2;
	public static final int PWR_BTN_RELEASE = 3;
	public static final int DISCONNECT = 4;
	public static final int POWER_OFF = 5;
	public static final int READ_LINKED_DEV_NAME = 6;
	public static final int FORCE_CONFIG = 7;
	public static final int RESET_CONFIG = 8;
	public static final int DUMP_CONFIG = 9;
	public static final int READ_NAME = 10;
	public static final int READ_BD_ADDR = 11;
	public static final int GET_FULL_VERSION = 12;
	public static final int RESET_EEPROM_DEFAULTS = 13;
	public static final int LINK_LAST_DEVICE = 14;
	public static final int READ_PAIRED_DEV_REC = 15;

	private int mStringLen;
	public String mText;
	private int mDataLength;
	public ArrayList<Integer> mData;

	/**
	 * Outgoing form: only mBtcCommand is set, and mText and mData stay null.
	 */
	public UcbMsgBtcControl(int cmd) {
		mBtcCommand = cmd;

	}

	public UcbMsgBtcControl(byte[] bytes) {
		try {
			int idx = 0;

			mBtcCommand = BytesUtil.decodeUint8(bytes, idx);
			idx++;
			mStringLen = BytesUtil.decodeUint32(bytes, idx);
			idx += 4;

			// A zero length gives an empty string rather than null, so the paired-record text
			// built below can always be appended to mText.
			if (mStringLen > 0) {
				byte[] text_bytes = Arrays.copyOfRange(bytes, idx, idx + mStringLen);
				mText = new String(text_bytes);
				idx += mStringLen;
			}
			else {
				mText = new String();
			}

			mDataLength = BytesUtil.decodeUint32(bytes, idx);
			idx += 4;

			mData = new ArrayList<Integer>();
			for (int i = 0; i < mDataLength; i++) {
				mData.add(BytesUtil.decodeUint8(bytes, idx));
				idx++;
			}

			// Paired device records are 7 bytes each, read from the end of the data
			if ( mBtcCommand == READ_PAIRED_DEV_REC ) {
				// Walks backward from the last data byte in steps of seven. With 14 data bytes,
				// the records use indices 13..7 and then 6..0. In each record the six higher bytes
				// are printed as the address from highest to lowest, and the lowest byte is
				// printed as the priority.
				int data_idx = mDataLength-1;
				while ( data_idx >= 0 ) {
					mText += String.format("%02X:%02X:%02X:%02X:%02X:%02X - priority: %02X\n", mData.get(data_idx), mData.get(data_idx-1), mData.get(data_idx-2), mData.get(data_idx-3), mData.get(data_idx-4), mData.get(data_idx-5), mData.get(data_idx-6));
					data_idx -= 7;
				}
			}

		} catch (IndexOutOfBoundsException e) {
			error = UcbMsgErrors.INDEX_OUT_OF_BOUNDS;
		}
	}

	public void setObjectBytes(byte[] bytes, int idx) {
		int i = idx;
		i += BytesUtil.encodeAsUint8(bytes, mBtcCommand, i);

	}

	public UcbMessageIds getMessageId() {
		return UcbMessageIds.BTC_CONTROL;
	}

	public byte getRawId() {
		return UcbMessageIds.getByte(UcbMessageIds.BTC_CONTROL);
	}

	public String toString() {
		return String.format("%d", mBtcCommand);
	}

	public int getSize() {
		return 1;
	}

}
