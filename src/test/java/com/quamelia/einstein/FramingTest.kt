/*
 * Checks the byte-level pieces that console messages rest on: the CRC32, UCB payloads and their
 * hex serial framing, and BLE layer-2 framing split into sub-packets and reassembled. It also
 * checks the object bytes of message and record types, PIC commands and stream fragments with
 * their additive checksums, cross-trainer parsing and a DFU flash upload. Most tests serialize
 * with setObjectBytes into an array of the object's size and read fields back at fixed offsets
 * through BytesUtil, so a layout change fails here. LayerManager keeps queue and reassembly state
 * between calls, so a message is queued, split and fed back in that order.
 */
package com.quamelia.einstein

import android.app.Application
import android.os.Looper
import com.evritix.fitnessmachinesdk.data.communication.protocol.messages.NvramType
import com.quamelia.einstein.Comm.BLE.PIC
import com.quamelia.einstein.Comm.BLE.Request
import com.quamelia.einstein.Comm.DFU.Messages.DfuMsgFlashUpload
import com.quamelia.einstein.Comm.Layers.CRC32
import com.quamelia.einstein.Comm.Layers.Layer2
import com.quamelia.einstein.Comm.Layers.LayerManager
import com.quamelia.einstein.Comm.NlsByteStream
import com.quamelia.einstein.Comm.NlsTransport
import com.quamelia.einstein.Comm.Serial.SerialAccumulator
import com.quamelia.einstein.Comm.UCB.Messages.Purpose
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgBaseEeprom
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgBtcControl
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgNvramLogicalWrite
import com.quamelia.einstein.Comm.UCB.UcbMessageIds
import com.quamelia.einstein.Console.Base.MIP2_Platform_DFU
import com.quamelia.einstein.Console.Base.MsgNvramLogicalWrite
import com.quamelia.einstein.Console.Base.MsgUserInteraction
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.CrossTrainerData
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalProgramConfig
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesProgramConfig
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalCalorie
import com.quamelia.einstein.Console.Legacy.Constants.CardioPhase
import com.quamelia.einstein.Console.Legacy.T216T116.Constants.T216T116ProgramId
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116StreamData
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTEngineData
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigManual
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadBleWorkoutdata
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadStreamData
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10BleWorkoutdata
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10EngineData
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType
import com.quamelia.einstein.MIP2.Constants.NlsOTAApplyStatus
import com.quamelia.einstein.Util.BytesUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The CRC, the framings and the checksums that the console messages rest on. */
// The app's own Application class stays out of these library tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FramingTest {

    /**
     * Wraps raw object bytes in a minimal NlsTransport so createPayload can build a UCB payload
     * for any id without a real message class; the object bytes are copied at whatever offset the
     * payload reserves for them.
     */
    private fun ucbMessage(id: UcbMessageIds, objectBytes: ByteArray) =
        NlsByteStream.createPayload(Purpose.POST, object : NlsTransport {
            override fun getRawId() = UcbMessageIds.getByte(id)
            override fun getSize() = objectBytes.size
            override fun setObjectBytes(bytes: ByteArray, offset: Int) { objectBytes.copyInto(bytes, offset) }
            override fun <T : Enum<*>?> getMessageId(): T? = null
        })

    /**
     * PIC messages are valid when all their bytes, read unsigned, add up to a multiple of 256.
     */
    private fun sumsToZero(bytes: ByteArray) = bytes.sumOf { it.toInt() and 0xFF } % 256 == 0

    @Test
    fun crc32IsTheUnreflectedCrcAndChainsThroughItsSeed() {
        // The customary CRC check input; a seed of -1 starts the register at all ones.
        val check = "123456789".toByteArray()

        assertEquals(0x0376E6E7, CRC32.calculate(-1, check, 0, check.size))
        // Feeding the CRC of bytes 0–3 back as the seed for bytes 4–8 must match one pass over all
        // nine, so a CRC can be built over data that arrives in pieces.
        assertEquals(CRC32.calculate(-1, check, 0, 9), CRC32.calculate(CRC32.calculate(-1, check, 0, 4), check, 4, 5))
    }

    @Test
    fun ucbPayloadCarriesHeaderObjectBytesAndACrcThatCatchesAFlippedBit() {
        val payload = ucbMessage(UcbMessageIds.USER_INTERACTION, byteArrayOf(4, 0, 0, 0x40, 0x40))

        assertEquals(Purpose.POST, NlsByteStream.ucbGetPurpose(payload))
        assertEquals(UcbMessageIds.USER_INTERACTION, NlsByteStream.ucbGetMsgId(payload))
        assertArrayEquals(byteArrayOf(4, 0, 0, 0x40, 0x40), NlsByteStream.ucbExtractObjectBytes(payload))
        assertTrue(NlsByteStream.isCRCvalidated(payload))
        // Flipping the lowest bit of byte 3, inside the CRC-covered part, must make validation
        // fail.
        payload[3] = (payload[3].toInt() xor 0x01).toByte()
        assertFalse(NlsByteStream.isCRCvalidated(payload))
    }

    @Test
    fun userInteractionFrameIsItsIdSequenceAndCrcOnly() {
        val frame = Layer2(MsgUserInteraction())

        // A message with no object bytes still frames to six bytes, all of them framing.
        assertEquals(6, frame.payload.size)
        assertEquals(0, frame.objectBytes.size)
    }

    @Test
    fun serialAccumulatorDecodesHexFramesBetweenStartAndEndBytes() {
        val payload = ucbMessage(UcbMessageIds.SYSTEM_HEART_BEAT, byteArrayOf(1, 2, 3))
        val accumulator = SerialAccumulator()
        val received = mutableListOf<ByteArray?>()
        // The hex-encoded payload is surrounded by start, end and stray bytes, as a serial line
        // would deliver them.
        val stream = byteArrayOf(0x41, 0x02, 0x31) + NlsByteStream.hexEncode(payload) + byteArrayOf(0x02, 0x41, 0x03)

        // append returns true each time a frame is complete, and only then is it extracted.
        for (b in stream) if (accumulator.append(b)) received += accumulator.extract()

        assertEquals(2, received.size)
        assertArrayEquals(payload, received[0])
        // The second completed frame extracts as null rather than as a payload, and afterwards the
        // accumulator holds nothing.
        assertNull(received[1])
        assertTrue(accumulator.isEmpty)
    }

    @Test
    fun bleLayersSplitAMessageIntoSubPacketsAndReassembleIt() {
        // The engine data serializes to more than one sub-packet can carry; two sub-packets are
        // expected.
        val engineData = MTEngineData().apply {
            elapsedTime = 61
            intervalState = NlsIntervalState.NLS_INTERVAL_STATE_RECOVER
            heartRate = 120.0
        }
        val sent = Layer2(engineData)
        LayerManager.queueMessage(sent)
        val subPackets = LayerManager.getNext()

        assertEquals(2, subPackets.size)
        // A null return means the sub-packet was accepted; LayerManager holds the pieces until the
        // message is whole.
        subPackets.forEach { assertNull(LayerManager.packetHandler(it)) }
        val received = LayerManager.getCompletedPacket()
        assertEquals(sent.messageId, received.messageId)
        assertArrayEquals(sent.objectBytes, received.objectBytes)

        LayerManager.queueMessage(Layer2(engineData))
        val damaged = LayerManager.getNext()
        // Bumps byte 3 of the second sub-packet so its check fails.
        damaged[1][3] = (damaged[1][3] + 1).toByte()
        assertNull(LayerManager.packetHandler(damaged[0]))
        // A non-null result reports the rejected sub-packet, and with it no message completes.
        assertNotNull(LayerManager.packetHandler(damaged[1]))
        assertNull(LayerManager.getCompletedPacket())
    }

    @Test
    fun ucbTextFieldsKeepTheirPlaceInTheMessage() {
        // A BTC reply: command, text length, text, data length, data.
        val reply = byteArrayOf(UcbMsgBtcControl.READ_NAME.toByte()) + BytesUtil.encodeAsUint32(5) +
            "Bike1".toByteArray() + BytesUtil.encodeAsUint32(2) + byteArrayOf(7, 9)
        // The four-byte length prefixes in the reply let the parser find where the text ends and
        // the data begins.
        val btc = UcbMsgBtcControl(reply)
        assertEquals("Bike1", btc.mText)
        assertEquals(listOf(7, 9), btc.mData)

        val eeprom = UcbMsgBaseEeprom(UcbMsgBaseEeprom.IdControlCommandTypes.IdEepromWriteSectionId,
            UcbMsgBaseEeprom.EepromSectionConst.EEPROM_BASE_ID_TYPE_NUM, "T1")
        val bytes = ByteArray(eeprom.size)
        eeprom.setObjectBytes(bytes, 0)
        // Written as "T1", the section id reads back with a trailing NUL, so the stored text is
        // NUL-terminated.
        assertEquals("T1\u0000", UcbMsgBaseEeprom(bytes).s)
    }

    @Test
    fun logicalWritesTellAnAudioWriteFromAPackageWriteByTheirTypeByte() {
        // The fitness machine SDK's NvramType reads the type byte: PACKAGE is 0, AUDIO is 1.
        fun typeOf(write: NlsTransport) =
            NvramType.fromByte(ByteArray(write.size).also { write.setObjectBytes(it, 0) }[0])

        // typeOf serializes the write and hands its first object byte to the SDK's NvramType
        // decoder.
        assertEquals(NvramType.PACKAGE, typeOf(MsgNvramLogicalWrite(MsgNvramLogicalWrite.TYPE_PACKAGE, MsgNvramLogicalWrite.CMD_WRITE, byteArrayOf(1, 2))))
        assertEquals(NvramType.AUDIO, typeOf(MsgNvramLogicalWrite(MsgNvramLogicalWrite.TYPE_AUDIO, MsgNvramLogicalWrite.CMD_WRITE, byteArrayOf(1, 2))))
        // The UCB variant puts the type in the same first byte, even for a prepare command with no
        // data.
        assertEquals(NvramType.AUDIO, typeOf(UcbMsgNvramLogicalWrite(UcbMsgNvramLogicalWrite.TYPE_AUDIO, UcbMsgNvramLogicalWrite.CMD_PREPARE, null)))
    }

    @Test
    fun programConfigGoesOutAsItsHeaderThenEachSubIntervalsTypeStateAndNumber() {
        // The manual program has a single sub-interval, read back below from offset 7 on.
        val config = ProgramConfigManual.get()
        val bytes = ByteArray(config.size)
        config.setObjectBytes(bytes, 0)
        val sprint = config.mSubIntervals[0]

        // Seven header bytes plus eight for the one sub-interval.
        assertEquals(15, bytes.size)
        // The uint16 at offset 5 is 1, equal to this program's count of sub-intervals.
        assertEquals(1, BytesUtil.decodeUint16(bytes, 5))
        assertEquals(NlsIntervalType.NLS_INTERVAL_TIME.raw, bytes[7].toInt())
        assertEquals(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT.raw, bytes[8].toInt())
        assertEquals(sprint.mProgramInterval, bytes[9].toInt())
        assertEquals(sprint.resistanceLevel, bytes[10].toInt())
        // The sub-interval's last four bytes hold 3·60·60 = 10800.
        assertEquals(3 * 60 * 60, BytesUtil.decodeUint32(bytes, 11))
    }

    @Test
    fun programConfigsBuiltWithoutIntervalsTakeTheirProgramFromTheRawId() {
        val elliptical = EllipticalProgramConfig()
        // A config built without arguments names the elliptical manual program, and toString
        // reports it under "Program ID".
        assertEquals("NLS_ELP_MANUAL", elliptical.programName)
        assertTrue(elliptical.toString().contains("Program ID: NLS_ELP_MANUAL"))
        // Even with no bytes to read, the name resolves to the manual program.
        assertEquals("NLS_MANUAL", MY21BikesProgramConfig(ByteArray(0)).programName)
    }

    @Test
    fun bikeSubIntervalCarriesItsResistanceBeforeItsTarget() {
        val calories = MY21BikesSubIntervalCalorie(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 9, 1, 70.0)
        val bytes = ByteArray(calories.size)
        calories.setObjectBytes(bytes, 0)

        // Bytes 3–6 carry the resistance 9 as a uint32 and bytes 7–10 the 70-calorie target as a
        // float.
        assertEquals(9, BytesUtil.decodeUint32(bytes, 3))
        assertEquals(70f, BytesUtil.decodeFloat(bytes, 7), 0f)
    }

    @Test
    fun bleWorkoutDataCarriesTheEngineAveragesAndNoInfinitePaceAtStandstill() {
        val tread = BXTreadBleWorkoutdata()
        // Speed 0 must not produce an infinite pace; the record holds 0 at offset 20 instead.
        tread.updateWithStreamData(BXTreadStreamData().apply { actualSpeedMPH = 0.0 })
        val treadBytes = ByteArray(tread.size)
        tread.setObjectBytes(treadBytes, 0)
        assertEquals(0f, BytesUtil.decodeFloat(treadBytes, 20), 0f)

        // The bike engine hands out a copy of its engine data, which the BLE record is filled from.
        val engineData = C9C10EngineData().apply {
            totalAvgPower = 150.0
            totalAvgSpeed = 18.0
            totalAvgCadence = 80.0
        }
        val bike = C9C10BleWorkoutdata()
        // The record is filled from a copy made by C9C10EngineData's copy constructor, as the
        // engine hands it out.
        bike.updateWithEngineData(C9C10EngineData(engineData))
        val bikeBytes = ByteArray(bike.size)
        bike.setObjectBytes(bikeBytes, 0)
        // Average power, speed and cadence sit as floats at offsets 4, 12 and 24.
        assertEquals(150f, BytesUtil.decodeFloat(bikeBytes, 4), 0f)
        assertEquals(18f, BytesUtil.decodeFloat(bikeBytes, 12), 0f)
        assertEquals(80f, BytesUtil.decodeFloat(bikeBytes, 24), 0f)
    }

    @Test
    fun picCommandsAndRecordsShareAChecksummedHeaderWithTypedParameters() {
        // A command with a one-byte and a two-byte parameter; 300 only fits the two-byte form.
        val command = Request.assemble(PIC.COMMAND_CODE.OBTAIN_WORKOUT_DATA,
            PIC.CommandParameter(PIC.DATA_TYPE.USER_INDEX, 2.toByte()),
            PIC.CommandParameter(PIC.DATA_TYPE.WORKOUT_RECORD_INDEX, 300.toShort()))

        assertEquals(10, command.size)
        // The first byte carries the whole message length, here 10.
        assertEquals(10, command[0].toInt())
        assertEquals(PIC.COMMAND_CODE.OBTAIN_WORKOUT_DATA, Request.getCommandCode(command))
        // Request.assemble fills in a checksum byte so that all ten bytes sum to 0 mod 256.
        assertTrue(sumsToZero(command))

        // DataRecord parses the same layout, so a command reads back as a record: byte 1 as the
        // sequence id, byte 3 as the error status and each parameter by its data type.
        val record = PIC.DataRecord(command)
        assertEquals(PIC.ERROR_STATUS.NO_ERROR, record.error)
        assertEquals(command[1], record.sequenceId)
        assertEquals(2, record.get(PIC.DATA_TYPE.USER_INDEX))
        assertEquals(300, record.get(PIC.DATA_TYPE.WORKOUT_RECORD_INDEX))
        // A 1 in byte 3 must read as ERROR.
        command[3] = 1
        assertEquals(PIC.ERROR_STATUS.ERROR, PIC.DataRecord(command).error)
    }

    @Test
    fun picStreamFragmentsAssembleIntoOneVerifiedSample() {
        // phase, user, program, elapsed, active, calories, heart rate, speed, incline, burn rate
        val fields = byteArrayOf(2, 1, 3, 0, 70, 0, 65, 0, 9, 98, 0x02, 0x58, -2, 0x03, 0x20)
        // The header is id 7, length 18 (3 header bytes plus 15 field bytes) and a checksum slot
        // left 0. Two-byte fields are read high byte first: active 0,65 gives 65, speed 0x0258 =
        // 600 gives 6.0 and burn rate 0x0320 = 800 gives 8.0.
        val packet = byteArrayOf(7, (3 + fields.size).toByte(), 0) + fields
        // Picks the checksum so the whole packet sums to 0 mod 256; when the sum is already a
        // multiple of 256 the value is 256, which toByte turns into 0.
        packet[2] = (256 - packet.sumOf { it.toInt() and 0xFF } % 256).toByte()
        // The first fragment holds the header and the first nine field bytes; the second repeats
        // the id and length, then carries the last six bytes.
        val first = packet.copyOfRange(0, 12)
        val second = byteArrayOf(7, packet[1]) + packet.copyOfRange(12, packet.size)

        assertFalse(PIC.StreamData.isPacketComplete(first))
        assertTrue(PIC.StreamData.isPartOfSamePacket(first, second))
        // accumulate drops the second fragment's repeated header, giving back exactly the original
        // packet.
        val whole = PIC.StreamData.accumulate(first, second)
        assertArrayEquals(packet, whole)
        assertTrue(PIC.StreamData.isPacketComplete(whole))
        assertTrue(PIC.StreamData.isChecksumVerified(whole))
        // A fragment with another id, 8, is not taken as part of this packet.
        assertFalse(PIC.StreamData.isPartOfSamePacket(whole, byteArrayOf(8, 18, 0)))

        val sample = T216T116StreamData(PIC.StreamData(whole))
        assertEquals(CardioPhase.WORKOUT_ACTIVE, sample.phase)
        assertEquals(T216T116ProgramId.EIGHT_MIN_INTERVAL, sample.programId)
        assertEquals(65.0, sample.activeTime, 0.0)
        assertEquals(98, sample.heartRate)
        assertEquals(6.0, sample.speed, 1e-9)
        assertEquals(-2, sample.incline)
        assertEquals(8.0, sample.burnRate, 1e-9)
        // Zeroing a field byte breaks the sum, so the checksum no longer verifies.
        whole[5] = 0
        assertFalse(PIC.StreamData.isChecksumVerified(whole))
    }

    @Test
    fun dfuUploadSendsEveryFirmwareByteOfAnImageOfWholePackets() {
        // A 22-byte header (machine class 7 at byte 8) and 480 firmware bytes: two 240-byte packets.
        val image = ByteArray(22 + 480) { (it % 251).toByte() }.apply { fill(0, 0, 22); this[8] = 7 }
        // The firmware pattern repeats every 251 bytes, not every 240, so a packet sent twice or
        // out of order would not match the expected bytes.
        val file = File.createTempFile("dfu", ".bin").apply { writeBytes(image); deleteOnExit() }
        val uploaded = mutableListOf<Byte>()
        val statuses = mutableListOf<NlsOTAApplyStatus>()
        val dfu = MIP2_Platform_DFU()
        // The statuses are collected, the second callback is ignored, and the third receives each
        // outgoing DFU message; for flash uploads, every byte after the first five is firmware.
        dfu.register({ status, _, _ -> statuses += status }, {}, { message ->
            if (message is DfuMsgFlashUpload) {
                val bytes = ByteArray(message.size).also { message.setObjectBytes(it, 0) }
                uploaded += bytes.drop(5)
            }
        })
        // A direct executor runs the task on this thread. Idling the main looper then runs
        // whatever it posted there, before the bootloader's replies are fed in.
        dfu.executeOnExecutor({ it.run() }, file.path, "7")
        shadowOf(Looper.getMainLooper()).idle()

        // The bootloader's boot event, the flash address set, then one reply per packet written.
        dfu.handleDFUSessionControl(byteArrayOf(0xA0.toByte(), 0, 0, 0, 0, 0, 0, 1))
        dfu.handleDFUSessionControl(byteArrayOf(0x20, 0x02, 0, 0x01, 0, 0))
        repeat(2) { dfu.handleDFUSessionControl(byteArrayOf(0x20, 0, 0, 0x02, 0, 0)) }
        dfu.handleDFUSessionControl(byteArrayOf(0x20, 0, 0, 0x03, 0, 0))

        // The concatenated upload bytes must equal the image past its 22-byte header, in order,
        // with none dropped or repeated.
        assertArrayEquals(image.copyOfRange(22, image.size), uploaded.toByteArray())
        // Only the last status is checked, after the final reply.
        assertEquals(NlsOTAApplyStatus.NLS_OTA_ALL_UPDATES_COMPLETE, statuses.last())
    }

    @Test
    fun crossTrainerDataReadsTheFieldsAfterBothElevationGains() {
        // Flags (3 bytes): elevation gain, inclination and ramp angle, resistance, power. Then speed
        // 10.00 km/h, positive and negative elevation gain, inclination 5.0 %, ramp angle 2.0 deg,
        // resistance 8 and power 150 W, each two bytes little-endian.
        val packet = byteArrayOf(0xE0.toByte(), 0x01, 0, 0xE8.toByte(), 0x03, 10, 0, 3, 0, 50, 0, 20, 0, 8, 0, 150.toByte(), 0)
        // Speed is at offset 3 and the two elevation gains take offsets 5–8, so inclination starts
        // at 9, ramp angle at 11, resistance at 13 and power at 15.
        val data = CrossTrainerData(packet)

        // 0x03E8 = 1000 hundredths of a km/h; inclination 50 and ramp angle 20 are in tenths.
        assertEquals(10.0f, data.instantaneousSpeed.value, 1e-4f)
        assertEquals(5.0f, data.inclination.value, 1e-4f)
        assertEquals(2.0f, data.rampAngle.value, 1e-4f)
        assertEquals(8.0f, data.resistanceLevel.value, 0f)
        assertEquals(150.0f, data.instantaneousPower.value, 0f)
    }
}
