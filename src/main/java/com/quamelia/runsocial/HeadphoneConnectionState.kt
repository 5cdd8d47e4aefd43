/*
 * Lists headphone connection states, which Gson writes as their ordinal digit strings.
 */
package com.quamelia.runsocial

import com.google.gson.annotations.SerializedName

enum class HeadphoneConnectionState {
    @SerializedName("0")
    Disconnected,
    @SerializedName("1")
    Connecting,
    @SerializedName("2")
    Connected,
    @SerializedName("3")
    Disconnecting,
    @SerializedName("4")
    PrevPaired;

    companion object {
        /**
         * Cached once, because values() returns a fresh array copy on each call.
         */
        private val allStates = values()

        /**
         * Any ordinal outside 0..4 throws ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(ordinal: Int) = allStates[ordinal]
    }
}
