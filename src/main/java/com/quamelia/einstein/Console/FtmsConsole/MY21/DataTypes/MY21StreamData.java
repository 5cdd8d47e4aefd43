/*
 * Carries one MY21 stream-data sample (cadence, resistance, speed, distance, power, calorie and
 * offset values) on top of StreamData. It renders the sample as text, as a CSV row or as a
 * spreadsheet header, and reports MSG_STREAM_DATA as its message id and 50 as its size. The three
 * reset paths differ. The default constructor zeroes everything but sets resistanceLevel to 1.
 * clear() does the same but keeps both offsets. clearStreamDataTimeout() also keeps userIndex and
 * resistanceLevel.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;

import java.io.Serializable;

public class MY21StreamData extends StreamData implements Serializable,NlsTransport
{
	// This is the user that data (heart rate, etc) should be sent to
	public int userIndex;

	public double cadence;
	public int resistanceLevel;
	public double actualSpeedMPH;
	public double distance;
	public double power;
	public double intervalCalorieSum; // CalorieBurn
	// Max value since start of program
	public double intervalMaxBurnRate;
	public double immediateOffset;
	public double futureOffset;

	/**
	 * Copies each MY21 field one by one after the superclass copy. A field added to this class
	 * must also be added here, or copies will hold its default value.
	 */
	public MY21StreamData(MY21StreamData obj)
	{
		//Superclass copy
		super(obj);

		this.userIndex=obj.userIndex;

		this.cadence=obj.cadence;
		this.resistanceLevel=obj.resistanceLevel;
		this.actualSpeedMPH=obj.actualSpeedMPH;
		this.distance=obj.distance;
		this.power=obj.power;

		this.intervalCalorieSum=obj.intervalCalorieSum;
		this.intervalMaxBurnRate=obj.intervalMaxBurnRate;

		this.immediateOffset=obj.immediateOffset;
		this.futureOffset =obj.futureOffset;
	}

	public MY21StreamData()
	{
		super(0.0,0.0,0.0,0.0,0);

		this.userIndex=0;
		// Resistance starts at 1 rather than 0, and clear() restores that same value.
		this.resistanceLevel=1;

		cadence =0;
		actualSpeedMPH=0;
		distance=0;
		power=0;
		intervalCalorieSum=0;
		intervalMaxBurnRate = 0;

		immediateOffset = 0;
		futureOffset = 0;
	}

	@Override
	public void clear()
	{
		super.clear();
		userIndex = 0;
		resistanceLevel = 1;
		cadence = 0;
		actualSpeedMPH = 0;
		distance = 0;
		power = 0;
		intervalCalorieSum = 0;
		intervalMaxBurnRate = 0;
	}

	@Override
	public void clearStreamDataTimeout()
	{
		// The flag list is checked for null before it is emptied.
		if(flagsArray != null)
		{
			flagsArray.clear();
		}
		power = 0;
		cadence = 0;
		actualSpeedMPH = 0;
		distance = 0;
		intervalCalorieSum = 0;
		intervalMaxBurnRate = 0;
	}

	@Override
	public void setObjectBytes(byte[] b,int i)
	{
		// Throws when fewer than getSize() = 50 bytes remain from offset i; for example, a 60-byte
		// buffer accepts offsets up to 10.
		if( b.length - i < getSize() )
		{
			throw new RuntimeException("Not enough space!");
		}
	}

	@Override
	public MessageIds getMessageId()
	{
		return MessageIds.MSG_STREAM_DATA;
	}

	@Override
	public String getXlsxHeader()
	{
		return super.getXlsxHeader() +
			"power, " +
			"cadence, " +
			"resistance, " +
			"tilt, " +
			"mph, " +
			"distance, " +
			"calorie sum, " +
			"max burnrate, " +
			"immediate offset, " +
			"future offset" +
			System.lineSeparator();
	}

	@Override
	public String getCsvData()
	{
		// Columns follow getXlsxHeader by position. The lone comma leaves the tilt column empty,
		// since this class holds no tilt value.
		return super.getCsvData() +
			String.format("%f,",this.power) +
			String.format("%f,",this.cadence) +
			String.format("%d,",this.resistanceLevel) +
			"," +
			String.format("%f,",this.actualSpeedMPH) +
			String.format("%f,",this.distance) +
			String.format("%f,",this.intervalCalorieSum) +
			String.format("%f,",this.intervalMaxBurnRate) +
			String.format("%f,",this.immediateOffset) +
			String.format("%f,",this.futureOffset) +
			System.lineSeparator();
	}

	@Override
	public String toString()
	{
		return super.toString() +
			String.format("power: %f\n",this.power) +
			String.format("cadence: %f\n",this.cadence) +
			String.format("resistance: %d\n",this.resistanceLevel) +
			String.format("speed mph: %f\n",this.actualSpeedMPH) +
			String.format("distance: %f\n",this.distance) +
			String.format("interval calorie sum: %f\n",this.intervalCalorieSum) +
			String.format("interval Max Burn Rate: %f\n", this.intervalMaxBurnRate) +
			String.format("immediate offset: %f\n",this.immediateOffset) +
			String.format("future offset: %f\n",this.futureOffset);
	}

	@Override
	public byte getRawId() {
		return MessageIds.getByte(MessageIds.MSG_STREAM_DATA);
	}

	@Override
	public int getSize()
	{
		return 50;
	}

	@Override
	public String getAssetManagerHeader() 
	{
		// getClass() makes a subclass report its own simple name rather than this one.
		return this.getClass().getSimpleName();
	}
}
