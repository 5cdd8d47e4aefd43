// Stand-in for the fitness machine on the other side of the Bluetooth link (a device, which is not
// rebuilt): a plain FTMS indoor bike peripheral. It offers the Fitness Machine and Device
// Information services, advertises itself, answers Fitness Machine Control Point requests as the
// FTMS protocol has them (response, then machine status) and, while a workout runs, sends an
// Indoor Bike Data frame for each second that passes. It talks through android.bluetooth's GATT
// classes: attach() puts it between the host's GATT and the app's callback.
package ftms.peer

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class FitnessMachinePeer(
    val name: String,
    val address: String,
    private val modelNumber: String = "IC-1",
    private val serialNumber: String = "0001",
) {
    private val controlPoint = notifying(CONTROL_POINT, WRITE or INDICATE)
    private val status = notifying(STATUS, NOTIFY)
    private val bikeData = notifying(INDOOR_BIKE_DATA, NOTIFY)

    val services: List<BluetoothGattService> = listOf(
        BluetoothGattService(sig(0x1826), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            // Fitness Machine Features (FTMS bits): cadence (1), total distance (2), resistance level (7),
            // elapsed time (12), power (14). Target Setting Features: speed (0), resistance (2), power (3).
            addCharacteristic(readable(FEATURE, int32(0x0000_5086) + int32(0x0000_000D)))
            addCharacteristic(bikeData)
            addCharacteristic(controlPoint)
            addCharacteristic(status)
        },
        BluetoothGattService(sig(0x180A), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(readable(sig(0x2A24), modelNumber.toByteArray()))
            addCharacteristic(readable(sig(0x2A25), serialNumber.toByteArray()))
            addCharacteristic(readable(sig(0x2A27), "1".toByteArray()))
            addCharacteristic(readable(sig(0x2A28), "1.0.0".toByteArray()))
            addCharacteristic(readable(sig(0x2A29), "Peer".toByteArray()))
        },
    )

    /** The characteristics a central may subscribe to. */
    val notifyingCharacteristics: List<BluetoothGattCharacteristic> = listOf(controlPoint, status, bikeData)

    /**
     * The advertising record: flags, the Fitness Machine service, its service data (available,
     * indoor bike), the manufacturer data (ready to connect) and the local name.
     */
    val advertisement: ByteArray =
        bytes(0x02, 0x01, 0x06) +
            bytes(0x03, 0x03, 0x26, 0x18) +
            bytes(0x06, 0x16, 0x26, 0x18, 0x01, 0x20, 0x00) +
            bytes(0x04, 0xFF, 0xC4, 0x07, 0x03) +
            byteArrayOf((name.length + 1).toByte(), 0x09) + name.toByteArray()

    private var gatt: BluetoothGatt? = null
    private var central: BluetoothGattCallback? = null
    private var hasControl = false
    private var running = false
    private var targetSpeed = 0 // 0.01 km/h
    private var targetResistance = 0 // 0.1
    private var targetPower = 0 // W
    private var elapsedSeconds = 0
    private var distanceMeters = 0.0
    private val subscribed = mutableSetOf<UUID>()

    // The radio: what the machine sends goes out one packet per connection event, on the link's
    // own thread, never inside the central's call that caused it.
    private val radio = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "ftms-peer-$address").apply { isDaemon = true }
    }
    private var nextConnectionEvent = 0L

    /** Whether a workout is running on the machine. */
    val isRunning: Boolean get() = synchronized(this) { running }

    /**
     * Puts the machine between [gatt] and the app's [callback]: the returned callback takes the
     * host's GATT events, hands them on and answers what the app writes.
     */
    fun attach(gatt: BluetoothGatt, callback: BluetoothGattCallback): BluetoothGattCallback {
        this.gatt = gatt
        central = callback
        return object : ForwardingCallback(callback) {
            @Suppress("DEPRECATION")
            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                // A write of the Client Characteristic Configuration turns notifications or
                // indications of its characteristic on (01 00 / 02 00) or off (00 00).
                if (descriptor.uuid == CLIENT_CONFIGURATION && status == BluetoothGatt.GATT_SUCCESS) {
                    val value = descriptor.value
                    val on = value != null && value.isNotEmpty() && (value[0].toInt() and 0x03) != 0
                    synchronized(this@FitnessMachinePeer) {
                        if (on) subscribed += descriptor.characteristic.uuid else subscribed -= descriptor.characteristic.uuid
                    }
                }
                super.onDescriptorWrite(gatt, descriptor, status)
            }

            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                val request = characteristic.value?.copyOf()
                super.onCharacteristicWrite(gatt, characteristic, status)
                if (characteristic.uuid == CONTROL_POINT && request != null && request.isNotEmpty()) {
                    handleControlPoint(request)
                }
            }
        }
    }

    /** Lets [seconds] pass on the machine: a running workout sends one data frame per second. */
    @Synchronized
    fun advance(seconds: Int) {
        repeat(seconds) {
            if (running) {
                elapsedSeconds++
                distanceMeters += targetSpeed / 100.0 / 3.6
                notify(bikeData, bikeDataFrame())
            }
        }
    }

    @Synchronized
    private fun handleControlPoint(request: ByteArray) {
        val opCode = request[0].toInt() and 0xFF
        val param = if (request.size >= 3) u16(request, 1) else if (request.size == 2) request[1].toInt() and 0xFF else 0
        val result = when {
            opCode == REQUEST_CONTROL -> { hasControl = true; SUCCESS }
            !hasControl -> CONTROL_NOT_ALLOWED
            opCode == RESET -> { reset(); SUCCESS }
            opCode == START_RESUME -> { running = true; SUCCESS }
            opCode == STOP_PAUSE && (param == 1 || param == 2) -> { running = false; SUCCESS }
            opCode == SET_TARGET_SPEED -> { targetSpeed = param; SUCCESS }
            opCode == SET_TARGET_INCLINE -> SUCCESS
            opCode == SET_TARGET_RESISTANCE -> { targetResistance = param; SUCCESS }
            opCode == SET_TARGET_POWER -> { targetPower = param; SUCCESS }
            opCode == STOP_PAUSE -> INCORRECT_PARAMETER
            else -> NOT_SUPPORTED
        }
        notify(controlPoint, bytes(RESPONSE, opCode, result))
        if (result == SUCCESS) statusFor(opCode, request)?.let { notify(status, it) }
    }

    private fun statusFor(opCode: Int, request: ByteArray): ByteArray? = when (opCode) {
        RESET -> bytes(0x01)
        START_RESUME -> bytes(0x04)
        STOP_PAUSE -> bytes(0x02, request[1].toInt())
        SET_TARGET_SPEED -> bytes(0x05, request[1].toInt(), request[2].toInt())
        SET_TARGET_INCLINE -> bytes(0x06, request[1].toInt(), request[2].toInt())
        SET_TARGET_RESISTANCE -> bytes(0x07, request[1].toInt())
        SET_TARGET_POWER -> bytes(0x08, request[1].toInt(), request[2].toInt())
        else -> null
    }

    private fun reset() {
        running = false
        hasControl = false
        elapsedSeconds = 0
        distanceMeters = 0.0
    }

    /**
     * Speed always, then (flags 0x0870) total distance, resistance level (whole steps; the target
     * is set in tenths), power and elapsed time.
     */
    private fun bikeDataFrame(): ByteArray {
        val distance = distanceMeters.toInt()
        val resistance = targetResistance / 10
        return bytes(0x70, 0x08) +
            bytes(targetSpeed and 0xFF, targetSpeed shr 8) +
            bytes(distance and 0xFF, (distance shr 8) and 0xFF, (distance shr 16) and 0xFF) +
            bytes(resistance and 0xFF, resistance shr 8) +
            bytes(targetPower and 0xFF, targetPower shr 8) +
            bytes(elapsedSeconds and 0xFF, elapsedSeconds shr 8)
    }

    /**
     * Sends [value] on [characteristic] at the next free connection event, if the central has
     * subscribed to it (a peripheral sends only what the central asked for).
     */
    @Suppress("DEPRECATION")
    private fun notify(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        val gatt = gatt ?: return
        val central = central ?: return
        if (characteristic.uuid !in subscribed) return
        val now = System.nanoTime()
        nextConnectionEvent = maxOf(now, nextConnectionEvent) + CONNECTION_INTERVAL_NANOS
        radio.schedule({
            characteristic.value = value
            central.onCharacteristicChanged(gatt, characteristic, value)
        }, nextConnectionEvent - now, TimeUnit.NANOSECONDS)
    }

    /** Hands every GATT event on to the app's callback unchanged. */
    @Suppress("DEPRECATION")
    private open class ForwardingCallback(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            app.onConnectionStateChange(gatt, status, newState)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, status)
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(gatt, characteristic, value, status)
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
            app.onCharacteristicWrite(gatt, characteristic, status)
        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorRead(gatt, descriptor, status)
        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int, value: ByteArray) =
            app.onDescriptorRead(gatt, descriptor, status, value)
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorWrite(gatt, descriptor, status)
        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = app.onReadRemoteRssi(gatt, rssi, status)
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = app.onMtuChanged(gatt, mtu, status)
    }

    companion object {
        private val FEATURE = sig(0x2ACC)
        private val INDOOR_BIKE_DATA = sig(0x2AD2)
        private val CONTROL_POINT = sig(0x2AD9)
        private val STATUS = sig(0x2ADA)
        private val CLIENT_CONFIGURATION = sig(0x2902)

        /** 50 ms, a usual connection interval for an Android central at balanced priority. */
        private val CONNECTION_INTERVAL_NANOS = TimeUnit.MILLISECONDS.toNanos(50)

        private const val READ = BluetoothGattCharacteristic.PROPERTY_READ
        private const val WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE
        private const val NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY
        private const val INDICATE = BluetoothGattCharacteristic.PROPERTY_INDICATE

        private const val REQUEST_CONTROL = 0x00
        private const val RESET = 0x01
        private const val SET_TARGET_SPEED = 0x02
        private const val SET_TARGET_INCLINE = 0x03
        private const val SET_TARGET_RESISTANCE = 0x04
        private const val SET_TARGET_POWER = 0x05
        private const val START_RESUME = 0x07
        private const val STOP_PAUSE = 0x08
        private const val RESPONSE = 0x80

        private const val SUCCESS = 0x01
        private const val NOT_SUPPORTED = 0x02
        private const val INCORRECT_PARAMETER = 0x03
        private const val CONTROL_NOT_ALLOWED = 0x05

        private fun sig(shortCode: Int): UUID = UUID.fromString(String.format("%08X-0000-1000-8000-00805F9B34FB", shortCode))

        private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

        private fun int32(value: Int) = bytes(value, value shr 8, value shr 16, value shr 24)

        private fun u16(data: ByteArray, offset: Int) = (data[offset].toInt() and 0xFF) or ((data[offset + 1].toInt() and 0xFF) shl 8)

        @Suppress("DEPRECATION")
        private fun readable(uuid: UUID, value: ByteArray) =
            BluetoothGattCharacteristic(uuid, READ, BluetoothGattCharacteristic.PERMISSION_READ).apply { this.value = value }

        private fun notifying(uuid: UUID, properties: Int) =
            BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
                addDescriptor(
                    BluetoothGattDescriptor(
                        CLIENT_CONFIGURATION,
                        BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE
                    )
                )
            }
    }
}
