/*
 * Wraps a firmware package byte array and decodes its 22-byte header into CRC, length, machine
 * class, sector and image fields when the object is built. packageValid recomputes both CRCs and
 * checks them against the stored values, and equals and hashCode compare array contents.
 */
package com.evritix.fitnessmachinesdk.domain.firmware

import com.evritix.fitnessmachinesdk.data.communication.protocol.ByteUtil
import com.evritix.fitnessmachinesdk.data.communication.protocol.CRC32

data class FirmwarePackageData(
    val packageBytes: ByteArray,
) {
    /**
     * Header fields sit back to back: 4-byte CRC at 0, header length at 4, three 16-bit fields at
     * 8 to 13, image length at 14 and image CRC at 18, ending at byte 22.
     */
    val headerCrc: Int = ByteUtil.reverseDecodeUint32(packageBytes, 0)
    val headerLength: Int = ByteUtil.reverseDecodeUint32(packageBytes, 4)
    val machineClass: Int = ByteUtil.reverseDecodeUint16(packageBytes, 8)
    val sectorSize: Int = ByteUtil.reverseDecodeUint16(packageBytes, 10)
    val imageSector: Int = ByteUtil.reverseDecodeUint16(packageBytes, 12)
    val imageLength: Int = ByteUtil.reverseDecodeUint32(packageBytes, 14)
    val imageCrc: Int = ByteUtil.reverseDecodeUint32(packageBytes, 18)

    fun packageValid(): Boolean {
        // The header CRC covers headerLength - 4 bytes from offset 4, skipping the stored CRC
        // itself; the image CRC covers imageLength bytes from PACKAGE_OFFSET, both seeded with -1.
        val headerCrc = CRC32.calculate(-1, packageBytes, 4, headerLength - 4)
        val imageCrc =
            CRC32.calculate(-1, packageBytes, FirmwarePackageManager.PACKAGE_OFFSET, imageLength)
        return this.headerCrc == headerCrc && this.imageCrc == imageCrc
    }

    /**
     * A data class would compare the array by reference, so array content is compared here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FirmwarePackageData

        if (!packageBytes.contentEquals(other.packageBytes)) return false
        if (headerCrc != other.headerCrc) return false
        if (headerLength != other.headerLength) return false
        if (machineClass != other.machineClass) return false
        if (sectorSize != other.sectorSize) return false
        if (imageSector != other.imageSector) return false
        if (imageLength != other.imageLength) return false

        return imageCrc == other.imageCrc
    }

    override fun hashCode(): Int {
        var result = packageBytes.contentHashCode()
        result = 31 * result + headerCrc
        result = 31 * result + headerLength
        result = 31 * result + machineClass
        result = 31 * result + sectorSize
        result = 31 * result + imageSector
        result = 31 * result + imageLength
        result = 31 * result + imageCrc
        return result
    }
}
