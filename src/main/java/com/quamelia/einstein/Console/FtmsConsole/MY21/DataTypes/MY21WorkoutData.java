/*
 * Decodes a console workout-record byte array into workout summary values and renders them for
 * logs, spreadsheets and key=value export. The byte constructor fills inherited base fields and
 * the fields declared here from fixed offsets. It also builds a per-workout identifier from the
 * device id, user index and a timestamp, and tags workouts with zero elapsed time as BYOD. The
 * copy constructor copies each field declared here and passes the rest to the base copy
 * constructor. The text, CSV and key=value methods each append this class's values after the base
 * class output, so header and data column order must stay in step.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes;

import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId;
import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;
import com.quamelia.einstein.Util.BytesUtil;

import org.joda.time.DateTime;

public class MY21WorkoutData extends WorkoutData
{
  public int userIndex; //byte 4
  /**
   * Decoded as unsigned 32 bits but stored in an int, and used only as part of the uuid string.
   */
  public int epochTimeSUuid; //byte 5
  public String uuid; //Custom UUID built from device id, user index and epochTimeSUuid
  public int epochTimeSCorrected; //byte 9
  public double avgResistanceLevel; //byte 71
  public double maxCadence;
  public double avgCadence;
  public double maxPower; //byte 63
  public double avgPower; //byte 67
  public double totalDistance;
  public double avgSpeed;

  public double sprintAvgBurnRate; //byte 34
  public double sprintMaxBurnRate; //byte 38

  public double maxRpm; //byte 55
  public double avgRpm; //byte 59


  public MY21WorkoutData()
  {
    super();
  }

  public MY21WorkoutData(MY21WorkoutData original)
  {
    super(original);
    userIndex = original.userIndex;
    epochTimeSUuid = original.epochTimeSUuid;
    uuid = original.uuid;
    epochTimeSCorrected = original.epochTimeSCorrected;
    avgResistanceLevel = original.avgResistanceLevel;
    maxCadence = original.maxCadence;
    avgCadence = original.avgCadence;
    maxPower = original.maxPower;
    avgPower = original.avgPower;
    totalDistance = original.totalDistance;
    avgSpeed = original.avgSpeed;

    sprintAvgBurnRate = original.sprintAvgBurnRate;
    sprintMaxBurnRate = original.sprintMaxBurnRate;

    maxRpm = original.maxRpm;
    avgRpm = original.avgRpm;
  }

  /**
   * Reads fixed offsets, the last one starting at byte 71, so the array must be long enough to
   * hold every field through that offset.
   */
  public MY21WorkoutData(byte data[], String dId)
  {
    mFlagsAsInt = BytesUtil.decodeUint32(data, 0);// mFlagsAsInt is super's variable
    // Bit i of the flags word maps to NlsFlags value i + 1; for example a flags word of 5 sets
    // bits 0 and 2 and adds fromInt(1) and fromInt(3).
    for (int i = 0; i < 32; i++)
    {
      if ((mFlagsAsInt & 1 << i) > 0)
      {
        addFlag(NlsFlags.fromInt(i + 1));
      }
    }

    userIndex = BytesUtil.decodeUint8(data, 4);
    epochTimeSUuid = BytesUtil.decodeUint32(data, 5);
    // For example, device id "A1", user index 2 and timestamp 1000 give "A1_2_1000".
    uuid = new String(dId + "_" + Integer.toString(userIndex) + "_" + Integer.toString(epochTimeSUuid));

    epochTimeSCorrected = BytesUtil.decodeUint32(data, 9);
    programId = BytesUtil.decodeUint8(data, 13); // programId is super's variable
    // The long literal forces 64-bit multiplication, so a seconds value near the int limit does
    // not overflow when converted to milliseconds.
    dateTime = new DateTime(epochTimeSCorrected * 1000L);// dateTime is super's variable

    elapsedTimeInSeconds = BytesUtil.decodeUint32(data, 14);// elapsedTimeInSeconds is super's variable

    /**
     * If the elapsedTime is zero, the workout was BYOD.
     * Add the flag, so the App can use this information
     */
    if ((elapsedTimeInSeconds == 0) && (!flags.contains(NlsFlags.WORKOUT_BYOD)))
    {
      // The contains check keeps the flag from being added twice when the flags word already
      // carried the BYOD bit.
      flags.add(NlsFlags.WORKOUT_BYOD);
    }

    elapsedTotalTimeInSeconds = BytesUtil.decodeUint32(data, 18);
    calories = BytesUtil.decodeFloat(data, 22);// calories is super's variable
    maxBurnRate = BytesUtil.decodeFloat(data, 26);// maxBurnRate is super's variable
    avgBurnRate = BytesUtil.decodeFloat(data, 30);// avgBurnRate is super's variable

    sprintAvgBurnRate = BytesUtil.decodeFloat(data, 34);
    sprintMaxBurnRate = BytesUtil.decodeFloat(data, 38);

    intervalsCompleted = BytesUtil.decodeUint8(data, 42);// intervalsCompleted is super's variable
    avgHeartRate = BytesUtil.decodeFloat(data, 43);// avgHeartRate is super's variable
    avgHeartRateMeasurementTime = BytesUtil.decodeFloat(data, 47);// avgHeartRateMeasurementTime is super's variable
    maxHeartRate = BytesUtil.decodeFloat(data, 51);// maxHeartRate is super's variable
    maxRpm = BytesUtil.decodeFloat(data, 55);
    avgRpm = BytesUtil.decodeFloat(data, 59);
    maxPower = BytesUtil.decodeFloat(data, 63);
    avgPower = BytesUtil.decodeFloat(data, 67);
    avgResistanceLevel = BytesUtil.decodeFloat(data, 71);
  }

  /**
   * Maps the stored numeric program id onto the MY21 program enum; toString guards this conversion
   * and prints the raw number if it throws.
   */
  @Override
  public Object getProgramId()
  {
    return MY21ProgramId.fromInt(programId);
  }

  @Override
  public String toString()
  {
    // Dumps all data in the WorkoutData object.
    StringBuilder sb = new StringBuilder();

    sb.append(super.toString());

    sb.append("UUID: " + uuid + "\n");

    sb.append("flags: ");
    // If naming a flag throws, for example on a null entry, the raw flags word is printed in its
    // place and the loop carries on with the next flag.
    for (NlsFlags f : flags)
    {
      try
      {
        sb.append(f.name());
      }
      catch (Exception e)
      {
        sb.append(System.lineSeparator());
        sb.append(String.format("Unused flag in byte array: " + mFlagsAsInt));
      }
    }
    sb.append(System.lineSeparator());

    try
    {
      sb.append(String.format("programId: " + ((MY21ProgramId) getProgramId()).name() + "\n"));
    }
    catch (Exception e)
    {
      sb.append(String.format("Unused program ID: " + programId + "\n"));
    }

    sb.append(String.format("avg resistance: %f\n", avgResistanceLevel));
    sb.append(String.format("max rpm: %f\n", maxCadence));
    sb.append(String.format("avg rpm: %f\n", avgCadence));

    sb.append(String.format("max power: %f\n", maxPower));
    sb.append(String.format("avg power: %f\n", avgPower));

    sb.append(String.format("total distance: %f\n", totalDistance));
    sb.append(String.format("avg Speed : %f\n", avgSpeed));


    sb.append(String.format("Sprint Max BurnRate: %f\n", sprintMaxBurnRate));
    sb.append(String.format("Sprint avg burnrate: %f\n", sprintAvgBurnRate));


    return sb.toString();
  }

  @Override
  public String getXlsxHeader()
  {
    // Column order here must match the value order appended in getCsvData, after the base class
    // columns.
    return super.getXlsxHeader() + " avgResistanceLevel, maxCadence, avgCadence, maxPower, avgPower, totalDistance, avgSpeed, sprintAvgBurnRate, sprintMaxBurnRate,";
  }

  @Override
  public String getCsvData()
  {
    // Each value ends with a comma, so these columns follow the base CSV output and a later
    // subclass can keep appending.
    String d = super.getCsvData();
    d += String.format("%f,", avgResistanceLevel);
    d += String.format("%f,", maxCadence);
    d += String.format("%f,", avgCadence);
    d += String.format("%f,", maxPower);
    d += String.format("%f,", avgPower);
    d += String.format("%f,", totalDistance);
    d += String.format("%f,", avgSpeed);

    d += String.format("%f,", sprintAvgBurnRate);
    d += String.format("%f,", sprintMaxBurnRate);

    return d;
  }

  @Override
  public String getAssetManagerHeader()
  {
    // Does not call the base header; it names the runtime class instead, giving for example
    // "WorkoutData=MY21WorkoutData,".
    return "WorkoutData=" + this.getClass().getSimpleName() + ",";
  }

  @Override
  public String getAssetManagerData()
  {
    // Appends key=value pairs, each ending in a comma, after the base class pairs.
    String d = super.getAssetManagerData();

    d += String.format("avgResistanceLevel=%f,", avgResistanceLevel);
    d += String.format("maxCadence=%f,", maxCadence);
    d += String.format("avgCadence=%f,", avgCadence);
    d += String.format("maxPower=%f,", maxPower);
    d += String.format("avgPower=%f,", avgPower);
    d += String.format("totalDistance=%f,", totalDistance);
    d += String.format("avgSpeed=%f,", avgSpeed);

    d += String.format("sprintAvgBurnRate=%f,", sprintAvgBurnRate);
    d += String.format("sprintMaxBurnRate=%f,", sprintMaxBurnRate);

    return d;
  }
}
