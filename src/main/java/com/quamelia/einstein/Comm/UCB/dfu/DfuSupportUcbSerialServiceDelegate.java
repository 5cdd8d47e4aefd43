/*
 * Extends the UCB serial delegate with a three-stage DFU mode that reconfigures the serial port
 * thread, the connection status manager and the heartbeat. setDfuMode passes only a changed mode
 * on to setNewDfuMode, which switches the collaborators. While the mode is ON, incoming payload
 * packets skip normal UCB handling and go to listeners as raw DFU objects. In PRELIM, acknowledges
 * for OTA session control are left unconsumed.
 */
package com.quamelia.einstein.Comm.UCB.dfu;

import android.content.Context;

import com.quamelia.einstein.Comm.Serial.SerialPacket;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Comm.UCB.UcbSerialServiceDelegate;

public class DfuSupportUcbSerialServiceDelegate extends UcbSerialServiceDelegate {

    private DfuMode dfuMode = DfuMode.DFU_MODE_OFF;

    public DfuSupportUcbSerialServiceDelegate(Context context) {
        super(context);
    }

    public void setDfuMode(DfuMode dfuMode) {
        // Setting the current mode again does nothing, so the OFF branch's request cancel and
        // heartbeat rescheduling run only on a real change.
        if (dfuMode == this.dfuMode) return;
        setNewDfuMode(dfuMode);
    }

    public DfuMode getDfuMode() {
        return dfuMode;
    }

    private void setNewDfuMode(DfuMode dfuMode) {
        this.dfuMode = dfuMode;

        switch (dfuMode) {
            case DFU_MODE_OFF:
                serialPortThread.setDfuModeEnabled(false);
                serialConnectionStatusManager.setDfuMode(false);
                scheduleHeartBeatTimer();
                requestController.cancel();
                break;
            case DFU_MODE_PRELIM:
                serialPortThread.setExpectedDfuResponseSize(8);
                break;
            case DFU_MODE_ON:
                cancelHeartBeatTask();
                serialPortThread.setDfuModeEnabled(true);
                serialConnectionStatusManager.setDfuMode(true);
                break;
        }
    }

    @Override
    protected boolean isAcknowledgeMessageConsumed(UcbMessageIds msgId) {
        // False only for OTA_SESSION_CONTROL while in PRELIM; every other mode and message pair
        // counts as consumed.
        return dfuMode != DfuMode.DFU_MODE_PRELIM || msgId != UcbMessageIds.OTA_SESSION_CONTROL;
    }

    @Override
    protected void handlePacket(SerialPacket packet) {
        if (dfuMode != DfuMode.DFU_MODE_ON) {
            super.handlePacket(packet);
            return;
        }

        // In ON mode, packets of any other type are dropped without being passed on.
        if (packet.type == SerialPacket.PackageType.PAYLOAD) {
            handleIncomingDfuMessage(packet.payload);
        }
    }

    private void handleIncomingDfuMessage(byte[] payload) {
        isUpdateHappening = true;
        notifyRawDfuObjectAvailable(payload);
        // After each DFU object the expected response size goes to 6, replacing the 8 set on
        // entering PRELIM.
        serialPortThread.setExpectedDfuResponseSize(6);
    }

    private void notifyRawDfuObjectAvailable(byte[] payload) {
        callListener(listener -> listener.onRawDfuObjectAvailable(payload));
    }
}
