/*
 * Declares the base that every console type builds on: connecting from a scan result, callbacks
 * for connection, system data, firmware errors and other errors, streaming on or off, and release
 * through deregister. T is fixed by the sub-interfaces: WiredConnectionState for USB serial and
 * BleConnectionState for BLE.
 */
package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback;
import com.quamelia.einstein.MIP2.Callbacks.ErrorCallback;
import com.quamelia.einstein.MIP2.Callbacks.FwErrorCallback;
import com.quamelia.einstein.MIP2.Callbacks.SystemDataAvailable;
import com.quamelia.einstein.MIP2.Constants.ConnectionState;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Scanner.ScanData;

/**
 * A console the app connects to: connection, system information and error reporting.
 *
 * @param <T> the connection state type the console reports
 */
public interface BasicConsole<T extends ConnectionState> {

    /**
     * The ScanData comes from a scan and carries the product, address and connectable state of the
     * console to reach.
     */
    void connectToConsole(ScanData scanData, ConnectionCallback<T> connectionCallback);

    void setConnectionCallback(ConnectionCallback<T> connectionCallback);

    void setSystemDataCallback(SystemDataAvailable systemDataAvailable);

    void getSystemInfo();

    void setStreamingEnabled(boolean enable);

    void setFwErrorCallback(FwErrorCallback fwErrorCallback);

    void setErrorCallback(ErrorCallback<NlsErrorCondition> callback);

    void deregister();

    NlsProductID getProductId();
}
