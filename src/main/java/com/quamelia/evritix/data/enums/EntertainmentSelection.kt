/*
 * Models one entertainment choice as a parcelable sealed type with three cases: a music service, a
 * streaming video provider that may be null, or a content item with an optional membership label.
 * Each case redeclares the selected flag and passes it to the base constructor. The companion
 * turns a list of choices into plain strings for analytics.
 */
package com.quamelia.evritix.data.enums

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.managers.music.data.MusicService
import kotlinx.parcelize.Parcelize

/**
 * EntertainmentSelection class represents the different kinds of entertainment that we offer.
 * We have music services, streaming apps and Explore the World content.
 */
sealed class EntertainmentSelection(open val selected : Boolean = false) : Parcelable {
    @Parcelize
    data class Music(
        val musicService: MusicService,
        override val selected: Boolean = false) : EntertainmentSelection(selected)

    @Parcelize
    data class StreamingEntertainment(
        val streamingService: StreamingVideoProvider?,
        override val selected: Boolean = false) : EntertainmentSelection(selected)

    @Parcelize
    data class ExploreTheWorld(
        val etwContent : JrnyContentData,
        var membershipLabel: Int? = null,
        override val selected: Boolean = false) : EntertainmentSelection(selected)
    {
        // membershipLabel is left out of equality
        override fun equals(other: Any?): Boolean {
            // Only content and selected are compared, so two items that differ only in
            // membershipLabel are equal; hashCode below uses the same two fields to stay
            // consistent with this.
            return other is ExploreTheWorld &&
                    etwContent == other.etwContent &&
                    selected == other.selected
        }

        override fun hashCode(): Int {
            return etwContent.hashCode() + selected.hashCode()
        }
    }

    companion object {
        fun convertForAnalytics(context: Context?, entertainmentList : List<EntertainmentSelection>?) : List<String>? {
            // A null list gives null; a null provider gives an empty string; with a null context
            // the provider's name replaces its localized title; content items become "ETW-" plus
            // the title.
            return entertainmentList?.map { entertainment ->
                when(entertainment) {
                    is Music -> entertainment.musicService.name
                    is StreamingEntertainment -> entertainment.streamingService
                                ?.let { context?.getString(it.titleId) ?: it.name } ?: ""
                    is ExploreTheWorld -> "ETW-" + entertainment.etwContent.title
                }
            }
        }
    }
}
