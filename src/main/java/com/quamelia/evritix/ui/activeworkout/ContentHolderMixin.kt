/*
 * Presenter keeps no content state of its own: content types and difficulty are read from and
 * written to the workoutManager the implementer supplies, and contentTypes falls back to an empty
 * map when the manager holds none. View receives the content type for the current workout, which
 * may be null.
 */
package com.quamelia.evritix.ui.activeworkout

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.managers.workouts.WorkoutManager

/**
 * This class represents the fields and methods relevant to any
 * screen that may be using the [WorkoutContentHolder] for content
 */
interface ContentHolderMixin {

    interface Presenter {

        var jrnyContentData: JrnyContentData?

        val contentTypes: HashMap<String, ContentType>
            get() = workoutManager.contentTypes ?: hashMapOf()

        val workoutManager: WorkoutManager

        fun addContentType(contentType: Pair<String, ContentType>) {
            workoutManager.addContentType(contentType)
        }

        /**
         * A null map adds nothing, and each entry goes through addContentType, so overriding that
         * one method changes both paths.
         */
        fun addContentTypes(contentTypes: Map<String, ContentType>?){
            contentTypes?.forEach { mapEntry ->
                addContentType(Pair(mapEntry.key, mapEntry.value))
            }
        }

        fun addDifficulty(workoutDifficulty: String?) {
            workoutManager.workoutDifficulty = workoutDifficulty
        }
    }

    interface View {
        fun setContentType(newContentTypeForCurrentWorkout: Pair<String, ContentType>?)
    }

}
