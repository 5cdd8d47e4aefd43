/*
 * Describes firmware update status as an update type, a state, and either a progress value or an
 * error string. The parse constructor reads the type and the state as one byte each. It reads a
 * progress byte only for IN_PROGRESS, and treats all remaining bytes as error text only for ERROR.
 * For FINISHED, progress stays 0 and the error string stays null.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.Arrays;

public class UcbMsgFwUpdate extends UcbMsg implements NlsTransport {
	private UpdateState mUpdateState;
	private UpdateType mUpdateType;
	private int mUpdateProgress;
	private String mErrorStr;

	public enum UpdateType {
		SYSTEM,
		BLE,
		BASE_ID
	}

	public enum UpdateState {
		IN_PROGRESS,
		FINISHED,
		ERROR
	}

	/**
	 * Leaves mUpdateProgress at 0 and mErrorStr null.
	 */
	public UcbMsgFwUpdate(UpdateType updateType, UpdateState state) {
		mUpdateType = updateType;
		mUpdateState = state;
	}

	public UcbMsgFwUpdate(UpdateType updateType, UpdateState state, int progress) {
		mUpdateType = updateType;
		mUpdateState = state;
		mUpdateProgress = progress;
		mErrorStr = "";
	}

	public UcbMsgFwUpdate(UpdateType updateType, UpdateState state, String error) {
		mUpdateType = updateType;
		mUpdateState = state;
		mUpdateProgress = 0;
		mErrorStr = error;
	}

	public UcbMsgFwUpdate(byte[] bytes) {
		try {
			final int bytesDecoded = 0;
			mUpdateType = ByteToUpdateType(BytesUtil.decodeUint8(bytes, bytesDecoded));
			mUpdateState = ByteToUpdateState(BytesUtil.decodeUint8(bytes, bytesDecoded + 1));
			if (mUpdateState == UpdateState.IN_PROGRESS) {
				mUpdateProgress = BytesUtil.decodeUint8(bytes, bytesDecoded + 2);
				mErrorStr = "";
			}
			else if (mUpdateState == UpdateState.ERROR) {
				mUpdateProgress = 0;
				// For ERROR the text runs from byte 2 to the end, so a two-byte payload yields an
				// empty string.
				mErrorStr = new String(Arrays.copyOfRange(bytes, bytesDecoded + 2, bytes.length));
			}
		} catch (IndexOutOfBoundsException e) {
			error = UcbMsgErrors.INDEX_OUT_OF_BOUNDS;
		}
	}

	/**
	 * Uses the raw value as an ordinal: 0 is SYSTEM, 1 is BLE and 2 is BASE_ID. Any other value
	 * throws ArrayIndexOutOfBoundsException, which the parse constructor catches as
	 * INDEX_OUT_OF_BOUNDS. Reordering the enum changes this mapping.
	 */
	public static UpdateType ByteToUpdateType(int value) {
		return UpdateType.values()[value];
	}

	public static UpdateState ByteToUpdateState(int value) {
		return UpdateState.values()[value];
	}

	@Override
	public int getSize() {
		return 3;
	}

	@Override
	public void setObjectBytes(byte[] bytes, int idx) {
	}

	@Override
	public UcbMessageIds getMessageId() {
		return UcbMessageIds.FW_UPDATE;
	}

	@Override
	public byte getRawId() {
		return UcbMessageIds.getByte(UcbMessageIds.FW_UPDATE);
	}

	public UpdateState getUpdateState() {
		return mUpdateState;
	}

	public UpdateType getUpdateType() {
		return mUpdateType;
	}

	public int getUpdateProgress() {
		return mUpdateProgress;
	}

	public String getErrorStr() {
		return mErrorStr;
	}
}
