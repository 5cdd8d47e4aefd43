package com.quamelia.einstein.Comm;

// Transport interface
public interface NlsTransport {
    // Transport methods
    byte getRawId();
    int getSize();


    void setObjectBytes(byte[] bytes, int bytesOffset);

    // Common methods
    <T extends Enum> T getMessageId();
}
