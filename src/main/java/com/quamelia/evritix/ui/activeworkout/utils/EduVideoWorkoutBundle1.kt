/*
 * Combines a cookie and a program config into a bundle carrying the education video URLs fixed at
 * construction, reused on each call.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.WorkoutProgramConfig

class EduVideoWorkoutBundle1(private val eduUrls: List<String>) :
        (String, WorkoutProgramConfig) -> WorkoutBundle {
    override fun invoke(cookie: String, programConfig: WorkoutProgramConfig): WorkoutBundle =
            WorkoutBundle(config = programConfig, cookie = cookie, eduVideos = eduUrls)
}
