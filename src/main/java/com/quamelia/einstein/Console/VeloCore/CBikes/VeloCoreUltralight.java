/*
 * Adds firmware update over a DFU-capable serial service to the shared VeloCore behaviour.
 * OTABegin creates a MIP2_Platform_DFU instance, wires its incoming and outgoing handlers to the
 * serial service and starts it. Raw OTA and DFU frames from the console then go to that instance
 * until cancelOTA clears it. The serial service's DFU mode moves from OFF to PRELIM when an update
 * begins, to ON when the first DFU object is sent, and back to OFF when the DFU process next
 * reports a message.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import android.content.Context;

import com.quamelia.einstein.Comm.NlsByteStream;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Comm.UCB.dfu.DfuMode;
import com.quamelia.einstein.Comm.UCB.dfu.DfuSupportUcbSerialService;
import com.quamelia.einstein.Console.Base.MIP2_Platform_DFU;
import com.quamelia.einstein.Console.Base.UCB2_OtaSessionControl;
import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;

public class VeloCoreUltralight extends AbstractVeloCore<DfuSupportUcbSerialService> {

    /**
     * Set by OTABegin and cleared by cancelOTA; the raw OTA and DFU event handlers drop frames
     * while it is null.
     */
    protected MIP2_Platform_DFU dfuInstance;

    public VeloCoreUltralight(Context cntx, NlsProductID product_id) {
        super(cntx, product_id, DfuSupportUcbSerialService.class);
    }

    @Override
    public void OTABegin(String otaFileName, OtaApplyStatusCallback otaApplyStatusCallback) {
        // Set up the OTA callbacks: the first handles messages coming from the DFU process,
        // the second forwards outgoing DFU objects to the console.
        if(serialService.getDfuMode() == DfuMode.DFU_MODE_OFF){
            serialService.setDfuMode(DfuMode.DFU_MODE_PRELIM);
        }
        dfuInstance = new MIP2_Platform_DFU();
        dfuInstance.register(otaApplyStatusCallback,
            object -> {
                // Only leaves ON, so a message reported while the mode is still PRELIM leaves the
                // mode unchanged.
                if(serialService.getDfuMode() == DfuMode.DFU_MODE_ON){
                    serialService.setDfuMode(DfuMode.DFU_MODE_OFF);
                }
                // A console reset completes the transfer on the serial service, session-control
                // messages are posted to the console, and any other message id is not forwarded.
                if (object.getMessageId() == UcbMessageIds.RESET_CONSOLE) {
                    serialService.completeOtaTransfer();
                } else if (object.getMessageId() == UcbMessageIds.OTA_SESSION_CONTROL) {
                    sendMessage(Purpose.POST,object);
                }
            },
            object -> {
                if(serialService.getDfuMode() == DfuMode.DFU_MODE_PRELIM){
                    serialService.setDfuMode(DfuMode.DFU_MODE_ON);
                }
                sendMessage(object);
            }
        );

        String dfuObjectPool = otaFileName;
        // The cached hardware variant is passed as a decimal string alongside the object pool
        // name.
        int hardwareVariant = serialService.getCachedSystemData().hardwareVariant;

        // Kick off the FW update process
        dfuInstance.execute(new String[]{dfuObjectPool, Integer.toString(hardwareVariant)});
    }

    @Override
    public void cancelOTA(){
        // With an update in progress the cancel is handled locally and the instance is dropped;
        // otherwise a session-control cancel request is posted to the console.
        if (dfuInstance != null) {
            serialService.setDfuMode(DfuMode.DFU_MODE_OFF);
            dfuInstance.clearIsInOTA(true);
            dfuInstance = null;
        } else {
            UcbMsgOtaSessionControl msg = new UcbMsgOtaSessionControl(
                UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_CANCEL));
            sendMessage(Purpose.POST, msg);
        }
    }

    @Override
    protected void onPayload(byte[] object) {
        // Payloads shorter than 8 bytes are dropped before reaching the base handler.
        if (object.length >= 8) {
            super.onPayload(object);
        }
    }

    @Override
    protected void processRawOtaObjectEvent(byte[] object) {
        // Copied to a local so that the null check and the call use the same reference even if
        // cancelOTA clears the field in between.
        MIP2_Platform_DFU dfuInstance = this.dfuInstance;
        if (dfuInstance != null) {
            UcbMessageIds msgId = NlsByteStream.ucbGetMsgId(object);
            byte[] msgPayload = NlsByteStream.ucbExtractObjectBytes(object);

            if (msgId == UcbMessageIds.OTA_SESSION_CONTROL) {
                dfuInstance.handleOTASessionControl(new UcbMsgOtaSessionControl(msgPayload));
            }
        }
    }

    @Override
    protected void processRawDfuObjectEvent(byte[] object) {
        MIP2_Platform_DFU dfuInstance = this.dfuInstance;
        if (dfuInstance != null) {
            dfuInstance.handleDFUSessionControl(object);
        }
    }
}
