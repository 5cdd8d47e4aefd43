package com.quamelia.evritix.api

import com.google.gson.annotations.SerializedName

data class SmsResponse(
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("flow") val flow: FlowType = FlowType.UNKNOWN
) {
    enum class FlowType {
        @SerializedName("registration") REGISTRATION,
        @SerializedName("authentication") AUTHENTICATION,
        /**
         * UNKNOWN has no serialized name, so Gson matches it only by its constant name.
         */
        UNKNOWN
    }
}
