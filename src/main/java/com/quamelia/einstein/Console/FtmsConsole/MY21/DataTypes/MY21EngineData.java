/*
 * Holds one engine-data sample for MY21 consoles, either decoded from a fixed byte layout or
 * copied from another instance. The byte constructor fills only fields inherited from EngineData
 * and leaves the five MY21-only doubles at 0, while the copy constructor carries them over.
 * toString prints the inherited fields plus the distance remaining and average burn rate. equals
 * compares only inherited fields and ignores all five MY21-only fields.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes;

import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

/**
 * Engine data for MY21 consoles, based on the MIP2 EngineData packet
 */
public final class MY21EngineData extends EngineData implements Serializable
{
	// Additional fields beyond the MIP2 engine data
	public double intervalAvgBurnRate;
	public double intervalStateDistanceRemaining;

	public double totalAvgCadence;
	public double totalAvgPower;
	public double totalAvgSpeed;

	/**
	 * Layout: flags uint32 at 0, elapsed time at 4, interval time remaining at 8, interval state
	 * byte at 12, intervals completed byte at 13, sub-interval index uint32 at 14, heart-rate
	 * float at 18. The buffer must therefore hold at least 22 bytes.
	 */
	public MY21EngineData(byte[] bytes)
	{
		int flags=BytesUtil.decodeUint32(bytes,0);

		for(int i=0;i<32;i++)
		{
			// A set bit i adds NlsFlags.fromInt(i) in ascending bit order; for example, flags 0x5
			// adds the flags for bits 0 and 2.
			if(((1<<i)&flags)>0)flagsArray.add(NlsFlags.fromInt(i));
		}

		elapsedTime=BytesUtil.decodeUint32(bytes,4);

		intervalStateTimeRemaining=BytesUtil.decodeUint32(bytes,8);

		intervalState= NlsIntervalState.fromInt(BytesUtil.decodeUint8(bytes,12));

		intervalsCompleted=BytesUtil.decodeUint8(bytes,13);

		subIntervalIndex =BytesUtil.decodeUint32(bytes,14);

		heartRate=BytesUtil.decodeFloat(bytes,18);
	}

	/**
	 * Besides what the superclass copies, the MY21-only fields are carried over here.
	 */
	public MY21EngineData(MY21EngineData engineData)
	{
		super(engineData);
		this.intervalAvgBurnRate = engineData.intervalAvgBurnRate;
		this.intervalStateDistanceRemaining = engineData.intervalStateDistanceRemaining;
		this.totalAvgCadence = engineData.totalAvgCadence;
		this.totalAvgPower = engineData.totalAvgPower;
		this.totalAvgSpeed = engineData.totalAvgSpeed;
	}

	public MY21EngineData()
	{
		super();
	}

	/**
	 * Only the superclass reset runs, so the MY21-only fields keep their values after clear().
	 */
	@Override
	public void clear()
	{
		super.clear();
	}

	/**
	 * Prefixes the output with an "Engine Data" header.
	 */
	@Override
	public String toString()
	{

		StringBuilder sb = new StringBuilder();
		sb.append("**** Engine Data ****\nflags: ");
		// Flag names are appended back to back, with no separator between them.
		for (NlsFlags flag : this.flagsArray)
		{
			sb.append(flag.name());
		}

		sb.append(System.lineSeparator());

		sb.append(String.format("elapsed time: %d\n",this.elapsedTime));
		sb.append(String.format("interval time remaining: %d\n",this.intervalStateTimeRemaining));
		sb.append(String.format("interval distance remaining: %.2f\n", this.intervalStateDistanceRemaining));
		if (intervalState != null)
		{
			sb.append(String.format("interval state: " + this.intervalState.name() + "\n"));
		}
		else
		{
			sb.append(String.format("interval state: null\n"));
		}

		sb.append(String.format("intervals completed: %d\n",this.intervalsCompleted));
		sb.append(String.format("sub interval index: %d\n",this.subIntervalIndex));
		sb.append(String.format("heartrate: %f\n",this.heartRate));
		sb.append(String.format("interval avg burnRate: %f\n", this.intervalAvgBurnRate));

		return sb.toString();
	}

	@Override
	public boolean equals(Object o)
	{
		boolean bret = true;

		if(o == this)
		{
			return true;
		}
		if(!(o instanceof MY21EngineData))
		{
			return false;
		}

		MY21EngineData rhs = (MY21EngineData) o;

		// Flags are compared after each list is packed by BytesUtil.flagsArrayToUint32, not
		// element by element.
		if(Integer.compare(BytesUtil.flagsArrayToUint32(rhs.flagsArray), BytesUtil.flagsArrayToUint32(flagsArray))!=0)
		{
			bret = false;
		}
		else if(Integer.compare(rhs.elapsedTime, this.elapsedTime)!=0)
		{
			bret = false;
		}
		// Compare the interval states, either of which may be null
		else if(rhs.intervalState != this.intervalState)
		{
			bret = false;
		}
		else if(Integer.compare(rhs.intervalsCompleted, this.intervalsCompleted) != 0)
		{
			bret = false;
		}
		else if(Integer.compare(rhs.subIntervalIndex, this.subIntervalIndex) != 0)
		{
			bret = false;
		}
		else if(Double.compare(rhs.heartRate,this.heartRate)!=0)
		{
			bret = false;
		}
		return bret;
	}
}
