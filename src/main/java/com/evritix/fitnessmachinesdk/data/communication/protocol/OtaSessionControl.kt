package com.evritix.fitnessmachinesdk.data.communication.protocol

/**
 * The wire value is the ordinal, for example RESPONSE_ACCEPT is 3. Reordering or inserting
 * constants changes encoded bytes, so new values go at the end.
 */
enum class OtaSessionControl {
    OTA_SESSION_REQUEST_PERMISSION,             //Requesting OTA session permission
    OTA_SESSION_REQUEST_CANCEL,                 //Canceling OTA session
    OTA_SESSION_REQUEST_APPLY,                  //OTA request to apply image

    OTA_SESSION_RESPONSE_ACCEPT,                //OTA request accepted
    OTA_SESSION_RESPONSE_REJECT,                //OTA request rejected
    OTA_SESSION_RESPONSE_TIMEOUT,               //OTA session timeout
    OTA_SESSION_RESPONSE_ERASE_COMPLETE,        //OTA erase complete
    OTA_SESSION_RESPONSE_PACKET_WRITTEN,        //OTA packet was written
    OTA_SESSION_RESPONSE_VALIDATION_PASS,       //OTA VALIDATION PASS
    OTA_SESSION_RESPONSE_VALIDATION_FAIL;       //OTA VALIDATION FAIL

    companion object {
        /**
         * Out-of-range values, including negatives, throw.
         */
        fun fromInt(value: Int) = OtaSessionControl.values().find { it.ordinal == value }
            ?: throw RuntimeException("Received invalid input: $value")
        fun getByte(id: OtaSessionControl): Byte = id.ordinal.toByte()
    }
}
