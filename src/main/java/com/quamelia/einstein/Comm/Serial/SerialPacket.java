/*
 * Immutable result of receiving one serial frame: a type tag plus the bytes, built only through
 * the package-private factories. A packet is a received payload, a CRC-failed frame that keeps its
 * bytes, or a null packet that carries no bytes.
 */
package com.quamelia.einstein.Comm.Serial;

public class SerialPacket {
    public enum PackageType {
        PAYLOAD,
        NULL_PACKET,
        CRC_FAILED
    }

    public final PackageType type;
    public final byte[] payload;

    SerialPacket(PackageType type, byte[] data) {
        this.payload = data;
        this.type = type;
    }

    static SerialPacket nullPackage() {
        // payload is null here, so readers must check type before touching it.
        return new SerialPacket(PackageType.NULL_PACKET, null);
    }

    static SerialPacket payload(byte[] data) {
        return new SerialPacket(PackageType.PAYLOAD, data);
    }

    static SerialPacket crcFailed(byte[] data) {
        return new SerialPacket(PackageType.CRC_FAILED, data);
    }
}
