/*
 * Holds one live stream sample for the trainer and adds target resistance, resistance offsets, arm
 * power, distance and actual speed to MTStreamData. clear resets the per-workout values, and
 * clearStreamDataTimeout resets only the time-dependent ones and keeps distance. It reports itself
 * as MSG_STREAM_DATA but has no payload bytes of its own.
 */
package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;
import com.quamelia.einstein.Util.DebugUtil;

import java.io.Serializable;

public class MTotalStreamData extends MTStreamData implements Serializable, NlsTransport
{
    public int targetResistanceLevel;
    public int immediateOffset;
    public int futureOffset;
    public int armpower;
    public int rawArmpower;

    public double distance;
    public double actualSpeedMph;

    /**
     * Logs each time distance is set to zero; the value is stored either way.
     */
    public void setDistance(double distance) {
        this.distance = distance;
        if (distance == 0) {
            DebugUtil.log("DIST_RESET_ISSUE", "Settings distance in km to 0 from", false);
        } 
    }

    /**
     * Default constructor. Target resistance level and arm power start at 1, everything else at 0.
     */
    public MTotalStreamData()
    {
        targetResistanceLevel = 1;
        armpower = 1;
        // Arm power starts at level 1 with a raw value of 0. clear later sets the level to 0, not
        // 1.
        rawArmpower = 0;
        immediateOffset = 0;
        futureOffset = 0;
        distance = 0;
        actualSpeedMph = 0;
    }

    /**
     * Constructor given another stream data to get all the data from
     *
     * @param other
     *              The stream data object to be used as base for data
     */
    public MTotalStreamData(MTotalStreamData other)
    {
        super(other);

        immediateOffset = other.immediateOffset;
        futureOffset = other.futureOffset;
        targetResistanceLevel = other.targetResistanceLevel;
        armpower = other.armpower;
        rawArmpower = other.rawArmpower;
        // Goes through setDistance, so copying a zero distance also writes the reset log entry.
        setDistance(other.distance);
        actualSpeedMph = other.actualSpeedMph;
        
    }

    /**
     * Resets target resistance to 1 and arm power and offsets to 0 after the base reset. distance
     * and actualSpeedMph keep their values.
     */
    public void clear() {
    	DebugUtil.log("DIST_RESET_ISSUE", "clear called for max", false);
        super.clear();
        
        targetResistanceLevel = 1;

        armpower = 0;
        rawArmpower = 0;

        immediateOffset = 0;
        futureOffset = 0;
    }

    /**
     * Clears time dependant fields when stream timeout is triggered.
     */
    public void clearStreamDataTimeout(){
    	DebugUtil.log("DIST_RESET_ISSUE", "clearStreamDataTimeout called for max", false);
    	// The null check lets a timeout run even when no flags list has been set.
    	if(flagsArray != null) flagsArray.clear();
    	// Target resistance and the offsets are left as they are, since only time-dependent values
    	// are cleared.
    	armpower = 0;
        rawArmpower = 0;
        actualSpeedMph = 0;
        // Keep Distance as it's not time dependant
    }
    
    
    @Override
    public int getSize() {
        // A size of 0 and the empty setObjectBytes below mean this object writes no body bytes as
        // a transport.
        return 0;
    }

    @Override
    public void setObjectBytes(byte[] buffer, int offset) {}

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_STREAM_DATA;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_STREAM_DATA);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append(super.toString());
        builder.append(String.format("target resistance: %d\n", targetResistanceLevel));
        builder.append(String.format("immediate offset: %d\n", immediateOffset));
        builder.append(String.format("future offset: %d\n", futureOffset));
        builder.append(String.format("power: %f\n", power));
        builder.append(String.format("interval calorie sum: %f\n", intervalCalorieSum));
        builder.append(String.format("interval Max Burn Rate: %f\n", intervalMaxBurnRate));
        builder.append(String.format("arm power level: %d\n", armpower));
        builder.append(String.format("arm power value: %d\n", rawArmpower));
        builder.append(String.format("distance: %f\n", distance));
        builder.append(String.format("actualSpeedMph: %f\n", actualSpeedMph));

        return builder.toString();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
        {
            return true;
        }
        if(!(obj instanceof MTotalStreamData))
        {
            return false;
        }

        MTotalStreamData o = (MTotalStreamData)obj;
        // The results of these two calls are discarded.
        BytesUtil.flagsArrayToUint32(o.flagsArray);
        BytesUtil.flagsArrayToUint32(flagsArray);

        // distance and actualSpeedMph are not compared, so two samples that differ only there are
        // equal.
        return (super.equals(obj)
                && (Integer.compare(o.immediateOffset, immediateOffset) == 0)
                && (Integer.compare(o.futureOffset, futureOffset) == 0)
                && (Integer.compare(o.targetResistanceLevel, targetResistanceLevel) == 0)
                && (Integer.compare(o.armpower, armpower) == 0)
                && (Integer.compare(o.rawArmpower, rawArmpower) == 0));
    }
}
