/*
 * Carries the list of manufacturing tests. For sending it reports a fixed size of 6 and writes no
 * payload. The byte-array constructor parses a reply into MfgTest entries.
 */
package com.quamelia.einstein.Console.MfgTest;

import android.util.Log;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MsgQueryMfgTests implements NlsTransport {
    public MsgQueryMfgTests(ArrayList<MfgTest> tests) {
        mTests = tests;
    }

    /**
     * Leaves mTests null.
     */
    public MsgQueryMfgTests() {
    }

    /**
     * Each record holds four flag bytes (user response, scrolling, reading required, SBC), a
     * step-count byte and a 16-bit name length, followed by the name and one more byte that is
     * skipped. A record with a 3-byte name spans 7 + 3 + 1 = 11 bytes.
     */
    public MsgQueryMfgTests(byte[] data){
        mTests = new ArrayList<MfgTest>();
        int index = 0;
        while(index < data.length){
            Log.e(TAG, "Index = " + index + ", Value = " + BytesUtil.decodeUint8(data, index));
            boolean userResponseRequired = BytesUtil.decodeUint8(data, index) == 0? false : true;
            boolean scrollingString = BytesUtil.decodeUint8(data, index + 1) == 0? false : true;
            boolean mfgTestReadingRequired = BytesUtil.decodeUint8(data, index + 2) == 0? false : true;
            boolean sbcTest = BytesUtil.decodeUint8(data, index + 3) == 0? false : true;
            int mfgTestNumberOfSteps = BytesUtil.decodeUint8(data, index + 4);
            int mfgTestStringSize = BytesUtil.decodeUint16(data, index + 5);
            index += 7;
            String mfgTestString = new String(Arrays.copyOfRange(data, index, index + mfgTestStringSize));
            // The extra 1 steps over the byte after the name before the next record starts.
            index = index + mfgTestStringSize + 1;
            Log.e(TAG, mfgTestString + ","+ Boolean.toString(userResponseRequired) + ","+ Boolean.toString(scrollingString) + "," + Integer.toString(mfgTestStringSize) + "," + mfgTestString);
            // The reading-required flag fills the MfgTest external-sensor field.
            MfgTest mfgTest = new MfgTest(userResponseRequired,scrollingString,mfgTestString,mfgTestNumberOfSteps,mfgTestReadingRequired,sbcTest);
            mTests.add(mfgTest);
        }
    }

    /**
     * Field initializers run before any constructor body, so the byte-array constructor's logging
     * can use TAG.
     */
    private final String TAG = "MsgQueryMfgTests";
    public ArrayList<MfgTest> mTests;

    @Override
    public int getSize() {
        return 6;
    }

    @Override
    public void setObjectBytes(byte[] data, int offset) {
        // No object bytes to set
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.MFG_TEST_QUERY;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.MFG_TEST_QUERY);
    }
}
