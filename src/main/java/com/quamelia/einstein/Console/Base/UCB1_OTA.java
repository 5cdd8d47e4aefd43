/*
 * Loads an OTA package from a text file of hex digits on a background thread, checks its header
 * CRC, image CRC and machine class against the hardware variant, and splits everything after the
 * 22-byte header into NVRAM write packets. Each loading result goes through publishProgress to
 * otaStatus on the UI thread, which on success notifies the observer and arms the session request
 * timer. Packets are then handed out one at a time by getNext, and isPacketAvailable is called on
 * each write ack; when none remain it reports the apply step and arms the apply timer. Session
 * control messages and disconnects end the session through clearIsInOTA and report the outcome to
 * the status callback.
 */
package com.quamelia.einstein.Console.Base;

import android.os.AsyncTask;
import android.util.Log;

import com.quamelia.einstein.Comm.Layers.CRC32;
import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.MsgBleAck;
import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback;
import com.quamelia.einstein.MIP2.Constants.NlsOTAApplyStatus;
import com.quamelia.einstein.Util.BytesUtil;
import com.quamelia.einstein.Util.NlsTimeoutEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles the OTA logic for UCB1 consoles.
 * The package file is read and validated in an AsyncTask.
 */

public class UCB1_OTA extends AsyncTask<String, NlsOTAApplyStatus, Void> implements iOTA {

    /**
     * Session request timer of 62 seconds (1000 ms × 62) for an accept to arrive before the
     * callback hears a confirm timeout.
     */
    private static final int OTA_SESSION_REQ_TIMEOUT = 1000 * 62;
    /**
     * Apply timer of 10 seconds, started once the last packet's ack has been handled.
     */
    private static final int OTA_SESSION_APPLY_TIMEOUT = 1000 * 10;
    /**
     * Guards mIsInOta; clearIsInOTA re-enters it through isInOTA, which Java monitors allow on the
     * same thread.
     */
    private Object OTAlock = new Object();

	private boolean misFileFound;
	private int mTotalPacketCount;
    private ArrayList<MsgNvramLogicalWrite> mOtaPackets;
	private boolean mIsHeaderValid = false, mIsPackageValid = false;
	/**
	 * Header fields read by doInBackground from fixed offsets of the package: header length at 4,
	 * machine class at 8, sector size at 10, image sector at 12, image length at 14.
	 */
	private int mHeaderLength = 0, mMachineClass = 0, mSectorSize = 0, mImageSector = 0, mImageLength = 0,
				mImageCRC = 0;
	public volatile boolean mIsInOta = false;
	private NlsTimeoutEvent mOTAsessionReqFailureEvent, mOTAsessionApplyFailureEvent;
	public static String TAG = "UCB1_OTA";
	private static boolean DEBUG = true;
	private static void DEBUG_PRINT(String arg){ if (DEBUG) Log.d(TAG, arg); }
	private byte[] mPackageBytes = null;
	private OtaObserver mOtaObserver;
	private OtaApplyStatusCallback mOtaApplyStatusCallback;
	/**
	 * Must be called before execute and before each new session, because the prepare path and the
	 * session handlers call the observer and callback, and clearIsInOTA drops the observer.
	 */
	public void register(OtaObserver ota, OtaApplyStatusCallback cb){
		mOtaObserver = ota;
		mOtaApplyStatusCallback = cb;
	}
	public interface OtaObserver{
		void onOtaStatusUpdate(UCB1_OtaSessionControl status);
		void onOtaStatusUpdate(NlsOTAApplyStatus status);
		void onOtaClear();
	}
	@Override
	public void execute(String m, String h) {
		super.execute(m, h);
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
		// publishProgress is always called with a single status here, so only the first value is
		// read.
		otaStatus(values[0]);
	}

    /**
     * Reads and validates the OTA package file (path, hardware variant), then prepares the packets.
     */
    @Override
    protected Void doInBackground(String... strings) {
	    File f = new File(strings[0]);
	    String h = strings[1];
        try {
            BufferedReader reader = new BufferedReader(new FileReader(f));
            misFileFound = true;
            try {

                ArrayList<String> lines = new ArrayList<String>();
                // Only the first run of uppercase hex digits on each line is kept, and lines
                // without one are skipped; for example "  0A1B zz" yields "0A1B".
                Pattern p = Pattern.compile("[0-9A-F]+");
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = p.matcher(line);
                    if (m.find()) lines.add(m.group());
                }
                // Each kept line must have an even digit count, otherwise indexing below throws
                // and the outer catch reports a validation failure.
                mPackageBytes = new byte[getFileSizeBytes(lines)];
                int nextByte = 0;
                for (String l : lines) {
                    int len = l.length();
                    byte[] data = new byte[len / 2];
                    for (int i = 0; i < len; i += 2) {
                        // High digit shifted by four plus low digit, so "A5" gives 10 << 4 + 5 =
                        // 165, stored as the byte -91.
                        data[i / 2] = (byte) ((Character.digit(l.charAt(i), 16) << 4)
                                + Character.digit(l.charAt(i + 1), 16));
                    }
                    System.arraycopy(data, 0, mPackageBytes, nextByte, data.length);
                    nextByte += data.length;
                }
                //verify crc of header
                int headerCRC = BytesUtil.reverseDecodeUint32(mPackageBytes, 0);
                // the following lines update member attributes used elsewhere

                mHeaderLength = BytesUtil.reverseDecodeUint32(mPackageBytes, 4);
                mMachineClass = BytesUtil.reverseDecodeUint16(mPackageBytes, 8);
                mSectorSize = BytesUtil.reverseDecodeUint16(mPackageBytes, 10);
                mImageSector = BytesUtil.reverseDecodeUint16(mPackageBytes, 12);
                mImageLength = BytesUtil.reverseDecodeUint32(mPackageBytes, 14);
                int imageCRC = BytesUtil.reverseDecodeUint32(mPackageBytes, 18);

                // The header CRC covers mHeaderLength − 4 bytes from offset 4, just past the
                // stored CRC; with a header length of 22 that is bytes 4 to 21, seeded with -1.
                if (headerCRC != CRC32.calculate(-1, mPackageBytes, 4, mHeaderLength - 4)) {
                    DEBUG_PRINT("header crc mismatch");
                    publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
                    // Returning inside the try still runs the finally block, and it skips packet
                    // generation below.
                    return null;
                }


                mIsHeaderValid = true;
                // The image CRC covers mImageLength bytes from the fixed offset 22, not from
                // mHeaderLength.
                if (imageCRC != CRC32.calculate(-1, mPackageBytes, 22, mImageLength)) {
                    DEBUG_PRINT("image CRC mismatch");
                    publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
                    return null;
                }

                char chipType = 0;
                try {
                    // The first character's code is compared with the machine class, so variant
                    // "A" matches class 65; if reading it throws, chipType stays 0 and only class
                    // 0 matches.
                    chipType = h.toCharArray()[0];
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    e.printStackTrace();
                }

                if (mMachineClass != chipType) {
                    DEBUG_PRINT("machine class and hardware variant do not match");
                    publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_INVALID_HW_VARIANT);
                    return null;
                }
                mIsPackageValid = true;

            } finally {
                reader.close();
            }
        } catch (FileNotFoundException fnfe) {
            // Thrown by the FileReader constructor before misFileFound is set, so wasFileFound
            // stays false and mPackageBytes stays null.
            publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_NOT_FOUND);
            DEBUG_PRINT("File not found");
        } catch (Exception e) {
            // Clearing the bytes makes the null check below skip packet generation.
            mPackageBytes = null;
            publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
        // nothing was read and validated, so there are no packets to prepare
        if (mPackageBytes == null) return null;
        generateOTApackets();
        // Reaches otaStatus on the UI thread, which arms the session request timer.
        publishProgress(NlsOTAApplyStatus.NLS_OTA_APPLY_PREPARE);
        return null;
    }

    /**
     * Sums the digits of all lines and halves them, so lines of 44 and 6 digits give 25 bytes; an
     * odd total throws.
     */
    private static int getFileSizeBytes(ArrayList<String> lines) {
        int nc = 0;
        for (String l : lines) nc += l.length();
        if (nc % 2 > 0) throw new RuntimeException("Half a byte?\r\n");
        return nc / 2;
    }

	/**
	 *
	 * @return is the OTA file valid and available to be loaded
	 */
	public boolean isFileValid(){ return mIsHeaderValid && mIsPackageValid && misFileFound; }
	public boolean wasFileFound(){ return this.misFileFound; }

	/**
	 * Splits the package bytes after the 22-byte header into write packets of up to 2048 bytes.
	 * No error checking is done when walking through this.
	 */
	private void generateOTApackets(){
        mOtaPackets = new ArrayList<>();
		// Header bytes 0 to 21 are not sent. A 5000-byte package leaves 4978 bytes, sent as
		// packets of 2048, 2048 and 882.
		int ph = 22; //we start here - and will sequentially send the rest of the file
		int pl = mPackageBytes.length - ph; // bytes remaining
        while (pl > 0) {
            byte[] data;
            if (2048 < pl) data = new byte[2048];
            else data = new byte[pl];
            pl -= data.length;
            System.arraycopy(mPackageBytes, ph, data, 0, data.length);
            ph += data.length;
            mOtaPackets.add(new MsgNvramLogicalWrite(MsgNvramLogicalWrite.TYPE_PACKAGE,
                    MsgNvramLogicalWrite.CMD_WRITE,
                    data));
        }
        mTotalPacketCount = mOtaPackets.size();
        DEBUG_PRINT("total packet count: " + mTotalPacketCount);
    }

	/**
	 *
	 * @return percentage between 0 and 100
	 */
	private double getPercentComplete(){
		// Packets handed out over the total, times 100; with 3 packets and 1 left that is (3 − 1)
		// / 3 × 100 ≈ 66.7. Returns 1 before any packets exist.
		if(this.mOtaPackets != null) return (double) (mTotalPacketCount - this.mOtaPackets.size()) / mTotalPacketCount * 100;
		else return 1;// irrelevant
	}

	private boolean hasNext() {
		return mOtaPackets != null && mOtaPackets.size() > 0;
	}

	public MsgNvramLogicalWrite getNext(){
		if(mOtaPackets != null){
			if(hasNext()){
				// Removing from the front sends packets in file order, and each call consumes one,
				// which is what getPercentComplete counts.
				return mOtaPackets.remove(0);
			}
		}
		return null;
	}

	public boolean isInOTA(){
		synchronized(OTAlock){
			return mIsInOta;
		}
	}

	public void setIsInOTA(){
		synchronized(OTAlock){
			this.mIsInOta = true;
		}
	}


	public void clearIsInOTA(){
        synchronized(OTAlock) {
            // The request timer is disarmed even when no session is active.
            if (null != mOTAsessionReqFailureEvent) mOTAsessionReqFailureEvent.disarm();
            if (this.isInOTA()) {
                if (null != mOtaObserver) mOtaObserver.onOtaClear();
                // The observer is released, so register must be called again before a later
                // session can notify it.
                mOtaObserver = null;
                this.mIsInOta = false;
            }
        }
    }
	/**
	 * handle all incoming OTA Session messages here
	 * @param otaSessionMsg the received session control message
	 */
	public void handleOTASessionControl(MsgBleOtaSessionControl otaSessionMsg){
		// fromInt returns null for a raw value outside 0 to 7, and switching on a null enum throws
		// NullPointerException.
		UCB1_OtaSessionControl session = UCB1_OtaSessionControl.fromInt(otaSessionMsg.mRawOtaSessionControl);

		if(mOtaApplyStatusCallback == null) {
			Log.e(TAG, "UCB1_OTA status not set");
			return;
		}
		switch(session){
			case OTA_SESSION_ACCEPT:
				DEBUG_PRINT("OTA Session Accept");
				// Accept counts only while the request timer is pending and no session is active;
				// a repeated accept finds the timer null and is ignored.
				if(this.mOTAsessionReqFailureEvent != null && !this.isInOTA()){
					this.mOTAsessionReqFailureEvent.disarm();
					this.mOTAsessionReqFailureEvent = null;
					mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_WAITING, 0, 0);
					mOtaObserver.onOtaStatusUpdate(session);
				}
				break;

			case OTA_SESSION_REJECT:
				DEBUG_PRINT("OTA Session reject");
				// clearIsInOTA also disarms the request timer, so it cannot fire after a reject.
				this.clearIsInOTA();
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_REJECTED, 0, 0);
				break;

			case OTA_SESSION_TIMEOUT:
				DEBUG_PRINT("OTA Session timeout");
				this.clearIsInOTA();
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
				break;

			case OTA_SESSION_CANCEL:
				DEBUG_PRINT("OTA Session cancel");
				this.clearIsInOTA();
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_CANCELED, 0, 0);
				break;

			// Apply and permission requests are only logged here; the apply step is driven from
			// isPacketAvailable.
			case OTA_SESSION_APPLY:
				DEBUG_PRINT("OTA Session apply");
				break;

			case OTA_REQ_SESSION_PERMISSION:
				break;

			case OTA_VALIDATION_FAIL:
				DEBUG_PRINT("OTA Session validation fail");
				this.clearIsInOTA();
				// Validation failure ends the apply wait so its timer cannot report a timeout
				// afterwards.
				if (this.mOTAsessionApplyFailureEvent != null) this.mOTAsessionApplyFailureEvent.disarm();
				this.mOTAsessionApplyFailureEvent = null;
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_FAILS_VALIDATION, 0, 0);
				break;

			case OTA_VALIDATION_PASS:
				DEBUG_PRINT("OTA Session validation pass");
				// A pass is reported only while the apply timer is pending, so a pass arriving
				// after it was cleared is ignored.
				if(this.mOTAsessionApplyFailureEvent != null){
					this.clearIsInOTA();
					this.mOTAsessionApplyFailureEvent.disarm();
					this.mOTAsessionApplyFailureEvent = null;
					mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_COMPLETE, 0, 0);
				}
				break;
		}
	}
	public void handleDisconnect(){
		if(this.isInOTA()) {
			DEBUG_PRINT("OTA Session handle disconnect");
			// The apply timer is disarmed here; the request timer is disarmed by clearIsInOTA.
			if (this.mOTAsessionApplyFailureEvent != null) {
				this.mOTAsessionApplyFailureEvent.disarm();
				this.mOTAsessionApplyFailureEvent = null;
			}
			this.clearIsInOTA();
			mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_ABORTED_LOST_CONNECTION, 0, 0);
		}
	}
	public boolean isPacketAvailable(MsgBleAck acked){
		// Progress is reported before checking for more packets, so the percent counts packets
		// already handed out through getNext.
		if(acked.getAckedMessage() == MessageIds.MSG_NVRAM_WRITE_LOGICAL && this.mIsInOta){
			double complete = getPercentComplete();
			mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_DATA_TRANSFER, complete, 0);

			if(hasNext())
				return true;
			else{
				// With no packets left, the observer is told to apply, the apply timer starts, and
				// false is returned.
				this.mOtaObserver.onOtaStatusUpdate(UCB1_OtaSessionControl.OTA_SESSION_APPLY);
				otaSessionApplyTimeOut();
			}
		}
		else Log.e(TAG, "ack for non OTA when in OTA!");
		return false;
	}
	private void otaSessionApplyTimeOut(){
		DEBUG_PRINT("OTA Session apply timeout");
		// On expiry the handler only reports to the callback; mIsInOta and the timer field are
		// left unchanged.
		this.mOTAsessionApplyFailureEvent = new NlsTimeoutEvent(OTA_SESSION_APPLY_TIMEOUT, () -> {
			mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
		}, "otaSessApplyTimeout");
		this.mOTAsessionApplyFailureEvent.beginCountdown();		
	}
	
	private void otaSessionReqTimeOut(){
		// Armed when the prepare status arrives and disarmed by an accept or by clearIsInOTA.
		this.mOTAsessionReqFailureEvent = new NlsTimeoutEvent(OTA_SESSION_REQ_TIMEOUT, () -> {
			mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
		}, "otaSessReqTimeout");
		this.mOTAsessionReqFailureEvent.beginCountdown();
	}
	
	private void otaStatus(NlsOTAApplyStatus arg){
		if (null != mOtaApplyStatusCallback) {
			double progress = 0;
			int totalBlocks = 0;
			// Every loading status is passed to the callback with zero progress and zero blocks;
			// only PREPARE also notifies the observer and arms the request timer.
			switch (arg) {
				case NLS_OTA_APPLY_PREPARE:
					mOtaObserver.onOtaStatusUpdate(arg);
					otaSessionReqTimeOut();
					break;
			}
			if (null != mOtaApplyStatusCallback) mOtaApplyStatusCallback.onOTAApplyStatus(arg, progress, totalBlocks);
		}
	}
}
