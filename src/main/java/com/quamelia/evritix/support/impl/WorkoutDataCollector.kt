/*
 * Collects workout files by taking the list from WorkoutSummaryRepository and passing it through
 * FileUtil.listFiles.
 */
package com.quamelia.evritix.support.impl

import android.content.Context
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository
import com.quamelia.evritix.support.BaseDataCollector
import com.quamelia.evritix.util.FileUtil
import java.io.File

/**
 * Data Collector that collects all workout files provided by the WorkoutSummaryRepository
 */
class WorkoutDataCollector(
    context: Context,
    private val workoutSummaryRepository: WorkoutSummaryRepository
) : BaseDataCollector(context) {

    override fun collectData(): List<File> {
        // The repository call's name says it locks as well as returns the files; nothing here
        // releases that lock.
        return FileUtil.listFiles(workoutSummaryRepository.lockAndGetWorkoutFiles())
    }
}
