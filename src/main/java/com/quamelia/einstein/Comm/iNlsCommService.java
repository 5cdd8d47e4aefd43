/*
 * Declares the operations a communication service exposes: connecting by MAC identifier string,
 * sending NlsTransport messages, queueing raw request bytes, reading cached system and console
 * data, and requesting manufacturer, model and revision values.
 */
package com.quamelia.einstein.Comm;

import com.quamelia.einstein.MIP2.DataTypes.SystemData;

public interface iNlsCommService
{
    SystemData getCachedSystemData();

    void connect(String macId);
    void disconnect();

    boolean isConnected();

    void setMaxUser(int handle);

    void sendMessage(NlsTransport message);

    void consoleReqDisconnect();

    String[] getConsoleInformationCache();

    void clearCache();

    void pushRequest(byte[] buffer);

    void getManufacturerName();

    void getModelNumber();

    void getFirmwareRev();

    void getHardwareRev();

    void getSoftwareRev();
}
