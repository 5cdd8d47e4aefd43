/*
 * Loads a firmware package from a hex text file on a background thread, checks it, cuts its image
 * into write messages and then follows the device's session replies until the update ends.
 * doInBackground decodes the header, checks the header CRC, image CRC and machine class, and
 * builds the packets. Each outcome goes through publishProgress to otaStatus on the UI thread; on
 * PREPARE that notifies the observer and starts the session-request timer. The caller then pulls
 * packets with getNext while isPacketAvailable reports progress on each ack. Once no packets are
 * left, it asks for apply and starts the apply timer, and clearIsInOTA stops both timers and drops
 * the observer.
 */
package com.quamelia.einstein.Console.Base;

import android.os.AsyncTask;
import android.util.Log;

import com.quamelia.einstein.Comm.Layers.CRC32;
import com.quamelia.einstein.Comm.MsgBleAck;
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

public class UCB2_OTA extends AsyncTask<String, NlsOTAApplyStatus, Void> implements iOTA
                                                                                    {
	/**
	 * Receives session progress either as a device session code or as an apply status, and gets
	 * onOtaClear when clearIsInOTA ends an active session.
	 */
	public interface OtaObserver {
		void onOtaStatusUpdate(UCB2_OtaSessionControl otaStatus);
		void onOtaStatusUpdate(NlsOTAApplyStatus otaStatus);
		void onOtaClear();
	}

	public static String TAG = "UCB2_OTA";
	/**
	 * Gates only DEBUG_PRINT; the direct Log.e calls in this class log regardless.
	 */
	private static boolean DEBUG = false;

	private static void DEBUG_PRINT(String s)
	{
		if (DEBUG)
		{
			Log.e(TAG, s);
		}
	}

    private boolean mIsHeaderValid = false;
    private boolean mIsPackageValid = false;
    private boolean misFileFound = false;
    public void register(OtaObserver observer, OtaApplyStatusCallback otaApplyCallback)
    {
    	mOtaObserver = observer;
    	mOtaApplyStatusCallback = otaApplyCallback;
    }

    private OtaObserver mOtaObserver;


    protected void onPreExecute() {
	    super.onPreExecute();
    }

	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	}

	/**
	 * Runs on the UI thread for each publishProgress call in doInBackground; every such call
	 * passes a single value, so only values[0] is read.
	 */
	protected void onProgressUpdate(NlsOTAApplyStatus... values) {
		otaStatus(values[0]);
	}

	/**
	 * The file path and hardware variant arrive in doInBackground as params[0] and params[1]; an
	 * AsyncTask instance can be executed only once.
	 */
	public void execute(String fileName, String hwVariant) {
		super.execute(fileName, hwVariant);
	}

	public boolean isFileValid()
	{
		return mIsHeaderValid && mIsPackageValid && misFileFound;
	}

	public boolean wasFileFound()
	{
		return misFileFound;
	}

	/**
	 * Filled from the fixed 22-byte header: header CRC at offset 0, header length at 4, machine
	 * class at 8, sector size at 10, image sector at 12, image length at 14 and image CRC at 18.
	 */
	private int mHeaderLength = 0;
	private int mMachineClass = 0;
	private int mSectorSize = 0;
	private int mImageSector = 0;
	private int mImageLength = 0;
	private int mImageCRC = 0;
	private byte[] mPackageBytes = null;

	/**
	 * The device has 62 s to answer the session request and 10 s to report validation after the
	 * last packet is handed out.
	 */
	private static final int OTA_SESSION_REQ_TIMEOUT = 62 * 1000;
	private static final int OTA_SESSION_APPLY_TIMEOUT = 10 * 1000;
	private NlsTimeoutEvent mOTAsessionReqFailureEvent;
	private NlsTimeoutEvent mOTAsessionApplyFailureEvent;
	/**
	 * Guards mIsInOta in isInOTA, setIsInOTA and clearIsInOTA.
	 */
	private Object OTAlock = new Object();

	@Override
	protected Void doInBackground(String... params) {
		Log.e(TAG, params[0]);

		File file = new File(params[0]);

		// Only the first UTF-8 byte of the variant string is later compared with the machine
		// class; for example "A" gives 0x41.
		byte hwVariant = params[1].getBytes(Charset.forName("UTF-8"))[0];

		try (BufferedReader fBuffredReader = new BufferedReader(new FileReader(file)))
		{
			// collect the hex digits of each line
			ArrayList<String> fileLines = new ArrayList<String>();
			// Matches uppercase hex only, and find keeps the first run on each line, so ":10AB"
			// yields "10AB" and lines with no match are skipped.
			Pattern pattern = Pattern.compile("[0-9A-F]+");
			String line;
			while ((line = fBuffredReader.readLine()) != null)
			{
				Matcher matcher = pattern.matcher(line);
				if (matcher.find())
				{
					fileLines.add(matcher.group());
				}
			}

			// getFileSizeBytes throws on an odd total digit count, and the generic catch below
			// reports that as a validation failure.
			mPackageBytes = new byte[getFileSizeBytes(fileLines)];
			int offset = 0;
			for (String hexStringBytes : fileLines)
			{
			    int len = hexStringBytes.length();
			    byte[] data = new byte[len / 2];
			    for (int ii = 0; ii < len; ii += 2) {
			        // Each pair of digits forms one byte with the high nibble first, so "3F" gives
			        // 3 << 4 + 15 = 63.
			        data[ii / 2] = (byte) ((Character.digit(hexStringBytes.charAt(ii), 16) << 4)
			                             + Character.digit(hexStringBytes.charAt(ii+1), 16));
			    }
				System.arraycopy(data, 0, mPackageBytes, offset, data.length);
				offset += data.length;
			}

			// Any exception raised while decoding or checksumming falls into the generic catch and
			// is reported as a validation failure.
			int headerCRC = BytesUtil.reverseDecodeUint32(mPackageBytes, 0);
			mHeaderLength = BytesUtil.reverseDecodeUint32(mPackageBytes, 4);

			mMachineClass = BytesUtil.reverseDecodeUint16(mPackageBytes, 8);
			mSectorSize = BytesUtil.reverseDecodeUint16(mPackageBytes, 10);
			mImageSector = BytesUtil.reverseDecodeUint16(mPackageBytes, 12);
			mImageLength = BytesUtil.reverseDecodeUint32(mPackageBytes, 14);

			int imageCRC = BytesUtil.reverseDecodeUint32(mPackageBytes, 18);

			// crc error check
			int computedCRC = CRC32.calculate(0xFFFFFFFF, mPackageBytes, 4, mHeaderLength - 4);
			// The header CRC covers bytes 4 up to mHeaderLength - 1, which is everything after the
			// stored CRC field, seeded with 0xFFFFFFFF.
			if (headerCRC != computedCRC)
			{
				publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
				return null;
			}

			// crc image error check
			computedCRC = CRC32.calculate(0xFFFFFFFF, mPackageBytes, 22, mImageLength);
			// The image CRC covers mImageLength bytes starting right after the 22-byte fixed
			// header.
			if (imageCRC != computedCRC)
			{
				// bad crc
				publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
				return null;
			}

			// This runs after both CRC checks, so a corrupt file reports a validation failure
			// rather than a wrong variant.
			if (mMachineClass != hwVariant)
			{
				publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_INVALID_HW_VARIANT);
				return null;
			}
		}
		catch (FileNotFoundException e)
		{
			// Must be caught before Exception, which is its supertype. A missing file gets its own
			// status.
			publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_NOT_FOUND);
			DEBUG_PRINT("File not found");
			return null;
		}
		catch (Exception e)
		{
		    // Covers all other failures, such as an odd digit count, and maps them to
		    // FILE_FAILS_VALIDATION.
		    Log.e(TAG, e.getMessage());
			e.printStackTrace();
			publishProgress(NlsOTAApplyStatus.NLS_OTA_FILE_FAILS_VALIDATION);
			return null;
		}

		// Reached only when every check passes. Packets are built before PREPARE is published, so
		// they already exist when otaStatus starts the session.
		generateOTApackets();

		publishProgress(NlsOTAApplyStatus.NLS_OTA_APPLY_PREPARE);

		return null;
	}

	/**
	 * Sums the hex digits across all lines and turns each pair into one byte; for example 10 lines
	 * of 32 digits give 160 bytes.
	 */
	private static int getFileSizeBytes(ArrayList<String> fileLines)
	{
		int numHexChars = 0;

		for (String hexStringBytes : fileLines)
			numHexChars += hexStringBytes.length();

		if (( numHexChars % 2) > 0 ) {
			throw new RuntimeException( "Half a byte?\r\n");
		}

		return numHexChars / 2;
	}

	private static final int PACKET_SIZE = 2048;
	private int mTotalPacketCount = 0;
	private ArrayList<MsgNvramLogicalWrite> mOtaPackets;
	private void generateOTApackets()
	{
		mOtaPackets = new ArrayList<MsgNvramLogicalWrite>();

		// image data follows the 22 byte header
		int index = 22;
		// Sends every byte after offset 22, up to the end of the package, whatever mImageLength
		// says.
		int totalPackageBytes = mPackageBytes.length - 22;

		while (totalPackageBytes > 0)
		{
			byte[] data;
			// With 5000 bytes left, this gives chunks of 2048, 2048 and 904, so three messages.
			if (PACKET_SIZE < totalPackageBytes)
			{
				data = new byte[PACKET_SIZE];
			}
			else
			{
				data = new byte[totalPackageBytes];
			}

			totalPackageBytes -= data.length;

			System.arraycopy(mPackageBytes, index, data, 0, data.length);
			index += data.length;

			MsgNvramLogicalWrite msgNvramLogicalWrite = new MsgNvramLogicalWrite(MsgNvramLogicalWrite.TYPE_PACKAGE, MsgNvramLogicalWrite.CMD_WRITE, data);
			mOtaPackets.add(msgNvramLogicalWrite);
		}

		// Set once here, so getPercentComplete can measure how many packets getNext has removed
		// since.
		mTotalPacketCount = mOtaPackets.size();
		DEBUG_PRINT("total packet count: " + mTotalPacketCount);
	}

	private double getPercentComplete()
	{
		double perc;
		if (mOtaPackets != null)
		{
			// For example, with 3 packets in total and 1 left, this gives (3 - 1) / 3 * 100 ≈
			// 66.7.
			perc = (double) (mTotalPacketCount - mOtaPackets.size()) / mTotalPacketCount * 100.0;
		}
		else
		{
			// Before generateOTApackets has run, this reports 1.
			perc = 1;
		}

		return perc;
	}

    private boolean hasNext()
    {
    	return mOtaPackets != null && mOtaPackets.size() > 0;
    }

	@Override
	public MsgNvramLogicalWrite getNext()
	{
		if (mOtaPackets != null && hasNext())
		{
			// Removes from the front, so packets go out in file order and each one is handed out
			// only once.
			return mOtaPackets.remove(0);
		}
		return null;
	}

	@Override
	public boolean isInOTA()
	{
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
		synchronized (OTAlock)
		{
			// Java monitors are reentrant, so calling isInOTA while holding OTAlock does not
			// deadlock. Both the request and apply timers are disarmed here.
			if (isInOTA())
			{
				if (mOTAsessionReqFailureEvent != null)
					mOTAsessionReqFailureEvent.disarm();

				if (mOTAsessionApplyFailureEvent != null)
					mOTAsessionApplyFailureEvent.disarm();

				if (mOtaObserver != null) {
					mOtaObserver.onOtaClear();
				}

				// After a clear, the observer stays null until register is called again.
				mOtaObserver = null;

				// Reset under the lock, so a second call finds isInOTA false and does nothing.
				mIsInOta = false;
			}
		}
	}

	@Override
	public void handleDisconnect()
	{
		// Reports a lost connection only if a session was active, and disarms the timers first
		// through clearIsInOTA.
		if (isInOTA())
		{
			clearIsInOTA();
			mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_ABORTED_LOST_CONNECTION, 0, 0);
		}
	}

	@Override
	public void handleOTASessionControl(MsgBleOtaSessionControl otaMsg)
	{
		// fromInt compares only the low byte of the raw value and gives null when nothing matches.
		UCB2_OtaSessionControl otaControl = UCB2_OtaSessionControl.fromInt(otaMsg.mRawOtaSessionControl);

		if (mOtaApplyStatusCallback == null)
		{
			Log.e(TAG, "UCB2_OTA status not set");
			return;
		}

		Log.e(TAG, otaControl.name());
		switch (otaControl)
		{
			case OTA_SESSION_RESPONSE_ACCEPT:
				// Accepted only while the request timer is pending and no session is marked
				// active. Nulling the timer turns a repeated ACCEPT into a no-op.
				if (mOTAsessionReqFailureEvent != null && !isInOTA())
				{
					mOTAsessionReqFailureEvent.disarm();
					mOTAsessionReqFailureEvent = null;
					mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_WAITING, 0, 0);
					mOtaObserver.onOtaStatusUpdate(otaControl);
				}
				break;

			// REJECT, CANCEL and TIMEOUT each end the session with clearIsInOTA and then report
			// their own status.
			case OTA_SESSION_RESPONSE_REJECT:
				clearIsInOTA();
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_REJECTED, 0, 0);
				break;

			case OTA_SESSION_REQUEST_CANCEL:
				clearIsInOTA();
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_CANCELED, 0, 0);
				break;

			case OTA_SESSION_RESPONSE_TIMEOUT:
				clearIsInOTA();
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0);
				break;

			case OTA_SESSION_RESPONSE_VALIDATION_FAIL:
				clearIsInOTA();
				// The apply timer exists only once isPacketAvailable has handed out the last packet.
				if (mOTAsessionApplyFailureEvent != null)
					mOTAsessionApplyFailureEvent.disarm();
				mOTAsessionApplyFailureEvent = null;
				mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_FAILS_VALIDATION, 0, 0);
				break;

			// PACKET_WRITTEN and ERASE_COMPLETE only go to the observer; the status callback is
			// not called for them.
			case OTA_SESSION_RESPONSE_PACKET_WRITTEN:
				mOtaObserver.onOtaStatusUpdate(UCB2_OtaSessionControl.OTA_SESSION_RESPONSE_PACKET_WRITTEN);
				break;

			case OTA_SESSION_RESPONSE_VALIDATION_PASS:
				// Counts only after the apply timer has started. The observer is told before
				// clearIsInOTA sets it to null.
				if (mOTAsessionApplyFailureEvent != null)
				{
					mOtaObserver.onOtaStatusUpdate(UCB2_OtaSessionControl.OTA_SESSION_RESPONSE_VALIDATION_PASS);
					clearIsInOTA();
					mOTAsessionApplyFailureEvent.disarm();
					mOTAsessionApplyFailureEvent = null;
					mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_COMPLETE, 0, 0);
				}
				break;

			case OTA_SESSION_RESPONSE_ERASE_COMPLETE:
				mOtaObserver.onOtaStatusUpdate(UCB2_OtaSessionControl.OTA_SESSION_RESPONSE_ERASE_COMPLETE);
				break;
		}
	}

	private OtaApplyStatusCallback mOtaApplyStatusCallback;
	/**
	 * Volatile, so isPacketAvailable can read it without taking OTAlock.
	 */
	public volatile boolean mIsInOta = false;
	@Override
	public boolean isPacketAvailable(MsgBleAck otaMsg)
	{
		// Reports progress on each ack during a session. Returning true tells the caller a packet
		// waits in getNext; once none are left, it asks the observer to send the apply request,
		// starts the apply timer and returns false.
		if (mIsInOta)
		{
			double progressPercentage = getPercentComplete();

			mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_DATA_TRANSFER, progressPercentage, 0);

			if (hasNext())
				return true;

			mOtaObserver.onOtaStatusUpdate(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_APPLY);
			otaSessionApplyTimeOut();
		}
		else
		{
			Log.e(TAG, "ack for non UCB2_OTA when in UCB2_OTA!");
		}
		return false;
	}

	private void otaSessionApplyTimeOut()
	{
		// On expiry it reports CONFIRM_TIMEOUT, the same status the request timer uses.
		mOTAsessionApplyFailureEvent = new NlsTimeoutEvent(OTA_SESSION_APPLY_TIMEOUT,
				() -> mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0), "otaSessApplyTimeout");
		mOTAsessionApplyFailureEvent.beginCountdown();
	}

	private void otaSessionReqTimeOut()
	{
		mOTAsessionReqFailureEvent = new NlsTimeoutEvent(OTA_SESSION_REQ_TIMEOUT,
				() -> mOtaApplyStatusCallback.onOTAApplyStatus(NlsOTAApplyStatus.NLS_OTA_APPLY_CONFIRM_TIMEOUT, 0, 0), "otaSessReqTimeout");
		mOTAsessionReqFailureEvent.beginCountdown();
	}

	private void otaStatus(NlsOTAApplyStatus otaApplyStatus)
	{
		if (mOtaApplyStatusCallback != null)
		{
			// Only PREPARE gets extra handling; every status, PREPARE included, is then passed to
			// the callback with zero progress values.
			switch (otaApplyStatus)
			{
				case NLS_OTA_APPLY_PREPARE:
					mOtaObserver.onOtaStatusUpdate(otaApplyStatus);
					otaSessionReqTimeOut();
					break;
			}

			if (mOtaApplyStatusCallback != null)
			{
				mOtaApplyStatusCallback.onOTAApplyStatus(otaApplyStatus, 0, 0);
			}
		}
	}
}
