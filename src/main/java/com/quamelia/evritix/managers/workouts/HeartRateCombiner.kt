package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.HeartRateReading
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

/**
 * Merges console (contact) heart rate with BLE strap readings over one workout. The counts are
 * Floats so the weight divisions below stay floating point.
 */
class HeartRateCombiner(private val heartRatePeripheral: HeartRateConnectionWrapper) {

    private var lastBleHeartRateReading: HeartRateReading? = null

    /**
     * False when no reading has arrived, when the stream ended or failed, or when the last reading
     * has expired.
     */
    private val receivingBleHRData: Boolean
        get() = lastBleHeartRateReading?.run { !isExpired } ?: false

    private var receivingContactHRData = false

    private var bleHRDataCount = 0F

    private var contactHRDataCount = 0F

    private var maxHRFromBle: Int = 0

    private var avgHRFromBle: Float = 0F

    /**
     * Valid only after bleHRDataCount is incremented. At count 4, an old average of 80 and a new
     * 100 bpm give 80*0.75 + 100*0.25 = 85. At count 1 the old average gets weight 0.
     */
    private val existingAvgBleHRWeight: Float
        get() = (bleHRDataCount - 1) / bleHRDataCount

    private val incomingBleHRWeight: Float
        get() = 1 / bleHRDataCount

    /**
     * The two weights add up to 1. Both are NaN while both counts are 0.
     */
    private val contactAvgHRWeight: Float
        get() = contactHRDataCount / (bleHRDataCount + contactHRDataCount)

    private val bleAvgHRWeight: Float
        get() = bleHRDataCount / (bleHRDataCount + contactHRDataCount)

    private var heartRateDisposable: Disposable? = null


    fun startHRCount() {
        resetData()
        // Reset first so readings and counts from an earlier workout are not blended in.
        heartRateDisposable = heartRatePeripheral.subscribeToBleHeartRateReadings(60).subscribeBy(
            onError = {
                Timber.d("error: ${it.message}")
                lastBleHeartRateReading = null
            },
            onComplete = { lastBleHeartRateReading = null },
            onNext = { lastBleHeartRateReading = it }
        )
    }

    /**
     * Disposes ble heart rate rx subscription on workout stop
     */
    fun stopBleHRCount() {
        Timber.d("disposing and stopping HR rx subscriptions")
        // Counts and averages are kept, so the average, max and time getters still work after
        // stop.
        heartRateDisposable?.dispose()
    }

    //region Update with each BLE transmission
    /**
     * Return the 'correct'/adjusted heart rate value - regardless of whether it is a contact HR or ble HR reading;
     * @param consoleHr the console's instantaneous heart rate value
     * A non-zero console value takes priority over the bpm coming from our last ble heart rate reading
     * and marks contact HR data as being received.
     * If the console hr is missing or 0, return the bpm of the last unexpired ble reading, if any
     */
    fun getCorrectedHr(consoleHr: Double?): Double {
        // A null console value is treated as 0, meaning no contact reading.
        var result = consoleHr ?: 0.0
        if (result == 0.0) {
            if (receivingBleHRData) {
                lastBleHeartRateReading?.let { result = it.bpm.toDouble() }
            }
        } else {
            // Stays true until resetData, so after one non-zero console value every later tick
            // counts as contact data.
            receivingContactHRData = true
        }
        return result
    }

    /**
     * @return heartRateDouble if a ble reading was used in the current tick
     * Increments the contact HR count while contact HR data is being received;
     * otherwise, if the last ble reading is still valid, updates the ble max, count and running average.
     */
    fun adjustRunningHRCalculations(): Double? {
        // count a contact HR data point if we're receiving contact hr
        if (receivingContactHRData) {
            contactHRDataCount++
            return null
        }

        if (receivingBleHRData) {
            // track the max bpm seen from ble
            lastBleHeartRateReading?.run {
                bpm.takeIf { it > maxHRFromBle }?.also { maxHRFromBle = it }
                // Must be incremented before the average line, because both weights divide by this
                // count.
                bleHRDataCount++ //incrementing the count and making recalculations for when we check in on the console and update the console avg hr
                avgHRFromBle = (bpm * incomingBleHRWeight) + (avgHRFromBle * existingAvgBleHRWeight) // calculated the avg hr from ble hr
                return bpm.toDouble()
            }

        }
        return null
    }

    //endregion

    //region Average/Max Overriding
    /**
     * Blends the console's average hr with the average calculated solely off of ble data,
     * weighted by the number of data points of each;
     * @return the weighted result of the average hr
     */
    fun getAverageHR(consoleAvg: Double): Double {
        var result = consoleAvg
        // With no BLE points the console average is returned unchanged, which also avoids the 0/0
        // weights. With 30 contact points at 120 and 10 BLE points averaging 100: 120*0.75 +
        // 100*0.25 = 115.
        if (bleHRDataCount > 0) {
            val avgHrFromBleWeighted = avgHRFromBle * bleAvgHRWeight
            result = ((consoleAvg * contactAvgHRWeight) + avgHrFromBleWeighted)
        }
        return result
    }

    /**
     * Return the greater of the max hr from ble and the max HR reported by the console;
     */
    fun getMaxHr(consoleMax: Double): Double {
        return maxHRFromBle.run {
            takeIf { this > consoleMax }?.toDouble() ?: consoleMax
        }
    }
    //endregion


    fun getAvgHrMeasurementTime(consoleTickLength: Double): Double {
        // Each counted tick, contact or BLE, adds one tick length. For example, 40 points at 1.0
        // give 40.0.
        val measurementTime = (bleHRDataCount + contactHRDataCount) * consoleTickLength
        Timber.d("heart rate BLE DATA POINTS: $bleHRDataCount")
        Timber.d("heart rate CONTACT DATA POINTS: $contactHRDataCount")
        Timber.d("heart rate measurement time is: $measurementTime")
        return measurementTime
    }

    //region Utils
    /**
     * Reset counting variables on workout start
     */
    private fun resetData() {
        lastBleHeartRateReading = null
        receivingContactHRData = false
        bleHRDataCount = 0F
        contactHRDataCount = 0F
        maxHRFromBle = 0
        avgHRFromBle = 0F
    }
    //endregion
}
