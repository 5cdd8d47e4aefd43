/*
 * Holds one sample of bike stream values (speed in km/h, cadence, power and distance in km) on top
 * of the base StreamData timing, calorie and heart rate fields. An instance can be built as a
 * copy, from explicit values or all at zero. clear and toString extend the base versions by
 * resetting or printing the four bike fields after the base ones.
 */
package com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.DataTypes;

import com.quamelia.einstein.MIP2.DataTypes.StreamData;

public class C6StreamData extends StreamData {
    public float speedKph;
    public float instantCadence;
    public float instantPower;
    public float distanceKm;

    public C6StreamData(C6StreamData streamData) {
        super(streamData.elapsedTime, streamData.activeTime, streamData.calories, streamData.burnRate,
                streamData.heartRate);
        this.speedKph = streamData.speedKph;
        this.instantCadence = streamData.instantCadence;
        this.instantPower = streamData.instantPower;
        this.distanceKm = streamData.distanceKm;
    }

    /**
     * time goes into the same first super slot that the copy constructor fills from elapsedTime.
     */
    public C6StreamData(float speed, float cadence, float instantPower, float distanceKm, float time, float
            activeTime, double calories, double burnRate, int heartRate) {
        super(time, activeTime, calories, burnRate, heartRate);
        this.speedKph = speed;
        this.instantCadence = cadence;
        this.instantPower = instantPower;
        this.distanceKm = distanceKm;
    }

    public C6StreamData() {
        super(0, 0, (double) 0, (double) 0, 0);
        this.speedKph = 0;
        this.instantCadence = 0;
        this.instantPower = 0;
        this.distanceKm = 0;
    }

    @Override
    public void clear() {
        super.clear();
        speedKph = 0;
        instantCadence = 0;
        instantPower = 0;
        distanceKm = 0;
    }

    @Override
    public String toString() {
        // Each value prints with two decimals and a minimum width of four, so 7.456 becomes
        // "7.46".
        String speedStr = String.format("Speed:    %4.2f\n", speedKph);
        String cadenceStr = String.format("Cadence:  %4.2f\n", instantCadence);
        String powerStr = String.format("Power:    %4.2f\n", instantPower);
        String distanceStr = String.format("Distance: %4.2f\n", distanceKm);
        return super.toString() + speedStr + cadenceStr + powerStr + distanceStr;
    }
}
