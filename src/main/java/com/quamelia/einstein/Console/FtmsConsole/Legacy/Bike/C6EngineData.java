/*
 * Holds one bike engine snapshot: speed, cadence, power, heart rate and accumulated distance, plus
 * interval progress fields inherited from EngineData. update applies a new reading field by field,
 * and the copy constructor produces a separate snapshot of both the bike and interval fields.
 * clear zeroes all of them through the base class and here.
 */
package com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike;

import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;

public class C6EngineData extends EngineData {

    protected float     mSpeedKph;
    protected float     mInstantCadence;
    protected float     mInstantPower;
    protected int       mHeartRate;
    protected float     mDistanceKm;

    public C6EngineData() {
        mSpeedKph = 0;
        mInstantCadence = 0;
        mInstantPower = 0;
        mHeartRate = 0;
        mDistanceKm = 0;
    }

    /**
     * The interval fields are assigned again after super(engineData), so the copy holds the
     * source's values whatever the base constructor copies.
     */
    public C6EngineData( C6EngineData engineData ){
        super( engineData );
        mSpeedKph = engineData.getSpeed();
        mInstantCadence = engineData.getInstantCadence();
        mInstantPower = engineData.getInstantPower();
        mHeartRate = engineData.getHeartRate();
        mDistanceKm = engineData.getDistanceKm();

        intervalStateTimeRemaining = engineData.getIntervalStateTimeRemaining();
        intervalState = engineData.getIntervalState();
        intervalsCompleted = engineData.getIntervalsCompleted();
        subIntervalIndex = engineData.getSubIntervalIndex();
    }

    /**
     * Any negative argument leaves its field unchanged, so a caller can pass -1 to skip that
     * field. Distance accumulates: a stored 1.20 km updated with 0.05 becomes 1.25 km.
     */
    public void update(float mSpeedKph, float mInstantCadence, float mInstantPower, int mHeartRate, float addDistanceKm) {
        if( mSpeedKph >= 0 ) {
            this.mSpeedKph = mSpeedKph;
        }

        if( mInstantCadence >= 0 ) {
            this.mInstantCadence = mInstantCadence;
        }

        if( mInstantPower >= 0 ) {
            this.mInstantPower = mInstantPower;
        }

        if( mHeartRate >= 0 ) {
            this.mHeartRate = mHeartRate;
            // The inherited heartRate is kept equal to mHeartRate, so readers of the base class
            // see the same value.
            heartRate = mHeartRate;
        }

        if( addDistanceKm >= 0 ) {
            mDistanceKm += addDistanceKm;
        }
    }

    @Override
    public void clear(){
        // The base fields are reset first, then the bike-specific fields.
        super.clear();
        mSpeedKph = 0;
        mInstantCadence = 0;
        mInstantPower = 0;
        mHeartRate = 0;
        mDistanceKm = 0;
    }

    public void setSpeed( float speedKph ) {
        mSpeedKph = speedKph;
    }

    public void setInstantCadence( float instantCadence ) {
        mInstantCadence  = instantCadence;
    }

    public void setInstantPower( float instantPower ){
        mInstantPower = instantPower;
    }

    public void setHeartRate( int heartRate ) {
        mHeartRate = heartRate;
        // Both heart rate fields are written here too, for the same reason as in update.
        this.heartRate = heartRate;
    }

    public void setDistanceKm( float distanceKm ) {
        this.mDistanceKm = distanceKm;
    }

    public void setIntervalStateTimeRemaining( int intervalStateTimeRemaining){
        this.intervalStateTimeRemaining = intervalStateTimeRemaining;
    }

    public void setIntervalState( NlsIntervalState intervalState ) {
        this.intervalState = intervalState;
    }

    public void setIntervalsCompleted( int intervalsCompleted ){
        this.intervalsCompleted = intervalsCompleted;
    }

    public void setSubIntervalIndex( int subIntervalIndex ) {
        this.subIntervalIndex = subIntervalIndex;
    }

    public float getSpeed() {
        return mSpeedKph;
    }

    public float getInstantCadence() {
        return mInstantCadence;
    }

    public float getInstantPower() {
        return mInstantPower;
    }

    public int getHeartRate() {
        return mHeartRate;
    }

    public float getDistanceKm() {
        return mDistanceKm;
    }

    public int getIntervalStateTimeRemaining() {
        return intervalStateTimeRemaining;
    }

    public NlsIntervalState getIntervalState(){
        return intervalState;
    }

    public int getIntervalsCompleted() {
        return intervalsCompleted;
    }

    public int getSubIntervalIndex() {
        return subIntervalIndex;
    }

    @Override
    public String toString() {
        String toString = "";
        // Each float prints with two decimals and a minimum width of 4, e.g. speed 25.5 prints as
        // "25.50".
        toString += String.format( "Speed:      %4.2f\n", mSpeedKph );
        toString += String.format( "Cadence:    %4.2f\n", mInstantCadence );
        toString += String.format( "Power:      %4.2f\n", mInstantPower );
        toString += String.format( "Heart Rate: %d\n", mHeartRate );
        toString += String.format( "Distance:   %4.2f\n", mDistanceKm );
        return toString;
    }
}
