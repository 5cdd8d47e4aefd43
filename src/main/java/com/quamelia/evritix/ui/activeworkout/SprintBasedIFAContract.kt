package com.quamelia.evritix.ui.activeworkout

/**
 * Contract meant for workouts that require the user to initiate the start of their sprint
 */
interface SprintBasedIFAContract {

    interface View {
        fun showIFAStartButton()
        fun showIFAStopButton()
        fun hideSprintStartButton()
    }

    interface Presenter {
        var waitingForUserToStartFitnessAssessmentSprint: Boolean

        fun startFitnessAssessmentSprint()

        /**
         * The start button shows exactly while the presenter waits for the user to begin the
         * sprint.
         */
        fun startSprintShouldBeVisible() = waitingForUserToStartFitnessAssessmentSprint
    }
}
