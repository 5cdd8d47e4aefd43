/*
 * Splits the bytes after a firmware package's header into NVRAM package-write messages of at most
 * MAX_PACKET_SIZE bytes, kept in package order.
 */
package com.evritix.fitnessmachinesdk.domain.firmware

import com.evritix.fitnessmachinesdk.data.communication.protocol.messages.MsgNvramLogicalWrite
import com.evritix.fitnessmachinesdk.data.communication.protocol.messages.NvramCommand
import com.evritix.fitnessmachinesdk.data.communication.protocol.messages.NvramType

class FirmwarePackageManager {


    companion object {
        /**
         * PACKAGE_OFFSET equals the 22-byte header that FirmwarePackageData decodes, so payload
         * bytes start here.
         */
        const val PACKAGE_OFFSET = 22
        const val MAX_PACKET_SIZE = 2048
    }

    fun packageExists(filePath: String): Boolean {
        return false
    }

    fun readPackage(filePath: String): FirmwarePackageData? {
        return null
    }

    fun generatePackets(packageData: FirmwarePackageData): List<MsgNvramLogicalWrite> {
        val packets = mutableListOf<MsgNvramLogicalWrite>()

        var packetSize: Int
        var numBytesLeft = packageData.packageBytes.size - PACKAGE_OFFSET
        var offset = PACKAGE_OFFSET

        // Example: a 4118-byte package leaves 4096 payload bytes, giving two 2048-byte packets;
        // 2100 bytes gives 2048 then 30. A package of 22 bytes or fewer yields an empty list.
        while (numBytesLeft > 0) {
            packetSize = if (numBytesLeft > MAX_PACKET_SIZE) MAX_PACKET_SIZE else numBytesLeft
            numBytesLeft -= packetSize
            val packetData = packageData.packageBytes.copyInto(
                ByteArray(packetSize),
                0,
                offset,
                offset+packetSize
            )
            offset += packetSize
            packets.add(
                MsgNvramLogicalWrite(
                    NvramType.PACKAGE,
                    NvramCommand.WRITE,
                    packetData
                )
            )
        }
        return packets
    }
}
