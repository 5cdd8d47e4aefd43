/*
 * Maps each protocol message type to its one-byte wire id. getByte gives the byte to send, and
 * fromInt looks a received value back up. Each constant's Int is stored truncated to a Byte, so
 * ids above 0x7F, ACK and BAD_VALUE, are held as negative Bytes.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

enum class MessageId(input: Int) {
    SYSTEM(0x00),
    UNKNOWN(0x01),
    OPEN1(0x02),
    OPNE2(0x03),
    LOGGING_CONTROL(0x04),
    ERROR_LOG(0x05),
    UNUSED(0x06),
    STREAMING_CONTROL(0x07),
    STREAM_NTFCN(0x08),
    RESET_CONSOLE(0x09),
    PROGRAM_CONFIGS(0x0A),
    DATE_TIME(0x0B),
    ACTIVE_USER(0x0C),
    USER_DATA(0x0D),
    SELECTED_PROGRAM(0x0E),
    BLE_RESERVED(0x0F),
    WORKOUT_RECORD(0x10),
    STREAM_FREQUENCY(0x11),
    RES_TARGET(0x12),
    WORKOUT_RECORD_UUID_LIST(0x13),
    TEST_DATA(0x14),
    OTA_SESSION_CONTROL(0x15),
    CONNECT_SESSION_CNTRL(0x16),
    NVRAM_WRITE_LOGICAL(0x17),
    SYSTEM_DATA(0x18),
    WORKOUT_COMPLETE(0x19),
    DEBUG_MESSAGE(0x1A),
    BLE_FORCE_DISCONNECT(0x1B),
    TOGGLE_TABLET_POWER(0x1C),
    MFG_TEST(0x1D),
    TABLET_CHARGE(0x1E),
    SYSTEM_HEART_BEAT(0x1F),
    RESET_REQUEST(0x20),
    OTA_SESSION_DONE(0x21),
    USER_INTERACTION(0x22),
    MFG_TEST_QUERY(0x23),
    ENTER_MFG_TEST_STATE(0x24),
    BLE_VERSION(0x25),
    BTC_VERSION(0x26),

    MFG_STREAM(0x27),              // Manufacturing streaming message
    BTN_EVENT(0x28),               // Button event message
    SET_SPEED(0x29),               // Speed control message
    SET_LIFT(0x2A),                // Lift control message
    SET_FAN(0x2B),                 // Fan control message
    SET_LED(0x2C),                 // LED control message

    MSG_ERROR(0x2D),


    BASE_EEPROM(0x2E),             // Base EEPROM command


    SET_EMULATION(0x2F),
    FW_UPDATE(0x30),   // Firmware update related messages
    WORKOUT_BLE_DATA(0x31),        // Workout data to send to BLE
    SBC_DISCONNECT(0x32),
    BASE_SYSTEM(0x33),
    BASE_APP(0x34),
    BASE_STREAM(0x35),

    MECHANICAL_CONTROL(0x36),

    SET_UNITS(0x37),

    BLE_BYOD_STATUS(0x38),
    TERRAIN_MAP(0x39),

    BLE_CONTROL(0x3A),
    BTC_CONTROL(0x3B),

    SENSORS_CALIBRATED(0x3C),
    SET_WORKOUT_STATE(0x3D),

    /**
     * Comes right after the last regular id 0x3D and equals the count of ids 0x00 through 0x3D,
     * which is 62.
     */
    ID_COUNT(0x3E),
    ACK(0xE5),
    BAD_VALUE(0xFF);

    /**
     * For example, ACK's 0xE5 (229) is stored as -27, and BAD_VALUE's 0xFF is stored as -1.
     */
    private val inputType: Byte = input.toByte()

    companion object {
        fun getByte(id: MessageId): Byte = id.inputType

        fun fromInt(value: Int): MessageId {
            // toUByte turns the stored byte back into 0..255, so fromInt(229) finds ACK; any value
            // not in the table, including one outside 0..255, throws.
            return MessageId.values().find { it.inputType.toUByte().toInt() == value }
                ?: throw RuntimeException("Received invalid input: $value")
        }
    }

}
