/*
 * Serializes a MY21UserData snapshot into the fixed-length USER_DATA message. Each constructor
 * holds a MY21UserData, built either empty or from the one passed in. setObjectBytes writes its
 * fields in a fixed order, advancing the offset by each encoder's return value.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21UserData;
import com.quamelia.einstein.MIP2.Constants.NlsUnits;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgUserInfo extends UcbMsg implements NlsTransport
{
    MY21UserData m_userData;

    public UcbMsgUserInfo()
    {
        m_userData = new MY21UserData();
    }

    public UcbMsgUserInfo(MY21UserData uData)
    {
        m_userData = new MY21UserData(uData);
    }

    @Override
    public void setObjectBytes(byte[] destination, int offset)
    {
        int p = offset;
        p += BytesUtil.encodeAsUint8(destination, m_userData.userIndex, p);
        // Units become one byte: 0 for NLS_IMPERIAL and 1 for any other value.
        p += BytesUtil.encodeAsUint8(destination, (m_userData.units == NlsUnits.NLS_IMPERIAL) ? 0 : 1, p);
        p += BytesUtil.encodeFloat(destination, m_userData.weight, p);
        p += BytesUtil.encodeAsUint8(destination, m_userData.enableBleHeartRateScan ? 1 : 0, p);
        p += BytesUtil.encodeAsUint8(destination, m_userData.mAge, p);
        p += BytesUtil.encodeAsUint8(destination, m_userData.mVolumePref, p);
        p += BytesUtil.encodeAsUint8(destination, m_userData.mScreenBrightness, p);
        p += BytesUtil.encodeAsUint8(destination, m_userData.mLastProgram, p);
        // The MAC slot always takes six entries; a shorter array is padded with zeros and a longer
        // one is cut to six.
        for(int i=0; i<6; i++)
        {
            if(i < m_userData.mBleMacAddresse.length)
                p += BytesUtil.encodeAsUint8(destination, m_userData.mBleMacAddresse[i], p);
            else
                p += BytesUtil.encodeAsUint8(destination, 0, p);
        }

        // The name slot takes 20 entries, one per char written as uint8, padded with zeros or
        // truncated. Counting every field but the weight gives 33 bytes, which leaves four for the
        // float within getSize's 37.
        for(int i=0; i<20; i++)
        {
            if(i < m_userData.mUserName.length())
                p += BytesUtil.encodeAsUint8(destination, m_userData.mUserName.charAt(i), p);
            else
                p += BytesUtil.encodeAsUint8(destination, 0, p);
        }
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.USER_DATA;
    }


    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.USER_DATA);
    }

    @Override
    public int getSize() {
        return 5 + 32 ;
    }
}
