/*
 * Encodes and decodes a manufacturing test message made of an intent code, a test name and
 * optional text. The wire layout is: intent byte, name-length byte, name bytes, an included-flag
 * byte, a 16-bit text length, then the text. setObjectBytes writes this layout, the byte-array
 * constructor reads it, and getSize must count exactly the bytes that setObjectBytes writes.
 */
package com.quamelia.einstein.Console.MfgTest;

import android.util.Log;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.Arrays;

/*
 * This message is to send and receive manufacturing test
 */

public class MsgMfgTest implements NlsTransport {
    private boolean mIsStringIcluded;
    private int mStringSize;

    /**
     * A null msg leaves the flag false, the text size 0 and mMsg null, so only the fixed fields
     * are sent.
     */
    public MsgMfgTest(Intent intent, String testName, String msg) {
        mIntent = intent;
        mTestName = testName;

        mIsStringIcluded = false;
        mStringSize = 0;
        if(msg != null)
        {
            mIsStringIcluded = true;
            // The size counts chars. It matches the encoded length because setObjectBytes writes
            // one encodeAsUint8 call per char.
            mStringSize = msg.length();
            mMsg = msg;
        }

        // Dereferences mIntent to log it, so a null intent throws here.
        Log.e("MsgMfgTest", "Message created: " + mIntent.toString() + ", " + mTestName + ", " + mIsStringIcluded + ", " + mStringSize);
    }

    /**
     * Reads the fields in write order. For intent START and name "ab", byte 0 is 0, byte 1 is 2,
     * the name is bytes 2 to 3, the flag is byte 4, the text length is bytes 5 to 6, and the text
     * starts at byte 7.
     */
    public MsgMfgTest(byte[] data){
        int offset = 0;
        // fromInt throws RuntimeException for a code outside 0 to 5, so a bad first byte aborts
        // decoding.
        mIntent = Intent.fromInt(BytesUtil.decodeUint8(data,offset));
        offset ++;
        int nameLen = BytesUtil.decodeUint8(data,offset);
        offset++;
        mTestName = new String(Arrays.copyOfRange(data,offset,nameLen + offset));
        offset += nameLen;
        int val = BytesUtil.decodeUint8(data, offset);
        mIsStringIcluded = (val != 0? true : false);
        offset++;
        mStringSize = BytesUtil.decodeUint16(data, offset);
        offset += 2;
        // The text length is always read, but the text is read only when the flag is set.
        // Otherwise mMsg stays null.
        if(mIsStringIcluded)
        {
            mMsg = new String(Arrays.copyOfRange(data, offset, offset + mStringSize));
        }

        Log.e("MsgMfgTest", "Message created from object bytes: " + mIntent.toString() + ", " + mTestName + ", " + mIsStringIcluded + ", " + mStringSize);
    }

    public enum Intent {
        START(0),
        CANCEL(1),
        PASS(2),
        FAIL(3),
        STATUS(4),
        USER_CONFIRM(5);

        private final int inputType;

        private Intent(int type) {
            this.inputType = type;
        }

        public static int getRaw(Intent type) {
            return type.inputType;
        }

        public static Intent fromInt(int input) {
            for (Intent type : Intent.values()) {
                if (type.inputType == input) {
                    return type;
                }
            }

            throw new RuntimeException("Received invalid input: " + input);
        }
    }
    public String mTestName;
    public Intent mIntent;
    public String mMsg;
    @Override
    public int getSize() {
        // The 5 covers the intent byte, the name-length byte, the flag byte and the two length
        // bytes. For name "LED" with text "ok" the size is 3 + 5 + 2 = 10.
        int size = mTestName.length() + 5;
        if(mMsg == null)
            return size;
        else
            return size + mMsg.length();
    }

    @Override
    public void setObjectBytes(byte[] data, int offset) {
        Log.e("MsgMfgTest", "Setting object bytes: " + this.toString());
        // Each encode call returns the number of bytes it wrote, which advances offset to the next
        // field.
        offset += BytesUtil.encodeAsUint8(data, Intent.getRaw(mIntent), offset);
        offset += BytesUtil.encodeAsUint8(data, mTestName.length(), offset);
        for(char name : mTestName.toCharArray()){
            offset += BytesUtil.encodeAsUint8(data, (int)name, offset);
        }
        offset += BytesUtil.encodeAsUint8(data, (mIsStringIcluded == false? 0 : 1), offset);
        offset += BytesUtil.encodeAsUint16(data, mStringSize, offset);
        // The text is written whenever mMsg is non-null, which matches getSize, whatever the flag
        // holds.
        if(mMsg != null){
            for (char character : mMsg.toCharArray()){
                offset += BytesUtil.encodeAsUint8(data, (int)character, offset);
            }
        }
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.MFG_TEST;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.MFG_TEST);
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        if(mMsg == null) {
            builder.append(mTestName+"      "+mIntent+"\n");
        } else {
            builder.append(mTestName+"      "+mIntent+"      "+mMsg+"\n");
        }
        return builder.toString();
    }
}
