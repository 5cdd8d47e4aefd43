/*
 * Reports the radio as connected exactly when RadioManager's Feed.fm state is not stale.
 */
package com.quamelia.evritix.managers.music.players.common

import com.quamelia.evritix.managers.music.players.radio.RadioManager

class RadioConnection(val radioManager: RadioManager) : PlayerConnection() {
    override fun isConnected(): Boolean {
        return !radioManager.isFeedFmStale
    }
}
