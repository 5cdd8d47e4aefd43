/*
 * Runs a firmware update: doInBackground loads an image file off the UI thread, checks the machine
 * class in its 22-byte header against a supplied hardware variant, and cuts the rest into payload
 * packets. It then publishes NLS_OTA_APPLY_PREPARE, which onProgressUpdate routes to otaStatus on
 * the UI thread to arm a session-request timeout and ask the module for an OTA session. Once the
 * session is accepted, handleOTASessionControl marks the OTA active and sends a flash set-address
 * message. handleDFUSessionControl then steps mDfuState through set-address, packet-by-packet
 * upload and finish, sending each next message only when the matching acknowledgement arrives, and
 * ends with a reset. Outgoing messages leave through the callbacks given to register, and progress
 * goes to the OtaApplyStatusCallback, so register must be called first.
 */
package com.quamelia.einstein.Console.Base;

import android.os.AsyncTask;
import android.util.Log;

import com.quamelia.einstein.Comm.ByteTransport;
import com.quamelia.einstein.Comm.DFU.Messages.DfuMsgFlashSetAddress;
import com.quamelia.einstein.Comm.DFU.Messages.DfuMsgFlashUpload;
import com.quamelia.einstein.Comm.DFU.Messages.DfuMsgFlashUploadFinish;
import com.quamelia.einstein.Comm.DFU.Messages.DfuMsgReset;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;
import com.quamelia.einstein.Comm.UCB.iUcbDfu;
import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback;
import com.quamelia.einstein.MIP2.Constants.NlsOTAApplyStatus;
import com.quamelia.einstein.Util.BytesUtil;
import com.quamelia.einstein.Util.NlsOnTimeoutEvent;
import com.quamelia.einstein.Util.NlsTimeoutEvent;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class MIP2_Platform_DFU extends AsyncTask<String, NlsOTAApplyStatus, Void> implements iUcbDfu {
    public static String TAG = "MIP2_Platform_DFU";
    private static boolean DEBUG = true;

    private static void DEBUG_PRINT(String msg) { if(DEBUG) Log.d(TAG, msg); }

    /**
     * mDfuCallback carries bootloader messages (set address, upload, upload finish, reset), while
     * mMessageCallback carries UCB session-control messages.
     */
    public DfuMessage mDfuCallback;
    public OtaMessage mMessageCallback;
    private  OtaApplyStatusCallback mOtaApplyStatusCallback;

    private static final int OTA_SESSION_APPLY_TIMEOUT = 10000;
    private static final int OTA_SESSION_REQ_TIMEOUT = 62000;

    private byte[] mPackageBytes = null;
    private NlsTimeoutEvent mOTAsessionReqFailureEvent;
    private NlsTimeoutEvent mOTAsessionApplyFailureEvent;
    /**
     * OTAlock guards mIsInOta and the disarm-and-cancel sequence in clearIsInOTA; mIsInOta is also
     * volatile, so a read outside the lock sees the latest value.
     */
    private Object OTAlock = new Object();
    public volatile boolean mIsInOta = false;

    /**
     * Starts at the header size, but generateOTApackets advances it as a read cursor, so after the
     * packets are built it equals the file length.
     */
    private int mHeaderOffset = 22; //size of DFU header
    private int mMachineClass = 0; //machine class HW id, from dfu header
    /**
     * Payload length modulo 240. For example, a 522-byte file gives (522-22)%240 = 20. The lengths
     * actually sent come from the stored packets.
     */
    private int mRemainder;    //size of any remaining bytes in last dfu packet

    /**
     * Which acknowledgement handleDFUSessionControl is waiting for; each state accepts only its
     * own status code and ignores the rest.
     */
    private enum DfuStates{
        DFU_INACTIVE,
        DFU_SETTING_FLASH_ADDR,
        DFU_UPLOADING,
        DFU_UPLOADING_FINISHED
    }

    private DfuStates mDfuState;

    /**
     * Must run before any DFU status arrives: it resets mDfuState to DFU_INACTIVE, and switching
     * on a null state throws a NullPointerException.
     */
    public void register(OtaApplyStatusCallback statusCb, OtaMessage messageCallback, DfuMessage dfuMsgCallback){
        mOtaApplyStatusCallback = statusCb;
        mMessageCallback = messageCallback;
        mDfuCallback = dfuMsgCallback;
        mDfuState = DfuStates.DFU_INACTIVE;
    }

    /**
     * publishProgress from doInBackground lands here on the UI thread, so otaStatus and its
     * outgoing messages run there; only the first value is used.
     */
    @Override
    protected void onProgressUpdate(NlsOTAApplyStatus... values) { otaStatus(values[0]); }

    /**
     * binFile[0] is the image path and binFile[1] the hardware variant as a decimal string. A read
     * error ends the task with no status published.
     */
    @Override
    protected Void doInBackground(String... binFile) {
        File file = new File(binFile[0]);
        mPackageBytes = new byte[(int) file.length()];
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            fileInputStream.read(mPackageBytes);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            return null;
        }
        Log.d(TAG, mPackageBytes.length + " bytes read from file");

        //check to see if file is big enough to contain a complete dfu header
        if (mPackageBytes.length < 22) {
            Log.e(TAG, "Update file less than expected header size (22 bytes)");
            return null;
        }
        //parse dfu header to verify against eeprom data
        long start = BytesUtil.reverseDecodeUint32(mPackageBytes, 0);
        // The header holds fields at offsets 0, 4, 8, 10, 12, 14 and 18. The machine class at
        // offset 8 is the field compared against the hardware variant below.
        long end = BytesUtil.reverseDecodeUint32(mPackageBytes, 4);
        mMachineClass = BytesUtil.reverseDecodeUint16(mPackageBytes, 8); //machine class is HW variant
        int minor = BytesUtil.reverseDecodeUint16(mPackageBytes, 10);
        int major = BytesUtil.reverseDecodeUint16(mPackageBytes, 12);
        long checksum = BytesUtil.reverseDecodeUint32(mPackageBytes, 14);
        long memsize = BytesUtil.reverseDecodeUint32(mPackageBytes, 18);
        //remainder equation here takes mDfuDefaultPayloadSize into account
        mRemainder = (mPackageBytes.length - mHeaderOffset) % mDfuDefaultPayloadSize;

        Log.e(TAG, "mMachineClass: " + mMachineClass +", mRemainder: " +  mRemainder);
        // Only the low 16 bits are compared, since the machine class is a 16-bit field; 65541
        // (0x10005), for example, becomes 5. parseInt throws on a string that isn't a decimal
        // integer.
        int hwVariant = Integer.parseInt(binFile[1]);
        hwVariant = hwVariant & 0xffff; //don't need upper 2 bytes
        if (mMachineClass != hwVariant) {
            Log.e(TAG, "mismatch! HW Variant (from EEPROM): " + hwVariant + " Machine Class (from image): " + mMachineClass);
            publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_INVALID_HW_VARIANT);
            return null;
        }
        // Packets are built before PREPARE is published, so they exist by the time the session is
        // accepted and uploading starts.
        generateOTApackets();
        publishProgress(NlsOTAApplyStatus.NLS_OTA_APPLY_PREPARE);
        return null;
    }

    /**
     * Declared after its use in doInBackground, but field initialisers run at construction, so it
     * is already 240 there.
     */
    private int mDfuDefaultPayloadSize = 240;

    private ArrayList<byte[]> mDfuPackets;
    /**
     * mTotalPacketCount counts packets not yet sent and mDfuPacketIndex is the next one to send;
     * both change only as uploads go out.
     */
    private int mTotalPacketCount = 0;
    private int mDfuPacketIndex = 0;

    /**
     * Splits everything after the header into chunks of mDfuDefaultPayloadSize, with the last one
     * shorter when the payload isn't a multiple. 500 payload bytes give 240, 240, 20, while 480
     * give two of 240. A file of exactly 22 bytes yields no packets.
     */
    private void generateOTApackets() {
        mDfuPackets = new ArrayList<>();
        int nonHeaderBytes = mPackageBytes.length - mHeaderOffset;
        while (nonHeaderBytes > 0) {
            byte[] packet;
            if(mDfuDefaultPayloadSize < nonHeaderBytes ) {
                packet = new byte[mDfuDefaultPayloadSize];
            } else {
                packet = new byte[nonHeaderBytes];
            }
            nonHeaderBytes -= packet.length;
            System.arraycopy(mPackageBytes, mHeaderOffset, packet, 0, packet.length);
            mHeaderOffset += packet.length;
            mDfuPackets.add(packet);
        }
        mTotalPacketCount = mDfuPackets.size();
        DEBUG_PRINT( "generateOTApackets: total packet count: " + mTotalPacketCount);
    }

    /**
     * Share of packets already sent, as a percentage, and 1 before any packets exist. With three
     * packets and one sent, it returns 33.3.
     */
    private double getPercentComplete() {
        double complete = 1;
        if(mDfuPackets != null) {
            double packetsSent = mDfuPacketIndex;
            double totalPacketsToSend = mDfuPackets.size();
            complete = packetsSent/totalPacketsToSend * 100;
        }
        return  complete;
    }

    @Override
    public boolean isInOTA() {
        synchronized (OTAlock) {
            return mIsInOta;
        }
    }

    @Override
    public void setIsInOTA( ) {
        synchronized (OTAlock) {
            mIsInOta = true;
        }
    }

    /**
     * Disarms any pending timeouts, leaves OTA mode and in every case asks the module to cancel
     * the session. When notifyModuleConditionally is true, it also reports NLS_OTA_CANCELED and
     * sends a DFU reset with 10.
     */
    @Override
    public void clearIsInOTA(boolean notifyModuleConditionally) {
        synchronized (OTAlock) {
            if(mOTAsessionReqFailureEvent != null) {
                mOTAsessionReqFailureEvent.disarm();
            }
            if(mOTAsessionApplyFailureEvent != null) {
                mOTAsessionApplyFailureEvent.disarm();
            }
            mIsInOta = false;
            if(notifyModuleConditionally) {
                mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_CANCELED, 0, 0);
                DfuMsgReset dfu_Reset = new DfuMsgReset(10);
                mDfuCallback.onMessage(dfu_Reset);
            }
            UcbMsgOtaSessionControl otaCancel = new UcbMsgOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_CANCEL));
            mMessageCallback.onMessage(otaCancel);
        }
    }

    /**
     * Acts only during an OTA: cleanup runs without the canceled status or the reset, and the lost
     * connection is reported instead.
     */
    @Override
    public void handleDisconnect() {
        if(isInOTA()) {
            clearIsInOTA(false);
            mOtaApplyStatusCallback.onOTAApplyStatus( NlsOTAApplyStatus.NLS_OTA_ABORTED_LOST_CONNECTION, 0, 0);
        }
    }

    /**
     * A non-null mOTAsessionReqFailureEvent means a permission request is still pending. The
     * timeout lambda nulls it and acceptance nulls it too, so an acceptance after the timeout, or
     * a second acceptance, is ignored.
     */
    @Override
    public void handleOTASessionControl(UcbMsgOtaSessionControl otaStatusMsg) {
        UCB2_OtaSessionControl status = UCB2_OtaSessionControl.fromInt(otaStatusMsg.mRawOtaSessionControl);
        if (mOtaApplyStatusCallback == null) {
            Log.e(TAG, "UCB2_OTA status not set");
        } else {
            Log.d(TAG, status.name());
            switch(status) {
                case OTA_SESSION_RESPONSE_ACCEPT:
                case OTA_SESSION_REQUEST_PERMISSION:
                    if(mOTAsessionReqFailureEvent != null && !isInOTA()) { //ignore if OTA was already started
                        mOTAsessionReqFailureEvent.disarm();
                        mOTAsessionReqFailureEvent = null;
                        mOtaApplyStatusCallback.onOTAApplyStatus( NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_WAITING, 0, 0);
                        setIsInOTA();
                        DfuMsgFlashSetAddress setFlashAddress = new DfuMsgFlashSetAddress(0);
                        mDfuCallback.onMessage(setFlashAddress);
                    }
                    break;
            }
        }
    }

    public interface DfuMessage {
        void onMessage(ByteTransport dfuMsg);
    }

    public interface OtaMessage {
        void onMessage(NlsTransport otaMsg);
    }

    public interface OtaObserver {
        void onOtaStatusUpdate(UCB2_OtaSessionControl status);
        void onOtaStatusUpdate(NlsOTAApplyStatus status);
        void onOtaClear();
    }

    /**
     * Each incoming status advances at most one step; bytes 4-5 form a little-endian result.
     * Masking with ~0xff07 ignores bits 0-2 and 8-15 before matching the code the current state
     * expects; 0x01000523, for example, masks to 0x01000020. A status that doesn't match leaves
     * the state unchanged.
     */
    public void handleDFUSessionControl(byte[] statusMsg) {

        //first 4 bytes, little endian
        long status = (statusMsg[0] & 0xff) | (statusMsg[1] << 8 & 0xffff) | (statusMsg[2] << 16 & 0xffffff) | (statusMsg[3] << 24);

        switch(mDfuState){
            case DFU_INACTIVE:
                // 0xa0 carries the bootloader version in bytes 4-7 and triggers the flash
                // set-address request.
                if((status & ~0xff07L) ==  0xa0){
                    int major = statusMsg[7];
                    int minor = statusMsg[6];
                    int patch = (statusMsg[5] << 8 & 0xffff) | (statusMsg[4] & 0xff);
                    Log.d(TAG, "Bootloader Version: " + major + "." + minor + "." + patch);
                    DfuMsgFlashSetAddress setFlashAddress = new DfuMsgFlashSetAddress(0);
                    mDfuCallback.onMessage(setFlashAddress);


                    mDfuState = DfuStates.DFU_SETTING_FLASH_ADDR;
                }
                break;
            case DFU_SETTING_FLASH_ADDR:
                // A nonzero set-address result is only logged, and the first packet is sent
                // regardless.
                if((status & ~0xff07L) ==  0x1000020){
                    int msb = statusMsg[5] << 8 & 0xffff;
                    msb &= 0xff00;
                    int lsb = statusMsg[4] & 0xff;
                    int result = msb | lsb;
                    if(result != 0) {
                        Log.e(TAG, "Set Flash Addr result: " + result);
                    }
                    byte[] packet = new byte[mDfuDefaultPayloadSize];
                    packet = mDfuPackets.get(mDfuPacketIndex);
                    DfuMsgFlashUpload dfu_Flash_upload = new DfuMsgFlashUpload(packet, packet.length);
                    mDfuCallback.onMessage(dfu_Flash_upload);
                    mDfuPacketIndex++;
                    mTotalPacketCount--;
                    mDfuState = DfuStates.DFU_UPLOADING;
                }
                break;
            case DFU_UPLOADING:
                if((status & ~0xff07L) ==  0x2000020){
                    int msb = statusMsg[5] << 8 & 0xffff;
                    msb &= 0xff00;
                    int lsb = statusMsg[4] & 0xff;
                    int result = msb | lsb;
                    if(result != 0) {
                        Log.e(TAG, "DFU Flash Upload result: " + result + ", packet: "+mDfuPacketIndex);
                    }
                    // The index was already advanced for the packet just acknowledged, so the last
                    // upload acknowledgement reports 100.
                    double percentComplete = getPercentComplete();
                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_DATA_TRANSFER, percentComplete, 0);
                    if(mDfuPacketIndex % 100 == 0) {
                        Log.d(TAG, "Flash Upload result: " + result + ", packet: "+mDfuPacketIndex);
                    }
                    // For three packets of 240, 240 and 20, the set-address ack sends packet 0
                    // (count 2). The next ack sends packet 1 through the regular branch (count 1),
                    // the next sends packet 2 with its own length (count 0), and the last sends
                    // upload-finish.
                    if (mTotalPacketCount == 0) {
                        DfuMsgFlashUploadFinish dfu_Flash_UploadFinished = new DfuMsgFlashUploadFinish();
                        mDfuCallback.onMessage(dfu_Flash_UploadFinished);
                        mDfuState = DfuStates.DFU_UPLOADING_FINISHED;
                    } else if (mTotalPacketCount == 1) {// sending remainder packet
                        byte[] packet = new byte[mRemainder];
                        packet = mDfuPackets.get(mDfuPacketIndex);
                        DfuMsgFlashUpload dfu_Flash_upload = new DfuMsgFlashUpload(packet, packet.length);
                        mDfuCallback.onMessage(dfu_Flash_upload);
                        mTotalPacketCount--;
                        mDfuPacketIndex++;
                    } else {//regular packet
                        byte[] packet = new byte[mDfuDefaultPayloadSize];
                        packet = mDfuPackets.get(mDfuPacketIndex);
                        // Regular packets go out with the fixed payload size, which matches their
                        // length because only the last packet can be shorter.
                        DfuMsgFlashUpload dfu_Flash_upload = new DfuMsgFlashUpload(packet, mDfuDefaultPayloadSize);
                        mDfuCallback.onMessage(dfu_Flash_upload);
                        mTotalPacketCount--;
                        mDfuPacketIndex++;
                    }
                }
                break;
            case DFU_UPLOADING_FINISHED:
                if((status & ~0xff07L) ==  0x3000020){
                    int msb = statusMsg[5] << 8 & 0xffff;
                    msb &= 0xff00;
                    int lsb = statusMsg[4] & 0xff;
                    int result = msb | lsb;
                    int resetStatus = 0;
                    // A nonzero result reports validation failure followed by completion, and the
                    // reset carries 10 instead of 0.
                    if(result != 0) {
                        Log.e(TAG, "Flash Upload Finished ERROR, Result: " + result);
                        mOtaApplyStatusCallback.onOTAApplyStatus( NlsOTAApplyStatus.NLS_OTA_APPLY_FAILS_VALIDATION, 0, 0);
                        mOtaApplyStatusCallback.onOTAApplyStatus( NlsOTAApplyStatus.NLS_OTA_ALL_UPDATES_COMPLETE, 0, 0);
                        resetStatus = 10;
                    } else {
                        Log.d(TAG, "Flash Upload Finished SUCCESS");
                        mOtaApplyStatusCallback.onOTAApplyStatus( NlsOTAApplyStatus.NLS_OTA_ALL_UPDATES_COMPLETE, 100, 0);
                    }
                    // The state returns to inactive so a later image starts again from the
                    // bootloader handshake. clearIsInOTA(false) also sends the session-cancel
                    // message before the reset goes out.
                    mDfuState = DfuStates.DFU_INACTIVE;
                    clearIsInOTA(false);
                    DfuMsgReset dfu_Reset = new DfuMsgReset(resetStatus);
                    mDfuCallback.onMessage(dfu_Reset);
                }
                break;
        }
    }



    //timeout for pre-session setup after pushing OTA through
    private void otaSessionReqTimeOut() {
        // Armed when the permission request goes out. handleOTASessionControl disarms it on
        // acceptance; otherwise mSessionRequestTimeout fires.
        mOTAsessionReqFailureEvent = new NlsTimeoutEvent(OTA_SESSION_REQ_TIMEOUT, mSessionRequestTimeout, "otaSessReqTimeout");
        mOTAsessionReqFailureEvent.beginCountdown();
    }

    //if this times out, notify the console
    private NlsOnTimeoutEvent mSessionRequestTimeout = () -> {
        // Nulling the event makes handleOTASessionControl ignore any acceptance that arrives
        // afterwards.
        DEBUG_PRINT(  "timeout on request");
        mOTAsessionReqFailureEvent = null;
        mOtaApplyStatusCallback.onOTAApplyStatus( NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
    };

    private NlsOnTimeoutEvent mSessionApplyFailure = () -> {
        DEBUG_PRINT("timeout on session apply");
        mOtaApplyStatusCallback.onOTAApplyStatus( NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
    };

    /**
     * Only NLS_OTA_APPLY_PREPARE triggers work here. The timeout is armed before the permission
     * request is sent, so a reply can't arrive before the event exists. Every status is then
     * forwarded to the console callback.
     */
    private void otaStatus(NlsOTAApplyStatus status) {
        if(mOtaApplyStatusCallback != null) {
            switch (status) {
                case NLS_OTA_APPLY_PREPARE:
                    otaSessionReqTimeOut();
                    UcbMsgOtaSessionControl otaApplyConfirmMsg = new UcbMsgOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_PERMISSION));
                    mMessageCallback.onMessage(otaApplyConfirmMsg);
                    break;
            }
            //inform the console as well
            if(mOtaApplyStatusCallback != null) {
                mOtaApplyStatusCallback.onOTAApplyStatus(status, 0, 0);
            }        }
    }
}
