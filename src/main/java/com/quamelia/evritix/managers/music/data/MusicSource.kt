package com.quamelia.evritix.managers.music.data

import android.os.Parcelable
import com.quamelia.evritix.util.ImageData

/**
 * The source of music. i.e. a [MusicService] or a [MusicPlaylist]
 *
 * @property id The unique id for the source.
 * @property name The name of the source.
 * @property iconUri Optional image to use as an icon for the source.
 * @property isActive True if the source is currently selected as the source for playback.
 * @property isPlaying True if the source is currently playing.
 *
 */
sealed class MusicSource(
    open val id: String,
    open val name: String = "",
    open val iconUri: ImageData? = null,
    var isActive: Boolean = false,
    var isPlaying: Boolean = false
) : Parcelable
