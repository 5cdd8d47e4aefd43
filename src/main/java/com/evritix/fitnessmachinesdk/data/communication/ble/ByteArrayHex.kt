package com.evritix.fitnessmachinesdk.data.communication.ble

import com.evritix.fitnessmachinesdk.data.communication.protocol.ByteUtil

/**
 * The bytes as upper-case hex digits for logs, e.g. 0x0A 0xFF gives "0AFF".
 */
internal fun ByteArray.toHex(): String = ByteUtil.toHex(this).decodeToString()
