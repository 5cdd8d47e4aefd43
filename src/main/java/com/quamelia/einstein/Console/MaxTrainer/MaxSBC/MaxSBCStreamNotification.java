/*
 * Represents one workout stream notification as a message. The byte constructor decodes a 24-byte
 * buffer into flag, cadence, resistance, power, heart-rate and arm-power fields. setObjectBytes
 * writes a subset of those fields into an outgoing buffer at a caller-given offset. getSize
 * reports 24 and the message id is fixed to MSG_POWER_TIME.
 */
package com.quamelia.einstein.Console.MaxTrainer.MaxSBC;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsg;
import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class MaxSBCStreamNotification extends UcbMsg implements NlsTransport {
    float power;
    float  rpm;
    int resistanceLevel;
    int heartRate;
    int armpower;
    public List<NlsFlags> flagsArray;
    int rawArmpower;
    int targetResistanceLevel;

    /**
     * Builds a notification from known values; flagsArray stays null and rawArmpower and
     * targetResistanceLevel stay 0.
     */
    MaxSBCStreamNotification(float power, float rpm, int resistance, int hr, int armpower){
        this.power = power;
        this.rpm = rpm;
        this.resistanceLevel = resistance;
        this.heartRate = hr;
        this.armpower = armpower;
    }

    /**
     * Fields sit at fixed offsets (flags 0, rpm 4, resistance 8, power 9, heart rate 13, arm power
     * 15, raw arm power 19, target resistance 23), so the buffer needs at least 24 bytes.
     */
    MaxSBCStreamNotification(byte[] serialBytes){
        try{
            flagsArray = new ArrayList<>();
            int flags = BytesUtil.decodeUint32(serialBytes, 0);
            // A flags word of 0b101, for example, adds fromInt(0) and fromInt(2).
            for(int i = 0; i < 32; i++){
                if((1 << i & flags) > 0) flagsArray.add(NlsFlags.fromInt(i));
            }

            this.rpm = BytesUtil.decodeUint32(serialBytes, 4);
            this.resistanceLevel = BytesUtil.decodeUint8(serialBytes, 8);
            this.power = BytesUtil.decodeFloat(serialBytes, 9);
            this.heartRate = BytesUtil.decodeUint16(serialBytes, 13);
            this.armpower = BytesUtil.decodeUint32(serialBytes, 15);
            this.rawArmpower = BytesUtil.decodeUint32(serialBytes, 19);
            this.targetResistanceLevel = BytesUtil.decodeUint8(serialBytes, 23);
        }catch (Exception e){
            throw new RuntimeException(e.getMessage() + "5.4.13stream bytes: " + Arrays.toString(serialBytes));
        }
    }

    @Override
    public void setObjectBytes(byte[] nlsBuff, int offset) {
        // Each encode call's return is added to offset so fields are written back to back; the
        // flags word is always 0.
        offset += BytesUtil.encodeAsUint32(nlsBuff, 0, offset); //flags not implemented
        offset += BytesUtil.encodeFloat(nlsBuff, rpm, offset);
        offset += BytesUtil.encodeAsUint8(nlsBuff, resistanceLevel, offset);
        offset += BytesUtil.encodeFloat(nlsBuff, power, offset);
        offset += BytesUtil.encodeAsUint16(nlsBuff, heartRate, offset);
        // rawArmpower and targetResistanceLevel are not written.
        BytesUtil.encodeAsUint16(nlsBuff, armpower, offset);
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_POWER_TIME;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(getMessageId());
    }

    @Override
    public int getSize() {
        return 24;
    }

    @Override
    public String toString() {
        return "M10StreamNotification{" +
                "flagsArray=" + flagsArray +
                ", power=" + power +
                ", rpm=" + rpm +
                ", resistanceLevel=" + resistanceLevel +
                ", targetResistanceLevel=" + targetResistanceLevel +
                ", heartRate=" + heartRate +
                ", armpower=" + armpower +
                ", rawArmpower=" + rawArmpower +
                '}';
    }
}
