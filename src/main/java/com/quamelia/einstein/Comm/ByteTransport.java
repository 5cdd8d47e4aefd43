package com.quamelia.einstein.Comm;

/**
 * Interface used for communication with the console, which is responsible for translating the child
 * object's relevant state to a byte stream, so that the object can be transferred over a serial
 * connection.
 */
public interface ByteTransport {
    /**
     * Gets the raw, byte ID of the message.
     */
    public int getRawId();

    /**
     * Gets the message ID of the object.
     */
    public <T extends Enum> T getMessageId();

    /**
     * Converts the child's relevant object variables to a byte array representation.
     */
    public void setObjectBytes(byte[] buffer, int offset);

    /**
     * Number of bytes setObjectBytes writes. Callers size buffers from this, so the two must
     * agree.
     */
    public int getSize();
}
