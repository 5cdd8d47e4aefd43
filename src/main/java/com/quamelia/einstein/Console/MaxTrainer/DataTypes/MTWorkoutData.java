/*
 * Holds one workout record from the trainer: summary metrics, flags, a start date and a list of
 * work/time pairs. The byte constructor walks the payload at fixed offsets: an 80-byte header of
 * flags, identity, date and metrics, then 6-byte pairs until the array ends. It builds uuid from
 * the MAC address, user index and indexUuid. marry rebuilds that uuid the same way after it copies
 * identity from another record. toBytes writes flags, identity and metrics back out in the same
 * order. toString prints every field for logging.
 */
package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes.M6M8AdaptiveWorkoutSummary;
import com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes.M6M8WorkTime;
import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

// This class is to save the Workout info
public class MTWorkoutData extends WorkoutData implements Serializable{
    /**
     * The per-user record index that forms the last part of uuid.
     */
    private int indexUuid;
    public M6M8AdaptiveWorkoutSummary adaptiveSummary;
    public int userIndex;
    public String uuid;
    public int realTimeClockIndex;
    private String mMacAddress;
    public double sprintAvgBurnRate;
    public double sprintMaxBurnRate;
    public int intervalsCompleted;
    public double maxRpm;
    public double avgRpm;
    public double maxPower;
    public double avgPower;
    public double avgResistanceLevel;

    /**
     * Read from the payload but never used to limit how many pairs are parsed.
     */
    private int adaptiveSummaryLength;

    public MTWorkoutData ()
    {
        // Starts with an empty summary so toString and fakeAdaptiveSummary never meet a null
        // window.
        adaptiveSummary = new M6M8AdaptiveWorkoutSummary();
    }

    @Override
    public Object getProgramId() {
        // Maps the stored integer program id to its MTProgramId constant.
        return MTProgramId.fromInt(programId);
    }

    // copies flags, identity, date and clock index from another record and rebuilds the uuid
    public void marry(MTWorkoutData copyFrom)
    {
        for(NlsFlags flag : copyFrom.flags)
        {
            addFlag(flag);
        }
        mMacAddress = copyFrom.mMacAddress;
        userIndex = copyFrom.userIndex;
        indexUuid = copyFrom.indexUuid;
        adaptiveSummary = copyFrom.adaptiveSummary;
        dateTime = copyFrom.dateTime;
        realTimeClockIndex = copyFrom.realTimeClockIndex;
        // Gives the form mac_userIndex_indexUuid, e.g. userIndex 2 and indexUuid 17 end in
        // "_2_17".
        uuid = new String(mMacAddress + "_" + Integer.toString(userIndex) + "_" + Integer.toString(indexUuid));
    }

    public void fakeAdaptiveSummary()
    {
        // Appends 100 pairs, each built from i and i for i = 0..99, after any pairs already
        // present; the window is not cleared first.
        for (int i = 0 ; i < 100 ; i++)
        {
            adaptiveSummary.m6M8WorkTimeWindow.add(new M6M8WorkTime(i, i));
        }
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("**** Workout Record ****").append("\n");
        builder.append("flags: ");

        for (NlsFlags flag : this.flags)
        {
            // Flag names are joined with no separator.
            builder.append(flag.name());
        }

        builder.append(System.lineSeparator());
        builder.append(String.format("user index: %d \n", userIndex));
        builder.append(String.format("uuid : %s \n", uuid));
        // The cast assumes getProgramId returns an MTProgramId, which the override in this class
        // does.
        builder.append(String.format("programId: " + ((MTProgramId) getProgramId()).name() + "\n"));

        if(dateTime == null)
        {
            builder.append("DateTime: invalid! \n");
        }
        else
        {
            String str = "MM-dd-yyyy HH:mm:ss";
            DateTimeFormatter fmt = DateTimeFormat.forPattern(str);
            builder.append(fmt.print(dateTime) + "\n");
        }

        builder.append(String.format("elapsed time in seconds: %d\n", elapsedTimeInSeconds));
        builder.append(String.format("elapsed total time in seconds: %d\n", elapsedTotalTimeInSeconds));
        builder.append(String.format("calories: %f\n", calories));
        builder.append(String.format("max burn rate: %f\n", maxBurnRate));
        builder.append(String.format("avg burn rate: %f\n", avgBurnRate));
        builder.append(String.format("sprint avg burn rate: %f\n", sprintAvgBurnRate));
        builder.append(String.format("sprint max burn rate: %f\n", sprintMaxBurnRate));
        builder.append(String.format("intervals completed: %d\n", intervalsCompleted));
        builder.append(String.format("avg heart rate: %f\n", avgHeartRate));
        builder.append(String.format("avg heart rate measurement time: %f\n", avgHeartRateMeasurementTime));
        builder.append(String.format("max heart rate: %f\n", maxHeartRate));
        builder.append(String.format("max rpm: %f\n", maxRpm));
        builder.append(String.format("avg rpm: %f\n", avgRpm));
        builder.append(String.format("max power: %f\n", maxPower));
        builder.append(String.format("avg power: %f\n", avgPower));
        builder.append(String.format("avg resistance: %f\n", avgResistanceLevel));
        // Prints each pair as "{ work, time }" on a single line.
        for (M6M8WorkTime el: adaptiveSummary.m6M8WorkTimeWindow)
        {
            builder.append(String.format("{ %d, %d } ", el.work, el.time));
        }
        builder.append("\r\n");

        return builder.toString();
    }

    public MTWorkoutData(MTWorkoutData copyFrom)
    {
        super(copyFrom);

        userIndex               = copyFrom.userIndex;
        mMacAddress             = copyFrom.mMacAddress;
        uuid                    = copyFrom.uuid;
        realTimeClockIndex      = copyFrom.realTimeClockIndex;
        avgResistanceLevel      = copyFrom.avgResistanceLevel;
        // The summary object is shared with the source, not duplicated. adaptiveSummaryLength is
        // not copied and stays 0.
        adaptiveSummary         = copyFrom.adaptiveSummary;
        indexUuid               = copyFrom.indexUuid;
        sprintAvgBurnRate       = copyFrom.sprintAvgBurnRate;
        sprintMaxBurnRate       = copyFrom.sprintMaxBurnRate;
        intervalsCompleted      = copyFrom.intervalsCompleted;
        maxRpm                  = copyFrom.maxRpm;
        avgRpm                  = copyFrom.avgRpm;
        maxPower                = copyFrom.maxPower;
        avgPower                = copyFrom.avgPower;
    }

    //parses the workout data received from the max trainer, including the trailing adaptive summary.
    public MTWorkoutData(byte []workoutDataBytes, String MacAddress)
    {
        super();
        int tempOffset = 0;

        mFlagsAsInt = BytesUtil.decodeUint32(workoutDataBytes, tempOffset);
        tempOffset += 4;

        for (int i = 0 ; i < Integer.SIZE; i++)
        {
            // Bit i maps to flag number i + 1, e.g. 0x5 sets bits 0 and 2 and adds fromInt(1) and
            // fromInt(3).
            if ((mFlagsAsInt & (1 << i)) > 0)
            {
                NlsFlags flag = NlsFlags.fromInt(i + 1);
                addFlag(flag);
            }
        }

        mMacAddress = MacAddress;
        userIndex = BytesUtil.decodeUint8(workoutDataBytes, tempOffset);
        tempOffset += 1;

        indexUuid = BytesUtil.decodeUint32(workoutDataBytes, tempOffset);
        tempOffset += 4;

        // Built before the date is read, from the MAC argument, the user byte at offset 4 and the
        // uint32 at offsets 5–8.
        uuid = new String(MacAddress + "_" + Integer.toString(userIndex) + "_" + Integer.toString(indexUuid));

        programId = BytesUtil.decodeUint8(workoutDataBytes, tempOffset);

        tempOffset += 1;

        // The date and time run from offset 10 to 16: day, month, a two-byte year, then seconds,
        // minutes and hour.
        int day = BytesUtil.decodeUint8(workoutDataBytes, tempOffset);
        tempOffset += 1;

        int month = BytesUtil.decodeUint8(workoutDataBytes, tempOffset);
        tempOffset += 1;

        int year = BytesUtil.decodeUint16(workoutDataBytes, tempOffset);
        tempOffset += 2;

        int seconds = BytesUtil.decodeUint8(workoutDataBytes, tempOffset);
        tempOffset += 1;

        int minutes = BytesUtil.decodeUint8(workoutDataBytes, tempOffset);
        tempOffset += 1;

        int hour = BytesUtil.decodeUint8(workoutDataBytes, tempOffset);
        tempOffset += 1;

        // The ranges are month 1–12, day 1–31, year 2018–2999, hour 0–24 and minutes and seconds
        // 0–59. Any value outside them leaves dateTime null.
        if ((month < 1 || month > 12) || (day <= 0 || day >= 32) || (year < 2018 || year >= 3000) ||
                (hour < 0 || hour >= 25) || (minutes < 0 || minutes >= 60) || (seconds < 0 || seconds >= 60))
        {
            dateTime = null;
        }
        else
        {
            try
            {
                // Builds the time in the default time zone. An hour of 24 or a day of 31 in a
                // 30-day month passes the range check above, but Joda throws here and the catch
                // sets dateTime to null.
                dateTime = new DateTime(year, month, day, hour, minutes, seconds);
            }
            catch (IllegalArgumentException e)
            {
                dateTime = null;
            }
        }

        elapsedTimeInSeconds = BytesUtil.decodeUint32(workoutDataBytes, tempOffset);
        tempOffset += 4;
        // A zero elapsed time marks the record with WORKOUT_BYOD. The check is done first so the
        // flag is not added twice.
        if(elapsedTimeInSeconds == 0 && !flags.contains(NlsFlags.WORKOUT_BYOD)){
            flags.add(NlsFlags.WORKOUT_BYOD);
        }

        elapsedTotalTimeInSeconds = BytesUtil.decodeUint32(workoutDataBytes, tempOffset);
        tempOffset += 4;

        calories = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        maxBurnRate = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        avgBurnRate = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        sprintAvgBurnRate = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        sprintMaxBurnRate = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        // The only single-byte metric in the block, at offset 45; the floats after it start at odd
        // offsets.
        intervalsCompleted = BytesUtil.decodeUint8(workoutDataBytes, tempOffset);
        tempOffset += 1;

        avgHeartRate = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        avgHeartRateMeasurementTime = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        maxHeartRate = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        maxRpm = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        avgRpm = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        maxPower = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        avgPower = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        avgResistanceLevel = BytesUtil.decodeFloat(workoutDataBytes, tempOffset);
        tempOffset += 4;

        // The header ends at offset 80, where the pairs begin.
        adaptiveSummaryLength = BytesUtil.decodeUint16(workoutDataBytes, tempOffset);
        tempOffset += 2;

        adaptiveSummary = new M6M8AdaptiveWorkoutSummary();

        // The loop stops when fewer than 6 bytes remain, so a trailing partial pair is dropped.
        // E.g. a 92-byte array yields pairs at offsets 80 and 86.
        for(int i = tempOffset; i + 6 <= workoutDataBytes.length; i += 6) // 6 bytes per element: work (u32) and time (u16)
        {
            M6M8WorkTime el = new M6M8WorkTime();
            el.work = BytesUtil.decodeUint32(workoutDataBytes, i);
            el.time = BytesUtil.decodeUint16(workoutDataBytes, i + 4);
            tempOffset += 6;

            adaptiveSummary.m6M8WorkTimeWindow.add(el);
        }
    }

    public byte[] toBytes()
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int tempFlags = 0x0;

        for (NlsFlags flag : flags)
        {
            // Each flag sets the bit at its ordinal, e.g. ordinal 2 sets 0x4.
            tempFlags |= (1 << flag.ordinal());
        }

        try
        {
            // The written order is flags, user index, indexUuid, program id, the two elapsed
            // times, five burn and calorie floats, intervals completed, then eight heart-rate,
            // rpm, power and resistance floats. With 4-byte uint32s and floats that is 71 bytes,
            // with no date bytes and no work/time pairs.
            stream.write(BytesUtil.encodeAsUint32(tempFlags));

            stream.write(BytesUtil.encodeAsUint8(userIndex));

            stream.write(BytesUtil.encodeAsUint32(indexUuid));

            stream.write(BytesUtil.encodeAsUint8(programId));

            stream.write(BytesUtil.encodeAsUint32(elapsedTimeInSeconds));

            stream.write(BytesUtil.encodeAsUint32(elapsedTotalTimeInSeconds));

            stream.write(BytesUtil.encodeFloat(calories));

            stream.write(BytesUtil.encodeFloat(maxBurnRate));

            stream.write(BytesUtil.encodeFloat(avgBurnRate));

            stream.write(BytesUtil.encodeFloat(sprintAvgBurnRate));

            stream.write(BytesUtil.encodeFloat(sprintMaxBurnRate));

            stream.write(BytesUtil.encodeAsUint8(intervalsCompleted));

            stream.write(BytesUtil.encodeFloat(avgHeartRate));

            stream.write(BytesUtil.encodeFloat(avgHeartRateMeasurementTime));

            stream.write(BytesUtil.encodeFloat(maxHeartRate));

            stream.write(BytesUtil.encodeFloat(maxRpm));

            stream.write(BytesUtil.encodeFloat(avgRpm));

            stream.write(BytesUtil.encodeFloat(maxPower));

            stream.write(BytesUtil.encodeFloat(avgPower));

            stream.write(BytesUtil.encodeFloat(avgResistanceLevel));
        }
        catch (Exception e)
        {
            // A write failure is only logged, and whatever was written before it is still
            // returned.
            System.out.println(e.getMessage());
            e.printStackTrace();
        }

        return stream.toByteArray();
    }
}
