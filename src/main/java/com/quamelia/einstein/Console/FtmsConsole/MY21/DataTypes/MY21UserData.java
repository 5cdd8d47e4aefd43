/*
 * Holds per-user settings for MY21 consoles: units, weight, age, volume, brightness, last program,
 * heart-rate scan flag, a six-entry BLE MAC and a name. It fills them from arguments, from another
 * instance, or from a packed byte record. The copy constructor goes through the full constructor,
 * which allocates its own MAC array, so a copy never shares that array with its source. The MAC
 * getter returns the live array, while the setter copies into it.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.MIP2.Constants.NlsUnits;
import com.quamelia.einstein.MIP2.DataTypes.UserData;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;
import java.util.Arrays;

public class MY21UserData extends UserData implements NlsTransport, Serializable
{
	public static final int USER_NAME_LENGTH = 20;
	public static final int BLE_MAC_LENGTH = 6;

	public String mUserName = "";
	public int mAge = 0;
	public int mLastProgram = 0;
	public int mVolumePref = 0;
	public int mScreenBrightness = 0;
	public int[] mBleMacAddresse = new int[BLE_MAC_LENGTH];

	public void setAge(int age)
	{
		this.mAge = age;
	}
	public int getAge()
	{
		return mAge;
	}

	public void setUserName(String userName)
	{
		this.mUserName = userName;
	}
	public String getUsersName()
	{
		return mUserName;
	}

	public void setVolumePref(int volumePref)
	{
		this.mVolumePref = volumePref;
	}
	public int getVolumePref()
	{
		return mVolumePref;
	}

	public int[] getBleMacAddresses()
	{
		return mBleMacAddresse;
	}
	/**
	 * Copies exactly BLE_MAC_LENGTH entries into the existing array. A null argument, or one
	 * shorter than 6, makes System.arraycopy throw.
	 */
	public void  setBleMacAddresses(int[] bleMacAddresse)
	{
		System.arraycopy(bleMacAddresse, 0, this.mBleMacAddresse, 0, BLE_MAC_LENGTH);
	}

	public MY21UserData()
	{
		super();
	}

	public MY21UserData(MY21UserData obj)
	{
		this(obj.userIndex, obj.units, obj.weight, obj.mAge,obj.mVolumePref,obj.mScreenBrightness,obj.mLastProgram, obj.enableBleHeartRateScan, obj.mBleMacAddresse, obj.mUserName);
	}

	/**
	 * aBleMacAddresse must be non-null with at least 6 entries; any extra entries are ignored.
	 */
	public MY21UserData(int anIndex, NlsUnits initialUnits, float anInitialWeight, int anInitialAge,int aVolumePref,int  aScreenBrightness,int aLastProgram, boolean anEnableBleHeartRateScan, int[] aBleMacAddresse, String aUserName)
	{
		super(anIndex,initialUnits,anInitialWeight, anEnableBleHeartRateScan);
		this.mAge = anInitialAge;
		this.mVolumePref = aVolumePref;
		this.mScreenBrightness = aScreenBrightness;
		this.mLastProgram = aLastProgram;
		this.mBleMacAddresse = new int[BLE_MAC_LENGTH];
		System.arraycopy(aBleMacAddresse, 0, this.mBleMacAddresse, 0, BLE_MAC_LENGTH);
		this.mUserName = aUserName;
	}

	/**
	 * Layout: index at 0, units at 1, weight float at 2–5, scan flag at 6, age at 7, volume at 8,
	 * brightness at 9, last program at 10, MAC at 11–16 and name at 17–36, for 37 bytes in all.
	 */
	public MY21UserData(byte[] bytes)
	{
		int offset = 0;
		userIndex = BytesUtil.decodeUint8(bytes, offset);
		offset++;

		int unitId = BytesUtil.decodeUint8(bytes, offset);
		offset++;
		// Any unit byte other than 0 maps to metric; for example, 2 gives NLS_METRIC.
		units = (unitId == 0 ? NlsUnits.NLS_IMPERIAL : NlsUnits.NLS_METRIC);

		weight = BytesUtil.decodeFloat(bytes, offset);
		offset += 4;

		// Any nonzero byte enables the scan, not just 1.
		enableBleHeartRateScan = BytesUtil.decodeUint8(bytes, offset) == 0 ? false : true;
		offset++;

		mAge = BytesUtil.decodeUint8(bytes, offset);
		offset++;

		mVolumePref = BytesUtil.decodeUint8(bytes, offset);
		offset++;

		mScreenBrightness = BytesUtil.decodeUint8(bytes, offset);
		offset++;

		mLastProgram = BytesUtil.decodeUint8(bytes, offset);
		offset++;

		mBleMacAddresse = new int[BLE_MAC_LENGTH];
		for (int i = 0; i < BLE_MAC_LENGTH; i++)
		{
			mBleMacAddresse[i] = BytesUtil.decodeUint8(bytes, offset);
			offset++;
		}

		// Zero bytes in the name field stay in the string as NUL characters, including padding
		// that copyOfRange adds when the buffer ends before offset + 20. Decoding uses the
		// platform default charset.
		byte[] userNameData = Arrays.copyOfRange(bytes, offset, offset + USER_NAME_LENGTH);
		mUserName = new String(userNameData);
	}

	@Override
	public void setObjectBytes(byte[] b, int i)
	{
	}

	@Override
	public int getSize()
	{
		return 0;
	}

	@Override
	public UcbMessageIds getMessageId()
	{
		return UcbMessageIds.USER_DATA;
	}

	@Override
	public byte getRawId() 
	{
		return UcbMessageIds.getByte(UcbMessageIds.USER_DATA);
	}

	/**
	 * Prefixes the output with a "User Data" header.
	 */
	@Override
	public String toString()
	{
		// Each MAC entry prints as two uppercase hex digits, for example 171 as AB. units.name()
		// needs units to be set before this is called.
		return
			"*** User Data ***\n" +
			String.format("User Index: %d\n",this.userIndex) +
			String.format("username : %s\n",this.mUserName) +
			String.format("units: %s\n",this.units.name()) +
			String.format("weight: %f\n",this.weight) +
			String.format("age: %d\n",this.mAge) +
			String.format("VolumePref: %d\n",this.mVolumePref) +
			String.format("ScreenBrightness: %d\n",this.mScreenBrightness) +
			String.format("lastProgram: %d\n",this.mLastProgram) +
			String.format("enable hr scan : %b\n",this.enableBleHeartRateScan)+
			String.format("ble hr mac : %02X:%02X:%02X:%02X:%02X:%02X\n",
				mBleMacAddresse[0], mBleMacAddresse[1], mBleMacAddresse[2], mBleMacAddresse[3], mBleMacAddresse[4], mBleMacAddresse[5]);

	}
}
