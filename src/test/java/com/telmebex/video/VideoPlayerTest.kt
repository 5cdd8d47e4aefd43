/*
 * Exercises VideoPlayer against a route file registered with Robolectric's ShadowMediaExtractor.
 * The player builds its video list on a background thread, so each test polls update() until the
 * Callback reports the list prepared, then reads the timing and frame figures. init() then places
 * the player at the requested start time, counting whole loops over the route's duration. The last
 * test creates the player before the file is registered, waits for the logged failure, and retries
 * once the file exists.
 */
package com.telmebex.video

import android.app.Application
import android.media.MediaFormat
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/**
 * Job: the route video player, through its public calls. A local video file is known to the
 * platform's MediaExtractor (Robolectric's): 10 s, 30 frames/s, 1280x720.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val route = "/storage/emulated/0/routes/lakeside.mp4"
    /**
     * A copy-on-write list, because the callback can add to it from the loading side while the
     * test thread reads it.
     */
    private val prepared = CopyOnWriteArrayList<VideoPlayer>()
    private val callback = object : VideoPlayer.Callback {
        override fun onPlayerListPrepared(player: VideoPlayer) { prepared += player }
        override fun onPlayerFinishLoading(player: VideoPlayer) {}
        override fun onPlayerError(player: VideoPlayer, exception: Exception) {}
    }

    private fun addRouteVideo() {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720).apply {
            setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            setLong(MediaFormat.KEY_DURATION, 10_000_000L)
        }
        // The sample data is empty: the extractor knows the track's format but has no frames to
        // read.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(route), format, ByteArray(0))
    }

    /** The list loads in the background; each update() before init reports it once loaded. */
    private fun updateUntilPrepared(player: VideoPlayer) {
        // The five-second limit stops a list that never loads from hanging the test; the assertion
        // below then fails instead.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (player !in prepared && System.nanoTime() < deadline) {
            player.update()
            Thread.sleep(10)
        }
        assertTrue("list prepared", player in prepared)
    }

    @Test
    fun loadsTheRouteAndStartsDecodingWhereAsked() {
        addRouteVideo()
        // 25 s into a 10 s route: two loops done, 5 s into the video.
        val player = VideoPlayer.create(app, route, 25.0, false, callback)
        updateUntilPrepared(player)
        assertEquals(10.0, player.totalDuration, 1e-6)
        assertEquals(30, player.frameRate)
        assertEquals(1280, player.frameWidth)

        player.init()
        // At 30 frames per second, 5 s into the item is frame 150. Two full loops of 300 frames
        // plus those 150 give 750 read frames in all.
        assertEquals(5.0, player.currentItemTime, 1e-9)
        assertEquals(150L, player.currentItemReadFrames)
        assertEquals(750L, player.totalReadFrames)
        assertEquals(2L, player.finishedLoops)
        assertFalse(player.isReady)

        // Once the decoder runs, update() no longer reports the list.
        val reports = prepared.size
        player.setRate(1.0)
        player.update()
        player.renderIfNecessary()
        assertEquals(reports, prepared.size)
        player.stopAndRelease()
    }

    @Test
    fun aStartPercentIsAShareOfTheRoute() {
        addRouteVideo()
        // A share of 0.25 of the 10 s route gives a start time of 2.5 s; 1.5, which is past the
        // whole route, is rejected when the player is created.
        val player = VideoPlayer.createWithStartPercent(app, route, 0.25, false, callback)
        updateUntilPrepared(player)
        assertEquals(2.5, player.startTime, 1e-9)
        assertThrows(IllegalArgumentException::class.java) {
            VideoPlayer.createWithStartPercent(app, route, 1.5, false, callback)
        }
    }

    @Test
    fun aRouteThatFailsToLoadIsLoadedAgainOnRetry() {
        // The file is not there yet: the list fails to load and the player cannot start.
        val player = VideoPlayer.create(app, route, 0.0, false, callback)
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // The failure shows up as a log message under the VideoPlayer tag, which ShadowLog keeps
        // for the test to poll.
        fun loadFailed() = ShadowLog.getLogsForTag("VideoPlayer").any { it.msg == "Failed to create video list." }
        while (!loadFailed() && System.nanoTime() < deadline) {
            Thread.sleep(10)
        }
        assertTrue("load failed", loadFailed())
        player.update()
        assertTrue(prepared.isEmpty())
        // With no list loaded, init() throws IllegalStateException instead of starting.
        assertThrows(IllegalStateException::class.java) { player.init() }

        addRouteVideo()
        // retry() loads the list again now that the file exists; the total duration then reads 10
        // s, given in microseconds.
        player.retry()
        updateUntilPrepared(player)
        assertEquals(10_000_000L, player.totalDurationUs)
    }
}
