/*
 * Builds a bundle from a cookie and a program config, attaching the same education video URL list
 * given to the constructor every time.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.WorkoutProgramConfig

class EduVideoWorkoutBundle2(private val eduUrls: List<String>) :
        (String, WorkoutProgramConfig) -> WorkoutBundle {
    override fun invoke(cookie: String, programConfig: WorkoutProgramConfig): WorkoutBundle =
            WorkoutBundle(config = programConfig, cookie = cookie, eduVideos = eduUrls)
}
