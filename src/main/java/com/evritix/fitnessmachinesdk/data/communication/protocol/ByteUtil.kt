/*
 * Converts integers and floats to and from byte arrays, and adds hex and debug-text helpers.
 * Integer encoders and decoders use big-endian order, and the reverse decoders use little-endian
 * order. The float helpers store IEEE 754 single-precision bits least significant byte first.
 * Encoders that take an offset write into the caller's array and return the byte count, so callers
 * can advance their offset. No method checks bounds, so an offset too close to the end throws an
 * index exception.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

import org.lighthousegames.logging.logging

object ByteUtil {

    /**
     * Keeps only the low 8 bits of value, e.g. 300 (0x12C) is stored as 0x2C, and returns 1 so the
     * caller can advance its offset.
     */
    fun encodeAsUint8(bytes: ByteArray, value: Int, offset: Int): Int {
        bytes[offset] = (value and 0xFF).toByte()
        return 1
    }

    /**
     * Masking undoes the sign extension of toInt, so byte 0xFF yields 255 rather than -1.
     */
    fun decodeUint8(bytes: ByteArray, offset: Int): Int {

        return bytes[offset].toInt() and 0xFF
    }

    /**
     * Sign-extended, so the range is -128..127 and byte 0xFF yields -1.
     */
    fun decodeInt8(bytes: ByteArray, offset: Int): Int {
        return bytes[offset].toInt()
    }

    /**
     * High byte first, and bits above 16 are dropped, e.g. 0x1234 writes 0x12 then 0x34.
     */
    fun encodeAsUint16(bytes: ByteArray, value: Int, offset: Int): Int {
        bytes[offset] = (value shr 8).toByte()
        bytes[offset + 1] = (value and 0xFF).toByte()
        return 2
    }

    /**
     * Each byte is masked after widening, so a negative low byte such as 0x80 adds 128 rather than
     * a sign-extended value. The result is 0..65535.
     */
    fun decodeUint16(bytes: ByteArray, offset: Int): Int {
        val byte1 = (bytes[offset].toInt() shl 8) and 0xFF00
        val byte2 = bytes[offset + 1].toInt() and 0xFF

        return byte1 or byte2
    }

    /**
     * Allocating variant of the offset-based encodeAsUint16, with the same byte order.
     */
    fun encodeAsUint16(value: Int): ByteArray {
        val bytes = ByteArray(2)
        bytes[0] = (value shr 8).toByte()
        bytes[1] = (value and 0xFF).toByte()
        return bytes
    }

    /**
     * Little-endian counterpart of decodeUint16, e.g. bytes 0x34, 0x12 give 0x1234.
     */
    fun reverseDecodeUint16(bytes: ByteArray, offset: Int): Int {
        val byte1 = (bytes[offset + 1].toInt() shl 8) and 0xFF00
        val byte2 = bytes[offset].toInt() and 0xFF

        return byte1 or byte2
    }

    /**
     * All 32 bits of value are kept, so a negative Int is written as its two's-complement bytes.
     */
    fun encodeAsUint32(bytes: ByteArray, value: Int, offset: Int): Int {
        bytes[offset] = (value shr 24).toByte() // 3
        bytes[offset + 1] = (value shr 16).toByte() // 2
        bytes[offset + 2] = (value shr 8).toByte() // 1
        bytes[offset + 3] = (value).toByte() // 0

        return 4
    }

    /**
     * Allocating variant with the same big-endian order.
     */
    fun encodeAsUint32(value: Int): ByteArray {

        val bytes = ByteArray(4)
        bytes[0] = (value shr 24).toByte() // 3
        bytes[1] = (value shr 16).toByte() // 2
        bytes[2] = (value shr 8).toByte() // 1
        bytes[3] = (value).toByte() // 0

        return bytes
    }

    /**
     * The result is a signed Int, so bytes FF FF FF FF decode to -1 and any value from 2^31 upward
     * comes out negative.
     */
    fun decodeUint32(bytes: ByteArray, offset: Int): Int {
        val byte1 = ((bytes[offset].toInt() shl 24) and 0xFF000000.toInt())
        val byte2 = ((bytes[offset + 1].toInt() shl 16) and 0x00FF0000)
        val byte3 = ((bytes[offset + 2].toInt() shl 8) and 0x0000FF00)
        val byte4 = bytes[offset + 3].toInt() and 0xFF

        return byte1 or byte2 or byte3 or byte4
    }

    /**
     * Little-endian counterpart of decodeUint32, reading the byte at offset as the least
     * significant.
     */
    fun reverseDecodeUint32(bytes: ByteArray, offset: Int): Int {
        val byte1 = ((bytes[offset + 3].toInt() shl 24) and 0xFF000000.toInt())
        val byte2 = ((bytes[offset + 2].toInt() shl 16) and 0x00FF0000)
        val byte3 = ((bytes[offset + 1].toInt() shl 8) and 0x0000FF00)
        val byte4 = bytes[offset].toInt() and 0xFF

        return byte1 or byte2 or byte3 or byte4
    }

    /**
     * Least significant byte first, unlike the big-endian integer encoders, so decodeFloat is the
     * matching reader.
     */
    fun encodeFloat(bytes: ByteArray, value: Float, offset: Int): Int {
        val bytesInt: Int = value.toBits()

        bytes[offset] = (bytesInt).toByte()
        bytes[offset + 1] = (bytesInt shr 8).toByte()
        bytes[offset + 2] = (bytesInt shr 16).toByte()
        bytes[offset + 3] = (bytesInt shr 24).toByte()

        return 4
    }

    /**
     * Narrows to Float first, so precision beyond single precision is lost and doubles outside
     * Float range become infinity.
     */
    fun encodeFloat(bytes: ByteArray, value: Double, offset: Int): Int {

        val bytesInt: Int = value.toFloat().toBits()


        bytes[offset] = (bytesInt).toByte()
        bytes[offset + 1] = (bytesInt shr 8).toByte()
        bytes[offset + 2] = (bytesInt shr 16).toByte()
        bytes[offset + 3] = (bytesInt shr 24).toByte()

        return 4
    }

    /**
     * Allocating variant with the same little-endian layout as the offset-based encodeFloat.
     */
    fun encodeFloat(value: Float): ByteArray {
        val bytesInt: Int = value.toBits()

        val bytes = ByteArray(4)

        bytes[0] = bytesInt.toByte()
        bytes[1] = (bytesInt shr 8).toByte()
        bytes[2] = (bytesInt shr 16).toByte()
        bytes[3] = (bytesInt shr 24).toByte()

        return bytes
    }

    fun encodeFloat(value: Double): ByteArray {
        val bytesInt: Int = value.toFloat().toBits()

        val bytes = ByteArray(4)

        bytes[0] = bytesInt.toByte()
        bytes[1] = (bytesInt shr 8).toByte()
        bytes[2] = (bytesInt shr 16).toByte()
        bytes[3] = (bytesInt shr 24).toByte()

        return bytes
    }

    fun decodeFloat(bytes: ByteArray, offset: Int): Float {
        // little-endian IEEE 754 bits, the inverse of encodeFloat
        val byte4 = ((bytes[offset + 3].toInt() shl 24) and 0xFF000000.toInt())
        val byte3 = ((bytes[offset + 2].toInt() shl 16) and 0x00FF0000)
        val byte2 = ((bytes[offset + 1].toInt() shl 8) and 0x0000FF00)
        val byte1 = bytes[offset].toInt() and 0xFF

        val floatInt: Int = byte4 or byte3 or byte2 or byte1

        return Float.fromBits(floatInt)
    }

    /**
     * Sets the bit at each enum's ordinal, e.g. ordinals 0 and 3 give 0b1001 = 9. Duplicates
     * change nothing. Int shifts use only the low 5 bits of the count, so ordinal 32 would set bit
     * 0 again.
     */
    fun flagsArrayToUint32(flags: List<Enum<*>>): Int {
        var value = 0
        for (flagEnum in flags) {
            value = value or (1 shl flagEnum.ordinal)
        }
        return value
    }

    /**
     * Maps each byte to one Char holding its sign-extended value masked to 16 bits, e.g. byte 0xFF
     * (-1) becomes char 0xFFFF. The output length equals the input length.
     */
    fun toHexString(bytes: ByteArray): String {
        val chars = CharArray(bytes.size)
        for (i in bytes.indices) {
            chars[i] = (bytes[i].toInt() and 0xFFFF).toChar()
        }
        return chars.concatToString()
    }

    /**
     * Lookup table indexed by a 4-bit value: toHex writes its entries, and hexToByte searches it
     * to recover the index.
     */
    private val hexArray = byteArrayOf(
        0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37,
        0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46
    )

    /**
     * Output is twice the input length, high nibble first, e.g. byte 0x3A emits hexArray[3] then
     * hexArray[10].
     */
    fun toHex(bytes: ByteArray): ByteArray {

        val hexChars = ByteArray(bytes.size * 2)

        for (j in 0 until bytes.size) {
            val v = bytes[j].toInt() and 0xFF

            hexChars[j * 2] = hexArray[v / 16]
            hexChars[j * 2 + 1] = hexArray[v % 16]
        }
        return hexChars
    }

    /**
     * Linear search returning the index of b in hexArray; any byte not in the table yields 0xFF.
     */
    private fun hexToByte(b: Byte): Byte {
        for (i in 0..15) {
            if (b == hexArray[i]) {
                return i.toByte()
            }
        }
        return 0xFF.toByte()
    }

    /**
     * Odd length is logged and returns null. Even positions supply the high nibble and odd
     * positions the low one, both added into a zero-initialised byte, so entries at indices 3 and
     * 10 combine to 0x3A. An unrecognised digit adds 0xF0 or 0xFF instead of failing.
     */
    fun hexToBytes(hex: ByteArray): ByteArray? {
        if (hex.size % 2 == 1) {
            logging().e { "hexToBytes: length: " + hex.size + " ODD!!!!" }
            return null
        }
        val out = ByteArray(hex.size / 2)
        for (i in hex.indices) {
            if (i % 2 == 1) {
                out[i / 2] = (out[i / 2] + (hexToByte(hex[i]).toInt() and 0xFF).toByte()).toByte()
            } else {
                out[i / 2] = (out[i / 2] + ((hexToByte(hex[i]).toInt() shl 4) and 0xFF).toByte()).toByte()
            }
        }
        return out
    }

    /**
     * Same algorithm as the ByteArray overload, for boxed Byte arrays.
     */
    fun hexToBytes(hex: Array<Byte>): ByteArray? {
        if (hex.size % 2 == 1) {
            logging().e { "hexToBytes: length: " + hex.size + " ODD!!!!" }
            return null
        }
        val out = ByteArray(hex.size / 2)
        for (i in hex.indices) {
            if (i % 2 == 1) {
                out[i / 2] = (out[i / 2] + (hexToByte(hex[i]).toInt() and 0xFF).toByte()).toByte()
            } else {
                out[i / 2] = (out[i / 2] + ((hexToByte(hex[i]).toInt() shl 4) and 0xFF).toByte()).toByte()
            }
        }
        return out

    }

    /**
     * Splits data into groups of four and reverses each group. Each byte is appended as a signed
     * decimal with no separator, and four spaces follow every full group. A trailing partial group
     * is reversed too, then CRLF ends the text. E.g. bytes 1,2,3,4,5 give "4321    5".
     */
    fun toMemoryView(data: ByteArray): String {
        val byteList = mutableListOf<Byte>()

        val memoryViewString = StringBuilder()

        for (i in 1..data.size) {

            if ((i % 4 == 0) && (i > 0)) {

                byteList.add(data.get(i - 1))

                // reverse
                byteList.reverse()

                while (byteList.size > 0) {
                    memoryViewString.append(byteList.removeAt(0))
                }
                memoryViewString.append("    ")
            } else {
                byteList.add(data.get(i - 1))
            }
        }

        byteList.reverse()

        while (byteList.size > 0) {
            memoryViewString.append(byteList.removeAt(0))
        }

        memoryViewString.append("\r\n")

        return memoryViewString.toString()
    }

    /**
     * Truncates to the low 8 bits, e.g. 256 becomes 0.
     */
    fun encodeAsUint8(value: Int): Byte {
        return value.toByte()
    }
}
