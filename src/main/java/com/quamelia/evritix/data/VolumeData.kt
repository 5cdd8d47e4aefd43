/*
 * Pairs an audio channel with an integer name and flags the master channel.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.data.enums.AudioChannel

data class VolumeData(
    var audioChannel: AudioChannel,
    var name:Int
) {
    /**
     * Computed once at construction; assigning a new audioChannel later leaves it unchanged.
     */
    val isMaster: Boolean = audioChannel == AudioChannel.MASTER
}
