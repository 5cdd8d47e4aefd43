package com.quamelia.einstein.Console.VeloCore.CBikes

import org.junit.Assert.assertEquals
import org.junit.Test

/** The bike console's stream notification reads back, field for field, from the bytes it packs. */
class C9C10StreamNotificationTest {

    @Test
    fun packedNotificationDecodesToTheSameValues() {
        val sent = C9C10StreamNotification(12, 85, 0, 3, 150.5f, 1234, 5678, 0)
        val bytes = ByteArray(sent.size)
        sent.setObjectBytes(bytes, 0)

        val received = C9C10StreamNotification(bytes)
        assertEquals(12, received.resistanceLevel)
        assertEquals(85, received.rpm)
        assertEquals(3, received.tilt)
        assertEquals(150.5f, received.power, 0f)
        assertEquals(1234, received.crankRevCount)
        assertEquals(5678, received.crankEventTime)
    }
}
