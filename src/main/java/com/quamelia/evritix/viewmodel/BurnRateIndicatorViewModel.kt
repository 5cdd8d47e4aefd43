/*
 * Smooths burn rate readings into a moving average and publishes it every 100 ms on
 * burnRateObservable. A reading that differs from the previous one starts an interval timer if
 * none is running. Each tick appends the current rate to a window, averages the window and emits
 * the result. The timer stops once the average equals the current rate, and clear() resets the
 * window and stops the timer.
 */
package com.quamelia.evritix.viewmodel

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class BurnRateIndicatorViewModel {

  private var currentBurnRates: MutableList<Double> = mutableListOf()
  private var currentBurnRate = 0.0
  private var emitterDisposable: Disposable? = null
  private val burnRateObservable: PublishSubject<Float> = PublishSubject.create()
  private val numBurnRatesToAverage = 12
  private val emitterIntervalMilli = 100L

  fun getBurnRateObservable(): Subject<Float> = burnRateObservable

  private fun getSmoothedBurnRate(): Float {
    return if (currentBurnRates.isEmpty()) {
      0f
    } else {
      currentBurnRates.average().toFloat()
    }
  }

  @Synchronized
  fun addBurnRateDataPoint(burnRate: Double) {
    // Repeated identical readings are ignored, so they never restart a stopped timer.
    if (burnRate == currentBurnRate) return else currentBurnRate = burnRate

    if (emitterDisposable == null) {
      startEmitter()
    }
  }

  @SuppressLint("CheckResult")
  @Synchronized
  private fun startEmitter() {
    disposeEmitter()

    emitterDisposable =
      Observable.interval(emitterIntervalMilli, TimeUnit.MILLISECONDS)
        .observeOn(Schedulers.io())
        .doOnNext { emitBurnRate() }
        .subscribe()
  }

  private fun emitBurnRate() {
    currentBurnRates.add(
      currentBurnRate
    ) // add new current burn rate and remove oldest entry if needed
    // Trimming at 12 keeps at most 11 values after each tick; after clear() the window holds 11
    // zeros, so a rate of 5.0 emits 5/11 ≈ 0.45 first and reaches 5.0 after 11 ticks.
    if (currentBurnRates.size == numBurnRatesToAverage) {
      currentBurnRates.removeAt(0)
    }

    val smoothedBurnRate = getSmoothedBurnRate()
    burnRateObservable.onNext(smoothedBurnRate)

    // shut down emitter once the smoothed rate has caught up with the current rate
    synchronized(this) {
      // The comparison is exact, so the timer stops only when the float average equals the rate,
      // as it does once the window holds only that rate.
      if (smoothedBurnRate == currentBurnRate.toFloat()) {
        disposeEmitter()
      }
    }
  }

  private fun disposeEmitter() {
    emitterDisposable?.dispose()
    emitterDisposable = null
  }

  fun clear() {
    currentBurnRates = MutableList(numBurnRatesToAverage - 1) { 0.0 }
    currentBurnRate = 0.0
    disposeEmitter()
  }
}
