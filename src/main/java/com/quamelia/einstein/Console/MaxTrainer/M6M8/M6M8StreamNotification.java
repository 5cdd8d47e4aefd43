/*
 * Encodes and decodes a fixed 15-byte MSG_POWER_TIME payload. The layout is a uint32 flag word at
 * byte 0, rpm as a float at 4, resistance as a uint8 at 8, power as a float at 9 and heart rate as
 * a uint16 at 13. The byte constructor expands the flag word into a list of flags. The field
 * constructor leaves flagsArray null.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.ArrayList;
import java.util.List;

class M6M8StreamNotification implements NlsTransport {
    float power;
    float rpm;
    int resistanceLevel;
    int heartRate;
    public List<NlsFlags> flagsArray;

    M6M8StreamNotification(float _power,float _rpm,int _resistanceLevel,int _heartRate){
        power=_power; rpm=_rpm; resistanceLevel=_resistanceLevel; heartRate=_heartRate;
    }

    M6M8StreamNotification(byte[] bytes){
        this.flagsArray = new ArrayList<>();
        // Each set bit i in the flag word adds NlsFlags.fromInt(i). For example, a word of 0x5
        // adds fromInt(0) and fromInt(2). Bit 31 is tested through the sign bit, which still gives
        // a non-zero AND.
        int _flagHolder = BytesUtil.decodeUint32(bytes,0);

        for(int i=0;i<32;i++){
            int mask = 1 << i; // generate mask for flag
            if((_flagHolder & mask ) != 0){
                // Flag is true, add to list
                flagsArray.add(NlsFlags.fromInt(i));
            }
        }

        rpm = BytesUtil.decodeFloat(bytes,4);
        resistanceLevel = BytesUtil.decodeUint8(bytes,8);
        power = BytesUtil.decodeFloat(bytes,9);
        heartRate = BytesUtil.decodeUint16(bytes,13);
    }

    @Override
    public void setObjectBytes(byte[] outBuffer, int offset) {
        // The flag word is always written as zero, so flagsArray does not round-trip through
        // setObjectBytes.
        offset += BytesUtil.encodeAsUint32(outBuffer,0,offset);
        offset += BytesUtil.encodeFloat(outBuffer,rpm,offset);
        offset += BytesUtil.encodeAsUint8(outBuffer,resistanceLevel,offset);
        offset += BytesUtil.encodeFloat(outBuffer,power,offset);
        BytesUtil.encodeAsUint16(outBuffer,heartRate,offset);
    }

    @Override
    public MessageIds getMessageId() { return MessageIds.MSG_POWER_TIME; }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(getMessageId());
    }

    @Override
    public int getSize() {
        // 4 + 4 + 1 + 4 + 2 = 15 bytes, which matches the offsets used in the byte constructor.
        return 15;
    }
}
