/*
 * Carries live workout values on top of StreamData and renders them as text, a spreadsheet header
 * and CSV rows. There are two reset paths. clear restores the construction defaults except the two
 * offsets, while clearStreamDataTimeout zeroes only the moving values and the flag list.
 * getXlsxHeader and getCsvData append their columns after StreamData's in the same order, so the
 * two must change together.
 */
package com.quamelia.einstein.Console.FtmsConsole.DataTypes;

import com.quamelia.einstein.MIP2.DataTypes.StreamData;

import java.io.Serializable;

public class FtmsStreamData extends StreamData implements Serializable
{
    public int userIndex;
    public int resistanceLevel;
    public double cadence;
    public double actualSpeedMPH;
    public double distance;
    public double power;
    public double intervalCalorieSum;
    public double intervalMaxBurnRate;
    public double immediateOffset;
    public double futureOffset;
    public int incline;

    /**
     * Copies all eleven fields declared here after running StreamData's copy constructor.
     */
    public FtmsStreamData(FtmsStreamData streamData)
    {
        super(streamData);
        this.userIndex = streamData.userIndex;
        this.cadence = streamData.cadence;
        this.resistanceLevel = streamData.resistanceLevel;
        this.actualSpeedMPH = streamData.actualSpeedMPH;
        this.distance = streamData.distance;
        this.power = streamData.power;
        this.intervalCalorieSum = streamData.intervalCalorieSum;
        this.intervalMaxBurnRate = streamData.intervalMaxBurnRate;
        this.immediateOffset = streamData.immediateOffset;
        this.futureOffset = streamData.futureOffset;
        this.incline = streamData.incline;
    }
    public FtmsStreamData()
    {
        super(0.0, 0.0, 0.0, 0.0, 0);

        this.userIndex = 0;
        // Resistance starts at 1, not 0, both here and in clear.
        this.resistanceLevel = 1;
        this.cadence = 0;
        this.actualSpeedMPH = 0;
        this.distance = 0;
        this.power = 0;
        this.intervalCalorieSum = 0;
        this.intervalMaxBurnRate = 0;
        this.immediateOffset = 0;
        this.futureOffset = 0;
        this.incline = 0;
    }

    /**
     * immediateOffset and futureOffset are not reset here, so they survive a clear.
     */
    @Override
    public void clear()
    {
        super.clear();

        this.userIndex = 0;
        this.resistanceLevel = 1;
        this.cadence = 0;
        this.actualSpeedMPH = 0;
        this.distance = 0;
        this.power = 0;
        this.intervalCalorieSum = 0;
        this.intervalMaxBurnRate = 0;
        this.incline = 0;
    }

    /**
     * Unlike clear, this leaves userIndex, resistanceLevel and both offsets alone and does not
     * call StreamData's reset; a null flag list is skipped.
     */
    @Override
    public void clearStreamDataTimeout()
    {
        if(this.flagsArray != null)
            this.flagsArray.clear();
        this.power = 0;
        this.cadence = 0;
        this.actualSpeedMPH = 0;
        this.distance = 0;
        this.intervalCalorieSum = 0;
        this.intervalMaxBurnRate = 0;
        this.incline = 0;
    }

    @Override
    public String toString()
    {
        String payload = "";
        payload += super.toString();
        payload += String.format("power: %f\n", this.power);
        payload += String.format("cadence: %f\n", this.cadence);
        payload += String.format("resistance: %d\n", this.resistanceLevel);
        payload += String.format("speed mph: %f\n", this.actualSpeedMPH);
        payload += String.format("distance: %f\n", this.distance);
        payload += String.format("incline %d\n", this.incline);

        payload += String.format("interval calorie sum: %f\n", this.intervalCalorieSum);
        payload += String.format("interval Max Burn Rate: %f\n", this.intervalMaxBurnRate);
        payload += String.format("immediate offset: %f\n", this.immediateOffset);
        payload += String.format("future offset: %f\n", this.futureOffset);

        return payload;
    }

    @Override
    public String getXlsxHeader()
    {
        StringBuilder strBld = new StringBuilder(super.getXlsxHeader());

        //Output Header
        strBld.append("power, cadence, resistance, mph, distance, calorie sum, max burnrate, immediate offset, future offset, tilt")
        .append(System.lineSeparator());

        return strBld.toString();
    }

    @Override
    public String getCsvData()
    {
        StringBuilder strBld = new StringBuilder(super.getCsvData());

        // Every value, including the last, is followed by a comma before the line separator. %f
        // gives six decimals, so power 150 is written as 150.000000, using the default locale's
        // decimal mark.
        strBld.append(String.format("%f,", this.power))
                .append(String.format("%f,", this.cadence))
                .append(String.format("%d,", this.resistanceLevel))
                .append(String.format("%f,", this.actualSpeedMPH))
                .append(String.format("%f,", this.distance))
                .append(String.format("%f,", this.intervalCalorieSum))
                .append(String.format("%f,", this.intervalMaxBurnRate))
                .append(String.format("%f,", this.immediateOffset))
                .append(String.format("%f,", this.futureOffset))
                .append(String.format("%d,", this.incline))
                .append(System.lineSeparator());

        return strBld.toString();
    }

    @Override
    public String getAssetManagerHeader()
    {
        // Uses the runtime class's simple name, so a subclass reports its own name.
        return getClass().getSimpleName();
    }
}
