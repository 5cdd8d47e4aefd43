/*
 * Encodes and decodes BASE_EEPROM requests laid out as a command byte, a section byte, a text
 * length byte, a zero byte, then the text at one byte per character. The sending constructor
 * appends a NUL to the text, so both the length byte and getSize count it. The decoding
 * constructor looks up the command and section by raw value and takes the text from byte 4 to the
 * end, skipping the length and zero bytes. On IndexOutOfBoundsException it sets error to 1 and
 * stores the exception's cause.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.Arrays;

public class UcbMsgBaseEeprom extends UcbMsg implements NlsTransport {

    public enum IdControlCommandTypes {

        IdEepromReadSectionId(0),
        IdEepromWriteSectionId(1),
        IdEepromTest(2),
        TotalIdEepromCommands(3);

        private  int val;

        private IdControlCommandTypes(int val) {
            this.val = val;
        }

        public int getRaw()
        {
            return val;
        }

        public static IdControlCommandTypes fromInt(int i) {
            for(IdControlCommandTypes val : values()) {
                if(val.getRaw() == i) {
                    return val;
                }
            }
            return null;
        }
    }

    public enum EepromSectionConst {

        EEPROM_BASE_ID_PRD_SERIAL_NUM (0),
        /**
         * Each raw value is the previous one plus that field's width, which gives offsets of 0,
         * 30, 34, 38 and 42, and 46 for NONE.
         */
        EEPROM_BASE_ID_TYPE_NUM (EEPROM_BASE_ID_PRD_SERIAL_NUM.getRaw() + 30),
        EEPROM_BASE_ID_TYPE_VER (EEPROM_BASE_ID_TYPE_NUM.getRaw() + 4),
        EEPROM_BASE_ID_3 (EEPROM_BASE_ID_TYPE_VER.getRaw() + 4),
        EEPROM_BASE_ID_4 (EEPROM_BASE_ID_3.getRaw() + 4),
        NONE (EEPROM_BASE_ID_4.getRaw() + 4);


        private  int val;
        private EepromSectionConst(int val) {
            this.val = val;
        }
        public int getRaw()
        {
            return val;
        }
        public static EepromSectionConst fromInt(int i) {
            for(EepromSectionConst val : values()) {
                if(val.getRaw() == i) {
                    return val;
                }
            }
            return null;
        }
        /**
         * Unlike fromInt, an index with no constant gives NONE instead of null: with six constants
         * at ordinals 0 to 5, fromOrdinal(9) returns NONE.
         */
        public static EepromSectionConst fromOrdinal(int i) {
            for(EepromSectionConst val : values()) {
                if(val.ordinal() == i) {
                    return val;
                }
            }
            return NONE;
        }
    }

    public EepromSectionConst section;
    public IdControlCommandTypes  commandType;
    public String s;

    public UcbMsgBaseEeprom(
            IdControlCommandTypes commandType,
            EepromSectionConst section,
            String s)
    {
        this.commandType = commandType;
        this.section = section;
        // With s = "AB" the stored text is "AB\0", so getSize is 4 + 3 = 7 and the length byte
        // written is 3.
        this.s = s + "\0";
    }

    public UcbMsgBaseEeprom(byte[] msg)
    {
        try {
            commandType = IdControlCommandTypes.fromInt(BytesUtil.decodeUint8(msg, 0));
            // The section byte is matched against the offsets, so only 0, 30, 34, 38, 42 or 46
            // give a constant. Any other value leaves section null.
            section = EepromSectionConst.fromInt(BytesUtil.decodeUint8(msg, 1));
            s = new String(Arrays.copyOfRange(msg, 4, msg.length));
        }
        catch (IndexOutOfBoundsException e)
        {
            cause = e.getCause();
            error = 1;
        }
    }

    @Override
    public int  getSize()
    {
        // The four header bytes plus the text. When the message is built for sending, the text
        // already includes the appended NUL.
        return 1+1+1+1+s.length();
    }

    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        int delta = 0;
        delta += BytesUtil.encodeAsUint8(msg, this.commandType.getRaw(), offset + delta);
        delta += BytesUtil.encodeAsUint8(msg, this.section.getRaw(), offset + delta);
        delta += BytesUtil.encodeAsUint8(msg, this.s.length(), offset + delta);
        // A fixed zero byte fills the header out to four bytes, which is why decoding starts the
        // text at offset 4.
        delta += BytesUtil.encodeAsUint8(msg, 0, offset + delta);

        for(char c : this.s.toCharArray())
        {
            BytesUtil.encodeAsUint8(msg, (int)c, offset+delta);
            ++delta;
        }
    }

    @Override
    public UcbMessageIds getMessageId()
    {
        return UcbMessageIds.BASE_EEPROM;
    }

    @Override
    public byte getRawId()
    {
        return UcbMessageIds.getByte(UcbMessageIds.BASE_EEPROM);
    }

    @Override
    public String toString()
    {
        String out = "";
        out += this.commandType.name();
        out += "  ";
        out += this.section.name();
        out += " " + s;
        return out;
    }

}
