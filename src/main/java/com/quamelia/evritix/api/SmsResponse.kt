package com.quamelia.evritix.api

import com.google.gson.annotations.SerializedName

data class SmsResponse(
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("flow") private val flowType: FlowType? = FlowType.UNKNOWN
) {
    // Gson leaves an omitted or unrecognised flow null, which reads as UNKNOWN.
    val flow: FlowType
        get() = flowType ?: FlowType.UNKNOWN

    enum class FlowType {
        @SerializedName("registration") REGISTRATION,
        @SerializedName("authentication") AUTHENTICATION,
        /**
         * UNKNOWN has no serialized name, so Gson matches it only by its constant name.
         */
        UNKNOWN
    }
}
