/*
 * Plays a treadmill console on the loopback socket that the serial side connects to. Each test
 * accepts that connection and writes frames built by frame() and interaction(). Received events
 * and packets land in blocking queues that the test thread polls with a timeout, so the order of
 * the assertions follows the order of the bytes written. Each test instance binds its own bridge
 * and creates the service in the field initialisers, and closeBridge destroys the service before
 * closing the socket.
 */
package com.quamelia.einstein

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.quamelia.einstein.Comm.NlsByteStream
import com.quamelia.einstein.Comm.NlsTransport
import com.quamelia.einstein.Comm.Serial.SerialPacket
import com.quamelia.einstein.Comm.Serial.UcbSerialPortThread
import com.quamelia.einstein.Comm.UCB.Messages.Purpose
import com.quamelia.einstein.Comm.UCB.UcbMessageIds
import com.quamelia.einstein.Comm.UCB.UcbSerialService
import com.quamelia.einstein.Console.Treads.BXT118
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback
import com.quamelia.einstein.MIP2.Constants.NlsConnectableState
import com.quamelia.einstein.MIP2.Constants.NlsManufacturerId
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Constants.UserInteractionType
import com.quamelia.einstein.MIP2.Constants.WiredConnectionState
import com.quamelia.einstein.MIP2.MIPConsoleFactory
import com.quamelia.einstein.MIP2.Scanner.ScanData
import com.quamelia.einstein.Util.BytesUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A wired treadmill console reached through the USB serial service; the test plays the console
 * behind the service's serial bridge (a TCP socket on this machine).
 */
// The app's own Application class stays out of these library tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsoleEventsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Bound before the service is created and before either test starts anything that connects to
     * it.
     */
    private val bridge = openBridge()
    private val serviceController = Robolectric.buildService(UcbSerialService::class.java).create()

    /** The serial service's bridge port; another build on this machine may hold it for a moment. */
    private fun openBridge(): ServerSocket {
        // Up to 300 tries 200 ms apart, about a minute, then one last attempt whose BindException
        // is left to fail the test.
        repeat(300) {
            try {
                return ServerSocket(9999, 1, InetAddress.getLoopbackAddress())
            } catch (busy: java.net.BindException) {
                Thread.sleep(200)
            }
        }
        return ServerSocket(9999, 1, InetAddress.getLoopbackAddress())
    }

    @After
    fun closeBridge() {
        serviceController.destroy()
        bridge.close()
    }

    /** A console message as the console frames it: purpose, id, sequence, object bytes, CRC, in STX/ETX hex. */
    private fun frame(id: UcbMessageIds, objectBytes: ByteArray): ByteArray =
        NlsByteStream.hexEncode(NlsByteStream.createPayload(Purpose.POST, object : NlsTransport {
            override fun getRawId() = UcbMessageIds.getByte(id)
            override fun getSize() = objectBytes.size
            override fun setObjectBytes(bytes: ByteArray, offset: Int) { objectBytes.copyInto(bytes, offset) }
            override fun <T : Enum<*>?> getMessageId(): T? = null
        }))

    /**
     * One unsigned byte for the interaction type, followed by the value as an encoded float.
     */
    private fun interaction(type: UserInteractionType, value: Float) =
        byteArrayOf(BytesUtil.encodeAsUint8(type.raw)) + BytesUtil.encodeFloat(value)

    @Test
    fun keysAndSafetyKeyReachTheUserInteractionCallback() {
        val service = serviceController.get()
        // Binding to UcbSerialService now returns this service's binder, so the console talks to
        // the instance the controller created.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, UcbSerialService::class.java), service.onBind(Intent()))
        val console = MIPConsoleFactory.create(app, NlsProductID.NLS_BXT118_CONSOLE) as BXT118
        // Runs the work posted to the main looper, such as the service connection callbacks,
        // before the console is used.
        shadowOf(Looper.getMainLooper()).idle()
        val events = LinkedBlockingQueue<Pair<UserInteractionType, Float>>()
        // Each event is queued as a type-value pair, in the order the console reports it.
        console.setUserInteractionCallback { type, value -> events.put(type to value); true }

        console.connectToConsole(
            ScanData(NlsProductID.NLS_BXT118_CONSOLE, NlsManufacturerId.NLS_NAUTILUS, -50, "98:98:00:01",
                "BXT118", NlsConnectableState.NLS_CON_READY),
            ConnectionCallback<WiredConnectionState> { })
        // Blocks until the serial side connects to the bridge after connectToConsole.
        val link = bridge.accept()
        link.getOutputStream().apply {
            // A single 0x55 byte is written ahead of the first frame, and the STOP_BUTTON event
            // must still come through.
            write(byteArrayOf(0x55) + frame(UcbMessageIds.USER_INTERACTION, interaction(UserInteractionType.STOP_BUTTON, 1f)))
            val safetyKey = frame(UcbMessageIds.USER_INTERACTION, interaction(UserInteractionType.E_STOP_REMOVED, 0f))
            // One byte of the second frame is changed after framing, so its CRC no longer matches
            // and the frame must be dropped; that is why only the values 1 and 2 arrive.
            safetyKey[5] = (safetyKey[5] + 1).toByte()
            write(safetyKey)
            write(frame(UcbMessageIds.USER_INTERACTION, interaction(UserInteractionType.E_STOP_REMOVED, 2f)))
            flush()
        }

        // poll returns null after ten seconds, which fails these comparisons.
        assertEquals(UserInteractionType.STOP_BUTTON to 1f, events.poll(10, TimeUnit.SECONDS))
        assertEquals(UserInteractionType.E_STOP_REMOVED to 2f, events.poll(10, TimeUnit.SECONDS))
        console.deregister()
        link.close()
    }

    @Test
    fun serialPortThreadStopsWhileAFrameIsCutShort() {
        val packets = LinkedBlockingQueue<SerialPacket>()
        // Started without the service; each complete frame read from the bridge goes into the
        // queue.
        val portThread = UcbSerialPortThread { packets.put(it) }
        portThread.start()
        val link = bridge.accept()
        val message = frame(UcbMessageIds.USER_INTERACTION, interaction(UserInteractionType.STOP_BUTTON, 1f))
        // A whole message, then one cut off before its end byte (the link goes quiet).
        link.getOutputStream().apply { write(message + message.copyOfRange(0, 6)); flush() }

        // The complete first message must still be delivered.
        assertNotNull(packets.poll(10, TimeUnit.SECONDS))
        // shutdown must finish within five seconds even though the reader is left waiting for the
        // rest of the cut-off frame.
        portThread.shutdown().get(5, TimeUnit.SECONDS)
        link.close()
    }
}
