/*
 * Sealed base for connection kinds, each reporting whether it is connected.
 */
package com.quamelia.evritix.managers.music.players.common

sealed class PlayerConnection {
    abstract fun isConnected(): Boolean
}
