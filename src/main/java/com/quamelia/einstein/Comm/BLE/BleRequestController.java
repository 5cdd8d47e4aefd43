/*
 * Adapts the shared RequestController retry logic to one BLE message framing. In a request, byte 0
 * is the command or message id and byte 1 is the sequence id. In an acknowledgement, the acked id
 * sits at byte 2 and the acked sequence at byte 3. It also supplies a timeout that grows with
 * request size and a pacing delay chosen by message type.
 */
package com.quamelia.einstein.Comm.BLE;

import android.util.Log;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.RequestController;
import com.quamelia.einstein.Comm.iRequestController;
import com.quamelia.einstein.Util.BytesUtil;

class BleRequestController extends RequestController implements iRequestController {
    private final boolean DEBUG = false;
    private final String TAG = "BleRequestController";

    BleRequestController(Observable observable, int maxTries,int minTimeoutMs){
        super(observable, maxTries,minTimeoutMs);
    }

    @Override
    public iRequestController createController(Observable observable, int maxTries,int minTimeoutMs) {
        return new BleRequestController(observable,maxTries,minTimeoutMs);
    }

    @Override
    protected int calculateTimeoutMS(byte[] requestBytes) {
        // Adds one millisecond per request byte. For example, a 20-byte request with mMinTimeoutMs
        // of 1000 gets 1020 ms.
        return mMinTimeoutMs + requestBytes.length;

    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    protected void sleepPerMessageType(byte[] requestBytes) {
        try {
            // Workout-record requests pause 500 ms and every other request pauses 25 ms. An
            // interrupt ends the pause early and is only logged.
            if (mPendingRequest.cmdOrMsgId == MessageIds.getByte(MessageIds.MSG_GET_WORKOUT_RECORD)) {
                    Thread.sleep(500);
            } else {
                    Thread.sleep(25);
            }
        } catch (Exception e) {
            Log.e(TAG,e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected int getSeqIdOfRequest(byte[] requestBytes) {
        return BytesUtil.decodeUint8(requestBytes, 1);
    }

    @Override
    protected int getCmdOrMsgIdOfRequest(byte[] requestBytes) {
        return BytesUtil.decodeUint8(requestBytes, 0);
    }

    @Override
    protected String getCmdOrMsgIdName(int cmdOrMsgId) {
        return MessageIds.fromInt(cmdOrMsgId).name();
    }

    @Override
    protected int getAckedCmdOrMsgId(byte[] requestBytes) {
        // Masking with 0xFF turns the signed byte into the range 0..255, so a byte of -1 becomes
        // 255.
        return  (int) requestBytes[2] & 0xFF;
    }

    @Override
    protected int getAckedSeqId(byte[] requestBytes) {
        return  (int) requestBytes[3] & 0xFF;
    }
}
