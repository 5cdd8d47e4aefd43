/*
 * Extends the base user record with age, volume, screen brightness, last program, a six-entry
 * heart-rate sensor MAC and a user name, and marks itself as the USER_DATA message for
 * NlsTransport. An instance can be built empty, from individual values, by copying another
 * instance, or by decoding a byte buffer. toString formats every field for logging.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.MIP2.Constants.NlsUnits;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;
import java.util.Arrays;

public class UserData extends com.quamelia.einstein.MIP2.DataTypes.UserData implements NlsTransport, Serializable {
    /**
     * Each MAC byte is stored as one int entry.
     */
    public static final int BLE_MAC_LENGTH = 6;
    /**
     * The name takes a fixed 20 bytes at the end of the decoded buffer.
     */
    public static final int USER_NAME_LENGTH = 20;

    public int mAge;
    public int mVolumePref;
    public int mScreenBrightness;
    public int mLastProgram;
    public int[] mBleMacAddresse;
    public String mUserName;

    @Override
    public int getSize() {return 0;}
    @Override
    public void setObjectBytes(byte[] bytes, int offset) { }

    public UserData() {
        mAge = 0;
        mVolumePref = 0;
        mScreenBrightness = 0;
        mLastProgram = 0;
        mBleMacAddresse = new int[BLE_MAC_LENGTH];
        mUserName = "";
    }

    /**
     * The MAC array is copied, so later changes to the caller's array do not reach this object; an
     * array with fewer than six entries makes arraycopy throw.
     */
    public UserData(int userIndex, NlsUnits units, float weight, int age, int volumePref, int screenBrightness, int lastProgram, boolean bleEnable, int[] bleMacAddresses, String userName) {
        super(userIndex, units, weight, bleEnable);
        mAge = age;
        mVolumePref = volumePref;
        mScreenBrightness = screenBrightness;
        mLastProgram = lastProgram;
        mBleMacAddresse = new int[BLE_MAC_LENGTH];
        System.arraycopy(bleMacAddresses, 0, mBleMacAddresse, 0, BLE_MAC_LENGTH);
        mUserName = userName;
    }

    public UserData(UserData other) {
        // Goes through the value constructor, so the copy gets its own MAC array instead of
        // sharing the other instance's.
        this(other.userIndex, other.units, other.weight, other.mAge, other.mVolumePref, other.mScreenBrightness, other.mLastProgram, other.enableBleHeartRateScan, other.mBleMacAddresse, other.mUserName);
    }

    /**
     * Layout: byte 0 is the user index, 1 is units, 2-5 are the weight float, 6 is the scan flag,
     * 7 is age, 8 is volume, 9 is brightness, 10 is the last program, 11-16 are the MAC and 17-36
     * are the name, 37 bytes in total.
     */
    public UserData(byte[] bytes) {
        super();

        int byteIdx = 0;
        userIndex = BytesUtil.decodeUint8(bytes, byteIdx++);
        int unitsVal = BytesUtil.decodeUint8(bytes, byteIdx++);
        // Only 0 means imperial; any other byte value is read as metric.
        units = (unitsVal == 0)? NlsUnits.NLS_IMPERIAL : NlsUnits.NLS_METRIC;
        weight = BytesUtil.decodeFloat(bytes, byteIdx);
        byteIdx += 4;
        enableBleHeartRateScan = (BytesUtil.decodeUint8(bytes, byteIdx++) != 0)?true:false;
        mAge = BytesUtil.decodeUint8(bytes, byteIdx++);
        mVolumePref = BytesUtil.decodeUint8(bytes, byteIdx++);
        mScreenBrightness = BytesUtil.decodeUint8(bytes, byteIdx++);
        mLastProgram = BytesUtil.decodeUint8(bytes, byteIdx++);
        mBleMacAddresse = new int[BLE_MAC_LENGTH];
        for(int i = 0; i < BLE_MAC_LENGTH; i++) {
            mBleMacAddresse[i] = BytesUtil.decodeUint8(bytes, byteIdx++);
        }
        // Decodes with the platform default charset and does not trim, so zero padding stays in
        // the string; a buffer shorter than 37 bytes is padded with zeros by copyOfRange.
        mUserName = new String(Arrays.copyOfRange(bytes, byteIdx, byteIdx + USER_NAME_LENGTH));
    }   

    public void setAge(int age) {mAge = age;}
    public int getAge() {return mAge;}

    public void setUserName(String name) {mUserName = name;}
    public String getUsersName() {return mUserName;}

    public void setVolumePref(int volume) {mVolumePref = volume;}
    public int getVolumePref() {return mVolumePref;}

    /**
     * Returns the internal array itself, so writes through it change this object.
     */
    public int[] getBleMacAddresses() {return mBleMacAddresse;}
    /**
     * Copies into the existing six-entry array; a source with fewer than six entries throws.
     */
    public void setBleMacAddresses(int[] macAddress) {
        System.arraycopy(macAddress, 0, mBleMacAddresse, 0, BLE_MAC_LENGTH);
    }
    
    public UcbMessageIds getMessageId() { return UcbMessageIds.USER_DATA; }
    public byte getRawId() {return UcbMessageIds.getByte(UcbMessageIds.USER_DATA); }

    public String toString() {
        StringBuilder log = new StringBuilder();
        log.append("*** User Data ***\n");
        log.append(String.format("User Index: %d\n", userIndex));
        log.append(String.format("username : %s\n", mUserName));
        log.append(String.format("units: %s\n", units.name()));
        log.append(String.format("weight: %f\n", weight));
        log.append(String.format("age: %d\n", mAge));
        log.append(String.format("VolumePref: %d\n", mVolumePref));
        log.append(String.format("ScreenBrightness: %d\n", mScreenBrightness));
        log.append(String.format("lastProgram: %d\n", mLastProgram));
        log.append(String.format("enable hr scan : %b\n", enableBleHeartRateScan));
        // Needs all six MAC entries, each printed as two hex digits.
        log.append(String.format("ble hr mac : %02X:%02X:%02X:%02X:%02X:%02X\n", mBleMacAddresse[0], mBleMacAddresse[1], mBleMacAddresse[2], mBleMacAddresse[3], mBleMacAddresse[4], mBleMacAddresse[5]));

        return log.toString();       
    }
}
