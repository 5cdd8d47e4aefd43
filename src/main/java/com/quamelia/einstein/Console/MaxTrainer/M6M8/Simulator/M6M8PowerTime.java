/*
 * Encodes and decodes a 9-byte MSG_POWER_TIME payload: power as a float at byte 0, rpm as a float
 * at 4 and resistance as a uint8 at 8. It uses the same message id as M6M8StreamNotification but a
 * shorter layout with no flag word or heart rate.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

class M6M8PowerTime implements NlsTransport {
    double power;
    double rpm;
    int resistanceLevel;

    M6M8PowerTime() {

    }

    M6M8PowerTime(byte[] bytes){
        power = BytesUtil.decodeFloat(bytes,0);
        rpm = BytesUtil.decodeFloat(bytes,4);
        resistanceLevel = BytesUtil.decodeUint8(bytes,8);
    }

    @Override
    public void setObjectBytes(byte[] outBuffer, int offset) {
        // Power and rpm are held as doubles but narrowed to float here, so precision beyond float
        // is lost on the wire.
        offset += BytesUtil.encodeFloat(outBuffer,(float)power,offset);
        offset += BytesUtil.encodeFloat(outBuffer,(float)rpm,offset);
        offset += BytesUtil.encodeAsUint8(outBuffer,resistanceLevel, offset);
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_POWER_TIME;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_POWER_TIME);
    }

    @Override
    public int getSize() {
        // 4 + 4 + 1 = 9 bytes, matching the offsets written in setObjectBytes.
        return (Float.SIZE/8)*2 + (Byte.SIZE/8);
    }
}
