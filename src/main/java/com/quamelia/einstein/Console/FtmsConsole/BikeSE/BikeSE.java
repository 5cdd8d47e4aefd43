/*
 * Drives a bike console over the NLS FTMS BLE service and bridges it to a shared workout engine.
 * After connect it waits, loads cached system data, enables status and control-point indications
 * and requests control. A successful control-point response sets controlPointReady, which
 * setResistance requires. Incoming BLE broadcasts are mapped to an IntentType and handled in one
 * of three ways: bike packets become FtmsStreamData fed to the engine, feature packets go to the
 * feature callback, and device-info strings go to their callbacks. Broadcasts sent back by the
 * engine reach handleWorkoutData, which forwards them to the registered callbacks or applies
 * resistance changes.
 */
package com.quamelia.einstein.Console.FtmsConsole.BikeSE;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.FTMS.ControlPoint;
import com.quamelia.einstein.Comm.BLE.FtmsBleService;
import com.quamelia.einstein.Comm.BLE.NlsFtmsBleService;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Console.Base.Callbacks.ConsoleInformationCallback;
import com.quamelia.einstein.Console.FtmsConsole.BaseFtmsConsole;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.BikeSEWorkoutData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsEngineData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsFeatureData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsStreamData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsWorkoutData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.IndoorBikeData;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig;
import com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigManual;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.Util.ConversionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Extension of BaseFtmsConsole for bike consoles.
 */
public class BikeSE extends BaseFtmsConsole<CBikesProgramConfig> {

    /**
     * Inclusive bounds checked by setResistance; values outside [1, 100] are logged and dropped.
     */
    public static final int MIN_RESISTANCE = 1;
    public static final int MAX_RESISTANCE = 100;

    // Kinds of BLE data intents handled by this console
    private enum IntentType {
        /**
         * Kept when the action matches no case, so the second switch in handleBleData selects no
         * handler and the intent is ignored.
         */
        INVALID,
        BIKE_DATA,
        CONTROL_RESPONSE,
        FEATURE_RESPONSE,
        CUSTOM_DATA,
        HARDWARE_REV,
        FIRMWARE_REV,
        MANF_NAME,
        MODEL_NUM,
        SOFTWARE_REV
    }

    public BikeSE(Context activityContext) {
        super(activityContext, NlsFtmsBleService.class, NlsProductID.NLS_IC_SE_CONSOLE);
        // getInstance keeps one engine in a static field, so every BikeSE shares it; each new
        // console replaces the engine's state reporter with itself.
        workoutEngineInstance = BikeSEWorkoutEngine.getInstance(activityContext);
        workoutEngineInstance.setStateReporterCallback(this);
    }

    /**
     * Loads cached system data, enables indications and then requests control of the machine.
     */
    @Override
    protected void handleMachineConnect() {
        // Reading the cache runs 200 ms after connect, and requestControl runs a further 500 ms
        // after indications are enabled. When the service reports a golden image, no indications
        // are enabled and control is not requested, so no control response arrives here to set
        // controlPointReady.
        Runnable wait_for_cache_runnable = () -> {
            mBleService.getCachedSystemData();
            if (!mBleService.isGoldenImage()) {
                ((NlsFtmsBleService) mBleService).enableStatusIndication(true);
                ((NlsFtmsBleService) mBleService).enableControlPointIndication(true);
                Runnable request_control_runnable = this::requestControl;
                new Handler().postDelayed(request_control_runnable, 500);
            }
        };
        new Handler().postDelayed(wait_for_cache_runnable, 200);
    }

    @Override
    protected void requestControl() {
        ((NlsFtmsBleService) mBleService).requestControl();
    }

    @Override
    protected void initProgramConfigs() {
        // No selectable programs are offered; the manual program is the only current config.
        programConfigs = new ArrayList<>();
        currentProgramConfig = ProgramConfigManual.get();
    }

    /**
     * Handle multiple cases of data passed from MIP2 BLE service.
     */
    @Override
    protected void handleBleData(Intent intent) {

        // Dispatch has two stages: the action string picks an IntentType, then the type picks the
        // processing and an optional info callback.
        IntentType type = IntentType.INVALID;
        switch (intent.getAction()) {
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_AVAILABLE":
                type = IntentType.BIKE_DATA;
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_CONTROL_AVAILABLE":
                type = IntentType.CONTROL_RESPONSE;
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE":
                type = IntentType.FEATURE_RESPONSE;
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.CUSTOM_DATA_AVAILABLE":
                type = IntentType.CUSTOM_DATA;
                break;
            case "com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE":
                type = IntentType.HARDWARE_REV;
                break;
            case "com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE":
                type = IntentType.FIRMWARE_REV;
                break;
            case "com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE":
                type = IntentType.MANF_NAME;
                break;
            case "com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE":
                type = IntentType.MODEL_NUM;
                break;
            case "com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE":
                type = IntentType.SOFTWARE_REV;
                break;
            default:
                Log.w(TAG, "Action not handled");
        }

        // Left null for data packets, so only the device-info cases reach the EXTRA_DATA string
        // decoding below.
        ConsoleInformationCallback handler;
        switch (type) {
            case BIKE_DATA:
                byte[] data = intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_EXTRA");
                processBikeData(data);
                handler = null;
                break;
            case FEATURE_RESPONSE:
                byte[] features = intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_EXTRA");
                processFtmsFeatureData(features);
                handler = null;
                break;
            case CONTROL_RESPONSE:
                // resistance control response
                byte[] ctrlPointData = intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.CONTROL_DATA_EXTRA");
                processControlResponse(ctrlPointData);
                handler = null;
                break;
            case CUSTOM_DATA:
                // TODO: process custommized data
                byte[] customData = intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_STATUS_DATA_EXTRA");
                DEBUG_PRINT("FTMS Status Data:");
                // The status bytes are only printed as binary for debugging; nothing else consumes
                // them.
                for (byte data1 : customData) {
                    DEBUG_PRINT("data = " + Integer.toBinaryString(Byte.toUnsignedInt(data1)));
                }
                handler = null;
                break;
            case HARDWARE_REV:
                handler = mHardwareRevAvailableCallback;
                break;
            case MANF_NAME:
                handler = mManufacturerNameAvailableCallback;
                // Device-info answers request the next item: firmware revision, then software
                // revision, then manufacturer name, then model number. The hardware revision and
                // model number cases request nothing further.
                getModelNumber();
                break;
            case SOFTWARE_REV:
                handler = mSoftwareRevAvailableCallback;
                getManufacturerName();
                break;
            case FIRMWARE_REV:
                handler = mFirmwareRevAvailableCallback;
                getSoftwareRev();
                break;
            case MODEL_NUM:
                handler = mModelNumberAvailableCallback;
                break;
            default:
                handler = null;
                break;

        }

        if (handler != null) {
            // Bytes are decoded with the platform default charset, and a newline is appended
            // before the callback receives the text.
            String info = new String(intent.getExtras().getByteArray("com.quamelia.einstein.nlsconsole.EXTRA_DATA"));
            info = info.concat("\n");

            handler.onInfoAvailable(info);

        }

    }

    /**
     * process control point response packet.
     * @param data Byte array of data representing the FTMS control point response.
     */
    private void processControlResponse(byte[] data) {
        ControlPoint.ResultCode resultCode;

        DEBUG_PRINT("FTMS control point response data: ");
        for (byte data1 : data) {
            DEBUG_PRINT("data = " + Byte.toUnsignedInt(data1));
        }
        // The result code is read from index 2, the third byte of the FTMS control point response
        // after the response and request op codes. Shorter packets are logged and ignored, leaving
        // controlPointReady unchanged.
        if (data.length >= 3) {
            DEBUG_PRINT("response code: " + ControlPoint.ResultCode.fromByte(data[2]));
        } else {
            Log.e(TAG, "FTMS control point response too short");
            return;
        }
        resultCode = ControlPoint.ResultCode.fromByte(data[2]);
        if (resultCode == ControlPoint.ResultCode.Success) {
            // Any successful response sets the flag; neither this method nor a failed result
            // clears it.
            controlPointReady = true;
        } else {
            Log.e(TAG, "FTMS control command failed - result code = " + resultCode);
        }

    }

    /**
     * process feature response packet.
     * @param data Byte array of data representing FTMS features.
     */
    private void processFtmsFeatureData(byte[] data) {
        // Feature data is not parsed at all when no callback is registered.
        if (mFtmsFeatureCallback != null) {
            FtmsFeatureData cBikeFeatureData = new FtmsFeatureData(data);
            mFtmsFeatureCallback.onFtmsFeatureAvailable(cBikeFeatureData);
        }
    }

    /**
     * process bike data packet.
     * @param data Byte array of data representing FTMS bike data.
     */
    private void processBikeData(byte[] data) {
        IndoorBikeData cBikeData = new IndoorBikeData(data);

        // Any exception from a getter or conversion drops the whole packet after logging; no
        // partial stream data is sent.
        try {
            float instantSpeed = cBikeData.getInstantSpeed().getValue();
            float totalDistance = cBikeData.getTotalDistance().getValue();
            int cadence = (int) cBikeData.getInstantCadence().getValue();
            int resistanceLevel = (int) cBikeData.getResistanceLevel().getValue();
            int power = (int) cBikeData.getInstantPower().getValue();
            float calories = cBikeData.getTotalEnergy().getValue();
            float energyPerHour = cBikeData.getEnergyPerHour().getValue();

            FtmsStreamData bikeStreamData = new FtmsStreamData();
            bikeStreamData.calories = calories;
            bikeStreamData.actualSpeedMPH = ConversionUtil.kilometersToMiles(instantSpeed);
            bikeStreamData.power = power;
            bikeStreamData.resistanceLevel = resistanceLevel;
            bikeStreamData.distance = totalDistance;
            // Per-hour energy is divided by 60 to give a per-minute burn rate, e.g. 600 per hour
            // gives 10.0.
            bikeStreamData.burnRate = energyPerHour/60.0;
            bikeStreamData.cadence = cadence;

            // The sample is tagged with this console's uuid.
            workoutEngineInstance.updateStreamData(bikeStreamData, uuid);

        } catch (Exception e) {
            Log.e(TAG, "Failed to parse Cross trainer data: " + e.getMessage());
        }

    }

    @Override
    protected MIP2CommService getService(IBinder serviceBinder) {
        // The binder must be an FtmsBleService.LocalBinder; the max user count is cached when the
        // service binds.
        mBleService = ((FtmsBleService.LocalBinder) serviceBinder).getService();
        mMaxAvailableUsers = mBleService.getMaxUserCount();
        return mBleService;
    }

    @Override
    public NlsProductID getProductId() {
        return NlsProductID.NLS_IC_SE_CONSOLE;
    }

    @Override
    protected void handleWorkoutData(Intent intent) {
        // The payload is read once and cast per action; a payload of the wrong type for its action
        // throws ClassCastException.
        Serializable data =
                intent.getExtras().getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
        UUID from = (UUID) intent.getSerializableExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_UUID_EXTRA");
        switch (intent.getAction()) {
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_ENGINE_DATA_AVAILABLE":
                if (engineDataCallback != null) {
                    engineDataCallback.onEngineData((FtmsEngineData) data);
                }
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_STREAM_DATA_AVAILABLE":
                if (streamDataCallback != null) {
                    streamDataCallback.onStreamDataAvailable((FtmsStreamData) data);
                }
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_RECORD_AVAILABLE":
                FtmsWorkoutData record = (FtmsWorkoutData)
                        intent
                                .getExtras()
                                .getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
                processWorkoutRecord(record);
                // The state reporter is reset after the record is handed to the workout complete
                // callback.
                stateReporter.reset();
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_CONFIG_AVAILABLE":
                if (programConfigChangedCallback != null) {
                    programConfigChangedCallback.onProgramConfigChanged((CBikesProgramConfig) data);
                }
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_RESISTANCE_CHANGE":
                int level = (Integer)
                        intent
                                .getExtras()
                                .getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
                // Only changes sent from this console's uuid are applied, e.g. level 12 from
                // another console's uuid, or with no uuid, is ignored.
                if (from != null && from.equals(uuid)) {
                    setResistance(level);
                }
                break;
            default:
                break;

        }

    }

    /**
     * Passes the completed workout record to the workout complete callback.
     */
    private void processWorkoutRecord(FtmsWorkoutData record) {
        if (workoutCompleteCallback != null) {
            workoutCompleteCallback.onWorkoutComplete(new BikeSEWorkoutData(record));
        }
    }

    @Override
    protected IntentFilter getBleDataIntentFilter() {
        // These nine actions match the cases of the first switch in handleBleData; an action added
        // to one list must also be added to the other.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE");
        filter.addAction("com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE");
        filter.addAction("com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE");
        filter.addAction("com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE");
        filter.addAction("com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE");
        filter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_CONTROL_AVAILABLE");
        filter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE");
        filter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.CUSTOM_DATA_AVAILABLE");
        filter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_AVAILABLE");

        return filter;
    }

    @Override
    protected IntentFilter getWorkoutDataIntentFilter() {
        return BikeSEWorkoutEngine.getIntentFilter();
    }

    /**
     * Checks run in order: range, then controlPointReady, then the connection; e.g. 0 fails the
     * range check and 100 passes it. Each failure only logs, and the request is dropped without
     * retry.
     */
    public void setResistance(int targetLevel) {
        if ((targetLevel < MIN_RESISTANCE) || (targetLevel > MAX_RESISTANCE)) {
            Log.e(TAG, String.format("Target resistance level out of range - %d not in valid range [%d-%d]",
                    targetLevel, MIN_RESISTANCE, MAX_RESISTANCE));
            return;
        }

        if (!controlPointReady) {
            Log.e(TAG, "Error setting resistance level. Control point not ready - was requestControl() called?");
            return;
        }

        if (mBleService.isConnected()) {
            DEBUG_PRINT("Setting resistance level to " + targetLevel);
            ((NlsFtmsBleService) mBleService).setResistance(targetLevel);

        } else {
            Log.e(TAG, "connection dropped prior to setting resistance! ");
        }
    }

}
