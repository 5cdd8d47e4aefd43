/*
 * Reports whether realtime data arrives within a timeout after start(). The monitor registers on
 * the Communicator at construction, and start() enables the modality's data stream on a coroutine.
 * That coroutine polls every 100 ms until stop() clears running or a newer start() changes runId.
 * Each packet received while running sets workoutActive and calls onWorkoutActive. When the
 * timeout passes, the loop calls stop(), which disables the stream. When the loop ends with no
 * packet seen, callbacks receive onWorkoutInactive.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.communication.Component
import com.evritix.fitnessmachinesdk.data.communication.DataDescriptor
import com.evritix.fitnessmachinesdk.data.communication.TransportableData
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.CharacteristicUUID
import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage
import com.evritix.fitnessmachinesdk.data.error.Error
import com.evritix.fitnessmachinesdk.data.machine.DeviceCapabilities
import com.evritix.fitnessmachinesdk.domain.communication.CommunicationCallback
import com.evritix.fitnessmachinesdk.domain.communication.Communicator
import com.evritix.fitnessmachinesdk.domain.communication.SystemInfo
import com.evritix.fitnessmachinesdk.domain.connection.ConnectionQuality
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.lighthousegames.logging.logging

class WorkoutActiveMonitor(
  var modality: Modality,
  private val communicator: Communicator,
  private val timeoutDuration: Duration,
  private val clock: Clock = Clock.System,
  private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

  interface WorkoutActiveMonitorCallback {
    fun onWorkoutActive()
    fun onWorkoutInactive()
  }

  companion object {
    private const val TAG = "WorkoutActiveMonitor"
  }

  private val log = logging()

  /**
   * Reference point for the timeout. Only start() and an expiry set it; incoming data does not, so
   * the timeout counts from start().
   */
  private var lastUpdateDataTime = clock.now()

  var running = false
    private set

  /**
   * Each start() takes a new id. A polling loop keeps running only while its captured id is
   * current, so a loop from an earlier run ends once a newer run begins.
   */
  private var runId = 0

  var workoutActive = false
    private set
  
  private val callbacks = mutableSetOf<WorkoutActiveMonitorCallback>()
  
  private val communicationCallback = object : CommunicationCallback {
    // Fires on every packet while running, not just the first. Packets before start() or after
    // stop() are ignored.
    override fun onRealtimeDataReceived(data: RealtimeMetricsData) {
      if (running) {
        workoutActive = true
        callbacks.forEach { it.onWorkoutActive() }
      }
    }
    
    override fun onConnectionQualityChanged(quality: ConnectionQuality) {}
    override fun onMachineStatusReceived(status: MachineStatus) {}
    override fun onSystemInfoReceived(systemInfo: SystemInfo) {}
    override fun onCapabilitiesDiscovered(capabilities: DeviceCapabilities) {}
    override fun onMessageReceived(message: TransportableMessage) {}
    override fun onDataTransmitted(data: TransportableData) {}
    override fun onError(error: Error) {}
    override fun onControlGranted() {}
    override fun onControlLost() {}
    override fun onTargetSpeedUpdated() {}
    override fun onTargetInclineUpdated() {}
    override fun onTargetResistanceUpdated() {}
    override fun onWorkoutStarted() {}
    override fun onWorkoutPaused() {}
    override fun onWorkoutResumed() {}
    override fun onWorkoutStopped() {}
    override fun onResetCompleted() {}
    override fun onSafetyReady() {}
    override fun onSafetyStop(message: String) {}
  }
  
  init {
    // Registered at construction, so packets can arrive before start(); the running check drops
    // them.
    communicator.addCallback(communicationCallback)
  }
  
  fun addCallback(callback: WorkoutActiveMonitorCallback) {
    callbacks.add(callback)
  }
  
  fun removeCallback(callback: WorkoutActiveMonitorCallback) {
    callbacks.remove(callback)
  }

  fun start() {
    if (!running) {
      logging(TAG).d { "Starting Workout active Monitor with ${timeoutDuration.inWholeMilliseconds} ms timeout" }
      running = true
      workoutActive = false
      lastUpdateDataTime = clock.now()
      val id = ++runId

      // Enabling the stream happens on the dispatcher's coroutine, and it reads modality at that
      // moment.
      CoroutineScope(dispatcher).launch {
        controlDataStream(modality, true)

        while (running && runId == id) {
          // Both sides are truncated to whole milliseconds and compared strictly. With a 5000 ms
          // timeout, 5000.4 ms elapsed does not expire, and with the 100 ms poll an expiry is seen
          // up to about 100 ms late.
          if ((clock.now() - lastUpdateDataTime).inWholeMilliseconds > timeoutDuration.inWholeMilliseconds) {
            lastUpdateDataTime = clock.now()
            stop()
          }

          delay(100)
        }

        // Reached after either a timeout or an external stop(). Callbacks hear onWorkoutInactive
        // only if no packet arrived during this run.
        if (!workoutActive) {
          callbacks.forEach { it.onWorkoutInactive() }
        }
      }
    }
  }

  /**
   * Disables the stream even when not running. It runs on whichever thread calls it, including the
   * polling coroutine.
   */
  fun stop() {
    logging(TAG).d { "Stopping Workout Active Monitor" }
    running = false
    controlDataStream(modality, false)
  }

  private fun controlDataStream(modality: Modality, enabled: Boolean) {
    when (modality) {
      Modality.INDOOR_BIKE -> {
        communicator.enableStream(DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.INDOOR_BIKE_DATA.uuid), enabled)
      }

      Modality.TREADMILL -> {
        communicator.enableStream(DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.TREADMILL_DATA.uuid), enabled)
      }

      Modality.CROSS_TRAINER -> {
        communicator.enableStream(DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.CROSS_TRAINER_DATA.uuid), enabled)
      }

      else -> {
        // For other modalities nothing is streamed, yet the polling loop still runs and times out.
        log.d { "data stream not enabled; unsupported modality: $modality" }
      }
    }
  }
}
