/*
 * Supplies the packet-layout details the generic RequestController needs for byte-level command
 * frames. These cover where requests and acknowledgements keep their sequence and command ids, how
 * long to wait and how long to pause between messages.
 */
package com.quamelia.einstein.Comm.BLE;

import android.util.Log;

import com.quamelia.einstein.Comm.RequestController;
import com.quamelia.einstein.Comm.iRequestController;

public class PicBleRequestController
        extends RequestController
        implements iRequestController
{
    private final String TAG = "PicBleRequestController";

    // Creates Request Controller obj:
    public PicBleRequestController(Observable callback, int minTimeoutMs, int maxRetries)
    {
        super(callback, minTimeoutMs, maxRetries);
    }

    @Override
    public iRequestController createController(Observable callback, int minTimeoutMs, int maxRetries)
    {
        return new PicBleRequestController(callback, minTimeoutMs, maxRetries);
    }

    @Override
    public String getCmdOrMsgIdName(int id)
    {
        return null; // no names are resolved for PIC
    }

    @Override
    public int calculateTimeoutMS(byte[] buffer)
    {
        // The timeout grows by one per byte, e.g. a minimum of 200 and an 8-byte request give 208.
        return mMinTimeoutMs + buffer.length;
    }

    @Override
    public void sleepPerMessageType(byte[] buffer)
    {
        try
        {
            // A fixed 25 ms pause for every message, whatever its type.
            Thread.sleep(25);
        }
        catch (Exception ex)
        {
            Log.e(TAG, ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    protected int getSeqIdOfRequest(byte[] buffer)
    {
        // Offsets 1 and 4 match the sequence-id and command-code positions used by
        // Request.assemble.
        return buffer[1];
    }

    @Override
    protected int getCmdOrMsgIdOfRequest(byte[] buffer)
    {
        return buffer[4];
    }

    @Override
    public int getAckedCmdOrMsgId(byte[] buffer)
    {
        // Acknowledgements use a different layout: sequence id in byte 0 and command id in byte 1.
        return buffer[1];
    }

    @Override
    public int getAckedSeqId(byte[] buffer)
    {
        return buffer[0];
    }
}
