package com.quamelia.einstein.Comm.UCB;

import com.quamelia.einstein.MIP2.Constants.WiredConnectionState;

/**
 * Events of the USB serial service that a wired console handles.
 */
public interface SerialConsoleEventListener {

    void onConnectionChanged(WiredConnectionState connectionState);

    /**
     * A CRC-checked message: purpose, message id, sequence id, object bytes and CRC.
     */
    void onRawObjectAvailable(byte[] ucbObject);

    void onRawOtaObjectAvailable(byte[] event);

    void onRawDfuObjectAvailable(byte[] event);

    void onMacAddressAvailable(String macAddress);

    void onHardwareRevisionAvailable(byte[] hardwareRevision);
}
