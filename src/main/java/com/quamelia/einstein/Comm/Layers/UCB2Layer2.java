/*
 * Models one UCB frame laid out as purpose, message id and sequence id (one byte each), then the
 * object bytes, then a four-byte CRC over everything before it. Incoming frames are parsed either
 * from a raw array, which also checks the CRC, or from a Layer1 packet, which runs no CRC check of
 * its own. Outgoing frames are built from an NlsTransport with a sequence id from a shared counter
 * or from the caller, and the CRC is written last. Static helpers read single header fields
 * straight from a raw array without building an object.
 */
package com.quamelia.einstein.Comm.Layers;

import android.util.Log;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.MessagePriority;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;
import java.util.Arrays;

/*
 * Purpose
 * MessageID 
 * Sequence ID
 * Payload bytes
 * CRC
 */
public class UCB2Layer2 implements Serializable {
	private static final String TAG = "Layer2";
	public static final int BYTES_OF_MESSAGE_ID = 1;
	public static final int BYTES_OF_CRC = 4;
	public static final int BYTES_OF_SEQUENCE_ID = 1;
	public static final int BYTES_OF_PURPOSE = 1;
	/**
	 * Shared by every instance and only changed inside sequenceIdLock by getNextSequenceId().
	 */
	private static volatile int sequenceId;
	private static Object sequenceIdLock = new Object();
	
	byte[] mPayload = null;
	
	int mPriority;
	byte[] mObjectBytes = null;
	int mLocalSequenceId;
	
	int mMessageIdRaw;
	UcbMessageIds mMessageId;
	
	Purpose mPurpose;
	int mSize = 0;
	boolean mPassedValidation;
	
	public UCB2Layer2(byte[] bytes) {
		mPriority = -1;
		mPayload = bytes;
		mSize = bytes.length;
		mPurpose = Purpose.fromInt(BytesUtil.decodeUint8(mPayload, 0));
		mMessageId = UcbMessageIds.fromInt(BytesUtil.decodeUint8(mPayload, BYTES_OF_PURPOSE));
		mMessageIdRaw = BytesUtil.decodeUint8(mPayload, BYTES_OF_PURPOSE);
		mLocalSequenceId = BytesUtil.decodeUint8(mPayload, BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID);
		// A payload shorter than the seven header and CRC bytes makes this length negative and the
		// allocation throws; a 10-byte payload gives 3 object bytes copied from offset 3.
		mObjectBytes = new byte[mPayload.length - (BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC)];
		System.arraycopy(mPayload, BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID, mObjectBytes, 0, mPayload.length - (BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC));
		
		mPassedValidation = true;
		
		// ACK frames get priority 0; other purposes look the priority up by message id.
		if (mPurpose == Purpose.ACK) {
			mPriority = 0;
		} else {
			mPriority = MessagePriority.getPriority(mMessageId);
		}
		// A mismatch only clears mPassedValidation; the object is still built, so callers tell
		// good frames apart through isCRCValidated().
		if (!isCRCvalidated(this)) {
			mPassedValidation = false;
			Log.e(TAG, Arrays.toString(mPayload));
			Log.e(TAG, "Length = " + mPayload.length);
			Log.e(TAG, "Layer 2 failed validation");
		}
	}
	
	/**
	 * Use this constructor to build an outgoing message with the next sequence id
	 */
	public UCB2Layer2(Purpose purpose, NlsTransport object) {
		// Frame length is the seven fixed bytes plus the transport's size, e.g. 7 + 5 = 12 for a
		// 5-byte object.
		mSize = BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC + object.getSize();
		mPayload = new byte[mSize];
		mMessageIdRaw = UcbMessageIds.getByte((UcbMessageIds) object.getMessageId());
		mMessageId = (UcbMessageIds) object.getMessageId();
		mLocalSequenceId = getNextSequenceId();
		mPurpose = purpose;
		if (purpose == Purpose.ACK) {
			mPriority = 0;
		} else {
			mPriority = MessagePriority.getPriority((UcbMessageIds) object.getMessageId());
		}
		int offset = 0;
		offset += BytesUtil.encodeAsUint8(mPayload, Purpose.getByte(purpose), offset);
		offset += BytesUtil.encodeAsUint8(mPayload, UcbMessageIds.getByte((UcbMessageIds) object.getMessageId()), offset);
		offset += BytesUtil.encodeAsUint8(mPayload, mLocalSequenceId, offset);
		// The transport writes right after the three header bytes; advancing by getSize() leaves
		// offset at mSize - 4, where the CRC goes.
		object.setObjectBytes(mPayload, offset); offset += object.getSize();
		// The CRC covers every byte before the trailing four, so it has to be computed after all
		// other fields are in place.
		int crc = CRC32.calculate(-1, mPayload, 0, mPayload.length-BYTES_OF_CRC);
		// mObjectBytes stays null in this constructor, so getObjectBytes() returns null for frames
		// built here.
		BytesUtil.encodeAsUint32(mPayload, crc, offset); 
	}


	public UCB2Layer2(Purpose purpose, NlsTransport object, byte seqId) {
		mSize = BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC + object.getSize();
		mPayload = new byte[mSize];
		mMessageIdRaw = UcbMessageIds.getByte((UcbMessageIds) object.getMessageId());
		mMessageId = (UcbMessageIds) object.getMessageId();
		// Masking turns the signed byte into 0..255, e.g. (byte) -1 becomes 255.
		mLocalSequenceId = seqId & 0xFF;
		mPurpose = purpose;
		if (purpose == Purpose.ACK) {
			mPriority = 0;
		} else {
			mPriority = MessagePriority.getPriority((UcbMessageIds) object.getMessageId());
		}
		int offset = 0;
		offset += BytesUtil.encodeAsUint8(mPayload, Purpose.getByte(purpose), offset);
		offset += BytesUtil.encodeAsUint8(mPayload, UcbMessageIds.getByte((UcbMessageIds) object.getMessageId()), offset);
		offset += BytesUtil.encodeAsUint8(mPayload, seqId, offset);
		object.setObjectBytes(mPayload, offset); offset += object.getSize();
		int crc = CRC32.calculate(-1, mPayload, 0, mPayload.length-BYTES_OF_CRC);
		BytesUtil.encodeAsUint32(mPayload, crc, offset); 
		// Unlike the constructor above, this one also keeps a separate copy of the object bytes by
		// having the transport write them a second time.
		mObjectBytes = new byte[object.getSize()];
		object.setObjectBytes(mObjectBytes, 0);
	}

	
	/**
	 * Priority is taken from the Layer1 packet instead of the ACK/message-id rule, and with no CRC
	 * check here mPassedValidation keeps its default of false.
	 */
	public UCB2Layer2(Layer1 layer1) {
		mPriority = -1;
		mPriority = layer1.priority;
		mPayload = layer1.packet;
		mSize = mPayload.length;
		mPurpose = Purpose.fromInt(BytesUtil.decodeUint8(mPayload, 0));
		mMessageId = UcbMessageIds.fromInt(BytesUtil.decodeUint8(mPayload, BYTES_OF_PURPOSE));
		mMessageIdRaw = BytesUtil.decodeUint8(mPayload, BYTES_OF_PURPOSE);
		mLocalSequenceId = BytesUtil.decodeUint8(mPayload, BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID);
		mObjectBytes = new byte[mPayload.length - (BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC)];
		System.arraycopy(mPayload, BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID, mObjectBytes, 0, mPayload.length - (BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC));
	}
	
	
	/**
	 * Reads the sequence id at offset 2 of a raw frame without parsing the rest.
	 */
	public static int getSeqId(byte[] raw) {
		return BytesUtil.decodeUint8(raw, BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID);
	}
	
	
	public static int getMsgId(byte[] raw) {
		return BytesUtil.decodeUint8(raw, BYTES_OF_PURPOSE);
	}
	
	
	/**
	 * Increments and then wraps, so ids run 1, 2, …, 255, 0, 1 and the first call returns 1; doing
	 * both under the lock keeps concurrent callers from getting the same id.
	 */
	public static int getNextSequenceId() {
		synchronized(sequenceIdLock) {
			sequenceId++;
			if (sequenceId > 255) {
				sequenceId = 0;
			}
			return sequenceId;
		}
	}

	public static Purpose getPurpose(byte[] raw) {
		return Purpose.fromInt(BytesUtil.decodeUint8(raw, 0));
	}
	
	
	/**
	 * Decodes offset 1 with the MessageIds table, whereas the instance getter returns a
	 * UcbMessageIds.
	 */
	public static MessageIds getMessageId(byte[] raw) {
		return MessageIds.fromInt(BytesUtil.decodeUint8(raw, 1));
	}
	
	
	public static int getRawMessageId(byte[] raw) {
		return BytesUtil.decodeUint8(raw, BYTES_OF_PURPOSE);
	}
	
	
	/**
	 * Same slicing as the parsing constructors: drops the three header bytes and the last four CRC
	 * bytes, and raw arrays under seven bytes throw.
	 */
	public static byte[] extractObjectBytes(byte[] raw) {
		byte[] response = new byte[raw.length - (BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC)];
		System.arraycopy(raw, BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID, response, 0, raw.length - (BYTES_OF_PURPOSE + BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC));
		return response;
	}
	
	
	public UcbMessageIds getMessageId() {
		return mMessageId;
	}
	
	public int getRawMessageId() {
		return mMessageIdRaw;
	}
	
	
	public Purpose getPurpose() {
		return mPurpose;
	}


	public byte[] getObjectBytes() {
		return mObjectBytes;
	}
	
	public byte[] getPayload() {
		return mPayload;
	}
	
	public int getSize() {
		return mSize;
	}
	
	/**
	 * Checks the CRC at the end of a layer 1 packet
	 * @return
	 */
	public static boolean isCRCvalidated(Layer1 layer1) {
		// The stored CRC is the uint32 in the last four bytes; the computed one uses the same seed
		// and range as the building constructors, so an unchanged frame from them passes.
		int providedCRC = BytesUtil.decodeUint32(layer1.packet, layer1.packet.length-BYTES_OF_CRC);
		int calculatedCRC = CRC32.calculate(-1, layer1.packet, 0, layer1.packet.length-BYTES_OF_CRC);
		return (providedCRC == calculatedCRC);
	}
	
	
	private static boolean isCRCvalidated(UCB2Layer2 layer2) {
		int providedCRC = BytesUtil.decodeUint32(layer2.mPayload, layer2.mPayload.length-BYTES_OF_CRC);
		int calculatedCRC = CRC32.calculate(-1, layer2.mPayload, 0, layer2.mPayload.length-BYTES_OF_CRC);
		return (providedCRC == calculatedCRC);
	}
	
	
	/**
	 * Returns the flag set at construction instead of recomputing, so later changes such as
	 * screwUpCRC() do not show here.
	 */
	public boolean isCRCValidated() {
		return mPassedValidation;
	}
	
	public int getPriority() {
		return mPriority;
	}
	
	public int getSequenceId() {
		return mLocalSequenceId;
	}
	
	
	
	/**
	 * Zeroes the last CRC byte in place; a later CRC recomputation over the payload then disagrees
	 * unless that byte was already zero.
	 */
	public void screwUpCRC() {
		mPayload[mPayload.length-1] = 0;
	}
	
	@Override
	public String toString() {
		return 	System.lineSeparator() +
				String.format(" size: %d", mSize) + System.lineSeparator() + 
				String.format(" Purpose: %d:%s", Purpose.getByte(mPurpose), mPurpose.name()) + System.lineSeparator() + 
				String.format(" sequenceID: %d", mLocalSequenceId) + System.lineSeparator() + 
				String.format(" MessageId: %d:%s", UcbMessageIds.getByte(mMessageId), mMessageId.name()) + System.lineSeparator();
	}
	
}
