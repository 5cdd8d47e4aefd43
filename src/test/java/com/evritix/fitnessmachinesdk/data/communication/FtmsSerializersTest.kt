/*
 * Feeds hand-built byte frames to the SDK's FTMS serializers and protocol classes and checks the
 * decoded values. Multi-byte fields are little-endian, as FTMS lays them out. Each realtime frame
 * starts with a 16-bit flag word that decides which fields follow. The last test moves to the
 * SDK's own framing, whose CRC must catch a changed byte.
 */
package com.evritix.fitnessmachinesdk.data.communication

import android.app.Application
import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.ControlPointDto
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.ControlPointSerializer
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FitnessMachineStatusData.ControlInformation
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FitnessMachineStatusData.FitnessMachineStatusOpCode
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FitnessMachineStatusSerializer
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FlagField
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.IndoorBikeDataSerializer
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.ServiceAdvertisingSerializer
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.TreadmillDataSerializer
import com.evritix.fitnessmachinesdk.data.communication.protocol.CRC32
import com.evritix.fitnessmachinesdk.data.communication.protocol.Layer2
import com.evritix.fitnessmachinesdk.data.communication.protocol.MessageId
import com.evritix.fitnessmachinesdk.data.communication.protocol.Purpose
import com.evritix.fitnessmachinesdk.data.communication.protocol.messages.MsgAck
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FtmsSerializersTest {

    /**
     * Values above 127 wrap to negative bytes, so 0xF6 is stored as -10; the decoders must read
     * each byte back as unsigned or signed, as the field needs.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun realtimeFramesDecodeOnlyTheFlaggedFieldsScaledAndSigned() {
        // Flags 0x0064: instant cadence (bit 2), resistance (bit 5), instant power (bit 6).
        val bike = IndoorBikeDataSerializer().deserialize(
            bytes(0x64, 0x00, 0xC4, 0x09, 0xB4, 0x00, 0xF6, 0xFF, 0xC8, 0x00)
        ).supportedValues
        // Speed is present because bit 0 is clear: 0xC4 0x09 is 2500, and at 0.01 km/h that gives
        // 25.0. Cadence 0xB4 is 180 half-rpm, so 90; resistance 0xF6 0xFF is signed -10; power
        // 0xC8 is 200 W.
        assertEquals(25.0f, bike.getValue(FlagField.INSTANT_SPEED).value, 0.001f)
        assertEquals(90.0f, bike.getValue(FlagField.INSTANT_CADENCE).value, 0.001f)
        assertEquals(-10.0f, bike.getValue(FlagField.RESISTANCE_LEVEL).value, 0.001f)
        assertEquals(200.0f, bike.getValue(FlagField.INSTANT_POWER).value, 0.001f)
        // The average speed flag bit is clear, so no value is decoded for it and indexing gives
        // null.
        assertNull(bike[FlagField.AVERAGE_SPEED])

        // Flags 0x000C: total distance (bit 2, 3 bytes) and inclination with ramp angle (bit 3).
        val treadmill = TreadmillDataSerializer().deserialize(
            bytes(0x0C, 0x00, 0xE8, 0x03, 0xD0, 0x07, 0x00, 0xF1, 0xFF, 0x14, 0x00)
        ).supportedValues
        // Speed 0xE8 0x03 is 1000, giving 10.0 at 0.01. Distance 0xD0 0x07 0x00 is 2000, read as
        // 2.0. Inclination 0xF1 0xFF is -15 at 0.1, giving -1.5, and ramp angle 0x14 is 20, giving
        // 2.0.
        assertEquals(10.0f, treadmill.getValue(FlagField.INSTANT_SPEED).value, 0.001f)
        assertEquals(2.0f, treadmill.getValue(FlagField.TOTAL_DISTANCE).value, 0.001f)
        assertEquals(-1.5f, treadmill.getValue(FlagField.INCLINATION).value, 0.001f)
        assertEquals(2.0f, treadmill.getValue(FlagField.RAMP_ANGLE_SETTING).value, 0.001f)
    }

    @Test
    fun aMoreDataFrameCarriesNoSpeed() {
        // Flags 0x0045: More Data (bit 0), so no speed; instant cadence (bit 2), instant power (bit 6).
        val bike = IndoorBikeDataSerializer().deserialize(bytes(0x45, 0x00, 0xB4, 0x00, 0xC8, 0x00)).supportedValues
        // With speed skipped, cadence is read straight after the flags, so 0xB4 0x00 still gives
        // 90.
        assertNull(bike[FlagField.INSTANT_SPEED])
        assertEquals(90.0f, bike.getValue(FlagField.INSTANT_CADENCE).value, 0.001f)
        assertEquals(200.0f, bike.getValue(FlagField.INSTANT_POWER).value, 0.001f)
    }

    /**
     * Status parameters come back raw and unscaled: 0xF6 0xFF stays -10. 70000 is 0x011170, so all
     * three little-endian bytes 0x70 0x11 0x01 must be read.
     */
    @Test
    fun statusTargetsKeepTheirSignAndWidth() {
        // Target incline -1.0 % is a signed 16-bit -10.
        assertEquals(-10, FitnessMachineStatusSerializer(bytes(0x06, 0xF6, 0xFF)).status.intValue)
        // A targeted distance of 70000 m fills the 3-byte parameter of a 4-byte frame.
        assertEquals(70000, FitnessMachineStatusSerializer(bytes(0x0D, 0x70, 0x11, 0x01)).status.intValue)
    }

    @Test
    fun controlPointStatusAndAdvertisingFollowTheFtmsLayout() {
        // Op code 0x02 is followed by 1050, which is 0x041A written low byte first as 0x1A 0x04.
        assertArrayEquals(
            bytes(0x02, 0x1A, 0x04),
            ControlPointSerializer.serialize(ControlPointDto(ControlPointSerializer.OpCode.SetTargetSpeed, 1050))
        )
        // 0x80 marks a response; 0x07 echoes the request and 0x05 is the result.
        val response = bytes(0x80, 0x07, 0x05)
        assertTrue(ControlPointSerializer.isResponsePacket(response))
        assertEquals(ControlPointSerializer.OpCode.StartResumeWorkout, ControlPointSerializer.getRequestCode(response))
        assertEquals(ControlPointSerializer.ResultCode.ControlNotAllowed, ControlPointSerializer.getResultCode(response))
        // For this request byte the call throws instead of returning a code.
        assertThrows(RuntimeException::class.java) { ControlPointSerializer.getRequestCode(bytes(0x80, 0x06, 0x01)) }

        val speed = FitnessMachineStatusSerializer(bytes(0x05, 0xE8, 0x03)).status
        assertEquals(FitnessMachineStatusOpCode.TargetSpeedChanged, speed.id)
        // The speed parameter is returned raw as 1000, without the 0.01 scaling that realtime
        // frames get.
        assertEquals(1000, speed.intValue)
        val paused = FitnessMachineStatusSerializer(bytes(0x02, 0x02)).status
        assertEquals(ControlInformation.Pause, paused.controlInformationValue)
        // An op code the serializer does not know throws from its constructor.
        assertThrows(RuntimeException::class.java) { FitnessMachineStatusSerializer(bytes(0x7F)) }

        // After the availability flag 0x01, machine-type bit 5 (0x20) marks an indoor bike. 0x21
        // also sets bit 0, the treadmill, and two types at once give UNKNOWN.
        val advertised = ServiceAdvertisingSerializer(bytes(0x01, 0x20, 0x00)).data
        assertTrue(advertised.isAvailable)
        assertEquals(Modality.INDOOR_BIKE, advertised.modality)
        assertEquals(Modality.UNKNOWN, ServiceAdvertisingSerializer(bytes(0x01, 0x21, 0x00)).data.modality)
    }

    @Test
    fun protocolFramesCarryACrcThatCatchesCorruption() {
        // The CRC is seeded with -1, all bits set, and run over the nine-byte check string, then
        // compared to a fixed expected value.
        assertEquals(0x0376E6E7, CRC32.calculate(-1, "123456789".toByteArray(), 0, 9))

        val frame = Layer2(Purpose.ACK, MsgAck(MessageId.STREAMING_CONTROL, 9), 4.toByte()).payload
        // Parsing the bytes it has just built must validate the CRC and give back the purpose and
        // the object bytes.
        val parsed = Layer2(frame)
        assertTrue(parsed.isCRCValidated)
        assertEquals(Purpose.ACK, parsed.purpose)
        assertArrayEquals(bytes(0x07, 9), parsed.objectBytes)

        // Changing one byte after the frame is built must make the CRC check fail.
        frame[3] = (frame[3] + 1).toByte()
        assertFalse(Layer2(frame).isCRCValidated)
    }
}
