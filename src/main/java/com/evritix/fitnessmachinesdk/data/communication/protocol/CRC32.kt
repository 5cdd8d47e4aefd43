package com.evritix.fitnessmachinesdk.data.communication.protocol

/**
 * The CRC-32 that protocol frames and firmware packages carry: polynomial 0x04C11DB7, bytes fed
 * most significant bit first, no reflection and no final XOR, so a result can seed the next call.
 * A new CRC starts from the seed 0xFFFFFFFF (-1).
 */
object CRC32 {
    private const val POLYNOMIAL = 0x04C11DB7

    private val table = IntArray(256) { index ->
        var crc = index shl 24
        repeat(8) {
            crc = if (crc and 0x80000000.toInt() != 0) (crc shl 1) xor POLYNOMIAL else crc shl 1
        }
        crc
    }

    fun calculate(seed: Int, data: ByteArray, offset: Int, length: Int): Int {
        var crc = seed
        for (i in offset until offset + length) {
            crc = (crc shl 8) xor table[((crc ushr 24) xor data[i].toInt()) and 0xFF]
        }
        return crc
    }
}
