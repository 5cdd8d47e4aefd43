/*
 * Adapts the shared RequestController to the serial link by supplying the timeout, the per-message
 * pause, and the way ids are read from requests and acknowledgements. Sequence and message ids of
 * a request come from Layer2. The acknowledged ids are read from fixed byte offsets in the
 * response.
 */
package com.quamelia.einstein.Comm.Serial;

import com.quamelia.einstein.Comm.Layers.Layer2;
import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.RequestController;
import com.quamelia.einstein.Comm.iRequestController;
import com.quamelia.einstein.Util.BytesUtil;

public class SerialRequestController extends RequestController implements iRequestController {

    private static final long SLEEP_PER_MESSAGE_MILLIS = 5;
    private static final int ACKED_CMD_MSG_ID_OFFSET = 2;
    private static final int ACKED_SEQ_ID_OFFSET = 3;

    public SerialRequestController(Observable observable, int minTimeoutMs, int retries) {
        super(observable, minTimeoutMs, retries);
    }

    @Override
    protected int calculateTimeoutMS(byte[] request) {
        // One extra millisecond per request byte. For example, a minimum of 100 and a 40-byte
        // request give 140 ms.
        return mMinTimeoutMs + request.length;
    }

    @Override
    protected void sleepPerMessageType(byte[] request) {
        try {
            // A fixed 5 ms pause for every request, whatever its type. An interrupt is only
            // printed.
            Thread.sleep(SLEEP_PER_MESSAGE_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    @Override
    public iRequestController createController(Observable observable, int minTimeoutMs, int retries) {
        return new SerialRequestController(observable, minTimeoutMs, retries);
    }

    @Override
    protected int getSeqIdOfRequest(byte[] request) {
        return Layer2.getSeqId(request);
    }

    @Override
    protected int getCmdOrMsgIdOfRequest(byte[] request) {
        return Layer2.getMsgId(request);
    }

    @Override
    protected String getCmdOrMsgIdName(int msgId) {
        return MessageIds.fromInt(msgId).name();
    }

    @Override
    protected int getAckedCmdOrMsgId(byte[] response) {
        // The byte at offset 2 of the acknowledgement, read as unsigned 0 to 255. The sequence id
        // is taken the same way from offset 3.
        return BytesUtil.decodeUint8(response, ACKED_CMD_MSG_ID_OFFSET);
    }

    @Override
    protected int getAckedSeqId(byte[] response) {
        return BytesUtil.decodeUint8(response, ACKED_SEQ_ID_OFFSET);
    }
}
