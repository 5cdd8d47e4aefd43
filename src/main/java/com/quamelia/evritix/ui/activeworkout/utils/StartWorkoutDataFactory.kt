/*
 * Turns a workout bundle into StartWorkoutData by adding launch context fixed at construction:
 * content data, product and program ids, entertainment selections, the in-progress flag and the
 * analytics parent screen. The bundle is the only input that changes per call.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.managers.LegacyAnalyticsMgr

class StartWorkoutDataFactory(private val contentData: JrnyContentData,
                              private val productId: ProductId,
                              private val programId: WorkoutProgramId,
                              private val entertainmentSelectionList: List<EntertainmentSelection>,
                              private val workoutInProgress: Boolean,
                              private val parentScreen: LegacyAnalyticsMgr.Screen) :
        (WorkoutBundle) -> StartWorkoutData {
    /**
     * Arguments are passed by position, so their order here must match the parameter order of
     * StartWorkoutData.
     */
    override fun invoke(bundle: WorkoutBundle) =
            StartWorkoutData(bundle, contentData, productId, programId, entertainmentSelectionList,
                    workoutInProgress, parentScreen)
}
