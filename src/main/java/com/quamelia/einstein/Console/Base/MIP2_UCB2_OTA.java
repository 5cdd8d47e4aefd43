/*
 * Reads an OTA package from a text file of hex lines on a background thread, checks its header
 * CRC, image CRC and machine class, and splits everything after the 22-byte header into NVRAM
 * write messages of up to 2048 bytes. It then drives a session handshake with the device.
 * onProgressUpdate hands the parse result to otaStatus, which on success starts the request timer
 * and asks the device for permission. handleOTASessionControl then reacts to each device response,
 * sending prepare, the packets one by one through isPacketAvailable and getNext, and finally the
 * apply request. register supplies the two callbacks every later step uses to report status and
 * send messages, and mIsInOta marks a running session.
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
 * AsyncTask whose parameters are the file path and hardware string and whose progress values are
 * NlsOTAApplyStatus codes, so the parse result reaches the UI thread through publishProgress.
 */
public class MIP2_UCB2_OTA  extends AsyncTask<String, NlsOTAApplyStatus, Void> implements iOTA
{

    public static String TAG = "MIP2_UCB2_OTA";
    /**
     * Only gates the logging in DEBUG_PRINT.
     */
    private static boolean DEBUG = true;

/*/---------------------------------------------------------------------------------------------/*/
    //                                  package header fields
/*/---------------------------------------------------------------------------------------------/*/
    //Interfaces are implicitly static, nested or not, because there is no implementation code
    // associated with the interface that could require a particular outer instance.
    //
    public interface OtaObserver
    {
        public void onOtaStatusUpdate(NlsOTAApplyStatus status);
        public void onOtaStatusUpdate(UCB2_OtaSessionControl status);
        public void onOtaClear();
    };

    /**
     * Set once the header CRC matches; isFileValid needs it together with the two flags below.
     */
    private boolean mIsHeaderValid = false;
    /**
     * Set only after both CRCs and the machine class check pass.
     */
    private boolean mIsPackageValid = false;
    /**
     * Set as soon as the reader opens, before any parsing, so it alone says nothing about the
     * content.
     */
    private boolean misFileFound = false;
    /**
     * The values below are decoded from fixed header offsets in doInBackground.
     */
    private int mHeaderLength = 0;
    private int mMachineClass = 0;
    private int mSectorSize = 0;
    private int mImageSector =  0;
    private int mImageLength = 0;
    private int mImageCRC = 0;
    /**
     * The whole decoded file, header included; packets are cut from offset 22 onward.
     */
    private byte[] mPackageBytes = null;

    /**
     * Countdown handed to NlsTimeoutEvent while waiting for the device to grant the session; the
     * apply and erase values below are used the same way.
     */
    private static final int OTA_SESSION_REQ_TIMEOUT = 62000;
    private static final int OTA_SESSION_APPLY_TIMEOUT = 10000;
    private static final int OTA_SESSION_NVRAM_ERASE_TIMEOUT = 20000;

    // boolean that is set when the thread/ble is in OTA mode
    private Object OTAlock = new Object();
    /**
     * Written under OTAlock by the setters, but isPacketAvailable reads it directly, so volatile
     * keeps that read current.
     */
    public volatile boolean mIsInOta = false;

    /**
     * Timers for the permission request, the apply step and the NVRAM erase; each is disarmed when
     * its awaited response arrives.
     */
    private NlsTimeoutEvent mOTAsessionReqFailureEvent;
    private NlsTimeoutEvent mOTAsessionApplyFailureEvent;
    private NlsTimeoutEvent mOTAsessionEraseNVRAMtimeout;

    private OtaApplyStatusCallback mOtaApplyStatusCallback;
    /**
     * Sink for every outgoing message: session controls, NVRAM writes and the reboot request.
     */
    public OtaMessage mMessageCallback;
    public interface OtaMessage
    {
        void onMessage(NlsTransport nlsTransport);
    }

    // NLS OTA packet properties
    private ArrayList<MsgNvramLogicalWrite > mOtaPackets;
    /**
     * Fixed when the packets are generated, so it stays the denominator while the queue drains.
     */
    private int mTotalPacketCount = 0;


    /**
     * Must run before the session starts, because the response handlers and timers use both
     * callbacks.
     */
    public void register(OtaApplyStatusCallback status, OtaMessage message)
    {
        mOtaApplyStatusCallback = status;
        mMessageCallback = message;
    }

    @Override
    public void execute(String fileName, String hwVersion)
    {
      // The path must come first and the hardware string second, the order doInBackground reads
      // them.
      super.execute(fileName, hwVersion);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }


    @Override
    protected void onPostExecute(Void aVoid)
    {
        super.onPostExecute(aVoid);
    }


    @Override
    protected void onProgressUpdate(NlsOTAApplyStatus... s)
    {
        // Only the first status is used; doInBackground publishes one at a time.
        NlsOTAApplyStatus msg = (s[0]);
        otaStatus(msg);
    }

    @Override
    protected Void doInBackground(String... params)
    {
        // params[0] is the OTA file path.
        Log.e(TAG, params[0]);

        File otaFile = new File(params[0]);
        // Only the first UTF-8 byte of the hardware string is kept; for "3" that is 0x33, so the
        // header machine class must be 51.
        byte machineClass = params[1].getBytes(Charset.forName("UTF-8"))[0];

        // FileReader throws FileNotFoundException here, which gets its own status below;
        // try-with-resources closes the reader on every return.
        try (BufferedReader br = new BufferedReader(new FileReader(otaFile)))
        {
            misFileFound = true;
            String line;
            ArrayList<String> hexBytes = new ArrayList<>();
            // Only uppercase hex digits match, and find keeps just the first run on each line; for
            // ":10AB" that is "10AB". A lowercase digit ends a run, and lines with no match are
            // skipped.
            Pattern hexPattern = Pattern.compile("[0-9A-F]+");
            while ((line = br.readLine()) != null)
            {
                Matcher matchHex = hexPattern.matcher(line);
                if ( matchHex.find() )
                {
                    hexBytes.add(matchHex.group());
                }

            }//end for each line
            //converts the lines collected to one byte array
            mPackageBytes = new byte[getFileSizeBytes(hexBytes)];
            int stream_pos = 0;
            for (String hex : hexBytes)
            {
                // Each line is decoded in pairs; a line with an odd count throws on its last pair
                // even when the total is even, which also ends as a validation failure.
                int len = hex.length();
                byte[] data = new byte[len / 2];
                for (int i = 0; i < len; i += 2)
                {
                    // High digit shifted into the top nibble: "A5" gives 10<<4 plus 5, 165, stored
                    // as byte -91.
                    data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                            + Character.digit(hex.charAt(i+1), 16));
                }
                System.arraycopy(data, 0, mPackageBytes, stream_pos, data.length);
                stream_pos+=data.length;
            }
            // Header layout by offset: CRC at 0, header length at 4, machine class at 8, sector
            // size at 10, image sector at 12, image length at 14 and image CRC at 18, with the
            // image starting at 22.
            int headerCrc = BytesUtil.reverseDecodeUint32(mPackageBytes, 0);
            mHeaderLength =BytesUtil.reverseDecodeUint32(mPackageBytes, 4);
            mMachineClass =BytesUtil.reverseDecodeUint16(mPackageBytes, 8);
            mSectorSize =BytesUtil.reverseDecodeUint16(mPackageBytes, 10);
            mImageSector =BytesUtil.reverseDecodeUint16(mPackageBytes, 12);
            mImageLength =BytesUtil.reverseDecodeUint32(mPackageBytes, 14);
            int imageCrc =BytesUtil.reverseDecodeUint32(mPackageBytes, 18);
            //headerCrc check
            int calc_crc = CRC32.calculate(-1, mPackageBytes, 4, mHeaderLength - 4);
            if (headerCrc != calc_crc)
            {
                publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
                return null;
            }
            else
            {
                mIsHeaderValid = true;
                // The image CRC covers mImageLength bytes starting right after the header at
                // offset 22.
                calc_crc = CRC32.calculate(-1, mPackageBytes, 22, mImageLength);
                //imageCRC check
                if (imageCrc != calc_crc)
                {
                    publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
                    return null;
                }else
                {
                    // machine class compare
                    if (mMachineClass != machineClass)
                    {
                        publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_INVALID_HW_VARIANT);
                        return null;
                    }

                }
            }
        }
        catch (FileNotFoundException e)
        {
            // A missing file gets its own status, apart from content failures.
            publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_NOT_FOUND);
            DEBUG_PRINT("File not found");
            return null;
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
           e.printStackTrace();
            // all errors are assumed not valid
            publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
            return null;
        }

        // Only reached after all checks pass; publishing APPLY_PREPARE is what makes otaStatus
        // start the device handshake.
        mIsPackageValid = true;
        generateOTApackets();
        publishProgress(NlsOTAApplyStatus.NLS_OTA_APPLY_PREPARE);
        return null;
    }
    /**
     * Two hex digits make one byte: lines of 32 and 10 digits give 21 bytes, while 33 and 10
     * throw.
     */
    private static int getFileSizeBytes(ArrayList<String> intelHexFile)
    {

        int fileSizeBytes = 0;
        for (String hex : intelHexFile)
        {
            fileSizeBytes+=hex.length();
        }
        if (fileSizeBytes%2 > 0)
        {
            throw new RuntimeException("Half a byte?\r\n");
        }
        return fileSizeBytes/2;
    }


    public boolean isFileValid()
    {

        // True only after a fully validated parse, since the last two flags are set just before
        // success.
        return mIsHeaderValid && mIsPackageValid && misFileFound;
    }

    public boolean wasFileFound()
    {
        return misFileFound;
    }

    // The OTA packets exclude the header since they are not needed
    private void generateOTApackets()
    {
        mOtaPackets = new ArrayList<>();
        int packetStartRef = 22;
        int packetByteLength = (mPackageBytes.length-packetStartRef);
        while (packetByteLength>0)
        {
            int usePayloadLength;
            if (2048 < packetByteLength)
            {
                usePayloadLength = 2048;
            }else
            {
                usePayloadLength = packetByteLength;
            }
            byte[] tempPayload = new byte[usePayloadLength];
            packetByteLength-=tempPayload.length;
            System.arraycopy(mPackageBytes,packetStartRef,tempPayload,0,
                    tempPayload.length);
            packetStartRef+=tempPayload.length;
            mOtaPackets.add(new MsgNvramLogicalWrite(MsgNvramLogicalWrite.TYPE_PACKAGE, MsgNvramLogicalWrite.CMD_WRITE,
                                                      tempPayload));
        }

        mTotalPacketCount = mOtaPackets.size();
        DEBUG_PRINT("total packet count: "+mTotalPacketCount );
    }

    private double getPercentComplete()
    {
        // With no packets generated yet the method reports 1 rather than 0.
        double pct = 1;
        if (mOtaPackets != null)
        {
            // Sent share of the total: with 3 packets and 1 left this is 2/3*100, about 66.7; an
            // empty list with a total of zero gives NaN.
            pct = (mTotalPacketCount - mOtaPackets.size())/
                    ((double)mTotalPacketCount)* 100;
        }
        return pct;
    }

    private boolean hasNext()
    {
        return mOtaPackets != null && mOtaPackets.size() > 0;
    }

    @Override
    public MsgNvramLogicalWrite getNext()
    {
        MsgNvramLogicalWrite nvramWritePacket = null;
        if (mOtaPackets != null && hasNext())
        {
            // Removes the head, so each packet is handed out once and in file order; null when the
            // queue is empty.
            nvramWritePacket = mOtaPackets.remove(0);
        }
        return nvramWritePacket;
    }


    //******************************************************************************//
    //                                                                              //
    //   OTA ble device interaction/control functions                               //
    //                                                                              //
    //******************************************************************************//


    @Override
    public boolean isInOTA()
    {
        // OTAlock is reentrant, so clearIsInOTA can call this while already holding it.
        synchronized (OTAlock)
        {
            return mIsInOta;
        }
    }

    @Override
    public void setIsInOTA()
    {
        synchronized (OTAlock)
        {
            mIsInOta = true;
        }
    }

    @Override
    public void clearIsInOTA()
    {
        // Disarms the request and erase timers but not the apply timer, which the apply-related
        // handlers disarm themselves.
        synchronized (OTAlock)
        {
            if (mOTAsessionReqFailureEvent != null)
            {
                mOTAsessionReqFailureEvent.disarm();
            }
            if (mOTAsessionEraseNVRAMtimeout != null)
            {
                mOTAsessionEraseNVRAMtimeout.disarm();
            }
            // The cancel is sent only when a session was active, so repeated calls send it once.
            if (isInOTA())
            {

                mIsInOta = false;
                // send abandon/cancel stage of OTA to receiver
                mMessageCallback.onMessage
                        (
                                new MsgBleOtaSessionControl
                                        (
                                                UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_CANCEL)
                                        )
                        );
            }
        }
    }

    @Override
    public void handleDisconnect()
    {
        // Only an active session is torn down; the abort status is reported after the cancel has
        // been sent.
        if (isInOTA())
        {
            clearIsInOTA();
            mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_ABORTED_LOST_CONNECTION,
                    0,
                    0);
        }
    }
    @Override
    public void handleOTASessionControl(MsgBleOtaSessionControl ota)
    {
        // Raw control byte from the device, mapped to the session enum.
        UCB2_OtaSessionControl ucb2Ota = UCB2_OtaSessionControl.fromInt(ota.mRawOtaSessionControl);

        // Without register nothing can be reported or sent, so the response is dropped.
        if (mOtaApplyStatusCallback == null)
        {
            Log.e(TAG, "UCB2_OTA status not set");

            return;
        }

        Log.e(TAG, ucb2Ota.name());
        switch (ucb2Ota)
        {
            case OTA_SESSION_REQUEST_CANCEL:
                // all cancel session requests are treated as coming from the user
                clearIsInOTA();
                // Reported after clearIsInOTA, which sends a cancel back only if a session was
                // active.
                mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_CANCELED, 0, 0);

                break;
            case OTA_SESSION_RESPONSE_ACCEPT:
                // the device permitted the ota session; dismiss the permission timeout
                if (mOTAsessionReqFailureEvent != null && !isInOTA())
                {
                    mOTAsessionReqFailureEvent.disarm();
                    mOTAsessionReqFailureEvent = null;
                    // waiting app to install ota file
                    mOtaApplyStatusCallback.onOTAApplyStatus
                            (NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_WAITING,
                                    0,
                                    0
                            );

                    // we are in a OTA session
                    setIsInOTA();
                    // start the erase NVRAM timeout event

                    mOTAsessionEraseNVRAMtimeout = new NlsTimeoutEvent(OTA_SESSION_NVRAM_ERASE_TIMEOUT,
                            () ->
                            {
                                // cancel the session
                                mMessageCallback.onMessage
                                        (
                                                new MsgBleOtaSessionControl
                                                        (
                                                                UCB2_OtaSessionControl.getByte
                                                                (
                                                                        UCB2_OtaSessionControl.OTA_SESSION_REQUEST_CANCEL
                                                                )
                                                        )
                                        );
                            },
                            "otaNVRAMeraseTimeout"
                    );

                    // The erase countdown starts before the prepare write; on expiry it only sends
                    // a cancel and leaves mIsInOta as it is.
                    mOTAsessionEraseNVRAMtimeout.beginCountdown();
                    // erase NVRAM
                    mMessageCallback.onMessage
                            (
                                    new MsgNvramLogicalWrite
                                            (
                                                MsgNvramLogicalWrite.TYPE_PACKAGE,
                                                MsgNvramLogicalWrite.CMD_PREPARE,
                                                null
                                            )
                            );

                }
                break;
            case OTA_SESSION_RESPONSE_REJECT:
                // The user has a waiting confirmation dialog so dismiss it
                clearIsInOTA();

                // Reported after the local session state is cleared.
                mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_REJECTED, 0, 0);

                break;
            case OTA_SESSION_RESPONSE_TIMEOUT:
                // the confirmation on the console timed out

                clearIsInOTA();
                // The device's confirmation timeout ends the session the same way as a rejection.
                mOtaApplyStatusCallback.onOTAApplyStatus
                        (
                                NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT,
                                0, 0
                        );

                break;
            case OTA_SESSION_REQUEST_APPLY:
                // The device's apply request is echoed straight back as an apply request.
                mMessageCallback.onMessage
                        (
                                new MsgBleOtaSessionControl
                                        (
                                                UCB2_OtaSessionControl.getByte
                                                        (
                                                            UCB2_OtaSessionControl.OTA_SESSION_REQUEST_APPLY
                                                        )
                                        )
                        );

                break;
            case OTA_SESSION_RESPONSE_VALIDATION_FAIL:

                // The apply timer is disarmed and dropped so its expiry cannot also report a
                // timeout.
                clearIsInOTA();
                if (mOTAsessionApplyFailureEvent != null)
                {
                    mOTAsessionApplyFailureEvent.disarm();
                }
                mOTAsessionApplyFailureEvent = null;
                mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_FAILS_VALIDATION, 0,0);
                break;
            case OTA_SESSION_RESPONSE_ERASE_COMPLETE:
                // send packet(first packet)
                // and wait for reply(pct++)
                // when complete send next
                // when done send apply
                mOTAsessionEraseNVRAMtimeout.disarm();

                // The ack argument is not read by isPacketAvailable, so null is passed.
                if (isPacketAvailable(null))
                {
                    mMessageCallback.onMessage(getNext());
                }
                break;
            case OTA_SESSION_RESPONSE_PACKET_WRITTEN:

                // Each written confirmation pulls the next packet, keeping one write in flight at
                // a time.
                if (isPacketAvailable(null))
                {
                    mMessageCallback.onMessage(getNext());
                }
                break;
            case OTA_SESSION_RESPONSE_VALIDATION_PASS:
                // if we are waiting for an apply status then we shall accept the
                // packet else  not
                if (mOTAsessionApplyFailureEvent != null)
                {
                    clearIsInOTA();
                    mOTAsessionApplyFailureEvent.disarm();
                    mOTAsessionApplyFailureEvent = null;
                    mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_COMPLETE, 0,0);
                    // ask the console to reboot
                    mMessageCallback.onMessage(new MsgConsoleReboot(0));
                }
                break;
            default:
                break;
        }
    }

    // this is not thread safe
    @Override
    public boolean isPacketAvailable(MsgBleAck ackFrom)
    {
        // Progress is reported on every call, before checking the queue. With 3 packets it reads 0
        // at erase complete, then 33.3 and 66.7, and 100 after the last write, when the apply
        // request goes out.
        if (mIsInOta)
        {

            double pct = getPercentComplete();
            Log.e(TAG," "+pct);
            mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_DATA_TRANSFER, pct, 0);

            // When the queue is empty the method sends the apply request, starts the apply timer
            // and returns false so no packet is sent.
            if (hasNext())
            {
                return true;
            }else
            {
                // all packets sent, request the apply
                mMessageCallback.onMessage
                (
                        new MsgBleOtaSessionControl
                                (
                                        UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_APPLY)
                                )
                );
                otaSessionApplyTimeOut();
            }
        }else
        {
            Log.e(TAG, "ack for non UCB2_OTA when in UCB2_OTA!");
        }
        return false;
    }

    private void otaSessionApplyTimeOut()
    {
        // On expiry the session is cleared and reported as a confirmation timeout; a later
        // validation pass is ignored because the timer is still held.
        mOTAsessionApplyFailureEvent = new NlsTimeoutEvent(
                OTA_SESSION_APPLY_TIMEOUT,
                () -> {clearIsInOTA(); mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);},
                "otaSessApplyTimeout"
        );
        mOTAsessionApplyFailureEvent.beginCountdown();
    }
    private void otaSessionReqTimeOut()
    {
        // On expiry this only reports a timeout; it does not clear the session or the timer field.
        mOTAsessionReqFailureEvent = new NlsTimeoutEvent(
                OTA_SESSION_REQ_TIMEOUT,
                () -> {mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);},
                "otaSessReqTimeout"
        );
        mOTAsessionReqFailureEvent.beginCountdown();
    }

    //*==============================================================================================*//
    //                                  OTA statii handlers                                           //
    //*==============================================================================================*//
    private void otaStatus(NlsOTAApplyStatus status)
    {
        if (mOtaApplyStatusCallback != null)
        {

            switch (status)
            {
                // Successful validation starts the permission countdown first, then asks the
                // device for an OTA session.
                case NLS_OTA_APPLY_PREPARE:

                    otaSessionReqTimeOut();
                    mMessageCallback.onMessage
                            (
                                    new MsgBleOtaSessionControl
                                            (
                                                    UCB2_OtaSessionControl.getByte
                                                            (
                                                                UCB2_OtaSessionControl.OTA_SESSION_REQUEST_PERMISSION
                                                            )
                                            )
                            );

                    break;
                default:
                    break;
            }

            // fires event on the event handler, that is defined by
            // the caller of this method.
            if (mOtaApplyStatusCallback != null)
            {
                // Every status, APPLY_PREPARE included, is also forwarded to the registered
                // callback.
                mOtaApplyStatusCallback.onOTAApplyStatus(status, 0, 0);
            }
        }
    }


    /**
     * Logs at error level, and only while DEBUG is set.
     */
    private static void DEBUG_PRINT(String x)
    {
        if (DEBUG)
        {
            Log.e(TAG,x);
        }
    }

}
