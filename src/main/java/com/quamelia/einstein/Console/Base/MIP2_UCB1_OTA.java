/*
 * Loads an OTA package from a text file of hex digits, validates it, and sends it to a device as a
 * queue of write messages of up to 2048 bytes. doInBackground parses the file and checks the
 * header CRC, the image CRC and the machine class, then builds the queue. The resulting status
 * reaches otaStatus on the UI thread, where the prepare status arms a request timeout and asks the
 * device for permission. Device replies enter through handleOTASessionControl. On accept, a
 * prepare write is sent, and after a 16000 ms countdown the session is marked active and the first
 * packet goes out. Each ack then sends the next packet until the queue is empty, when an apply
 * request is sent and an apply timeout is armed.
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
 * Takes the file path and the variant string as task parameters, and publishes NlsOTAApplyStatus
 * values as progress.
 */
public class MIP2_UCB1_OTA extends AsyncTask<String, NlsOTAApplyStatus, Void> implements iOTA {

	/**
	 * Every outbound message the session produces, including packets, session-control requests and
	 * cancels, goes through this sink.
	 */
	public interface OtaMessage {
		void onMessage(NlsTransport message);
	}

	public OtaMessage mMessageCallback;

	public interface OtaObserver {
		void onOtaStatusUpdate(NlsOTAApplyStatus status);
		void onOtaStatusUpdate(UCB2_OtaSessionControl status);
		void onOtaClear();
	}

	public static String TAG = "MIP2_UCB2_OTA";
	/**
	 * Countdown for the device to accept the permission request; when it expires, the status
	 * callback receives a confirm timeout.
	 */
	private final static int OTA_SESSION_REQ_TIMEOUT = 62000; // in mS
	private final static int OTA_SESSION_APPLY_TIMEOUT = 10000; // in mS
	private final static int OTA_SESSION_NVRAM_ERASE_TIMEOUT = 20000; // in mS
	/**
	 * Gates DEBUG_PRINT only; the direct Log.e calls below always log.
	 */
	private static boolean DEBUG = false;


	private static void DEBUG_PRINT(String inString) {
		if (DEBUG) {
			Log.e(TAG, inString);
		}
	}

	private OtaApplyStatusCallback mOtaApplyStatusCallback;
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
	 * The whole decoded file, header included; packets are cut from offset 22 onward.
	 */
	private byte[] mPackageBytes = null;
	private Object OTAlock = new Object();
	/**
	 * Guarded by OTAlock in the setters, but the ack handlers read it directly, which is possible
	 * because it is volatile.
	 */
	public volatile boolean mIsInOta = false;

	/**
	 * The queue size at build time, used as the denominator of the percent-complete figure.
	 */
	private int mTotalPacketCount = 0;

	private NlsTimeoutEvent mOTAsessionReqFailureEvent;
	private NlsTimeoutEvent mOTAsessionApplyFailureEvent;
	private NlsTimeoutEvent mKickOffOTAtransfer;

	/**
	 * Consumed from the front by getNext, so its remaining size is the number of packets not yet
	 * sent.
	 */
	private ArrayList<MsgNvramLogicalWrite> mOtaPackets;

	/**
	 * Call this before execute: the send and ack paths use both callbacks without null checks, and
	 * only otaStatus and handleOTASessionControl test the status callback.
	 */
	public void register(OtaApplyStatusCallback inOtaApplyStatusCallback, OtaMessage messageCallback) {

		// save callback
		mOtaApplyStatusCallback = inOtaApplyStatusCallback;
		mMessageCallback = messageCallback;
	}


	public void execute(String filePath, String deviceVariant) {
		super.execute(filePath, deviceVariant);

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected void onPostExecute(Void unused) {
		super.onPostExecute(unused);

	}

	/**
	 * Runs on the UI thread, so the timers and permission request started in otaStatus begin
	 * there; only the first status is used.
	 */
	@Override
	protected void onProgressUpdate(NlsOTAApplyStatus... status) {
		otaStatus(status[0]);

	}


	@Override
	protected Void doInBackground(String... params) {

		Log.e(TAG, params[0]);

		File otaFile = new File(params[0]);
		// Only the first UTF-8 byte of the variant is used; for "A" this is 65, which must equal
		// the 16-bit machine class read at offset 8.
		byte variantByte = params[1].getBytes(Charset.forName("UTF-8"))[0];

		try (BufferedReader br = new BufferedReader(new FileReader(otaFile))) {
			misFileFound = true;
			String line;
			ArrayList<String> hex_bytes = new ArrayList<String>();
			// Keeps only the first run of uppercase hex digits on each line; lowercase digits and
			// lines without any match are skipped, so for "0A1B CD" only "0A1B" is kept.
			String pattern = "[0-9A-F]+";
			Pattern r = Pattern.compile(pattern);

			while ((line = br.readLine()) != null) {
				Matcher m = r.matcher(line);
				if (m.find()) {
					hex_bytes.add(m.group());
				}
			}

			// A run of odd length with an even total makes charAt(i + 1) throw, which the generic
			// catch reports as a validation failure.
			mPackageBytes = new byte[getFileSizeBytes(hex_bytes)];
			int count = 0;
			for (String hexStr : hex_bytes) {
				final int len = hexStr.length();
				byte[] temp = new byte[len / 2];
				for (int i = 0; i < len; i += 2) {
					// The high nibble is shifted left by 4 and the low nibble added: "3F" gives
					// 3*16 + 15 = 63.
					temp[i / 2] = (byte) ((Character.digit(hexStr.charAt(i), 16) << 4)
							+ Character.digit(hexStr.charAt(i + 1), 16));
				}
				System.arraycopy(temp, 0, mPackageBytes, count, temp.length);
				count += temp.length;
			}

			// Header layout: CRC at 0, header length at 4, machine class at 8, sector size at 10,
			// image sector at 12, image length at 14, image CRC at 18; the image starts at byte
			// 22.
			int header_crc = BytesUtil.reverseDecodeUint32(mPackageBytes, 0);
			mHeaderLength = BytesUtil.reverseDecodeUint32(mPackageBytes, 4);
			mMachineClass = BytesUtil.reverseDecodeUint16(mPackageBytes, 8);
			mSectorSize = BytesUtil.reverseDecodeUint16(mPackageBytes, 10);
			mImageSector = BytesUtil.reverseDecodeUint16(mPackageBytes, 12);
			mImageLength = BytesUtil.reverseDecodeUint32(mPackageBytes, 14);
			int image_crc = BytesUtil.reverseDecodeUint32(mPackageBytes, 18);

			// Header length - content of mPackageBytes array: X bytes
			// 4 byte CRC + X bytes content - CRC32 computed over X bytes

			if (header_crc != CRC32.calculate(0xFFFFFFFF, mPackageBytes, 4, (mHeaderLength - 4))) {
				publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
				return null;
			}

			/**
			 * Validate image
			 */
			if (image_crc != CRC32.calculate(0xFFFFFFFF, mPackageBytes, 22, mImageLength)) {
				publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
				return null;
			}

			if (mMachineClass != variantByte) {
				publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_INVALID_HW_VARIANT);
				return null;
			}

			// Both flags are set only after all three checks have passed, so isFileValid stays
			// false on any early return.
			mIsHeaderValid = true;
			mIsPackageValid = true;

		} catch (FileNotFoundException ex) {
			publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_NOT_FOUND);
			DEBUG_PRINT("File not found");
			return null;
		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage());
			ex.printStackTrace();
			publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
			return null;
		}

		// Reached only for a valid package; the prepare status then makes otaStatus send the
		// permission request.
		generateOTApackets();
		publishProgress(NlsOTAApplyStatus.NLS_OTA_APPLY_PREPARE);

		return null;
	}


	/**
	 * Sums the hex characters and halves the total: "0A1B" plus "CD" is 6 characters, which gives
	 * 3 bytes.
	 */
	private static int getFileSizeBytes(ArrayList<String> hex_bytes) {
		int size = 0;
		for (String byteStr : hex_bytes) {
			size += byteStr.length();
		}
		if ((size % 2) > 0) {
			throw new RuntimeException("Half a byte?\r\n");
		} else
			return size /= 2;
	}


	public boolean isFileValid() {
		return (mIsHeaderValid && mIsPackageValid) && misFileFound;
	}

	public boolean wasFileFound() {
		return misFileFound;
	}


	/**
	 * Splits everything after the 22-byte header, up to the end of the array, into chunks of 2048
	 * bytes; for 5000 remaining bytes this gives 2048, 2048 and 904.
	 */
	private void generateOTApackets() {
		mOtaPackets = new ArrayList<>();

		int packetIdx = 22;

		int remainingPacketSize = mPackageBytes.length - packetIdx;

		while (remainingPacketSize > 0) {
			byte[] packet_bytes;
			if (2048 < remainingPacketSize) {
				packet_bytes = new byte[2048];
			} else {
				packet_bytes = new byte[remainingPacketSize];
			}
			remainingPacketSize -= packet_bytes.length;
			System.arraycopy(mPackageBytes, packetIdx, packet_bytes, 0, packet_bytes.length);
			packetIdx += packet_bytes.length;
			MsgNvramLogicalWrite msg = new MsgNvramLogicalWrite(MsgNvramLogicalWrite.TYPE_PACKAGE, MsgNvramLogicalWrite.CMD_WRITE, packet_bytes);
			mOtaPackets.add(msg);
		}

		mTotalPacketCount = mOtaPackets.size();
		DEBUG_PRINT("total packet count: " + mTotalPacketCount);
	}


	/**
	 * Gives the share of packets already dequeued: with 10 in total and 3 left, the result is
	 * 70.0. It returns 1 if the queue was never built.
	 */
	private double getPercentComplete() {
		double ret = 1;
		if (mOtaPackets != null) {
			ret = ((mTotalPacketCount - mOtaPackets.size()) / (double)mTotalPacketCount) * 100;
		}
		return ret;
	}


	private boolean hasNext() {
		if (mOtaPackets != null) {
			if (mOtaPackets.size() > 0) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Removes the head of the queue, so each packet is returned once; returns null when the queue
	 * is empty.
	 */
	public MsgNvramLogicalWrite getNext() {
		if (mOtaPackets != null) {
			if (hasNext()) {
				return mOtaPackets.remove(0);
			}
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
	 * Disarms all three timers but leaves their fields set. The cancel request is sent only if a
	 * session was active.
	 */
	public void clearIsInOTA() {
		synchronized (OTAlock) {
			if (mOTAsessionReqFailureEvent != null) {
				mOTAsessionReqFailureEvent.disarm();
			}
			if (mKickOffOTAtransfer != null) {
				mKickOffOTAtransfer.disarm();
			}
			if (mOTAsessionApplyFailureEvent != null) {
				mOTAsessionApplyFailureEvent.disarm();
			}
			// Works while OTAlock is held because Java monitors are reentrant.
			if (isInOTA()) {
				mIsInOta = false;
				mMessageCallback.onMessage(new MsgBleOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_CANCEL)));
			}
		}
	}


	/**
	 * Acts only while a session is active; clearIsInOTA sends the cancel before lost connection is
	 * reported.
	 */
	public void handleDisconnect() {
		if (isInOTA()) {
			clearIsInOTA();
			mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_ABORTED_LOST_CONNECTION, 0, 0);
		}
	}


	/**
	 * Reports the abort but leaves the session flag and timers as they are.
	 */
	public void handleOTADroppedPacket() {
		mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_ABORTED_RETRY_COUNT, 0, 0);
	}

	/**
	 * Translates the raw byte into a session-control value; replies are ignored until a status
	 * callback is registered.
	 */
	public void handleOTASessionControl(MsgBleOtaSessionControl msgBleOtaSessionControl) {
		UCB1_OtaSessionControl ota_session_control = UCB1_OtaSessionControl.fromInt(msgBleOtaSessionControl.mRawOtaSessionControl);
		if (mOtaApplyStatusCallback == null) {
			Log.e(TAG, "UCB2_OTA status not set");
			return;
		}
		Log.e(TAG, ota_session_control.name());

		switch (ota_session_control) {
			case OTA_SESSION_ACCEPT: {
				DEBUG_PRINT("OTA Session Accept");
				// A reply is accepted only while the request timeout field is set and no session
				// is active. That field is nulled here and by the expiry lambda, so duplicate or
				// late accepts are ignored.
				if ((mOTAsessionReqFailureEvent != null) && !isInOTA()) {
					mOTAsessionReqFailureEvent.disarm();
					mOTAsessionReqFailureEvent = null;
					mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_WAITING, 0, 0);

					mMessageCallback.onMessage(new MsgNvramLogicalWrite(MsgNvramLogicalWrite.TYPE_PACKAGE, MsgNvramLogicalWrite.CMD_PREPARE, null));
					// The session is marked active before the first packet goes out, so its ack
					// passes the mIsInOta checks.
					mKickOffOTAtransfer = new NlsTimeoutEvent(16000, () -> {
						Log.e(TAG, "kick off transfer");
						setIsInOTA();
						mMessageCallback.onMessage(getNext());
					}, "otaSessResponseTimeout");
					mKickOffOTAtransfer.beginCountdown();
				}
				break;
			}
			case OTA_SESSION_CANCEL: {
				DEBUG_PRINT("OTA Session cancel");
				clearIsInOTA();
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_CANCELED, 0, 0);
				break;
			}
			case OTA_SESSION_REJECT: {
				DEBUG_PRINT("OTA Session reject");
				clearIsInOTA();
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_REJECTED, 0, 0);
				break;
			}
			case OTA_SESSION_APPLY: {
				DEBUG_PRINT("OTA Session apply");
				mMessageCallback.onMessage(new MsgBleOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_APPLY)));
				break;
			}
			case OTA_SESSION_TIMEOUT: {
				DEBUG_PRINT("OTA Session timeout");
				clearIsInOTA();
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
				break;
			}
			case OTA_VALIDATION_FAIL: {
				DEBUG_PRINT("OTA Session validation fail");
				clearIsInOTA();
				// clearIsInOTA has already disarmed this timer; here the field is also nulled.
				if (mOTAsessionApplyFailureEvent != null) {
					mOTAsessionApplyFailureEvent.disarm();
				}
				mOTAsessionApplyFailureEvent = null;
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_FAILS_VALIDATION, 0, 0);
				break;
			}
			case OTA_VALIDATION_PASS: {
				DEBUG_PRINT("OTA Session validation pass");
				// Completion is reported only if the apply timeout field is still set.
				if (mOTAsessionApplyFailureEvent != null) {
					clearIsInOTA();
					mOTAsessionApplyFailureEvent.disarm();
					mOTAsessionApplyFailureEvent = null;
					mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_COMPLETE, 0, 0);
				}
				break;
			}
		}
	}


	/**
	 * The percent is computed before the next packet is dequeued. With 10 packets, after the first
	 * is sent 9 remain, so the first ack reports 10.0.
	 */
	public void MsgNvramLogicalWriteAcked() {
		if (mIsInOta) {
			double pctComplete = getPercentComplete();
			mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_DATA_TRANSFER, pctComplete, 0);
			if (hasNext()) {
				mMessageCallback.onMessage(getNext());
			} else {
				// That's all folks!
				mMessageCallback.onMessage(new MsgBleOtaSessionControl(UCB1_OtaSessionControl.getByte(UCB1_OtaSessionControl.OTA_SESSION_APPLY)));
				otaSessionApplyTimeOut();
			}
		} else {
			Log.e(TAG, "ack for non OTA when in OTA!");
		}
	}

	/**
	 * Reports progress like the method above, but leaves sending to the caller. It returns true
	 * while packets remain; when the queue is empty, it sends the apply request, arms the apply
	 * timeout and returns false.
	 */
	public boolean isPacketAvailable(MsgBleAck msgBleAck) {
		if (mIsInOta) {
			double pctComplete = getPercentComplete();
			Log.e(TAG, " " + pctComplete);
			mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_DATA_TRANSFER, pctComplete, 0);
			if (hasNext()) {
				return true;
			} else {
				// That's all folks!
				mMessageCallback.onMessage(new MsgBleOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_APPLY)));
				otaSessionApplyTimeOut();
			}
		} else {
			Log.e(TAG, "ack for non UCB2_OTA when in UCB2_OTA!");
		}
		return false;
	}


	/**
	 * When it expires it reports a confirm timeout, but it neither clears the session nor nulls
	 * its own field.
	 */
	private void otaSessionApplyTimeOut() {
		mOTAsessionApplyFailureEvent = new NlsTimeoutEvent(OTA_SESSION_APPLY_TIMEOUT, () -> {
			mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
		}, "otaSessApplyTimeout");
		mOTAsessionApplyFailureEvent.beginCountdown();
	}


	private void otaSessionReqTimeOut() {
		mOTAsessionReqFailureEvent = new NlsTimeoutEvent(OTA_SESSION_REQ_TIMEOUT, () -> {
			mOTAsessionReqFailureEvent = null;
			mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
		}, "otaSessReqTimeout");
		mOTAsessionReqFailureEvent.beginCountdown();
	}


	/**
	 * Only the prepare status has side effects here; every status, prepare included, is then
	 * forwarded with zero progress values.
	 */
	private void otaStatus(NlsOTAApplyStatus status) {
		if (mOtaApplyStatusCallback != null) {
			switch (status) {
				case NLS_OTA_APPLY_PREPARE: {
					otaSessionReqTimeOut();
					mMessageCallback.onMessage(new MsgBleOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_PERMISSION)));
					break;
				}
			}

			if (mOtaApplyStatusCallback != null) {
				mOtaApplyStatusCallback.onOTAApplyStatus(status, 0, 0);
			}
		}

	}


}
