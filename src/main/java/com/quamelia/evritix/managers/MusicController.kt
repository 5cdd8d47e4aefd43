package com.quamelia.evritix.managers

/**
 * Controls music volume and playback.
 */
interface MusicController :
    VolumeController,
    PlaybackController
