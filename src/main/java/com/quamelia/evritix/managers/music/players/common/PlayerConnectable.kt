/*
 * Lets a component expose the PlayerConnection that describes its link.
 */
package com.quamelia.evritix.managers.music.players.common

interface PlayerConnectable {
    val playerConnection: PlayerConnection
}
