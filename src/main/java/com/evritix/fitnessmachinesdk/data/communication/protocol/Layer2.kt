/*
 * Wraps one protocol frame laid out as a purpose byte, a message ID byte, a sequence ID byte, the
 * object bytes, then a four-byte CRC32 computed over everything before it. Incoming frames are
 * parsed from a Layer1 packet or from raw bytes by decoding the three header bytes and copying out
 * the object bytes. Outgoing frames are built from a TransportableMessage by writing the header,
 * letting the message serialize itself at offset 3 and appending the CRC. A companion counter
 * shared by every instance hands out sequence IDs under a mutex. Companion helpers read single
 * header fields straight from a raw array without building a frame.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.lighthousegames.logging.logging

class Layer2 {
    var size: Int = 0
    /**
     * The whole frame, header and trailing CRC included, not just the message body.
     */
    var payload: ByteArray
    /**
     * Only the two parsing constructors assign this; after either outgoing constructor it stays
     * uninitialized, and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var objectBytes: ByteArray
    var purpose: Purpose
    var messageId: MessageId
    /**
     * Holds the message ID header byte as read, next to the MessageId it maps to.
     */
    var rawMessageId: Int = 0
    var sequenceId: Int = 0
    var priority: Priority = Priority.LOW
    /**
     * Only the raw-bytes constructor can leave this true. The Layer1 and outgoing constructors
     * never run a check, so it stays false for them.
     */
    var isCRCValidated: Boolean = false

    /**
     * Takes priority from the Layer1 packet instead of deriving it from purpose, and runs no CRC
     * check. A packet shorter than 3 bytes decodes each missing header field as 0.
     */
    internal constructor( layer1: Layer1) {
        this.priority = layer1.priority
        this.payload = layer1.packet
        this.size = payload.size
        this.purpose = Purpose.fromInt(decodeHeaderByte(payload, UCB_PURPOSE_OFFSET))
        this.messageId = MessageId.fromInt(decodeHeaderByte(payload, UCB_MSG_ID_OFFSET))
        this.rawMessageId = decodeHeaderByte(payload, UCB_MSG_ID_OFFSET)
        this.sequenceId = decodeHeaderByte(payload, UCB_SEQ_ID_OFFSET)

        logging(TAG).d { "priority: " + priority + ", size: " + size + ", purpose: " + purpose + ", messageID: " + messageId.name + ", seqid: " + sequenceId }
        objectBytes = extractObjectBytes(payload)
    }

    /**
     * Builds an outgoing frame of transport.getSize() + 7 bytes. Each call takes a new sequence ID.
     * transport.getId() must be a MessageId, or the cast throws.
     */
    internal constructor(purpose: Purpose, transport: TransportableMessage) {
        this.priority = Priority.LOW
        this.payload = ByteArray(transport.getSize() + (BYTE_COUNT_PURPOSE + BYTE_COUNT_MESSAGE_ID + BYTE_COUNT_SEQUENCE_ID + BYTE_COUNT_CRC))
        this.size = this.payload.size
        this.messageId = transport.getId() as MessageId
        this.rawMessageId = MessageId.getByte(messageId).toInt()
        // Reads the shared counter, so two frames built back to back get consecutive IDs, for
        // example 41 then 42, unless another thread takes one in between.
        this.sequenceId = nextSequenceId
        this.purpose = purpose
        // An ACK is always CRITICAL, whatever priority its message ID would map to.
        if (purpose == Purpose.ACK)
            this.priority = Priority.CRITICAL
        else
            this.priority = MessagePriority.getPriority(transport.getId() as MessageId)
        var count = 0
        count += ByteUtil.encodeAsUint8(this.payload,  Purpose.getByte(purpose).toInt(), count) // Purpose
        count += ByteUtil.encodeAsUint8( this.payload!!,  MessageId.getByte(transport.getId() as MessageId).toInt(), count) // message ID
        count += ByteUtil.encodeAsUint8( this.payload!!,  sequenceId, count)

        // Object bytes start at offset 3. transport.serialize must write exactly transport.getSize()
        // bytes, or the CRC lands on top of them or leaves a gap.
        transport.serialize(this.payload, count)
        count += transport.getSize()

        // The seed is 0xFFFFFFFF as an Int, that is -1, and the range stops 4 bytes short of the
        // end. With a 5-byte message the payload is 12 bytes, the CRC covers bytes 0 to 7, and it
        // is written at offset 8, which equals count here. The seed and range must match
        // isCRCValid, or every frame built here fails validation.
        val crc = CRC32.calculate(0xFFFFFFFF.toInt(), this.payload, 0, this.payload.size - BYTE_COUNT_CRC)
        ByteUtil.encodeAsUint32(this.payload, crc, count)
    }

    /**
     * Same layout as the constructor above, but the sequence byte comes from the caller and the
     * shared counter is left untouched.
     */
    internal constructor(purpose: Purpose, transport: TransportableMessage, seqId: Byte) {
        this.priority = Priority.LOW
        this.payload = ByteArray(transport.getSize() + (BYTE_COUNT_PURPOSE + BYTE_COUNT_MESSAGE_ID + BYTE_COUNT_SEQUENCE_ID + BYTE_COUNT_CRC))
        this.size = this.payload.size
        this.messageId = transport.getId() as MessageId
        this.rawMessageId = MessageId.getByte(messageId).toInt()
        this.purpose = purpose
        if (purpose == Purpose.ACK)
            this.priority = Priority.CRITICAL
        else
            this.priority = MessagePriority.getPriority(transport.getId() as MessageId)
        var count = 0
        count += ByteUtil.encodeAsUint8(this.payload,  Purpose.getByte(purpose).toInt(), count) // Purpose
        count += ByteUtil.encodeAsUint8( this.payload!!,  MessageId.getByte(transport.getId() as MessageId).toInt(), count) // message ID
        count += ByteUtil.encodeAsUint8( this.payload!!,  seqId.toInt(), count)

        transport.serialize(this.payload, count)
        count += transport.getSize()

        val crc = CRC32.calculate(0xFFFFFFFF.toInt(), this.payload, 0, this.payload.size - BYTE_COUNT_CRC)
        ByteUtil.encodeAsUint32(this.payload, crc, count)
        logging(TAG).d { "payload: " + transport.getId().name }

    }

    /**
     * Parses the fields first and then checks the CRC. The object is built even when the check
     * fails, with fields decoded from unchecked bytes, so callers must look at isCRCValidated
     * before trusting them.
     */
    internal constructor(bytes: ByteArray) {
        this.payload = bytes
        this.size = bytes.size
        this.purpose = Purpose.fromInt(decodeHeaderByte(payload, UCB_PURPOSE_OFFSET))
        this.rawMessageId = decodeHeaderByte(payload, UCB_MSG_ID_OFFSET)
        this.messageId = Companion.extractMessageId(payload)
        this.sequenceId = decodeHeaderByte(payload, UCB_SEQ_ID_OFFSET)
        this.objectBytes = extractObjectBytes(payload)

        // Starts true and is cleared below only on a CRC mismatch or a payload under 7 bytes.
        this.isCRCValidated = true
        if (this.purpose == Purpose.ACK)
            this.priority = Priority.CRITICAL
        else
            this.priority = MessagePriority.getPriority(this.messageId)


        if (!isCRCValid(this)) {
            this.isCRCValidated = false
            logging(TAG).e { this.payload.toString() }
            logging(TAG).e { "Length = " + this.payload.size }
            logging(TAG).e { "Layer 2 failed validation" }
        }

    }


    override fun toString(): String {
        val sz = " size: $size"
        val prp = " Purpose: " + Purpose.getByte(purpose) + ":" + purpose.name
        val seq = " sequenceID: $sequenceId"
        val msgId = " MessageId: " + MessageId.getByte(messageId) + ":" + messageId.name
        return "\n$sz\n$prp\n$seq\n$msgId\n"
    }

    companion object {

        private const val TAG = "Layer2"

        private const val UCB_PURPOSE_OFFSET = 0
        private const val UCB_MSG_ID_OFFSET = 1
        private const val UCB_SEQ_ID_OFFSET = 2

        private const val BYTE_COUNT_PURPOSE = 1
        private const val BYTE_COUNT_MESSAGE_ID = 1
        private const val BYTE_COUNT_SEQUENCE_ID = 1
        private const val BYTE_COUNT_CRC = 4

        /**
         * 7 bytes, which is a frame whose object part is empty.
         */
        private const val MIN_PACKET_SIZE = BYTE_COUNT_PURPOSE + BYTE_COUNT_MESSAGE_ID + BYTE_COUNT_SEQUENCE_ID + BYTE_COUNT_CRC

        /**
         * Starts at 0, so the first ID handed out is 1. It is shared across all frames in the
         * process.
         */
        private var sequenceCounter = 0
        private val sequenceIdLock = Mutex()

        /**
         * Returns 0 instead of throwing for an offset past the end, so a truncated frame yields a
         * field value of 0 rather than an exception.
         */
        private fun decodeHeaderByte(payload: ByteArray, offset: Int): Int {
            return if (offset < payload.size) ByteUtil.decodeUint8(payload, offset) else 0
        }

        fun getSeqId(payload: ByteArray): Int {
            return decodeHeaderByte(payload, UCB_SEQ_ID_OFFSET)
        }

        fun getMsgId(payload: ByteArray): Int {
            return decodeHeaderByte(payload, UCB_MSG_ID_OFFSET)
        }


        /**
         * runBlocking blocks the calling thread until the Mutex is free. The values run 1, 2, and
         * so on up to 255, then 0, then 1 again, because the counter is incremented before the
         * wrap check.
         */
        val nextSequenceId: Int
            get() {
                return runBlocking {
                    sequenceIdLock.lock()
                    try {
                        // after 255 the sequence ID wraps back to 0
                        sequenceCounter += 1

                        if (sequenceCounter > 255)
                            sequenceCounter = 0
                        // Return the sequence counter's value
                        return@runBlocking sequenceCounter
                    } finally {
                        sequenceIdLock.unlock()
                    }
                }
            }

        // UCB purpose is a 8 bit unsigned int
        fun getPurpose(payload: ByteArray): Purpose {
            return Purpose.fromInt(decodeHeaderByte(payload, UCB_PURPOSE_OFFSET))
        }

        fun extractMessageId(payload: ByteArray): MessageId {
            return MessageId.fromInt(decodeHeaderByte(payload, UCB_MSG_ID_OFFSET))
        }

        fun extractRawMessageId(payload: ByteArray): Int {
            return decodeHeaderByte(payload, UCB_MSG_ID_OFFSET)
        }

        /**
         * For a 12-byte payload it copies indices 3 to 7, giving 5 object bytes. Any payload under
         * 7 bytes gives an empty array rather than an exception.
         */
        fun extractObjectBytes(payload: ByteArray): ByteArray {
            if (payload.size < MIN_PACKET_SIZE)
                return ByteArray(0)
            val objectBytes = ByteArray(payload.size - (BYTE_COUNT_PURPOSE + BYTE_COUNT_MESSAGE_ID + BYTE_COUNT_SEQUENCE_ID + BYTE_COUNT_CRC))
            payload.copyInto(objectBytes,
                0, (BYTE_COUNT_PURPOSE + BYTE_COUNT_MESSAGE_ID + BYTE_COUNT_SEQUENCE_ID),
                payload.size - BYTE_COUNT_CRC
            )
            return objectBytes
        }

        /**
         * Applies the same length rule and CRC seed to a Layer1 packet, so it can be checked
         * before a Layer2 is built from it. A packet under 7 bytes returns false without reading a
         * CRC.
         */
        fun isCRCValid(layer1: Layer1):Boolean
        {
            if (layer1.packet.size < MIN_PACKET_SIZE) {
                logging(TAG).e { "layer1 packet too short: " + layer1.packet.size }
                return false
            }
            // The stored checksum is the last four bytes, decoded as an unsigned 32-bit value.
            val expectedCRC = ByteUtil.decodeUint32(layer1.packet, layer1.packet.size - BYTE_COUNT_CRC)
            val calculatedCRC = CRC32.calculate(0xFFFFFFFF.toInt(), layer1.packet, 0, layer1.packet.size - BYTE_COUNT_CRC)

            val isValid = calculatedCRC == expectedCRC
            if (calculatedCRC != expectedCRC)
                logging(TAG).e { "layer1 calculated: $calculatedCRC expected: $expectedCRC" }
            return isValid
        }


        /**
         * Calculating the checksum of the payload and comparing it with the checksum
         * stored in its last four bytes.
         * @return true if both checksums match
         */
        private fun isCRCValid(layer2: Layer2): Boolean {
            // Too short to hold a header and CRC, so there is nothing to compare.
            if (layer2.payload.size < MIN_PACKET_SIZE) {
                logging(TAG).e { "layer2 payload too short: " + layer2.payload.size }
                return false
            }
            val expectedCRC = ByteUtil.decodeUint32(layer2.payload, layer2.payload.size - BYTE_COUNT_CRC)
            val calculatedCRC = CRC32.calculate(0xFFFFFFFF.toInt(), layer2.payload, 0, layer2.payload.size - BYTE_COUNT_CRC)

            val isValid = calculatedCRC == expectedCRC
            if (!isValid)
                logging(TAG).e { "layer2 calculated: $calculatedCRC expected: $expectedCRC" }
            return isValid
        }
    }
}
