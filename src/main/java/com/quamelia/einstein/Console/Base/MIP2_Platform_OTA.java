/*
 * Loads a firmware package from a text file of hex lines, checks its header CRC, image CRC and
 * machine class on a background thread, and splits the bytes after the header into NVRAM write
 * messages. The run starts with register and then execute. When parsing succeeds, the prepare
 * status reaches otaStatus on the main thread, which starts the request timer and asks the console
 * for permission. After that, console session-control replies drive a state machine through
 * handleOTASessionControl: accept, erase, one packet per written reply, apply, then reboot. Three
 * NlsTimeoutEvent timers guard the request, erase and apply stages, and clearIsInOTA disarms all
 * of them.
 */
package com.quamelia.einstein.Console.Base;

import android.os.AsyncTask;
import android.util.Log;

import com.quamelia.einstein.Comm.Layers.CRC32;
import com.quamelia.einstein.Comm.MsgBleAck;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgConsoleReboot;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgFwUpdate;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgNvramLogicalWrite;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;
import com.quamelia.einstein.Comm.UCB.iUcbOta;
import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback;
import com.quamelia.einstein.MIP2.Constants.NlsOTAApplyStatus;
import com.quamelia.einstein.Util.BytesUtil;
import com.quamelia.einstein.Util.NlsOnTimeoutEvent;
import com.quamelia.einstein.Util.NlsTimeoutEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MIP2_Platform_OTA extends AsyncTask<String, NlsOTAApplyStatus, Void> implements iUcbOta {
    /**
     * Timer lengths passed to NlsTimeoutEvent for the apply, permission-request and NVRAM-erase
     * stages.
     */
    private static final int OTA_SESSION_APPLY_TIMEOUT = 10000;
    private static final int OTA_SESSION_REQ_TIMEOUT = 62000;
    protected static final int OTA_SESSION_NVRAM_ERASE_TIMEOUT = 40000;
    private static boolean DEBUG = true;
    public static String TAG = "MIP2_Platform_OTA";

    /**
     * Each timer reference is set when its stage starts, and the request and apply references are
     * nulled when their reply arrives, so a null reference means "no reply is pending" to the
     * handlers.
     */
    protected NlsTimeoutEvent mOTAsessionApplyFailureEvent;
    protected NlsTimeoutEvent mOTAsessionReqFailureEvent;
    protected NlsTimeoutEvent mOTAsessionEraseNVRAMtimeout;
    protected OtaApplyStatusCallback mOtaApplyStatusCallback;

    private boolean mIsHeaderValid = false;
    private boolean mIsPackageValid = false;
    private boolean misFileFound = false;
    /**
     * FIFO queue of pending package writes; getNext removes from the front, so its size is the
     * number of packets not yet sent.
     */
    private ArrayList<UcbMsgNvramLogicalWrite> mOtaPackets;
    private int mHeaderLength = 0;
    private int mMachineClass = 0;
    private int mSectorSize = 0;
    private int mImageSector = 0;
    private int mImageLength = 0;
    private int mImageCRC = 0;
    private byte[] mPackageBytes = null;
    private Object OTAlock = new Object();
    /**
     * Written under OTAlock by the set and clear methods, but read directly in isPacketAvailable,
     * which relies on volatile for visibility.
     */
    public volatile boolean mIsInOta = false;
    private int mTotalPacketCount = 0;
    /**
     * Sink for every outgoing console message; clearIsInOTA, the handlers and the timeouts call it
     * without a null check, so register must run first.
     */
    public OtaMessage mMessageCallback;

    private static void DEBUG_PRINT(String s) {
        if (DEBUG) {
            Log.e(TAG, s);
        }
    }

    public interface OtaMessage {
        void onMessage(NlsTransport msg);
    }

    public interface OtaObserver {

        void onOtaStatusUpdate(NlsOTAApplyStatus otaApplyStatus);

        void onOtaStatusUpdate(UCB2_OtaSessionControl otaApplyStatus);

        void onOtaClear();
    }

    public void register (OtaApplyStatusCallback otaApplyStatusCallback, OtaMessage otaMessage) {
        mOtaApplyStatusCallback = otaApplyStatusCallback;
        mMessageCallback = otaMessage;
    }

    /**
     * The second argument must be a decimal integer string, because doInBackground parses it
     * before its try block.
     */
    public void execute(String filepath, String hardwareName) {
        super.execute(filepath, hardwareName);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    /**
     * Runs on the main thread, so the prepare step in otaStatus sends the permission request and
     * starts the timer there, not on the worker thread.
     */
    @Override
    protected void onProgressUpdate(NlsOTAApplyStatus... values) {
        otaStatus(values[0]);
    }

    @Override
    protected Void doInBackground(String... inputBuffer) {

        Log.e(TAG, inputBuffer[0]);
        final File mFile = new File (inputBuffer[0]);
        // Header layout in bytes: 0 header CRC, 4 header length, 8 machine class, 10 sector size,
        // 12 image sector, 14 image length, 18 image CRC, with the image data starting at 22.
        final int PackageHeaderSize = 22;
        final int packageHeaderCrcOffset = 0;
        final int packageHeaderOffset = 4;
        final int packageMachineOffset = 8;
        final int packageImageSectorOffset = 12;
        final int packageImageLengthOffset = 14;
        final int packageImageCrcOffset = 18;
        final int packageIndex = PackageHeaderSize;

        // filter all non-hex characters
        Pattern hexPattern = Pattern.compile("[0-9A-F]+");
        // Only the low 8 bits count, so "258" gives 2; the 16-bit machine class from the file must
        // equal that value.
        int machineClassIn = Integer.parseInt(inputBuffer[1]) & 0xFF;

        try (BufferedReader fileReader =  new BufferedReader(new FileReader(mFile))) {
            misFileFound = true;
            // read the file into an array
            ArrayList<String> fileLines = new ArrayList<String>();
            String line;
            while ((line = fileReader.readLine()) != null)
            {
                // find keeps only the first run of uppercase hex digits on each line, so lowercase
                // digits end a run and lines with no match are dropped.
                Matcher hexMatcher = hexPattern.matcher(line);
                if (hexMatcher.find())
                    fileLines.add(hexMatcher.group());
            }

            // convert hex to byte array data
            mPackageBytes  = new byte[getFileSizeBytes(fileLines)];
            int offset = 0;
            // Each kept string becomes len/2 bytes, copied end to end into mPackageBytes, whose
            // size getFileSizeBytes took from the same strings.
            for (String s : fileLines) {
                int len = s.length();
                int byteLen = len / 2;
                byte[] data = new byte[byteLen];
                for (int i = 0; i < len; i += 2) {
                    // Combines two hex digits into one byte, so "1F" gives (1<<4)+15 = 31, and
                    // "FF" gives -1 as a signed byte.
                    data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                            + Character.digit(s.charAt(i + 1), 16));
                }

                System.arraycopy(data, 0, mPackageBytes, offset, byteLen);
                offset += byteLen;
            }

            //compute CRC and validate the file
            int headerCrc = BytesUtil.reverseDecodeUint32(mPackageBytes, packageHeaderCrcOffset);
            // Each field is read with the BytesUtil reverse decoders at the offsets listed above;
            // a package shorter than 22 bytes throws here, and the generic catch turns that into a
            // validation failure.
            mHeaderLength = BytesUtil.reverseDecodeUint32(mPackageBytes, packageHeaderOffset);
            mMachineClass = BytesUtil.reverseDecodeUint16(mPackageBytes, packageMachineOffset);
            mSectorSize = BytesUtil.reverseDecodeUint16(mPackageBytes, packageMachineOffset+2);
            mImageSector = BytesUtil.reverseDecodeUint16(mPackageBytes, packageImageSectorOffset);
            mImageLength = BytesUtil.reverseDecodeUint32(mPackageBytes, packageImageLengthOffset);
            int imageCrc = BytesUtil.reverseDecodeUint32(mPackageBytes, packageImageCrcOffset);

            // The header CRC covers bytes from offset 4 up to the stated header length, so it
            // excludes the CRC field itself; the CRC starts from -1.
            if (headerCrc != CRC32.calculate(-1, mPackageBytes,packageHeaderOffset, mHeaderLength-packageHeaderOffset)) {
                this.publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
                return null;
            }
            mIsHeaderValid = true;

            // The image CRC covers mImageLength bytes starting at offset 22. The checks run in
            // order, so each validity flag is set only once every earlier check has passed.
            if (imageCrc != CRC32.calculate(-1, mPackageBytes,packageIndex,mImageLength)) {
                this.publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
                return null;
            }
            mIsPackageValid = true;

            if (mMachineClass != machineClassIn) {
                Log.e(TAG, "mismatch! machine: " + machineClassIn + " file: " + mMachineClass);
                this.publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_INVALID_HW_VARIANT);
                return null;
            }

            // The packets are built before the prepare status is published, so they exist by the
            // time the console can accept.
            generateOTApackets();
            this.publishProgress(NlsOTAApplyStatus.NLS_OTA_APPLY_PREPARE);
        } catch (FileNotFoundException fe) {
            this.publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_NOT_FOUND);
            DEBUG_PRINT("File not found");

        } catch (Exception ex) {
            // Also catches the odd-length RuntimeException from getFileSizeBytes and any
            // out-of-range header length, and reports both as validation failures.
            Log.e(TAG, "Failed to parse OTA package", ex);
            this.publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Counts hex characters across all lines; 4001 characters would leave half a byte, so the
     * method throws instead of truncating.
     */
    private static int getFileSizeBytes(ArrayList<String> fileLines) {
        int fileCharLen = 0;
        for (String s: fileLines) {
            fileCharLen += s.length();
        }

        // throw an exception if its less than a byte obviously the image
        // isn't hex
        if (fileCharLen % 2 > 0)
            throw new RuntimeException("Half a byte?\r\n");

        return fileCharLen / 2;
    }

    public boolean isFileValid() {
        return (mIsHeaderValid && mIsPackageValid && misFileFound);
    }

    public boolean wasFileFound () {
        return misFileFound;
    }

    /**
     * Chunks every byte after the 22-byte header, not only mImageLength bytes. For example, a
     * 5000-byte package leaves 4978 bytes, which gives packets of 2048, 2048 and 882.
     */
    private void generateOTApackets () {
        mOtaPackets = new ArrayList<>();
        final int PackageHeaderSize = 22;
        int bytesLeft = mPackageBytes.length - PackageHeaderSize;

        int index = PackageHeaderSize;
        int chunkSize = 2048;

        int packetLength;
        int actualLength;
        // Split the package data after the header into chunks of at most chunkSize bytes
        while(bytesLeft > 0){
            // A remainder of exactly 2048 takes the else branch, which gives the same length and
            // makes that chunk the last one.
            if(chunkSize < bytesLeft) {
                packetLength = chunkSize;
            } else {
                packetLength = bytesLeft;
            }

            bytesLeft -= packetLength;
            byte[] data = new byte[packetLength];
            System.arraycopy(mPackageBytes, index, data, 0, data.length);
            actualLength = data.length;

            index += actualLength;

            mOtaPackets.add(new UcbMsgNvramLogicalWrite(UcbMsgNvramLogicalWrite.TYPE_PACKAGE, UcbMsgNvramLogicalWrite.CMD_WRITE, data));
        }

        mTotalPacketCount = mOtaPackets.size();
        DEBUG_PRINT("total packet count: " + mTotalPacketCount);

    }

    /**
     * Progress is worked out from the queue size. With 3 packets in total and 1 left, it is
     * (2/3)*100, about 66.7; it returns 1 before any packets exist.
     */
    private double getPercentComplete() {
        if (mOtaPackets != null) {
            Log.d(TAG, "Packets remaining: " + mOtaPackets.size());
            int packetsSent = mTotalPacketCount - mOtaPackets.size();
            return ((double)packetsSent / (double) mTotalPacketCount) * 100;
        }

        return 1;
    }

    protected boolean hasNext() {
        if(mOtaPackets != null && mOtaPackets.size() > 0){
            return true;
        }

        return false;
    }

    /**
     * Returns null once the queue is empty; callers first check through isPacketAvailable.
     */
    public UcbMsgNvramLogicalWrite getNext() {
        if(hasNext()) {
            return mOtaPackets.remove(0);
        }
        return null;
    }

    // Mutex to check and set the in OTA flag for protected object
    public boolean isInOTA () {
        synchronized (OTAlock) {
            return mIsInOta;
        }
    }

    public void setIsInOTA () {
        synchronized (OTAlock) {
            mIsInOta = true;
        }
    }

    // OTA is completed or cancelled
    public void clearIsInOTA () {
        // Disarms the timers without nulling them, clears the flag, and always sends a cancel
        // session request, even when called after a finished update.
        synchronized (OTAlock) {

            if(mOTAsessionReqFailureEvent != null) {
                mOTAsessionReqFailureEvent.disarm();
            }
            if(mOTAsessionApplyFailureEvent != null) {
                mOTAsessionApplyFailureEvent.disarm();
            }

            if(mOTAsessionEraseNVRAMtimeout != null) {
                mOTAsessionEraseNVRAMtimeout.disarm();
            }


            mIsInOta = false;
            mMessageCallback.onMessage(new UcbMsgOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_CANCEL)));
        }
    }

    /*
    OTA observer handler
     */

    public void handleOTADroppedPacket () {
        mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_ABORTED_RETRY_COUNT, 0, 0);

    }

    /**
     * Aborts only an active session, so a disconnect before the console accepts reports nothing
     * here.
     */
    public void handleDisconnect() {
        if (isInOTA()) {
            clearIsInOTA();
            mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_ABORTED_LOST_CONNECTION, 0, 0);
        }
    }

    /**
     * Handles console replies in session order: ACCEPT starts the erase, ERASE_COMPLETE sends the
     * first packet, each PACKET_WRITTEN sends the next, and VALIDATION_PASS finishes. Replies are
     * logged and dropped while no status callback is registered.
     */
    public void handleOTASessionControl(UcbMsgOtaSessionControl msg) {
        UCB2_OtaSessionControl sessionControl = UCB2_OtaSessionControl.fromInt(msg.mRawOtaSessionControl);

        if (mOtaApplyStatusCallback == null) {
            Log.e(TAG, "UCB2_OTA status not set");
        }
        else {
            Log.d(TAG, "Received " + sessionControl.name());
            switch (sessionControl) {
                case OTA_SESSION_RESPONSE_ACCEPT:
                    // Cannot proceed if the request timed out or already in UCB2_OTA
                    if (mOTAsessionReqFailureEvent == null || isInOTA()) {
                        break;
                    }
                    else {
                        // Nulling the reference makes a repeated ACCEPT fail the null check above,
                        // so the session starts only once.
                        mOTAsessionReqFailureEvent.disarm();
                        mOTAsessionReqFailureEvent = null;
                    }

                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_WAITING, 0, 0);

                    this.setIsInOTA();
                    // If the erase-complete reply does not arrive before this timer fires,
                    // mNVRAMeraseTimeout sends a cancel request.
                    this.mOTAsessionEraseNVRAMtimeout = new NlsTimeoutEvent(OTA_SESSION_NVRAM_ERASE_TIMEOUT, mNVRAMeraseTimeout, "otaNVRAMeraseTimeout");
                    this.mOTAsessionEraseNVRAMtimeout.beginCountdown();

                    // The prepare command with no data asks the console to erase its package area,
                    // and ERASE_COMPLETE answers it.
                    mMessageCallback.onMessage(new UcbMsgNvramLogicalWrite(UcbMsgNvramLogicalWrite.TYPE_PACKAGE, UcbMsgNvramLogicalWrite.CMD_PREPARE, null));
                    break;
                case OTA_SESSION_REQUEST_CANCEL:
                    clearIsInOTA();
                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_CANCELED, 0, 0);
                    break;
                case OTA_SESSION_RESPONSE_REJECT:
                    clearIsInOTA();
                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_REJECTED, 0, 0);
                    break;
                case OTA_SESSION_RESPONSE_TIMEOUT:
                    clearIsInOTA();
                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
                    break;
                case OTA_SESSION_RESPONSE_VALIDATION_FAIL:
                    clearIsInOTA();
                    if (this.mOTAsessionApplyFailureEvent != null) {
                        this.mOTAsessionApplyFailureEvent.disarm();
                    }
                    this.mOTAsessionApplyFailureEvent = null;
                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_FAILS_VALIDATION, 0, 0);
                    break;
                // isPacketAvailable(null) reports progress and returns true while packets remain;
                // when none remain, it sends the apply request itself.
                case OTA_SESSION_RESPONSE_ERASE_COMPLETE:
                    if( mOTAsessionEraseNVRAMtimeout != null) {
                        mOTAsessionEraseNVRAMtimeout.disarm();
                    }
                    Log.d(TAG, "has next: " + hasNext());
                    if(isPacketAvailable(null)) {

                        mMessageCallback.onMessage(getNext());
                    }
                    break;
                case OTA_SESSION_RESPONSE_PACKET_WRITTEN:
                    if (isPacketAvailable(null))
                        mMessageCallback.onMessage(getNext());
                    break;
                // Completes and reboots only while the apply timer is pending, so a pass after
                // that timer has been cleared is ignored.
                case OTA_SESSION_RESPONSE_VALIDATION_PASS:
                    Log.d(TAG, "received validation pass");
                    if (mOTAsessionApplyFailureEvent != null) {
                        mOTAsessionApplyFailureEvent.disarm();
                        mOTAsessionApplyFailureEvent = null;

                        mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_COMPLETE, 0, 0);
                        Log.d(TAG, "sending reboot");
                        mMessageCallback.onMessage(new UcbMsgConsoleReboot(0));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reports progress of the console's own firmware stages; the update type picks the status for
     * IN_PROGRESS, and any other type is reported as all updates complete.
     */
    public void handleOTASessionControl(UcbMsgFwUpdate msg) {
        NlsOTAApplyStatus type;
        if (msg.getUpdateType()== UcbMsgFwUpdate.UpdateType.BLE)
            type = NlsOTAApplyStatus.NLS_OTA_BLE_UPDATE;
        else if (msg.getUpdateType()== UcbMsgFwUpdate.UpdateType.BASE_ID)
            type = NlsOTAApplyStatus.NLS_OTA_SENSOR_UPDATE;
        else
            type = NlsOTAApplyStatus.NLS_OTA_ALL_UPDATES_COMPLETE;
        // The progress value is passed to the callback unchanged; FINISHED always reports 100.
        float progress = (float)msg.getUpdateProgress();

        switch (msg.getUpdateState()) {
            case IN_PROGRESS:
                mOtaApplyStatusCallback.onOTAApplyStatus(type, progress, 0);
                break;
            case ERROR:
                clearIsInOTA();
                mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_INTERNAL_ERROR, progress, 0);
                Log.e(TAG, "error on OTA: " + type.name());
                break;
            case FINISHED:
                clearIsInOTA();
                mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_ALL_UPDATES_COMPLETE, 100, 0);
                break;
        }

    }

    /*
    timeout related
     */

    protected NlsOnTimeoutEvent mSessionRequestTimeout = () -> {
        DEBUG_PRINT("timeout on request");
        // Clearing the reference makes a late ACCEPT fail the null check in
        // handleOTASessionControl, so a timed-out request cannot start a session.
        mOTAsessionReqFailureEvent = null;
        mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
    };

    /**
     * Fires when no validation reply follows the apply request; it reports a confirm timeout but
     * leaves the in-OTA flag set.
     */
    protected NlsOnTimeoutEvent mSessionApplyFailure = () -> {
        DEBUG_PRINT("timeout on session apply");
        mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
    };

    /**
     * Only sends a cancel request; the session state is cleared later, when the console's cancel
     * reply reaches handleOTASessionControl.
     */
    protected NlsOnTimeoutEvent mNVRAMeraseTimeout = () -> {
        DEBUG_PRINT("timeout on nvram erase");
        mMessageCallback.onMessage(new UcbMsgOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_CANCEL)));
    };


    @Override
    public boolean isPacketAvailable(MsgBleAck ack) {
        // Called after each write reply. It reports progress first and then either signals that
        // another packet is ready or, once the queue is empty, requests apply and starts the apply
        // timer.
        if(mIsInOta) {

            double percentage = getPercentComplete();

            Log.e(TAG, " " + percentage);
            mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_DATA_TRANSFER,  percentage, 0);

            if(hasNext()) {
                return true;
            }
            DEBUG_PRINT("sent all packets. Request apply ");
            mMessageCallback.onMessage(new UcbMsgOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_APPLY)));
            otaSessionApplyTimeOut();

        }else {
            Log.e(TAG, "ack for non UCB2_OTA when in UCB2_OTA!");
        }
        return false;
    }

    /**
     * Replaces any earlier apply timer reference without disarming it.
     */
    private void otaSessionApplyTimeOut() {
        this.mOTAsessionApplyFailureEvent = new NlsTimeoutEvent(OTA_SESSION_APPLY_TIMEOUT, mSessionApplyFailure, "otaSessApplyTimeout");
        this.mOTAsessionApplyFailureEvent.beginCountdown();
    }

    private void otaSessionReqTimeOut() {
        this.mOTAsessionReqFailureEvent = new NlsTimeoutEvent(OTA_SESSION_REQ_TIMEOUT, mSessionRequestTimeout,"otaSessReqTimeout");
        this.mOTAsessionReqFailureEvent.beginCountdown();
    }

    /**
     * Each status is forwarded to the callback. For the prepare status, the permission request and
     * its timer come first, so the request is sent before the callback sees the status.
     */
    private void otaStatus(NlsOTAApplyStatus status) {

        if(mOtaApplyStatusCallback != null) {
            switch (status) {
                case NLS_OTA_APPLY_PREPARE:
                    otaSessionReqTimeOut();

                    mMessageCallback.onMessage(new UcbMsgOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_PERMISSION)));
                    break;
                default:
                    break;
            }

            if(mOtaApplyStatusCallback != null) {
                mOtaApplyStatusCallback.onOTAApplyStatus(status, 0, 0);
            }

        }

    }

}
