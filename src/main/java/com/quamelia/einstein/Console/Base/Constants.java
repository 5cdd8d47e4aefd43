/*
 * Holds string keys for intent actions and extras, plus numeric values for the IFA burn-rate
 * calculations. Action strings come in two namespaces, one under nlsconsole and one directly under
 * the einstein package prefix. Two static methods group selected actions into arrays. Every field
 * is a static final compile-time constant, so these methods can refer to fields declared further
 * down.
 */
package com.quamelia.einstein.Console.Base;

/**
 * Collection of constant String values to be used for sending intents.
 */
public class Constants {

    /**
     * Plain string constant; no method in this class reads it.
     */
    public static final String API_VERSION = "5.4.13";

    /**
     * With Android intents the key alone does not fix the value type, so sender and receiver must
     * use matching put and get calls for these extras.
     */
    public static final String EXTRA_DATA = "com.quamelia.einstein.nlsconsole.EXTRA_DATA";
    public static final String NLS_EXTRA_INT = "com.quamelia.einstein.nlsconsole.NLS_EXTRA_INT";

    public static final String EXTRA_DEBUG_LAYERS_MSG = "com.quamelia.einstein.nlsconsole.EXTRA_DEBUG_LAYERS_MSG";
    public static final String EXTRA_LIVE_DEBUG_MSG = "com.quamelia.einstein.nlsconsole.EXTRA_LIVE_DEBUG_MSG";

    /**
     * Start and stop actions are matched by exact string, so both sides must use these constants.
     */
    public static final String START_FOREGROUND_ACTION = "com.quamelia.einstein.nlsconsole.START_FOREGROUND_ACTION";
    public static final String STOP_FOREGROUND_ACTION = "com.quamelia.einstein.nlsconsole.STOP_FOREGROUND_ACTION";

    /**
     * These are key names, not action names, even though they share the action prefix style.
     */
    public static final String KEY_LAYER2_OBJECT = "com.quamelia.einstein.nlsconsole.KEY_LAYER2_OBJECT";
    public static final String KEY_OBJECT_BYTE_STREAM = "com.quamelia.einstein.nlsconsole.KEY_OBJECT_BYTE_STREAM";

    public static final String BLE_ERROR_STATUS = "com.quamelia.einstein.nlsconsole.BLE_ERROR_STATUS";

    /**
     * Builds a new 14-entry array on every call, so a caller that edits the result cannot affect
     * later callers. It mixes MIP2-prefixed actions with nlsconsole MSG actions. MSG_DISCONNECTED
     * is not included here, but the PIC list below has it.
     */
    public static String[] getMIP2broadcasts() {
        String[] MIP2_BROADCASTS = new String[]{
                Constants.MIP2_RAW_OTA_OBJECT_AVAILABLE,
                Constants.MIP2_RAW_DFU_OBJECT_AVAILABLE,
                Constants.MIP2_CONNECTION_CHANGE,
                Constants.MIP2_RAW_OBJECT_AVAILABLE,
                Constants.MSG_CONNECTED,
                Constants.MSG_CONNECTING,
                Constants.MSG_GOLDEN_IMAGE,
                Constants.MSG_BOOTING_GOLDEN_IMAGE,
                Constants.MSG_COMM_ERROR,
                Constants.MSG_CONSOLE_POWER_DOWN,
                Constants.MSG_FAST_CHARGE_MODE,
                Constants.MSG_CONSOLE_REBOOT,
                Constants.MSG_CHARGE_CRITICALLY_LOW,
                Constants.MIP2_DROPPED_PACKET
        };

        return MIP2_BROADCASTS;
    }

    /**
     * Also returns a new array on each call, this one with 8 entries. It shares
     * MIP2_CONNECTION_CHANGE, MSG_CONNECTED and MSG_CONNECTING with the list above.
     */
    public static String[] getMIP2PICbroadcasts() {
        String[] MIP2_PIC_BROADCASTS = new String[]{
                Constants.MIP2_CONNECTION_CHANGE,
                Constants.MIP2_PIC_RAW_OBJECT_AVAILABLE,
                Constants.MIP2_SYSTEMDATA_OBJECT_AVAILABLE,
                Constants.MIP2_STREAM_DATA_OBJECT_AVAILABLE,
                Constants.MSG_CONNECTED,
                Constants.MSG_DISCONNECTED,
                Constants.MSG_CONNECTING,
                Constants.MSG_NLS_DATA_REC_AVAILABLE
        };
        return MIP2_PIC_BROADCASTS;
    }

    /**
     * All three connection actions are in the PIC list, but only connected and connecting are in
     * the first list.
     */
    public static final String MSG_CONNECTED = "com.quamelia.einstein.nlsconsole.MSG_CONNECTED";
    public static final String MSG_DISCONNECTED = "com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED";
    public static final String MSG_CONNECTING = "com.quamelia.einstein.nlsconsole.MSG_CONNECTING";

    /**
     * Of these five actions, only the two golden-image ones are in the first broadcast list; the
     * BLE error, Bluetooth-off and unexpected-disconnection actions are in neither list.
     */
    public static final String MSG_GOLDEN_IMAGE = "com.quamelia.einstein.nlsconsole.MSG_GOLDEN_IMAGE";
    public static final String MSG_BOOTING_GOLDEN_IMAGE = "com.quamelia.einstein.nlsconsole.MSG_BOOTING_GOLDEN_IMAGE";
    public static final String MSG_BLE_ERROR = "com.quamelia.einstein.nlsconsole.MSG_BLE_ERROR";
    public static final String MSG_BLUETOOTH_TURNED_OFF = "com.quamelia.einstein.nlsconsole.MSG_BLUETOOTH_TURNED_OFF";
    public static final String MSG_UNEXPECTED_DISCONNECTION = "com.quamelia.einstein.nlsconsole.MSG_UNEXPECTED_DISCONNECTION";

    /**
     * Each _EXTRA constant names the data slot carried by the action with the same stem. The same
     * pairing holds for the raw, PIC raw, system-data and stream-data pairs below.
     */
    public static final String MIP2_CONNECTION_CHANGE = "com.quamelia.einstein.MIP2_CONNECTION_CHANGE";
    public static final String MIP2_CONNECTION_CHANGE_EXTRA = "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA";

    public static final String MSG_TEMP_CONNECTED = "com.quamelia.einstein.nlsconsole.MSG_TEMP_CONNECTED";
    public static final String MSG_DROPPED_PACKET = "com.quamelia.einstein.nlsconsole.MSG_DROPPED_PACKET";
    /**
     * Only this MIP2 dropped-packet action is in the first broadcast list; MSG_DROPPED_PACKET and
     * MSG_TEMP_CONNECTED are in neither list.
     */
    public static final String MIP2_DROPPED_PACKET = "com.quamelia.einstein.MIP2_DROPPED_PACKET";

    public static final String MIP2_RAW_OBJECT_AVAILABLE = "com.quamelia.einstein.MIP2_RAW_OBJECT_AVAILABLE";
    public static final String MIP2_RAW_OBJECT_EXTRA = "com.quamelia.einstein.MIP2_RAW_OBJECT_EXTRA";

    /**
     * The OTA and DFU raw-object actions have no matching _EXTRA key in this class.
     */
    public static final String MIP2_RAW_OTA_OBJECT_AVAILABLE = "com.quamelia.einstein.MIP2_RAW_OTA_OBJECT_AVAILABLE";

    public static final String MIP2_RAW_DFU_OBJECT_AVAILABLE = "com.quamelia.einstein.MIP2_RAW_DFU_OBJECT_AVAILABLE";

    public static final String MIP2_PIC_RAW_OBJECT_AVAILABLE = "com.quamelia.einstein.MIP2_PIC_RAW_OBJECT_AVAILABLE";
    public static final String MIP2_PIC_RAW_OBJECT_EXTRA = "com.quamelia.einstein.MIP2_PIC_RAW_OBJECT_EXTRA";

    public static final String MIP2_SYSTEMDATA_OBJECT_AVAILABLE = "com.quamelia.einstein.MIP2_SYSTEMDATA_OBJECT_AVAILABLE";
    public static final String MIP2_SYSTEMDATA_OBJECT_EXTRA = "com.quamelia.einstein.MIP2_SYSTEMDATA_OBJECT_EXTRA";

    public static final String MIP2_STREAM_DATA_OBJECT_AVAILABLE = "com.quamelia.einstein.MIP2_STREAM_DATA_OBJECT_AVAILABLE";
    public static final String MIP2_STREAM_DATA_OBJECT_EXTRA = "com.quamelia.einstein.MIP2_STREAM_DATA_OBJECT_EXTRA";

    /**
     * The string value is MIP2_MIP_BE_KIND_PLEASE_UNBIND rather than the field name, so compare
     * against the constant instead of a hand-typed string.
     */
    public static final String MIP2_BE_KIND_PLEASE_UNBIND = "com.quamelia.einstein.MIP2_MIP_BE_KIND_PLEASE_UNBIND";
    public static final String MIP_BE_KIND_PLEASE_UNBIND = "com.quamelia.einstein.nlsconsole.MIP_BE_KIND_PLEASE_UNBIND";

    public static final String MSG_FAST_CHARGE_MODE = "com.quamelia.einstein.nlsconsole.MSG_FAST_CHARGE_MODE";

    /**
     * This action, the manufacturer, model and revision actions below and MSG_RSSI_AVAILABLE are
     * in neither broadcast list.
     */
    public static final String MSG_CONSOLE_REQ_DISCONNECT = "com.quamelia.einstein.nlsconsole.MSG_CONSOLE_REQ_DISCONNECT";

    public static final String MSG_COMM_ERROR = "com.quamelia.einstein.nlsconsole.MSG_COMM_ERROR";

    public static final String MSG_MANF_NAME_AVAILABLE = "com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE";

    public static final String MSG_MODEL_NUM_AVAILABLE = "com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE";

    public static final String MSG_FW_REV_AVAILABLE = "com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE";

    public static final String MSG_SW_REV_AVAILABLE = "com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE";

    public static final String MSG_HW_REV_AVAILABLE = "com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE";

    /**
     * Reboot, power-down and critically-low-charge actions all belong to the first broadcast list.
     */
    public static final String MSG_CONSOLE_REBOOT = "com.quamelia.einstein.nlsconsole.MSG_CONSOLE_REBOOT";

    public static final String MSG_CONSOLE_POWER_DOWN = "com.quamelia.einstein.nlsconsole.MSG_CONSOLE_POWER_DOWN";

    public static final String MSG_RSSI_AVAILABLE = "com.quamelia.einstein.nlsconsole.MSG_RSSI_AVAILABLE";

    public static final String MSG_CHARGE_CRITICALLY_LOW = "com.quamelia.einstein.nlsconsole.MSG_CHARGE_CRITICALLY_LOW";

    // new NLS data available
    public static final String MSG_NLS_DATA_REC_AVAILABLE = "com.quamelia.einstein.nlsconsole.MSG_NLS_DATA_REC_AVAILABLE";

    // new debug transport layers available
    public static final String MSG_DEBUG_LAYERS_AVAILABLE = "com.quamelia.einstein.nlsconsole.MSG_DEBUG_LAYERS_AVAILABLE";

    // new transport layer objects available
    public static final String MSG_NLSTRANSPORT_AVAILABLE = "com.quamelia.einstein.nlsconsole.MSG_NLSTRANSPORT_AVAILABLE";

    // new live debug output available
    public static final String MSG_LIVE_DEBUG = "com.quamelia.einstein.nlsconsole.MSG_LIVE_DEBUG";

    /**
     * Equal in value to IFA_NINETY_PERCENT_BURN_RATE, but it is a separate constant, so changing
     * one leaves the other as it is.
     */
    public static final double IFA_MIN_SCALE_BURN_RATE_COEF = 0.90;
    /**
     * The percentages are stored as fractions of one; for example, seventy-five percent is 0.75.
     */
    public static final double IFA_FIFTY_PERCENT_BURN_RATE = 0.5;
    public static final double IFA_SEVENTY_FIVE_PERCENT_BURN_RATE = 0.75;
    public static final double IFA_NINETY_PERCENT_BURN_RATE = 0.9;

    public static final int IFA_INTERVALS_COUNT = 4; // number of interval in workset, used to calculate IFA BR uncertainty
    public static final int FITNESS_ASSESSMENT_BURN_RATE_CAP = 60;  // Limit on IFA Burn Rate values used in IFA calculations.
}
