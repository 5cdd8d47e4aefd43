/*
 * Lists the kinds of service a MusicService can be.
 */
package com.quamelia.evritix.managers.music.data

enum class MusicServiceType {
    FEED_FM
}
