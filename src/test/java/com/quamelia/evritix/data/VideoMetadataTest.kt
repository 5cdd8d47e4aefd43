/*
 * Writes a VideoMetadata with two tags and one thumbnail into a Parcel, reads it back through
 * CREATOR, and checks that both RealmLists survive, the tags in order.
 */
package com.quamelia.evritix.data

import android.app.Application
import android.os.Parcel
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A video's metadata passed through a Parcel, as in an Intent extra or saved state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoMetadataTest {

    @Test
    fun metadataComesBackFromAParcelWithItsLists() {
        val metadata = VideoMetadata(id = "v-1", tags = RealmList("hiit", "core"), thumbnails = RealmList(VideoThumbnail(id = "t-1")))
        val parcel = Parcel.obtain()
        metadata.writeToParcel(parcel, 0)
        // Reading has to start from the beginning; without rewinding to 0, createFromParcel would
        // start after the written data.
        parcel.setDataPosition(0)

        val read = VideoMetadata.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("hiit", "core"), read.tags)
        assertEquals("t-1", read.thumbnails.single().id)
    }
}
