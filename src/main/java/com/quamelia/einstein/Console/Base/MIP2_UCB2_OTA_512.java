/*
 * Reads a firmware package stored as hex text, checks its header and image checksums and its
 * hardware variant, and then drives the exchange that sends it to the console in 512-byte writes.
 * doInBackground does the parsing and validation off the UI thread, and its final APPLY_PREPARE
 * status reaches otaStatus on the UI thread, which starts a 62-second timer and asks the console
 * for permission. Console replies arrive through handleOTASessionControl, which moves through
 * accept, NVRAM erase, packet writes, apply and validation. The in-OTA flag, three timeout events
 * and the packet queue are shared by all of these steps, and register must be called before
 * execute.
 */
package com.quamelia.einstein.Console.Base;

import android.os.AsyncTask;
import android.util.Log;

import com.quamelia.einstein.Comm.Layers.CRC32;
import com.quamelia.einstein.Comm.MsgBleAck;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback;
import com.quamelia.einstein.MIP2.Constants.NlsOTAApplyStatus;
import com.quamelia.einstein.Util.BytesUtil;
import com.quamelia.einstein.Util.NlsTimeoutEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The task takes two strings, the package path and the hardware variant, and its progress values
 * are apply statuses that are forwarded to the registered callback.
 */
public class MIP2_UCB2_OTA_512 extends AsyncTask<String, NlsOTAApplyStatus, Void> implements iOTA {
    //
    public static String TAG = "MIP2_UCB2_OTA";
    //*********************************************************************************************************************************************************************************//
    //deBug
    private static boolean DEBUG = false;

    /**
     * Writes at error level only while DEBUG is true, so with DEBUG false these messages are
     * dropped.
     */
    private static void DEBUG_PRINT(String debugString) {
        if (DEBUG) {
            Log.e(TAG, debugString);
        }
    }

    //*********************************************************************************************************************************************************************************//
    //CallbackInterface

    public void register(OtaApplyStatusCallback statusCallback, OtaMessage messageCallback) {
        // Both callbacks are used without null checks once permission is requested, so this must
        // run before execute.
        mOtaApplyStatusCallback = statusCallback;
        mMessageCallback = messageCallback;
    }

    public interface OtaMessage {
        void onMessage(NlsTransport returnMsg);
    }

    private OtaApplyStatusCallback mOtaApplyStatusCallback;
    public OtaMessage mMessageCallback;

    public interface OtaObserver {
        void onOtaStatusUpdate(NlsOTAApplyStatus status);

        void onOtaStatusUpdate(UCB2_OtaSessionControl status);

        void onOtaClear();
    }

    //*********************************************************************************************************************************************************************************//

    private static final int OTA_SESSION_REQ_TIMEOUT = 62000;
    private static final int OTA_SESSION_NVRAM_ERASE_TIMEOUT = 20000;//20 seconds
    private static final int OTA_SESSION_APPLY_TIMEOUT = 10000;//10 seconds
    /**
     * Each timer guards one wait: the reply to the permission request, the NVRAM erase, and the
     * apply result after the last packet.
     */
    private NlsTimeoutEvent mOTAsessionReqFailureEvent;
    private NlsTimeoutEvent mOTAsessionEraseNVRAMtimeout;
    private NlsTimeoutEvent mOTAsessionApplyFailureEvent;

    /**
     * These are set in the order checked, so isFileValid is true only when the file opened and
     * both CRCs matched.
     */
    private boolean mIsHeaderValid = false;
    private boolean mIsPackageValid = false;
    private boolean misFileFound = false;
    private int mHeaderLength = 0;
    private int mMachineClass = 0;
    private int mSectorSize = 0;
    private int mImageSector = 0;
    private int mImageLength = 0;
    private int mImageCRC = 0;
    /**
     * Holds the whole decoded file, with the 22-byte header first and the image after it.
     */
    private byte[] mPackageBytes = null;

    /**
     * Filled once by generateOTApackets and drained from the front by getNext, so its size is the
     * number of writes still to send.
     */
    private ArrayList<MsgNvramLogicalWrite> mOtaPackets;
    private Object OTAlock = new Object();
    /**
     * Written under OTAlock but also read directly by isPacketAvailable, so it is volatile for
     * cross-thread visibility.
     */
    volatile public boolean mIsInOta = false;
    /**
     * Fixed when the packets are built and used as the denominator for progress.
     */
    private int mTotalPacketCount = 0;

    /**
     * The first argument becomes filePath[0] and the second filePath[1] in doInBackground.
     */
    public void execute(String otaFilePath, String hwVariant) {
        super.execute(otaFilePath, hwVariant);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected void onProgressUpdate(NlsOTAApplyStatus... values) {
        // Runs on the UI thread and handles only the first status passed to publishProgress.
        otaStatus(values[0]);
    }

    @Override
    protected Void doInBackground(String... filePath) {
        //read ota file from filepath
        Log.e(TAG, filePath[0]);

        File otaFile = new File(filePath[0]);
        // Only the first UTF-8 byte of the variant string is kept, and it is later compared with
        // the machine class.
        byte hwVariant = filePath[1].getBytes(Charset.forName("UTF-8"))[0];
        //add all lines into an ArrayList
        try (BufferedReader reader = new BufferedReader(new FileReader(otaFile))) {
            misFileFound = true;
            ArrayList<String> otaHex = new ArrayList<>();
            // Takes the first run of uppercase hex digits from each line and skips lines that have
            // none, so lowercase digits are not matched.
            Pattern pattern = Pattern.compile("[0-9A-F]+");
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher match = pattern.matcher(line);
                if (match.find()) {
                    otaHex.add(match.group());
                }
            }
            //create byte[]
            mPackageBytes = new byte[getFileSizeBytes(otaHex)];
            // i is the write position in mPackageBytes, and each line's bytes are appended right
            // after the previous line's bytes.
            int i = 0;
            for (String hexcode : otaHex) {
                int lineBytes = hexcode.length();
                byte[] pkg = new byte[lineBytes / 2];
                for (int c = 0; c < lineBytes; c += 2) {
                    // Two hex characters make one byte, for example "1F" gives (1 << 4) + 15 = 31.
                    pkg[c / 2] = (byte) ((Character.digit(hexcode.charAt(c), 16) << 4)
                            + Character.digit(hexcode.charAt(c + 1), 16));
                }
                System.arraycopy(pkg, 0, mPackageBytes, i, pkg.length);
                i += pkg.length;
            }
            //verify package
            int fileHeaderCRC = BytesUtil.reverseDecodeUint32(mPackageBytes, 0);
            // The header fields lie at offsets 0, 4, 8, 10, 12, 14 and 18, and together they fill
            // the 22 bytes that FILE_HEADER_LENGTH skips.
            mHeaderLength = BytesUtil.reverseDecodeUint32(mPackageBytes, 4);
            mMachineClass = BytesUtil.reverseDecodeUint16(mPackageBytes, 8);
            mSectorSize = BytesUtil.reverseDecodeUint16(mPackageBytes, 10);
            mImageSector = BytesUtil.reverseDecodeUint16(mPackageBytes, 12);
            mImageLength = BytesUtil.reverseDecodeUint32(mPackageBytes, 14);
            int fileImageCRC = BytesUtil.reverseDecodeUint32(mPackageBytes, 18);

            // Each CRC pass starts from a seed of -1, the value given to CRC32.calculate.
            int crc = -1;//crc init
            // The header CRC covers offset 4 up to mHeaderLength, so the stored CRC itself is left
            // out; a header length of 22 gives 18 bytes.
            crc = CRC32.calculate(crc, mPackageBytes, 4, mHeaderLength - 4);
            if (fileHeaderCRC != crc) {
                publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
                //file bad
                return null;
            } else {
                mIsHeaderValid = true;
                crc = -1;//crc init
                // The image CRC starts after the fixed 22-byte header and covers exactly
                // mImageLength bytes.
                crc = CRC32.calculate(crc, mPackageBytes, FILE_HEADER_LENGTH, mImageLength);
                if (fileImageCRC != crc) {
                    publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
                    //file bad
                    return null;
                } else {
                    mIsPackageValid = true;
                    // This check runs only after both CRCs pass, so a corrupt file reports a
                    // validation failure rather than a wrong variant.
                    if (mMachineClass != hwVariant) {
                        publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_INVALID_HW_VARIANT);//invalid file
                        return null;
                    } else {
                        //file good and variant is correct, lets go!
                    }
                }
            }
        } catch (FileNotFoundException e) {
            publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_NOT_FOUND);
            DEBUG_PRINT("File not found");
            return null;
        } catch (Exception e) {
            // This also catches the odd-digit-count exception from getFileSizeBytes, which is
            // reported as a validation failure.
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
            publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
            return null;
        }

        // The packets are built only after every check passes, and every failure path has already
        // returned.
        generateOTApackets();

        // This status makes otaStatus start the request timer and send the permission request on
        // the UI thread.
        publishProgress(NlsOTAApplyStatus.NLS_OTA_APPLY_PREPARE);

        return null;
    }

    /**
     * Sums the digits over all lines and halves the total, so an odd total throws instead of
     * leaving half a byte.
     */
    private static int getFileSizeBytes(ArrayList<String> lines) {
        int count = 0;
        for (String s : lines) {
            count += s.length();
        }
        if ((count % 2) > 0) {
            throw new RuntimeException("Half a byte?\r\n");
        }
        //there is 2 ascii characters for each byte
        return count / 2;
    }

    /**
     * misFileFound is set as soon as the file opens, so it can be true while this method still
     * returns false.
     */
    public boolean isFileValid() {
        return mIsHeaderValid && mIsPackageValid && misFileFound;
    }

    public boolean wasFileFound() {
        return misFileFound;
    }

    private final static int FILE_HEADER_LENGTH = 22;//to skip headder
    private final static int OTA_PACKET_LENGTH = 512;

    /**
     * Splits everything after the header into chunks of at most 512 bytes, in file order; for
     * example, 1200 bytes after the header give chunks of 512, 512 and 176, so three packets.
     */
    private void generateOTApackets() {
        mOtaPackets = new ArrayList<MsgNvramLogicalWrite>();

        int bytSent = FILE_HEADER_LENGTH;
        int bytRemaining = mPackageBytes.length - FILE_HEADER_LENGTH;
        byte[] msgPayload;
        while (bytRemaining > 0) {
            if (OTA_PACKET_LENGTH < bytRemaining) {
                msgPayload = new byte[OTA_PACKET_LENGTH];
            } else {
                msgPayload = new byte[bytRemaining];
            }
            bytRemaining -= msgPayload.length;

            System.arraycopy(mPackageBytes, bytSent, msgPayload, 0, msgPayload.length);

            bytSent += msgPayload.length;

            mOtaPackets.add(new MsgNvramLogicalWrite(MsgNvramLogicalWrite.TYPE_PACKAGE,//package
                    MsgNvramLogicalWrite.CMD_WRITE,
                    msgPayload));
        }
        mTotalPacketCount = mOtaPackets.size();

        DEBUG_PRINT("total packet count: " + mTotalPacketCount);
    }

    /**
     * Counts the packets already taken from the queue; with three packets and two still queued it
     * returns (3 - 2) / 3 * 100 = 33.3. It returns 1 before any packets exist.
     */
    private double getPercentComplete() {
        if (mOtaPackets != null) {

            return (double) (mTotalPacketCount - mOtaPackets.size()) / mTotalPacketCount * 100;//DIVIDE 0 ERROR without cast!
        }
        return 1;
    }

    private boolean hasNext() {
        return (mOtaPackets != null && mOtaPackets.size() > 0);
    }

    /**
     * Removes from the front so that writes go out in file order; it returns null when the queue
     * is empty or was never built.
     */
    public MsgNvramLogicalWrite getNext() {
        if (mOtaPackets != null && hasNext()) {
            return mOtaPackets.remove(0);
        }
        return null;
    }

    public boolean isInOTA() {
        synchronized (OTAlock) {
            return mIsInOta;
        }
    }

    public void setIsInOTA() {
        synchronized (OTAlock) {
            mIsInOta = true;
        }
    }

    /**
     * Only acts while in OTA, so repeated calls send at most one cancel. The lock is re-entered
     * through isInOTA, which is allowed because Java monitors are re-entrant.
     */
    public void clearIsInOTA() {
        synchronized (OTAlock) {
            if (isInOTA()) {
                //stop in progress timer
                if (mOTAsessionReqFailureEvent != null) {
                    mOTAsessionReqFailureEvent.disarm();
                }
                //tell console we want out
                mIsInOta = false;
                mMessageCallback.onMessage(new MsgBleOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_CANCEL)));
            }
        }
    }

    @Override
    public void handleDisconnect() {
        // The lost-connection status is reported only if a session was active, after the cancel
        // has been sent.
        if (isInOTA()) {
            clearIsInOTA();
            mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_ABORTED_LOST_CONNECTION, 0, 0);
        }
    }

    public void handleOTASessionControl(MsgBleOtaSessionControl msgOTASessionControl) {
        // Turns the raw byte back into the enum, and every branch needs the status callback, so
        // nothing runs until register has been called.
        UCB2_OtaSessionControl status = UCB2_OtaSessionControl.fromInt(msgOTASessionControl.mRawOtaSessionControl);
        if (mOtaApplyStatusCallback == null) {
            Log.e(TAG, "UCB2_OTA status not set");
        } else {
            Log.e(TAG, status.name());
            switch (status) {
                case OTA_SESSION_REQUEST_CANCEL://session cancelled
                    clearIsInOTA();//Clear in ota, cancel packet, also lets bike stop whatever its doing.
                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_CANCELED, 0, 0);
                    break;
                case OTA_SESSION_RESPONSE_REJECT://protocol breakdown
                    clearIsInOTA();
                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_REJECTED, 0, 0);
                    break;
                case OTA_SESSION_REQUEST_APPLY://wants to apply packets
                    mMessageCallback.onMessage(new MsgBleOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_APPLY)));
                    break;
                case OTA_SESSION_RESPONSE_TIMEOUT://timeout hit
                    clearIsInOTA();
                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
                    break;
                case OTA_SESSION_RESPONSE_ACCEPT://allows ota, start send
                    // Acts only while the request timer is still pending and no session is active,
                    // so a duplicate accept, or one that arrives after the request timer has fired
                    // and cleared itself, is ignored.
                    if (mOTAsessionReqFailureEvent != null && !isInOTA()) {
                        mOTAsessionReqFailureEvent.disarm();
                        mOTAsessionReqFailureEvent = null;
                        mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_WAITING, 0, 0);
                        //set flag.
                        setIsInOTA();
                        //2. wait for nvram to wipe, 3. write packets
                        //wait for NVRAM to zero out before we send packet store packet
                        mOTAsessionEraseNVRAMtimeout = new NlsTimeoutEvent(OTA_SESSION_NVRAM_ERASE_TIMEOUT,
                                () -> mMessageCallback.onMessage(new MsgBleOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_CANCEL))), "otaNVRAMeraseTimeout");
                        // If the erase-complete reply does not come within 20 seconds, a cancel is
                        // sent to the console.
                        mOTAsessionEraseNVRAMtimeout.beginCountdown();
                        //wait for NVRAM to wipe
                        mMessageCallback.onMessage(new MsgNvramLogicalWrite(
                                MsgNvramLogicalWrite.TYPE_PACKAGE,//package
                                MsgNvramLogicalWrite.CMD_PREPARE,
                                null));
                    }
                    break;
                case OTA_SESSION_RESPONSE_ERASE_COMPLETE://NVram erased
                    //cancel erase nvram timer
                    mOTAsessionEraseNVRAMtimeout.disarm();
                    // isPacketAvailable reports progress before getNext removes the packet, so the
                    // first write is reported as 0%.
                    if (isPacketAvailable(null)) {//send a packet
                        mMessageCallback.onMessage(getNext());
                    }
                    break;
                case OTA_SESSION_RESPONSE_PACKET_WRITTEN://packet written and acked
                    //send next packet
                    if (isPacketAvailable(null)) {//send next packet
                        mMessageCallback.onMessage(getNext());
                    }
                    break;
                case OTA_SESSION_RESPONSE_VALIDATION_PASS://valid it sent
                    // The apply timer exists only after the last packet, so a pass that arrives
                    // earlier is ignored.
                    if (mOTAsessionApplyFailureEvent != null) {
                        clearIsInOTA();
                        mOTAsessionApplyFailureEvent.disarm();
                        mOTAsessionApplyFailureEvent = null;
                        mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_COMPLETE, 0, 0);
                        mMessageCallback.onMessage(new MsgConsoleReboot(0));
                    }
                    break;
                case OTA_SESSION_RESPONSE_VALIDATION_FAIL://invalid crc
                    clearIsInOTA();
                    if (mOTAsessionApplyFailureEvent != null) {
                        mOTAsessionApplyFailureEvent.disarm();
                    }
                    mOTAsessionApplyFailureEvent = null;
                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_FAILS_VALIDATION, 0, 0);
                    break;
            }
        }
    }

    /**
     * Reports progress, and either confirms that a packet is queued or, when the queue is empty,
     * asks the console to apply and starts the apply timer. It returns false outside OTA.
     */
    public boolean isPacketAvailable(MsgBleAck lastAck) { //does it have another packet now?
        if (mIsInOta) {
            double progresspercent = getPercentComplete();
            Log.e(TAG, " " + progresspercent);
            mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_DATA_TRANSFER, progresspercent, 0);

            if (!hasNext()) {
                // This branch runs when the reply for the last packet arrives, so the apply
                // request follows the final write.
                mMessageCallback.onMessage(new MsgBleOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_APPLY)));
                otaSessionApplyTimeOut();
            } else {
                return true;
            }

        } else {
            Log.e(TAG, "ack for non UCB2_OTA when in UCB2_OTA!");//in case of an ack came in when not in OTA
        }

        return false;
    }

    //after all packets are sent, wait for the console to report the apply result
    private void otaSessionApplyTimeOut() {
        // If no validation result comes within 10 seconds, the expiry reports a confirm timeout.
        mOTAsessionApplyFailureEvent = new NlsTimeoutEvent(OTA_SESSION_APPLY_TIMEOUT,
                () -> mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0), "otaSessApplyTimeout");
        mOTAsessionApplyFailureEvent.beginCountdown();

    }

    private void otaSessionReqTimeOut() {
        // The expiry clears its own field, which makes a later accept fail the guard in
        // handleOTASessionControl.
        mOTAsessionReqFailureEvent = new NlsTimeoutEvent(OTA_SESSION_REQ_TIMEOUT,
                () -> {
                    mOTAsessionReqFailureEvent = null;
                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
                }, "otaSessReqTimeout");
        mOTAsessionReqFailureEvent.beginCountdown();
    }

    /**
     * Only APPLY_PREPARE causes an action here; every status, including that one, is then
     * forwarded to the callback with zero progress.
     */
    private void otaStatus(NlsOTAApplyStatus status) {
        //update
        if (mOtaApplyStatusCallback != null) {
            switch (status) {
                case NLS_OTA_APPLY_PREPARE:
                    //start timer for when this fails
                    otaSessionReqTimeOut();
                    mMessageCallback.onMessage(new MsgBleOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_PERMISSION)));
                    break;
                default:
                    break;
            }
            if (mOtaApplyStatusCallback != null)
                mOtaApplyStatusCallback.onOTAApplyStatus(status, 0, 0);
        }//end if not NULL
    }
}
