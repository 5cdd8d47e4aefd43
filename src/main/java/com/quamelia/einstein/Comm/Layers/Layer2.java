/*
 * Represents a Layer2 message laid out as a message id byte, a sequence id byte, the serialized
 * object bytes, then a four-byte CRC. The CRC is computed by CRC32.calculate from seed 0xFFFFFFFF
 * over everything before it. A message can be built three ways: from raw received bytes, where the
 * CRC is checked and a failure is logged; from an NlsTransport, producing a sendable payload with
 * a fresh sequence id and CRC; or from a reassembled Layer1, whose CRC is only checked. The
 * validation result is computed once during construction and returned by isCRCValidated.
 */
package com.quamelia.einstein.Comm.Layers;

import android.util.Log;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;
import java.util.Arrays;

public class Layer2 implements Serializable
{
    private static final String TAG = "Layer2";
    public static final int BYTES_OF_MESSAGE_ID = 1;
    public static final int BYTES_OF_SEQUENCE_ID = 1;
    public static final int BYTES_OF_CRC = 4;
    /**
     * Shared counter for outgoing sequence ids, changed only under sequenceIdLock.
     */
    private static volatile int sequenceId = 0;
    private static Object sequenceIdLock = new Object();
    /**
     * Fixed at construction; later changes to the payload do not update it.
     */
    boolean mPassedValidation;

    byte[] mPayload = null;
    byte[] mObjectBytes = null; //Serialized bytes of object

    MessageIds mMessageId;
    int mMessageIdRaw;
    int mLocalSequenceId;
    int mSize = 0;
    /**
     * Stays -1 unless the object is built from a Layer1.
     */
    int mPriority = -1;
    
     // Static methods to parse the basics of the passed in packet

    public static int getSeqId(byte[] packet)
    {
        return BytesUtil.decodeUint8(packet, 1);
    }

    public static int getMsgId(byte[] packet)
    {
        return BytesUtil.decodeUint8(packet, 0);
    }

    /**
     * Pre-increments and wraps past 255 to 0, so the first call returns 1 and every value fits one
     * unsigned byte.
     */
    public static int getNextSequenceId()
    {
        synchronized(sequenceIdLock)
        {
            ++sequenceId;
            if(sequenceId > 255)
            {
                sequenceId = 0;
            }
            return sequenceId;
        }
    }

    public static MessageIds getMessageId(byte[] packet)
    {
        return MessageIds.fromInt(BytesUtil.decodeUint8(packet, 0));
    }

    public static int getRawMessageId(byte[] packet)
    {
        return BytesUtil.decodeUint8(packet, 0);
    }

    public static byte[] extractObjectBytes(byte[] packet)
    {
        // Anything shorter than the 6 bytes of header and CRC yields an empty array. Example: a
        // 10-byte packet gives the 4 bytes at indices 2 through 5.
        if(packet.length < BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC)
        {
            return new byte[0];
        }
        byte[] serializedBytes = new byte[packet.length - (BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC)];
        System.arraycopy(packet, BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID, serializedBytes, 0, packet.length - (BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC));
        return serializedBytes;
    }

    public Layer2(byte[] packet)
    {
        mPayload = packet;
        mSize = packet.length;
        // Shorter packets leave the message id and sequence id at their defaults but are still
        // kept, and they fail validation below.
        if(mPayload.length >= BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID)
        {
            mMessageId = getMessageId(mPayload);
            mMessageIdRaw = getMsgId(mPayload);
            mLocalSequenceId = getSeqId(mPayload);
        }
        mObjectBytes = extractObjectBytes(mPayload);
        mPassedValidation = true;
        if(!isCRCvalidated(this))
        {
            mPassedValidation = false;
            Log.e(TAG, Arrays.toString(mPayload));
            Log.e(TAG, "Length = " + mPayload.length);
            Log.e(TAG, "Layer 2 failed validation");
        }
    }
    
    // Helper constructor to assembly NlsTransport in sendable packet
    // Format: [MsgId][SeqId][Object Bytes][CRC4]
    public Layer2(NlsTransport transport)
    {
        // Sized as 2 header bytes, plus the transport's object size, plus 4 CRC bytes.
        mPayload = new byte[BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + transport.getSize() + BYTES_OF_CRC];
        mSize = mPayload.length;
        mMessageId = (MessageIds)transport.getMessageId();
        mMessageIdRaw = MessageIds.getByte(mMessageId);
        mLocalSequenceId = getNextSequenceId();

        // Load the messageId into the payload packet, then next comes the sequence identifier
        int numBytesOfMessageId = BytesUtil.encodeAsUint8(mPayload, MessageIds.getByte((MessageIds)transport.getMessageId()), 0);
        // Each encode call's return value serves as the offset for the next field.
        int numBytesOfSequenceId = BytesUtil.encodeAsUint8(mPayload, mLocalSequenceId, numBytesOfMessageId);
        transport.setObjectBytes(mPayload, numBytesOfMessageId + numBytesOfSequenceId);

        // Calculate CRC-32 and append it as last 4 bytes
        int messageCrc = CRC32.calculate(0xFFFFFFFF, mPayload, 0, mPayload.length - BYTES_OF_CRC); // 0xFFFFFFFF is the seed value
        // The CRC fills the last four bytes and must be computed after setObjectBytes, since it
        // covers those bytes.
        BytesUtil.encodeAsUint32(mPayload, messageCrc, numBytesOfMessageId + numBytesOfSequenceId + transport.getSize());

        mObjectBytes = new byte[transport.getSize()];
        // The object bytes are written a second time into their own array, separate from mPayload.
        transport.setObjectBytes(mObjectBytes, 0);
    }

    // Helper constructor to assembly Layer2 Object in sendable packet reassembled from Layer1objects
    // Assembly is with already loaded CRC, which is only checked, not written again
    public Layer2(Layer1 layer)
    {
        mPriority = layer.priority;
        // Uses the Layer1 overload, which needs only 4 bytes rather than the 6 the raw-bytes path
        // requires.
        mPassedValidation = isCRCvalidated(layer);
        // The Layer1's array itself becomes the payload; the assignment does not copy it.
        mPayload = layer.packet;
        mSize = mPayload.length;
        if(mPayload.length >= BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID)
        {
            mMessageId = getMessageId(mPayload);
            mMessageIdRaw = getMsgId(mPayload);
            mLocalSequenceId = getSeqId(mPayload);
        }
        mObjectBytes = extractObjectBytes(mPayload);
    }
    
    public MessageIds getMessageId()
    {
        return mMessageId;
    }

    public int getRawMessageId()
    {
        return mMessageIdRaw;
    }

    public int getSequenceId()
    {
        return mLocalSequenceId;
    }

    public byte[] getObjectBytes()
    {
        return mObjectBytes;
    }

    public byte[] getPayload()
    {
        return mPayload;
    }

    public int getSize()
    {
        return mSize;
    }

    public static boolean isCRCvalidated(Layer1 layer1)
    {
        if(layer1.packet.length < BYTES_OF_CRC)
        {
            return false;
        }
        // The stored CRC is the last four bytes decoded by BytesUtil, compared against the CRC of
        // every byte before them.
        int crc = BytesUtil.decodeUint32(layer1.packet, layer1.packet.length - BYTES_OF_CRC);
        int calculatedCRC = CRC32.calculate(0xFFFFFFFF, layer1.packet, 0, layer1.packet.length - BYTES_OF_CRC);
        if(crc != calculatedCRC)
        {
            return false;
        }
        return true;
    }

    private static boolean isCRCvalidated(Layer2 layer2)
    {
        if(layer2.mPayload.length < BYTES_OF_MESSAGE_ID + BYTES_OF_SEQUENCE_ID + BYTES_OF_CRC)
        {
            return false;
        }
        int crc = BytesUtil.decodeUint32(layer2.mPayload, layer2.mPayload.length - BYTES_OF_CRC);
        int calculatedCRC = CRC32.calculate(0xFFFFFFFF, layer2.mPayload, 0, layer2.mPayload.length - BYTES_OF_CRC);
        if(crc != calculatedCRC)
        {
            return false;
        }
        return true;
    }

    /**
     * Returns the result stored at construction, not a fresh check.
     */
    public boolean isCRCValidated()
    {
        return mPassedValidation;
    }

    public int getPriority()
    {
        return mPriority;
    }

    public void screwUpCRC()
    {
        // Zeroing the last byte alters the stored CRC, so a later check of these bytes fails
        // unless that byte was already zero; mPassedValidation is left unchanged.
        mPayload[mPayload.length - 1] = 0;
    }
}
