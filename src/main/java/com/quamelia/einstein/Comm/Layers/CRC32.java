package com.quamelia.einstein.Comm.Layers;

/**
 * The CRC-32 that frames and firmware packages carry: polynomial 0x04C11DB7, bytes fed most
 * significant bit first, no reflection and no final XOR, so a result can seed the next call.
 */
public final class CRC32 {
    private static final int POLYNOMIAL = 0x04C11DB7;
    private static final int[] TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ POLYNOMIAL : crc << 1;
            }
            TABLE[i] = crc;
        }
    }

    private CRC32() {
    }

    /**
     * @param seed   starting value, 0xFFFFFFFF for a new CRC
     * @param data   bytes to run over
     * @param offset first byte
     * @param length number of bytes
     */
    public static int calculate(int seed, byte[] data, int offset, int length) {
        int crc = seed;
        for (int i = offset; i < offset + length; i++) {
            crc = (crc << 8) ^ TABLE[((crc >>> 24) ^ data[i]) & 0xFF];
        }
        return crc;
    }
}
