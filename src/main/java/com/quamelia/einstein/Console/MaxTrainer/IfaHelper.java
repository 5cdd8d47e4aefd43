/*
 * Classifies the current MTSubInterval for interval program logic and holds one IFAIntervalState
 * that callers write with setState and read with getState. The state starts as
 * INTERVAL_IN_PROGRESS and changes only through setState. isAdvancedInterval and
 * isUserStartSprintInterval depend on that state, while the other checks look only at their
 * argument.
 */
package com.quamelia.einstein.Console.MaxTrainer;

import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTime;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTimeTarget;
import com.quamelia.einstein.Console.MaxTrainer.Programs.IFAIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;

public class IfaHelper {
    private IFAIntervalState state = IFAIntervalState.INTERVAL_IN_PROGRESS;

    public boolean isCurrentIntervalRecoverOrWarmup(MTSubInterval currentInterval) {
        return (currentInterval.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_RECOVER || currentInterval.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_WARMUP);
    }

    public boolean isCurrentIntervalSprint(MTSubInterval currentInterval) {
        return currentInterval.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_SPRINT;
    }

    public boolean isFitnessAssessment(MTProgramConfig programConfig) {
        return (programConfig.getProgramId() == MTProgramId.NLS_FITNESS_ASSESSMENT);
    }

    /**
     * True for any recover or warmup interval whatever the state; otherwise true only when the
     * state is ADVANCED_AUTO_START_INTERVAL.
     */
    public boolean isAdvancedInterval(MTSubInterval currentInterval) {
        return (isCurrentIntervalRecoverOrWarmup(currentInterval) || state == IFAIntervalState.ADVANCED_AUTO_START_INTERVAL);
    }

    public boolean isUserStartSprintInterval() {
        return state == IFAIntervalState.USER_START_SPRINT_INTERVAL;
    }

    public boolean isFirstSprintInterval(MTSubInterval currentInterval) {
        // Both conditions must hold, so a sprint whose mProgramInterval is anything other than 1
        // returns false.
        return (currentInterval.mProgramInterval == 1 && currentInterval.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_SPRINT);
    }

    /**
     * The interval must be an MTSubIntervalTime or MTSubIntervalTimeTarget; any other subclass
     * reaches the second cast and throws ClassCastException.
     */
    public int getIntervalTime(MTSubInterval currentInterval) {
        return (currentInterval instanceof MTSubIntervalTime) ? ((MTSubIntervalTime) currentInterval).timeInSeconds : ((MTSubIntervalTimeTarget) currentInterval).timeInSeconds;
    }

    public IFAIntervalState getState() {
        return state;
    }

    public void setState(IFAIntervalState state) {
        this.state = state;
    }
}
