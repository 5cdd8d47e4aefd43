package com.quamelia.evritix.service.workout

import android.content.Context
import com.google.gson.Gson
import com.quamelia.evritix.data.HeartRateReading
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.bluetooth.BleHeartRateDevice
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.workouts.HeartRateCombiner
import com.quamelia.evritix.settings.DeviceSettingsImpl
import com.quamelia.evritix.settings.SettingsStoreImpl
import com.quamelia.evritix.settings.UserSettings
import com.quamelia.evritix.util.BuildUtils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import javax.inject.Provider
import jrny.analytics.tracker.JrnyEventTracker

/**
 * An interface implementation for tests that answers like an offline backend: Rx calls fail or
 * end empty, Completables complete, booleans are false, numbers zero, the rest null.
 */
inline fun <reified T : Any> offline(): T = offline(T::class.java)

fun <T : Any> offline(type: Class<T>): T {
    val proxy = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
        when (method.name) {
            "equals" -> self === args?.get(0)
            "hashCode" -> System.identityHashCode(self)
            "toString" -> "offline ${type.simpleName}"
            else -> when (method.returnType) {
                Single::class.java -> Single.error<Any>(UnsupportedOperationException("offline: ${method.name}"))
                Completable::class.java -> Completable.complete()
                Observable::class.java -> Observable.empty<Any>()
                Maybe::class.java -> Maybe.empty<Any>()
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                else -> null
            }
        }
    }
    return type.cast(proxy)
}

/** No heart-rate strap: readings never come. */
object NoHeartRateStrap : HeartRateConnectionWrapper {
    override fun deviceListObservable(): Observable<List<BleHeartRateDevice>> = Observable.never()
    override fun startScan(): Completable = Completable.complete()
    override fun stopScan() {}
    override fun connect(heartRateDevice: BleHeartRateDevice): Completable = Completable.complete()
    override fun disconnect(): Completable = Completable.complete()
    override fun subscribeToBleHeartRateReadings(scanDurationSeconds: Long): Observable<HeartRateReading> =
        Observable.never()
    override fun getBleDeviceConnectionState(): Observable<BleDeviceConnectionState> = Observable.never()
}

/** Settings kept in the test's shared preferences, console simulation switched on. */
fun simulationSettings(context: Context): SettingsManager {
    val prefs = context.getSharedPreferences("console-simulation-test", Context.MODE_PRIVATE)
    val deviceSettings = DeviceSettingsImpl(SettingsStoreImpl(prefs, Gson()))
    deviceSettings.setSimulationMode(true)
    return SettingsManager(deviceSettings, offline<UserSettings>())
}

/** The app's console service, as AppModule builds it, over the simulation settings. */
fun simulatedConsoleService(context: Context, settingsManager: SettingsManager = simulationSettings(context)) =
    ConsoleAPIService(
        context,
        HeartRateCombiner(NoHeartRateStrap),
        Provider { JrnyEventTracker(emptyMap()) },
        settingsManager,
        BuildUtils()
    )

/**
 * Waits up to [timeoutMillis] for [condition]: the console reports a state on its own thread
 * right after the connection completes.
 */
fun eventually(timeoutMillis: Long = 2000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        if (condition()) return true
        Thread.sleep(10)
    }
    return condition()
}
