package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import java.io.Serializable;

/**
 * Engine data of the SBC Max Trainers (M9, M15): MTEngineData plus the interval's average arm
 * power.
 */
public class MTotalEngineData extends MTEngineData implements Serializable
{
    public double intervalAvgArmPower;

    public MTotalEngineData()
    {
        super();
    }

    public MTotalEngineData(MTotalEngineData other)
    {
        super(other);
        intervalAvgArmPower = other.intervalAvgArmPower;
    }

    @Override
    public void clear()
    {
        super.clear();
        intervalAvgArmPower = 0;
    }

    @Override
    public String toString()
    {
        return super.toString() + String.format("interval avg arm power: %f\n", intervalAvgArmPower);
    }
}
