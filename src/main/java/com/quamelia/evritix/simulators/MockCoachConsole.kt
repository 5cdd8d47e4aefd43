/*
 * Simulates a wired coach console behind the MIP2 console interfaces without any hardware. The
 * three-argument connectToConsole stores the given callback and reports NLS_CONNECTING at once. It
 * then reports NLS_CONNECTED about 50 ms later on a background thread. deregister cancels that
 * pending step and reports NLS_DISCONNECTED through the same stored callback, which is the only
 * state the methods share. The remaining overrides have empty bodies. The companion builds a
 * ConsoleData describing the mock, stamped with the current time.
 */
package com.quamelia.evritix.simulators

import android.content.Context
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.enums.ConnectableState
import com.quamelia.evritix.data.enums.ManufacturerId
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.extensions.getStringOrEmpty
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback
import com.quamelia.einstein.MIP2.Callbacks.EngineDataCallback
import com.quamelia.einstein.MIP2.Callbacks.ErrorCallback
import com.quamelia.einstein.MIP2.Callbacks.ErrorLogAvailable
import com.quamelia.einstein.MIP2.Callbacks.FwErrorCallback
import com.quamelia.einstein.MIP2.Callbacks.MacAddressCallback
import com.quamelia.einstein.MIP2.Callbacks.StreamDataCallback
import com.quamelia.einstein.MIP2.Callbacks.StringCallback
import com.quamelia.einstein.MIP2.Callbacks.SystemDataAvailable
import com.quamelia.einstein.MIP2.Callbacks.UserInteractionCallback
import com.quamelia.einstein.MIP2.Callbacks.WiredConsoleCallback
import com.quamelia.einstein.MIP2.Callbacks.WorkoutCompleteCallback
import com.quamelia.einstein.MIP2.Callbacks.WorkoutRecordCallback
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Constants.WiredConnectionState
import com.quamelia.einstein.MIP2.DataTypes.EngineData
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig
import com.quamelia.einstein.MIP2.DataTypes.StreamData
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData
import com.quamelia.einstein.MIP2.Interfaces.BasicConsole
import com.quamelia.einstein.MIP2.Interfaces.WiredConnection
import com.quamelia.einstein.MIP2.Scanner.ScanData
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * The Console which implements the BasicConsole MIP2 interface
 */
class MockCoachConsole : BasicConsole<WiredConnectionState>,
    WiredConnection<StreamData, EngineData, WorkoutData> {

    // region Globals
    private var consoleCallback: WiredConsoleCallback<StreamData, EngineData, WorkoutData, ProgramConfig<*>>? =
        null

    /**
     * Holds the delayed connect subscription so deregister can cancel it; clear, unlike dispose,
     * leaves it usable for a later connect.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Reports connecting, then connected after a short delay.
     *
     */
    override fun connectToConsole(
        scanData: ScanData?,
        callback: WiredConsoleCallback<StreamData, EngineData, WorkoutData, ProgramConfig<*>>?,
        autoConnect: Boolean
    ) {
        // Replaces any earlier callback; with a null callback every report below becomes a no-op
        // through the safe calls, though the timer still runs.
        consoleCallback = callback
        Timber.d("MockCoachConsole *** connecting...")
        // Sent synchronously on the caller's thread before the timer is subscribed, so connecting
        // is always reported before connected.
        consoleCallback?.onConnectionStateChanged(WiredConnectionState.NLS_CONNECTING)
        // Deferred: the action runs only when andThen subscribes to it after the timer completes,
        // not when it is created.
        val connectedFunction = Completable.fromAction {
            consoleCallback?.onConnectionStateChanged(WiredConnectionState.NLS_CONNECTED)
        }
        // Example: a call at t=0 reports NLS_CONNECTING at t=0 and NLS_CONNECTED near t=50 ms.
        // Completable.timer runs on the computation scheduler by default, so the connected report
        // arrives on that thread, not on io. Errors are only logged, and no state is reported for
        // them.
        Completable.timer(50L, TimeUnit.MILLISECONDS)
            .andThen(connectedFunction)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e("MockCoachConsole *** connection error ${it.message}")
                },
                onComplete = {
                    Timber.d("MockCoachConsole *** connected")
                },
            )
            .addTo(compositeDisposable)
    }

    /**
     * The product id reported by this mock console
     *
     */
    override fun getProductId(): NlsProductID = NlsProductID.NLS_C7_CONSOLE

    // endregion

    // region Override methods
    override fun getMacAddress(callback: MacAddressCallback?) {
    }

    /**
     * Like the other empty overrides here, this requests nothing and invokes no callback, so a
     * caller waiting on a result never receives one.
     */
    override fun getErrorLog() {
    }

    override fun getSystemInfo() {
    }

    override fun getSerialNumber() {
    }

    override fun setUserInteractionCallback(callback: UserInteractionCallback?) {
    }

    override fun setSystemDataCallback(callback: SystemDataAvailable?) {
    }

    override fun setErrorLogCallback(callback: ErrorLogAvailable?) {
    }

    override fun setFwErrorCallback(callback: FwErrorCallback?) {
    }

    override fun setErrorCallback(callback: ErrorCallback<NlsErrorCondition>?) {
    }

    override fun setEepromReadCallback(callback: StringCallback?) {
    }

    /**
     * This overload ignores its callback and reports no state; only the three-argument version
     * above runs the connecting and connected sequence.
     */
    override fun connectToConsole(
        scanData: ScanData?,
        callback: ConnectionCallback<WiredConnectionState>?
    ) {
    }

    /**
     * The callback is dropped; connection states go only to the WiredConsoleCallback stored by
     * connectToConsole.
     */
    override fun setConnectionCallback(callback: ConnectionCallback<WiredConnectionState>?) {
    }

    override fun deregister() {
        // Clearing first drops a connect still inside its 50 ms delay, so that pending
        // NLS_CONNECTED is not delivered after the disconnected report.
        compositeDisposable.clear()
        // The stored callback is kept, so calling deregister again reports NLS_DISCONNECTED again.
        consoleCallback?.onConnectionStateChanged(WiredConnectionState.NLS_DISCONNECTED)
    }
    // endregion

    override fun setStreamingEnabled(enabled: Boolean) {
    }

    /**
     * No stream, engine or workout data is generated, so callbacks passed to these setters are
     * never invoked.
     */
    override fun setStreamDataCallback(callback: StreamDataCallback<StreamData>?) {
    }

    override fun setEngineDataCallback(callback: EngineDataCallback<EngineData>?) {
    }

    override fun setWorkoutStateChangeCallback(callback: WorkoutStateChangeCallback?) {
    }

    override fun setWorkoutRecordCallback(callback: WorkoutRecordCallback<WorkoutData>?) {
    }

    override fun setWorkoutComplete(callback: WorkoutCompleteCallback<WorkoutData>?) {
    }

    companion object {

        /**
         * Advertised name placed in the ConsoleData built by getCoachConsoleScanData.
         */
        const val MOCK_COACH_CONSOLE_AD_NAME = "MOCK_COACH_CONSOLE"

        /**
         * Builds the ConsoleData for the mock coach console
         *
         * @return The ConsoleData for the [MOCK_COACH_CONSOLE_AD_NAME] console
         */
        fun getCoachConsoleScanData(context: Context): ConsoleData {

            // This is the app-side ProductId enum, distinct from the NlsProductID.NLS_C7_CONSOLE
            // that getProductId reports.
            var product = ProductId.NLS_COACH_CONSOLE

            // Both names are looked up from the product's display string resources through
            // context.getStringOrEmpty. scanReceivedTime is taken at call time, so each call
            // yields a fresh timestamp.
            return ConsoleData(
                modality = product.modality,
                productId = product,
                productName = context.getStringOrEmpty(product.displayProductName),
                fullProductName = context.getStringOrEmpty(product.displayFullProductName),
                manufacturerId = ManufacturerId.NLS_MFG_NAUTILUS,
                scanReceivedTime = Date(),
                adName = MOCK_COACH_CONSOLE_AD_NAME,
                connectableState = ConnectableState.NLS_CON_READY
            )
        }
    }
}
