/*
 * Builds and parses the framed payloads exchanged with the console. A UCB payload is a purpose
 * byte, a message id byte, a sequence id byte, the object bytes, then a 4-byte CRC32 over
 * everything before it; the pre-UCB layout has no purpose byte. createPayload and createGet take
 * their sequence ids from one shared counter, and isCRCvalidated checks the trailing CRC with the
 * same seed those builders use. hexEncode separately frames hex-encoded data.
 */
package com.quamelia.einstein.Comm;

import com.quamelia.einstein.Comm.Layers.CRC32;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

/**
 * @desc Helper methods for building and parsing comm byte streams
 */

public class NlsByteStream {

    public static final int BYTE_COUNT_MESSAGE_ID   = 1;
    public static final int BYTE_COUNT_SEQUENCE_ID  = 1;
    public static final int BYTE_COUNT_CRC          = 4;

    public static final int PREUCB_MSG_ID_OFFSET    = 0;
    /**
     * Pre-UCB header: message id at 0, sequence id at 1, object bytes from 2.
     */
    public static final int PREUCB_SEQ_ID_OFFSET    = (PREUCB_MSG_ID_OFFSET + BYTE_COUNT_MESSAGE_ID);

    private static Object sequenceIdLock = new Object();

    public static final int BYTE_COUNT_PURPOSE     = 1;
    public static final int UCB_PURPOSE_OFFSET     = 0;
    public static final int UCB_MSG_ID_OFFSET      = (UCB_PURPOSE_OFFSET + BYTE_COUNT_PURPOSE);
    /**
     * UCB header: purpose at 0, message id at 1, sequence id at 2, object bytes from 3.
     */
    public static final int UCB_SEQ_ID_OFFSET      = (UCB_MSG_ID_OFFSET + BYTE_COUNT_MESSAGE_ID);

    /**
     * Guarded by sequenceIdLock; it starts at 0, so the first id handed out is 1.
     */
    private static int sequenceId;

    public static int ucbGetRawPurpose(byte[] payload)
    {
        return BytesUtil.decodeUint8(payload, UCB_PURPOSE_OFFSET);
    }

    public static int ucbGetRawMsgId(byte[] payload)
    {
        return BytesUtil.decodeUint8(payload, UCB_MSG_ID_OFFSET);
    }

    public static int ucbGetSeqId(byte[] payload)
    {
        return BytesUtil.decodeUint8(payload, UCB_SEQ_ID_OFFSET);
    }

    public static Purpose ucbGetPurpose(byte[] payload)
    {
        return Purpose.fromInt(BytesUtil.decodeUint8(payload, UCB_PURPOSE_OFFSET));
    }

    public static UcbMessageIds ucbGetMsgId(byte[] payload)
    {
        return UcbMessageIds.fromInt(BytesUtil.decodeUint8(payload, UCB_MSG_ID_OFFSET));
    }

    public static int preUcbGetMsgId(byte[] payload)
    {
        return BytesUtil.decodeUint8(payload, PREUCB_MSG_ID_OFFSET);
    }

    public static int preUcbGetSeqId(byte[] payload)
    {
        return BytesUtil.decodeUint8(payload, PREUCB_SEQ_ID_OFFSET);
    }

    /**
     * Gets the next sequence ID, wrapping from 255 back to 0.
     */
    public static int getNextSequenceId()
    {
        // The lock stops two threads that build payloads at once from getting the same id; after
        // 255 the counter goes to 0, so ids run 1 to 255, then 0, 1 and on.
        synchronized (sequenceIdLock) {
            sequenceId++;
            if (sequenceId  > 255) {
                sequenceId = 0;
            }
            return sequenceId;
        }
    }

    public static boolean isCRCvalidated(byte[] payload){
        // The last BYTE_COUNT_CRC bytes hold the CRC. The seed -1 is the same int as the
        // 0xFFFFFFFF used when building, so locally built payloads are checked the same way they
        // were sealed.
        int calculatedCRC = CRC32.calculate(-1, payload, 0, payload.length - BYTE_COUNT_CRC);
        int embeddedCRC = BytesUtil.decodeUint32(payload, payload.length - BYTE_COUNT_CRC);

        return calculatedCRC == embeddedCRC;
    }

    public static byte[] ucbExtractObjectBytes(byte[] payload)
    {
        // Object length is the total minus 3 header bytes and 4 CRC bytes: a 9-byte payload yields
        // 2 object bytes copied from index 3. Under 7 bytes the size is negative and
        // NegativeArraySizeException is thrown.
        byte[] objectBytes = new byte[payload.length - BYTE_COUNT_MESSAGE_ID - BYTE_COUNT_SEQUENCE_ID - BYTE_COUNT_CRC - BYTE_COUNT_PURPOSE];
        System.arraycopy(payload, UCB_SEQ_ID_OFFSET + BYTE_COUNT_SEQUENCE_ID, objectBytes, 0, (payload.length - BYTE_COUNT_MESSAGE_ID - BYTE_COUNT_SEQUENCE_ID - BYTE_COUNT_CRC - BYTE_COUNT_PURPOSE));

        return objectBytes;
    }

    public static byte[] preUcbExtractObjectBytes(byte[] payload)
    {
        // Same as the UCB case without the purpose byte: 6 bytes of overhead, copying from index
        // 2.
        byte[] objectBytes = new byte[payload.length - BYTE_COUNT_MESSAGE_ID - BYTE_COUNT_SEQUENCE_ID - BYTE_COUNT_CRC];
        System.arraycopy(payload, PREUCB_SEQ_ID_OFFSET + BYTE_COUNT_SEQUENCE_ID, objectBytes, 0, payload.length - BYTE_COUNT_MESSAGE_ID - BYTE_COUNT_SEQUENCE_ID - BYTE_COUNT_CRC);

        return objectBytes;
    }

    /** Hex encodes the given raw byte data
     * @param rawBytes  Byte data to encode
     * @return Hex encoded byte data
     */
    public static byte[] hexEncode(byte[] rawBytes){
        byte[] encodedBytes = BytesUtil.toHex(rawBytes);
        // Two bytes longer than the hex data: 0x02 first, the hex in between, 0x03 last.
        byte[] finalBytes = new byte[encodedBytes.length + 2];
        System.arraycopy(encodedBytes, 0, finalBytes, 1, encodedBytes.length);
        finalBytes[0] = 0x02;
        finalBytes[finalBytes.length - 1] = 0x03;

        return finalBytes;
    }

    /** Creates a comm transport payload
     * @param purpose   Purpose for this payload
     * @param transport Transport to be encoded to this payload
     * @return The comm transport payload created from the transport
     */
    public static byte[] createPayload(Purpose purpose, NlsTransport transport)
    {
        int msgSize = transport.getSize();

        // Object bytes plus 3 header bytes plus 4 CRC bytes, so a 2-byte transport gives 9.
        byte[] payload = new byte[(msgSize + UCB_SEQ_ID_OFFSET + BYTE_COUNT_SEQUENCE_ID + BYTE_COUNT_CRC)];

        int offset = 0;
        offset += BytesUtil.encodeAsUint8(payload, Purpose.getByte(purpose), offset);
        offset += BytesUtil.encodeAsUint8(payload, transport.getRawId(), offset);
        // Each call uses up a sequence id, so building the same transport twice gives two
        // different ids.
        offset += BytesUtil.encodeAsUint8(payload, getNextSequenceId(), offset);
        // The transport fills its getSize() bytes right after the header, and offset moves by that
        // same size so the CRC follows them: for a 2-byte transport the header is bytes 0 to 2,
        // the object 3 to 4, and the CRC over the first 5 bytes goes at 5 to 8.
        transport.setObjectBytes(payload, offset);
        offset += transport.getSize();

        // Append a CRC32 of the header and object bytes
        int crcValue = CRC32.calculate(0xFFFFFFFF, payload, 0, msgSize + UCB_SEQ_ID_OFFSET + BYTE_COUNT_SEQUENCE_ID);
        BytesUtil.encodeAsUint32(payload, crcValue, offset);

        return payload;
    }

    /** Creates a comm transport payload
     * @param msg  Transport to be requested
     * @return The comm transport get request payload
     */
    public static byte[] createGet(UcbMessageIds msg){
        // A GET carries no object bytes: 3 header bytes plus 4 CRC bytes, 7 in all, with the CRC
        // over the first 3.
        byte[] payload = new byte[(UCB_SEQ_ID_OFFSET + BYTE_COUNT_SEQUENCE_ID + BYTE_COUNT_CRC)];

        int offset = 0;
        offset += BytesUtil.encodeAsUint8(payload, Purpose.getByte(Purpose.GET), offset);
        offset += BytesUtil.encodeAsUint8(payload, UcbMessageIds.getByte(msg), offset);
        offset += BytesUtil.encodeAsUint8(payload, getNextSequenceId(), offset);

        // Append a CRC32 of the header bytes
        int crcValue = CRC32.calculate(0xFFFFFFFF, payload, 0, UCB_SEQ_ID_OFFSET + BYTE_COUNT_SEQUENCE_ID);
        BytesUtil.encodeAsUint32(payload, crcValue, offset);

        return payload;
    }
}
