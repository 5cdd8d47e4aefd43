/*
 * Holds a song's name, artist and an optional image, null by default.
 */
package com.quamelia.evritix.managers.music.data

import com.quamelia.evritix.util.ImageData

data class Song(val songName: String, val artist: String, val image: ImageData? = null)
