/*
 * Checks RunSocialBridge in both directions through its shared instance. Calls from the Unity side
 * reach the registered RunSocialCallback, while state and stream data set on the bridge arrive as
 * UnityPlayer messages to the receiver named on load. UnityPlayer.getSentMessages gives each
 * recorded message as object, method and argument.
 */
package com.quamelia.runsocial

import android.app.Application
import android.util.Base64
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RunSocialBridgeTest {

    @Test
    fun unitySideCallsReachTheAppAndStateReachesUnity() {
        val bridge = RunSocialBridge.getInstance()
        bridge.setMessenger(null, true)
        val loaded = mutableListOf<String>()
        bridge.setRunSocialCallback(object : RunSocialBridge.RunSocialCallback {
            override fun onRunSocialLoaded() { loaded += "loaded" }
            override fun onRunSocialUnloading() { loaded += "unloading" }
            override fun getUserWeightInPounds() = 150f
            override fun onRunFinished(distanceInMeters: Double, averageSpeedInKMPH: Double) {}
        })

        bridge.onRunSocialLoaded("RunSocialReceiver")
        bridge.setConsoleConnected(true)
        bridge.setWorkoutState(RunSocialBridge.WORKOUT_PAUSED)
        bridge.sendStreamData(
            61, 2, 120.5, 9.0, 140.0, 80.0, 5.0, 6.2, 1.5, 0.0, 1200, 0.0, 180.0, 139.0, 1, 0,
            0, RunSocialBridge.TiltDirection.Right, 0, 5000
        )

        assertEquals(listOf("loaded"), loaded)
        val messages = UnityPlayer.getSentMessages().map { it.toList() }
        assertTrue(listOf("RunSocialReceiver", "OnConnectionStateChange", "connected") in messages)
        // WORKOUT_PAUSED reaches Unity as the string "2".
        assertTrue(listOf("RunSocialReceiver", "OnWorkoutStateChange", "2") in messages)
        val stream = messages.single { it[1] == "OnReceiveStreamData" }[2]
        // The stream argument is Base64 text of a 124-byte little-endian record. The checks read
        // the double at byte 0 (120.5, the third argument), the int at byte 88 (61, the first
        // argument) and the tilt direction's value at byte 112.
        val record = ByteBuffer.wrap(Base64.decode(stream, Base64.DEFAULT)).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(124, record.capacity())
        assertEquals(120.5, record.getDouble(0), 0.0)
        assertEquals(61, record.getInt(88))
        assertEquals(RunSocialBridge.TiltDirection.Right.value, record.getInt(112))
        assertEquals(0f, bridge.userWeightInKilograms, 0f)
    }
}
