/*
 * Drives a cross-trainer console through an FTMS BLE service. After connect it reads system data,
 * enables indications and requests control, then routes broadcast intents to device-info callbacks
 * or to parsers for control-point, status, feature and cross-trainer data. Cross-trainer samples
 * become stream data passed to a shared workout engine, whose own broadcasts come back through
 * handleWorkoutData and reach the app callbacks. Resistance can be set only within 1 to 16, after
 * a successful control-point reply has set controlPointReady, and while the link is connected.
 * Device info is read as a chain: firmware revision leads to software revision, which leads to
 * manufacturer name, which leads to model number.
 */
package com.quamelia.einstein.Console.FtmsConsole.MaxSE;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.EllipticalFtmsBleService;
import com.quamelia.einstein.Comm.BLE.FTMS.ControlPoint;
import com.quamelia.einstein.Comm.BLE.FtmsBleService;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Console.Base.Callbacks.ConsoleInformationCallback;
import com.quamelia.einstein.Console.FtmsConsole.BaseFtmsConsole;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.CrossTrainerData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsEngineData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsFeatureData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsStreamData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsWorkoutData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.MaxSEWorkoutData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigManual;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.Util.ConversionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

public class MaxSE extends BaseFtmsConsole<MTProgramConfig>
{
  public static final int MIN_RESISTANCE = 1;
  public static final int MAX_RESISTANCE = 16;

  public MaxSE(Context appContext)
  {
    super(appContext, EllipticalFtmsBleService.class, NlsProductID.NLS_MAX_SE_CONSOLE);
    // The engine is a shared instance from getInstance, and this console becomes its state
    // reporter so engine state changes are reported back here.
    workoutEngineInstance = MaxSEWorkoutEngine.getInstance(appContext);
    workoutEngineInstance.setStateReporterCallback(this);
  }

  @Override
  protected void handleMachineConnect()
  {
    // Runs 200 ms after connect. Handler() with no arguments binds to the calling thread's Looper,
    // so this method must run on a thread that has one.
    Runnable getMachineSpecificDataRunnable = () ->
    {
      mBleService.getCachedSystemData();

      // The golden image skips the FTMS connection steps
      if (mBleService.isGoldenImage())
      {
        // On a golden image the indications and control request are skipped, so controlPointReady
        // is never set and setResistance will refuse.
        return;
      }
      ((EllipticalFtmsBleService)mBleService).enableStatusIndication(true);
      ((EllipticalFtmsBleService)mBleService).enableControlPointIndication(true);
      // Control is requested 500 ms after the indications are enabled; a Success reply later sets
      // controlPointReady in processControlResponse.
      Runnable requestControlRunnable = this::requestControl;
      new Handler().postDelayed(requestControlRunnable, 500);
    };

    // Query the machine system info after a short delay
    new Handler().postDelayed(getMachineSpecificDataRunnable, 200);
  }

  @Override
  protected MIP2CommService getService(IBinder service)
  {
    // The binder must be the FTMS service's LocalBinder; the service reference and its user limit
    // are cached for later calls.
    mBleService = ((FtmsBleService.LocalBinder) service).getService();
    mMaxAvailableUsers = mBleService.getMaxUserCount();
    return mBleService;
  }

  @Override
  public NlsProductID getProductId()
  {
    return NlsProductID.NLS_MAX_SE_CONSOLE;
  }

  @Override
  protected void requestControl()
  {
    ((EllipticalFtmsBleService) mBleService).requestControl();
  }

  @Override
  protected void initProgramConfigs()
  {
    // No selectable programs are offered; the manual program is the only configuration.
    programConfigs = new ArrayList<>();

    currentProgramConfig = ProgramConfigManual.get();
  }

  /**
   * Example: 0 and 17 are rejected with a log, while 16 is sent if control is ready and the link
   * is up. Rejections only log and never throw.
   */
  public void setResistance(int resistance)
  {
    if (resistance < MIN_RESISTANCE || resistance > MAX_RESISTANCE)
    {
      Log.e(TAG, String.format("Target resistance level out of range - %d not in valid range [%d-%d]", resistance, MIN_RESISTANCE, MAX_RESISTANCE));
      return;
    }
    if (!controlPointReady)
    {
      Log.e(TAG, "Error setting resistance level. Control point not ready - was requestControl() called?");
      return;
    }

    if (mBleService.isConnected())
    {
      DEBUG_PRINT("Setting resistance level to " + resistance);
      ((EllipticalFtmsBleService)mBleService).setResistance(resistance);
    }
    else
    {
      Log.e(TAG, "connection dropped prior to setting resistance! ");
    }
  }

  @Override
  protected void handleBleData(Intent intent)
  {
    final String action = intent.getAction();
    Log.d(TAG, "Ble Data Broadcast received - action = " + action + ", Console Object: " + this);

    ConsoleInformationCallback consoleInformationCallback = null;
    switch (action)
    {
      case "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_CONTROL_AVAILABLE":
        processControlResponse(intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.CONTROL_DATA_EXTRA"));
        break;

      case "com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE":
        // Receiving the manufacturer name triggers the model number request, the last step of the
        // info chain.
        consoleInformationCallback = this.mManufacturerNameAvailableCallback;
        getModelNumber();
        break;
      case "com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE":
        consoleInformationCallback = mModelNumberAvailableCallback;
        break;
      case "com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE":
        consoleInformationCallback = mHardwareRevAvailableCallback;
        break;
      case "com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE":
        consoleInformationCallback = mFirmwareRevAvailableCallback;
        // Firmware revision leads to the software revision request, which in turn leads to the
        // manufacturer name request.
        getSoftwareRev();
        break;
      case "com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE":
        consoleInformationCallback = mSoftwareRevAvailableCallback;
        getManufacturerName();
        break;
      case "com.quamelia.einstein.Console.FtmsConsole.Constants.CUSTOM_DATA_AVAILABLE":
        //An FTMS status, which is only logged.
        processFtmsStatus(intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_STATUS_DATA_EXTRA"));
        break;
      case "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE":
        processFtmsFeatureData(intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_EXTRA"));
        break;
      case "com.quamelia.einstein.Console.FtmsConsole.Constants.CROSS_TRAINER_DATA_AVAILABLE":
      {
        processCrossTrainerData(intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.CROSS_TRAINER_DATA_EXTRA"));
        break;
      }
      default:
        Log.w(TAG, "Action not handled");
    }


    // Only the device-info cases set a callback. Their payload bytes are decoded with the platform
    // default charset, and a newline is appended.
    if (consoleInformationCallback != null)
    {
      Bundle b = intent.getExtras();
      consoleInformationCallback.onInfoAvailable(new String(
          b.getByteArray("com.quamelia.einstein.nlsconsole.EXTRA_DATA")).concat("\n"));
    }
  }

  private void processCrossTrainerData(byte[] data)
  {
      CrossTrainerData crossTrainerData = new CrossTrainerData(data);

      try
      {
        // Any exception from reading a field, such as a missing value, is caught below, and the
        // whole sample is dropped with only a log.
        final float speed = crossTrainerData.getInstantaneousSpeed().getValue();
        final float totalDistance = crossTrainerData.getTotalDistance().getValue();
        final int stepsPerMinute = (int) crossTrainerData.getStepPerMinute().getValue();
        final int resistance = (int) crossTrainerData.getResistanceLevel().getValue();
        final int power = (int) crossTrainerData.getInstantaneousPower().getValue();
        final float totalEnergy = crossTrainerData.getTotalEnergy().getValue();
        final float energyPerHour = crossTrainerData.getEnergyPerHour().getValue();

        FtmsStreamData streamData = new FtmsStreamData();

        streamData.calories = totalEnergy;

        // Speed is converted from kilometres to miles before being stored as MPH.
        streamData.actualSpeedMPH = ConversionUtil.kilometersToMiles(speed);
        streamData.power = power;
        streamData.resistanceLevel = resistance;
        streamData.distance = totalDistance;
        // Hourly energy divided by 60 gives a per-minute burn rate; for example 600 per hour gives
        // 10.0.
        streamData.burnRate = energyPerHour / 60.0;
        streamData.cadence = stepsPerMinute;

        // Tagged with this console's uuid, which handleWorkoutData later compares to route engine
        // resistance commands back to the right console.
        workoutEngineInstance.updateStreamData(streamData, uuid);
      }
      catch (Exception e)
      {
        Log.e(TAG, "Failed to parse Cross trainer data: " + e.getMessage());
      }
  }

  private void processFtmsFeatureData(byte[] data)
  {
    // Feature data is parsed only when a feature callback is registered; otherwise it is
    // discarded.
    if (mFtmsFeatureCallback != null)
    {
      for (Byte d : data)
      {
        Log.d(TAG, "data = " + Integer.toBinaryString(Byte.toUnsignedInt(d)));
      }
      FtmsFeatureData ftmsFeatureData = new FtmsFeatureData(data);
      Log.d(TAG, "flags = " + Integer.toBinaryString(ftmsFeatureData.getFlagsField()));

      mFtmsFeatureCallback.onFtmsFeatureAvailable(ftmsFeatureData);
    }
  }

  private void processControlResponse(byte[] data)
  {
    DEBUG_PRINT("FTMS control point response data: ");
    for (Byte b : data)
    {
      DEBUG_PRINT("data = " + Byte.toUnsignedInt(b));
    }
    if (data.length >= 3)
    {
      DEBUG_PRINT("response code: " + ControlPoint.ResultCode.fromByte(data[2]));
    }
    // The third byte of the control-point reply carries the result code.
    ControlPoint.ResultCode resultCode = ControlPoint.ResultCode.fromByte(data[2]);

    // Only a Success reply sets the flag; a failure logs and leaves any earlier ready state
    // unchanged.
    if (resultCode == ControlPoint.ResultCode.Success)
    {
      controlPointReady = true;
    }
    else
    {
      Log.e(TAG, "FTMS control command failed - result code = " + resultCode);
    }
  }

  private void processFtmsStatus(byte[] data)
  {
    DEBUG_PRINT("FTMS Status Data:");

    // Status bytes are only logged in binary and do not change any state.
    for (Byte b : data)
    {
      DEBUG_PRINT("data = " + Integer.toBinaryString(Byte.toUnsignedInt(b)));
    }
  }

  //region Handle Workout / Stream Data

  @Override
  protected void handleWorkoutData(Intent intent)
  {
    Bundle b = intent.getExtras();
    // Read once for every action and cast to the type each case expects.
    Serializable ftmsDataReceived = b.getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
    UUID commandUUID = (UUID) intent.getSerializableExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_UUID_EXTRA");

    String action = intent.getAction();
    switch (action)
    {
      case ("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_RESISTANCE_CHANGE"):
        int resistanceLevel = (Integer) intent.getExtras().getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");

        // Objects.equals also matches when both ids are null; a command for another console's uuid
        // is ignored.
        if (Objects.equals(commandUUID, uuid))
        {
          setResistance(resistanceLevel);
        }
        break;

      case ("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_RECORD_AVAILABLE"):
        Serializable workoutRecordData = intent.getExtras().getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
        processWorkoutRecord((FtmsWorkoutData) workoutRecordData);
        // The state reporter is reset only after the completed record has been passed on.
        stateReporter.reset();
        break;
      case ("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_STREAM_DATA_AVAILABLE"):
        if (streamDataCallback != null)
        {
          streamDataCallback.onStreamDataAvailable((FtmsStreamData) ftmsDataReceived);
        }
        break;
      case ("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_ENGINE_DATA_AVAILABLE"):
        if (engineDataCallback != null)
        {
          engineDataCallback.onEngineData((FtmsEngineData) ftmsDataReceived);
        }
        break;
      case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_CONFIG_AVAILABLE":
        if (programConfigChangedCallback != null) {
          programConfigChangedCallback.onProgramConfigChanged((MTProgramConfig) ftmsDataReceived);
        }
        break;
      default:
        break;
    }

  }

  private void processWorkoutRecord (FtmsWorkoutData workoutData)
  {
    if (workoutCompleteCallback != null)
    {
      // The FTMS record is wrapped in the MaxSE-specific workout type before reaching the app.
      workoutCompleteCallback.onWorkoutComplete(new MaxSEWorkoutData(workoutData));
    }
  }

  //endregion

  @Override
  protected IntentFilter getBleDataIntentFilter()
  {
    // Every action added here needs a matching case in handleBleData, or it falls through to the
    // "Action not handled" warning.
    final IntentFilter bleDataIntentfilter = new IntentFilter();
    bleDataIntentfilter.addAction("com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE");
    bleDataIntentfilter.addAction("com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE");
    bleDataIntentfilter.addAction("com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE");
    bleDataIntentfilter.addAction("com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE");
    bleDataIntentfilter.addAction("com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE");
    bleDataIntentfilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_CONTROL_AVAILABLE");
    bleDataIntentfilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.CUSTOM_DATA_AVAILABLE");
    bleDataIntentfilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE");
    bleDataIntentfilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.CROSS_TRAINER_DATA_AVAILABLE");

    return bleDataIntentfilter;
  }

  @Override
  protected IntentFilter getWorkoutDataIntentFilter()
  {
    // The workout engine supplies the actions that handleWorkoutData switches on.
    return (MaxSEWorkoutEngine.getIntentFilter());
  }
}
