package com.quamelia.einstein.Comm;

/**
 * IDs travel as one byte. Values above 127 are held as negative Java bytes, so MSG_SERIAL_ACK
 * (229) is stored as -27.
 */
public enum MessageIds {
    MSG_SYSTEM(0),                      ///< System Level messages (0 - 49) [==============]
    MSG_REGISTER_MSG(1),                ///< Register the extrenal msg ID for notifications
    MSG_DEREGISTER_MSG(2),              ///< Deregister the extrenal msg ID
    MSG_TRANSPORT_STATUS(3),            ///< Status message for the currently active transport
    MSG_BLE_LOGGING_CONTROL(4),         ///< Control data logging in BLE module
    MSG_RESET_ERROR_LOG(5),             ///< Reset the Error log
    MSG_RESET_USER_INFO(6),             ///< Reset the User's settings, NVRAM values, and HasBeenSetup byte
    MSG_STREAMING_CONTROL(7),           ///< Request to start or stop streaming (and streaming frequency)
    MSG_STREAM_NTFCN(8),                ///< Given time interval workout data response
    MSG_RESET_CONSOLE(9),               ///< Reset the console to factory defualts
    MSG_GET_PROGRAM_CONFIGS(10),        ///< Get valid program configurations from the console
    MSG_GET_DATE_TIME(11),              ///< Get the date and time from the console
    MSG_GET_ACTIVE_USER(12),            ///< Get the active user index
    MSG_GET_USER_DATA(13),              ///< Get the active user settings/main console settings
    MSG_GET_SYSTEM_INFO(14),            ///< Get the system information: Serial ID, FW Revisions, etc.
    MSG_GET_SELECTED_PROGRAM(15),       ///< Get the currently running program or program selected
    MSG_BLE_RESERVED(16),               ///< Reserved for internal BLE use
    MSG_GET_WORKOUT_RECORD(17),         ///< Get a specific workout record
    MSG_GET_ERROR_LOG(18),              ///< Get the error log
    MSG_SET_USER_DATA(19),              ///< Set the active user settings/ main console settings
    MSG_SET_ERASE_RECORDS(20),          ///< Erase the active user's records
    MSG_SET_DATE_TIME(21),              ///< Manually set the date/time of the console
    MSG_SET_STREAM_FREQUENCY(22),       ///< Set the current streaming frequency
    MSG_SET_ACTIVE_USER(23),            ///< Set the active User Index
    MSG_RES_SET_TARGET(24),             ///< Set the current target
    MSG_WORKOUT_DATA(25),               ///< Workout data

    MSG_POWER_TIME(26),                 ///< Power on minutes report from engine. Updates current user's totals
    MSG_GET_WORKOUT_RECORD_UUID_LIST(27), ///< Get a list of workout record UUID's
    MSG_WORKOUT_RECORD_UUID_LIST(28),   ///< REply a list of workout record UUID's
    MSG_BLE_TEST_DATA(29),              ///< BLE Test data request/response. Should be used internally for characterization
    MSG_BLE_OTA_SESSION_CONTROL(30),    ///< BLE OTA Session Control
    MSG_BLE_CONNECT_SESSION_CNTRL(31),  ///< BLE Connection Control
    MSG_NVRAM_WRITE_LOGICAL(32),        ///< NVRAM Write a logical section

    MSG_SYSTEM_DATA(33),                ///< System data response
    MSG_ERROR_LOG(34),                  ///< Error log data response
    MSG_ERRLOG_CLEAR(35),               ///< Clear engine side error log
    MSG_USER_DATA(36),                  ///< User data response
    MSG_WORKOUT_COMPLETE(37),           ///< Notice that the workout target has completed
    MSG_BLE_DEBUG_MESSAGE(38),          ///< BLE Debug logging
    MSG_BLE_FORCE_DISCONNECT(39),       ///< BLE Force Disconnect
    MSG_TOGGLE_TABLET_POWER(40),        ///< BLE Toggle the tablet power
    MSG_MFG_TEST(41),                   ///< Manufacturing Test
    MSG_TABLET_CHARGE(42),              ///< Display tablet charging level
    MSG_SYSTEM_HEART_BEAT(43),          ///< Heartbeat for all core components
    MSG_RESET_REQUEST(44),              ///< Resuqest a component to RESET
    MSG_USER_INTERACTION(45),           ///< User interaction (Any button press should send this message)
    MSG_QUERY_MFG_TESTS(46),            ///< Query if Manufacturing tests have already ben run and return the results
    MSG_AUDIO_PLAY_SOUND(47),           ///< Audio Play a specific Sound
    MSG_AUDIO_SET_VOLUME(48),           ///< Audio Set the current system volume
    MSG_ADAPTIVE_CONTROL(49),           ///< Start stop Adaptive Coaching Messages
    /**
     * First ID after the system range 0-49.
     */
    MSG_BUTTON(50),
    MSG_DEBUG_MSG(51),                  ///< General debug message, same as legacy MCU, sends a string
    MSG_BLE_BYOD_CONNECT(52),           ///< Connection request or status for bring your own device
    MSG_OTA_COMPLETE(53),               ///< OTA Update Complete
    MSG_CONSOLE_STATE_CHANGE(54),       ///< Change console states, enter/exit MFG
    MSG_CALCULATE_BURN_TARGETS(55),     ///< Calculate the correct targets for this workout, DT/800 and Cal target
    MSG_DISPLAY_BLE_ICONS(56),          ///< Display the BLE Icons on the screen
    MSG_DISPLAY_CONTROL(57),            ///< Display control
    MSG_DISPLAY_DATA(58),               ///< Display raw data
    MSG_DISPLAY_PROPERTIES(59),         ///< Display properties for various LCD/e-ink data
    MSG_DISPLAY_MFG_TEST(60),           ///< Run manufacturing test
    MSG_DISPLAY_STRING(61),             ///< Display a string in a common format
    MSG_ENGINE_DATA(62),                ///< Raw Engine data from recently collected revolution
    MSG_NEEDLE_ZERO(63),                ///< Home the needle to zero or the stored position

    MSG_NVRAM_ACK(64),                  ///< Nvram ACK message
    MSG_NVRAM_GET_WO_CNT(65),           ///< Nvram get workout count
    MSG_NVRAM_READ(66),                 ///< Nvram read message
    MSG_NVRAM_DIRECT_READ(67),          ///< Nvram direct read message
    MSG_NVRAM_RESET(68),                ///< Nvram reset message
    MSG_NVRAM_VALIDATE(69),             ///< Nvram validate nvram message
    MSG_NVRAM_WRITE(70),                ///< Nvram write data
    MSG_NVRAM_DIRECT_WRITE(71),         ///< Nvram direct write data
    MSG_NVRAM_ID_CHECK(72),
    MSG_PLAY_AUDIO(73),
    MSG_PROGRAM_CONFIG_DATA(74),
    MSG_RES_REPORT(75),
    MGS_RES_MFG_SET(76),
    MSG_TIME_REFERENCE(77),
    MSG_TIMEOUT(78),
    MSG_TOTAL_RUN_TIME_GET(79),
    MSG_USER_IDX_CHANGE(80),
    MSG_WORKOUT_CONTROL(81),
    MSG_HEART_RATE(82),
    MSG_RTC_SET_FIXUP_OFFSET_TIME(83),
    MSG_RTC_GET_FIXUP_OFFSET_TIME(84),
    MSG_RTC_CALC_DATE_TIME(85),
    MSG_RTC_GET_EPOCH_TIME(86),
    MSG_BLE_GET_VERSION(87),
    MSG_ERRLOG_SET_ERR(88),
    MSG_ERRLOG_GET_ERRS(89),
    MSG_USER_BLE_HR_SCAN_CHANGE(90),
    MSG_ADAPTIVE_WORKOUT_SUMMARY(91),
    MSG_NVRAM_READ_WORKOUT(92),
    MSG_NVRAM_WRITE_P2P(93),
    MSG_BLE_HEART_RATE(94),             ///< Bluetooth HR tick
    MSG_STREAM_DATA(95),
    MSG_RTC_GET_DATE_TIME(96),
    MSG_NVRAM_VALIDATE_PKG(97),
    MSG_NVRAM_GET_PKG_META(98),
    MSG_NVRAM_PKG_READ(99),
    MSG_ARM_POWER(100),
    MSG_ARM_POWER_DEBUG(101),
    MSG_SET_ARM_POWER_DEBUG(102),
    MSG_NVRAM_CHIP_ERASE(103),
    MSG_ROTARY_ENCODER_DELTA_VALUE(104),
    MSG_ERROR_ROUTER_FIFO_FULL(105),
    MSG_ERROR_LISTEN_FIFO_FULL(106),
    MSG_ERROR_FATAL(107),
    /**
     * Counts the sequential IDs 0-107, yet it is itself a valid ID 108 that fromInt returns.
     */
    MSG_ID_COUNT(108),
    /**
     * No entries exist for 109-228, so fromInt throws for those values.
     */
    MSG_SERIAL_ACK(229),                ///< Transport ACK

    /**
     * Only the two ends of the 230-239 BLE API block are defined.
     */
    MSGBLEAPI_BLE_TEST_CTRL(230), ///< BLE Test Control
    MSGBLEAPI_BLOCK_END(239),   ///< End of BLE Api message block

    /**
     * BLE module messages occupy 240-248.
     */
    MSGBLEMOD_ACK(240),          ///< BLE Acknowledge message
    MSGBLEMOD_PING(241),         ///< BLE Ping Message
    MSGBLEMOD_PONG(242),         ///< BLE Pong Message
    MSGBLEMOD_HARDWARE_ID(243),  ///< BLE Hardware ID
    MSGBLEMOD_FIRMWARE_VERSION(244), ///< BLE Firmware Version
    MSGBLEMOD_MODEL_NAME(245),   ///< BLE Model name
    MSGBLEMOD_ADVERTISE_STATE(246), ///< BLE Advertise State change
    MSGBLEMOD_SCAN_STATE(247),   ///< BLE Scan State change
    MSGBLEMOD_CON_STATE_CHNAGE(248); ///< BLE Connection State change


    /**
     * Byte representation for the enum.
     */
    private final byte inputType;

    /**
     * The cast keeps only the low 8 bits, so constructor values must be 0-255 to stay distinct.
     */
    MessageIds(int inputType) {
        this.inputType = (byte) inputType;
    }

    /**
     * Compares low 8 bits by linear scan, so 229, -27 and 485 all return MSG_SERIAL_ACK. Unknown
     * values throw RuntimeException instead of returning null, and callers decoding wire bytes
     * must handle it.
     */
    public static MessageIds fromInt(int i) {
        for (MessageIds e : values()) {
            if (e.inputType == (byte) i) {
                return e;
            }
        }
        throw new RuntimeException("Received invalid input: " + i);
    }

    /**
     * The result is signed; mask with 0xFF to get 229 rather than -27.
     */
    public static byte getByte(MessageIds id) {
        return id.inputType;
    }
}
