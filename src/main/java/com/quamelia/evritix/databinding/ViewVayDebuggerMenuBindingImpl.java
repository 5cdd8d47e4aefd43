/*
 * Fills the eight debug TextViews of the debugger menu from a WeightsWorkoutViewModel and keeps
 * them current. Setting the view model, or any of its six observed LiveData emitting, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * re-reads only the groups of values whose bits are set. It re-registers observers for the
 * LiveData it reads, formats each value into a string resource and writes the changed strings into
 * the views. Bits 0x40 (view model replaced) and 0x80 (invalidateAll) are part of every group
 * mask, so either one refreshes all eight views.
 */
package com.quamelia.evritix.databinding;

import ai.vay.client.api.SessionQuality;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

/**
 * Concrete binding for a view inflated from view_vay_debugger_menu. It owns the root
 * ConstraintLayout reference and the dirty-bit state; the TextView fields live in the parent
 * class.
 */
public class ViewVayDebuggerMenuBindingImpl extends ViewVayDebuggerMenuBinding {

    /**
     * The layout has no included layouts and no extra id-only views, so both lookup tables are
     * null and mapBindings needs no further tables.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root and returns an array of 9 slots: the root layout at index 0 and
     * the eight TextViews at indexes 1 through 8. The private constructor then hands these out.
     */
    public ViewVayDebuggerMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewVayDebuggerMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 is the local field count, one per observed LiveData (ids 0 to 5 in
        // onFieldChange). The slot indexes do not follow field order: slot 1 becomes
        // vayDebugFeedback and slot 8 becomes vayDebugPostitioning. Each cast relies on that slot
        // holding a TextView.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The root is kept only so its tag can be cleared; nothing in this binding writes to it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and on each TextView removes the markers mapBindings used
        // to find them. setRootTag then stores this binding on the root, so a later bind call on
        // the same view can return it.
        this.rootLayout.setTag(null);
        this.vayDebugEnvironment.setTag(null);
        this.vayDebugExerciseId.setTag(null);
        this.vayDebugExerciseKey.setTag(null);
        this.vayDebugFeedback.setTag(null);
        this.vayDebugLatency.setTag(null);
        this.vayDebugPostitioning.setTag(null);
        this.vayDebugSessionId.setTag(null);
        this.vayDebugUserId.setTag(null);
        setRootTag(root);
        // Forces a first full pass. invalidateAll replaces the all-ones initial flags with 0x80,
        // and every group mask in executeBindings includes that bit.
        invalidateAll();
    }

    /**
     * Marks everything dirty with the single bit 0x80 rather than with all bits. That is enough
     * because each branch in executeBindings tests a mask containing 0x80. requestRebind schedules
     * executeBindings instead of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including right after construction. It
     * reads under the same lock that every writer uses, so a bit set on another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the only variable this layout declares, id 17, which is the same id
     * setWeightsWorkout passes to notifyPropertyChanged. Any other id leaves the binding untouched
     * and returns false. For example, setVariable(17, vm) returns true and setVariable(3, vm)
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setWeightsWorkout((com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x40, so the next executeBindings reads the new
     * instance. Because 0x40 is in every group mask, replacing or clearing the view model re-reads
     * all six LiveData, moves the observers onto the new instance's LiveData and rewrites every
     * TextView. Null is accepted; each view then gets its format string with null arguments.
     */
    @Override
    public void setWeightsWorkout(@Nullable com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel WeightsWorkout) {
        this.mWeightsWorkout = WeightsWorkout;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies property listeners of this binding that variable 17 changed, then asks for a
        // rebind. The views themselves are updated later in executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Runs when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings; for example, case 2 is the sessionQuality
     * LiveData and its handler sets bit 0x4. Returning true means a rebind is needed, and unknown
     * ids return false and cause no refresh.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeightsWorkoutVayDebugSessionData((androidx.lifecycle.MutableLiveData<com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.VaySessionData>) object, fieldId);
            case 1 :
                return onChangeWeightsWorkoutPositioningDebugData((androidx.lifecycle.LiveData<com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.PositioningDebugData>) object, fieldId);
            case 2 :
                return onChangeWeightsWorkoutSessionQuality((androidx.lifecycle.LiveData<ai.vay.client.api.SessionQuality>) object, fieldId);
            case 3 :
                return onChangeWeightsWorkoutVaySessionState((androidx.lifecycle.LiveData<com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.VaySessionState>) object, fieldId);
            case 4 :
                return onChangeWeightsWorkoutVayFeedbackEventString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeWeightsWorkoutCurrentExerciseName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change here. It sets bit 0x1, which mask 0xc1 in executeBindings
     * turns into a refresh of the session id and exercise key views.
     */
    private boolean onChangeWeightsWorkoutVayDebugSessionData(androidx.lifecycle.MutableLiveData<com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.VaySessionData> WeightsWorkoutVayDebugSessionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. Positioning data and session state (bit 0x8) share mask 0xca because both feed
     * the one positioning string.
     */
    private boolean onChangeWeightsWorkoutPositioningDebugData(androidx.lifecycle.LiveData<com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.PositioningDebugData> WeightsWorkoutPositioningDebugData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which refreshes both the environment and latency views, since both come from
     * the same SessionQuality value.
     */
    private boolean onChangeWeightsWorkoutSessionQuality(androidx.lifecycle.LiveData<ai.vay.client.api.SessionQuality> WeightsWorkoutSessionQuality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, the session-state part of the positioning text.
     */
    private boolean onChangeWeightsWorkoutVaySessionState(androidx.lifecycle.LiveData<com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.VaySessionState> WeightsWorkoutVaySessionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which refreshes only the feedback label.
     */
    private boolean onChangeWeightsWorkoutVayFeedbackEventString(androidx.lifecycle.LiveData<java.lang.String> WeightsWorkoutVayFeedbackEventString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which refreshes the exercise id view; that view shows the current exercise
     * name.
     */
    private boolean onChangeWeightsWorkoutCurrentExerciseName(androidx.lifecycle.LiveData<java.lang.String> WeightsWorkoutCurrentExerciseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the dirty bits and resets them under the lock, so a change that arrives while the
     * views are being written sets bits for a fresh pass instead of being lost. Worked case: if
     * only sessionQuality emitted, the snapshot is 0x4. Then 0x4 & 0xc4 is nonzero, so the
     * environment and latency strings are rebuilt and set. Every other mask (0xc0, 0xc1, 0xca,
     * 0xd0, 0xe0) gives zero, and those views keep their text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start null. A missing view model, a null LiveData or an unset value therefore
        // reaches getString as a null format argument instead of causing a failure.
        com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.VaySessionData weightsWorkoutVayDebugSessionDataGetValue = null;
        java.lang.String weightsWorkoutVayDebugSessionDataGetValueGetSessionId = null;
        java.lang.String weightsWorkoutUserIdResourcesGetStringVayDebugUserIdJavaLangStringUserId = null;
        java.lang.String weightsWorkoutVaySessionStateJavaLangStringResourcesGetStringVayDebugPostitioningVaySessionStatePositioningStatePreviousPositioningStateCurrentPositioningState = null;
        ai.vay.client.api.SessionQuality weightsWorkoutSessionQualityGetValue = null;
        com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutPositioningUseCases.PositioningState previousPositioningState = null;
        com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.PositioningDebugData weightsWorkoutPositioningDebugDataGetValue = null;
        com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel weightsWorkout = mWeightsWorkout;
        com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.VaySessionState weightsWorkoutVaySessionStateGetValue = null;
        com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutPositioningUseCases.PositioningState currentPositioningState = null;
        androidx.lifecycle.LiveData<com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.PositioningDebugData> weightsWorkoutPositioningDebugData = null;
        java.lang.String weightsWorkoutSessionQualityJavaLangStringResourcesGetStringVayDebugEnvironmentLightingSessionQualityQuality = null;
        java.util.Map<ai.vay.client.api.SessionQuality.Subject, ai.vay.client.api.SessionQuality.Quality> weightsWorkoutSessionQualityGetValueGetQuality = null;
        java.lang.String weightsWorkoutVaySessionSessionIdResourcesGetStringVayDebugVaySessionIdVaySessionDataSessionId = null;
        java.lang.String weightsWorkoutSessionQualityLatencyJavaLangStringResourcesGetStringVayDebugNetworkLatencySessionQualityQuality = null;
        ai.vay.client.api.SessionQuality.Quality weightsWorkoutSessionQualityEnvironment = null;
        ai.vay.client.api.SessionQuality.Quality weightsWorkoutSessionQualityLatency = null;
        java.lang.String weightsWorkoutExerciseIdResourcesGetStringVayDebugExerciseIdJavaLangStringCurrentExerciseName = null;
        androidx.lifecycle.LiveData<java.lang.String> weightsWorkoutVayFeedbackEventString = null;
        java.lang.String weightsWorkoutVayFeedbackEventStringResourcesGetStringVayDebugFeedbackLabelJavaLangStringEvent = null;
        java.lang.String weightsWorkoutCurrentExerciseName = null;
        androidx.lifecycle.LiveData<com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.VaySessionState> weightsWorkoutVaySessionState = null;
        androidx.lifecycle.LiveData<ai.vay.client.api.SessionQuality> weightsWorkoutSessionQuality = null;
        java.lang.String weightsWorkoutUserId = null;
        java.lang.String weightsWorkoutVayFeedbackEventStringGetValue = null;
        java.lang.String weightsWorkoutVayDebugExerciseKey = null;
        java.lang.String weightsWorkoutVayDebugSessionDataExerciseKey = null;
        androidx.lifecycle.LiveData<java.lang.String> weightsWorkoutCurrentExerciseName1 = null;
        androidx.lifecycle.MutableLiveData<com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel.VaySessionData> weightsWorkoutVayDebugSessionData = null;

        // 0xff covers all eight bits; when none is set, no string is computed here.
        if ((dirtyFlags & 0xffL) != 0) {


            // userId is read straight from the view model, not from a LiveData. Only a new view
            // model or a full invalidation (0xc0) refreshes it.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (weightsWorkout != null) {
                        // read weightsWorkout.userId
                        weightsWorkoutUserId = weightsWorkout.getUserId();
                    }


                    // read @string/weights_debug_user_id
                    weightsWorkoutUserIdResourcesGetStringVayDebugUserIdJavaLangStringUserId = vayDebugUserId.getResources().getString(R.string.weights_debug_user_id, weightsWorkoutUserId);
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (weightsWorkout != null) {
                        // read weightsWorkout.vayDebugSessionData
                        weightsWorkoutVayDebugSessionData = weightsWorkout.getVayDebugSessionData();
                    }
                    // Called even when the LiveData is null. This moves observer slot 0 onto the
                    // current LiveData, or drops the old one, so emissions from a replaced view
                    // model's LiveData no longer reach this binding.
                    updateLiveDataRegistration(0, weightsWorkoutVayDebugSessionData);


                    // getValue() stays null until the LiveData has been given a value; in that
                    // case the session id and exercise key stay null.
                    if (weightsWorkoutVayDebugSessionData != null) {
                        // read weightsWorkout.vayDebugSessionData.getValue()
                        weightsWorkoutVayDebugSessionDataGetValue = weightsWorkoutVayDebugSessionData.getValue();
                    }


                    if (weightsWorkoutVayDebugSessionDataGetValue != null) {
                        // read weightsWorkout.vayDebugSessionData.getValue().sessionId
                        weightsWorkoutVayDebugSessionDataGetValueGetSessionId = weightsWorkoutVayDebugSessionDataGetValue.getSessionId();
                        // read weightsWorkout.vayDebugSessionData.getValue().exerciseKey
                        weightsWorkoutVayDebugSessionDataExerciseKey = weightsWorkoutVayDebugSessionDataGetValue.getExerciseKey();
                    }


                    // read @string/weights_debug_vay_session_id
                    weightsWorkoutVaySessionSessionIdResourcesGetStringVayDebugVaySessionIdVaySessionDataSessionId = vayDebugSessionId.getResources().getString(R.string.weights_debug_vay_session_id, weightsWorkoutVayDebugSessionDataGetValueGetSessionId);
                    // read @string/weights_debug_exercise_key
                    weightsWorkoutVayDebugExerciseKey = vayDebugExerciseKey.getResources().getString(R.string.weights_debug_exercise_key, weightsWorkoutVayDebugSessionDataExerciseKey);
            }
            // Both LiveData are fetched and registered together because a change to either (bit
            // 0x2 or 0x8) rebuilds the same string. That string is built from the session state
            // and the previous and current positioning states.
            if ((dirtyFlags & 0xcaL) != 0) {

                    if (weightsWorkout != null) {
                        // read weightsWorkout.positioningDebugData
                        weightsWorkoutPositioningDebugData = weightsWorkout.getPositioningDebugData();
                        // read weightsWorkout.vaySessionState
                        weightsWorkoutVaySessionState = weightsWorkout.getVaySessionState();
                    }
                    // Slot ids 1 and 3 must match cases 1 and 3 in onFieldChange, which set bits
                    // 0x2 and 0x8.
                    updateLiveDataRegistration(1, weightsWorkoutPositioningDebugData);
                    updateLiveDataRegistration(3, weightsWorkoutVaySessionState);


                    if (weightsWorkoutPositioningDebugData != null) {
                        // read weightsWorkout.positioningDebugData.getValue()
                        weightsWorkoutPositioningDebugDataGetValue = weightsWorkoutPositioningDebugData.getValue();
                    }
                    if (weightsWorkoutVaySessionState != null) {
                        // read weightsWorkout.vaySessionState.getValue()
                        weightsWorkoutVaySessionStateGetValue = weightsWorkoutVaySessionState.getValue();
                    }


                    // Without positioning data both positioning states stay null, but the session
                    // state value is still formatted.
                    if (weightsWorkoutPositioningDebugDataGetValue != null) {
                        // read weightsWorkout.positioningDebugData.getValue().currentPositioningState
                        currentPositioningState = weightsWorkoutPositioningDebugDataGetValue.getCurrentPositioningState();
                        // read weightsWorkout.positioningDebugData.getValue().previousPositioningState
                        previousPositioningState = weightsWorkoutPositioningDebugDataGetValue.getPreviousPositioningState();
                    }

                    // read @string/weights_debug_positioning
                    weightsWorkoutVaySessionStateJavaLangStringResourcesGetStringVayDebugPostitioningVaySessionStatePositioningStatePreviousPositioningStateCurrentPositioningState = vayDebugPostitioning.getResources().getString(R.string.weights_debug_positioning, weightsWorkoutVaySessionStateGetValue, previousPositioningState, currentPositioningState);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (weightsWorkout != null) {
                        // read weightsWorkout.sessionQuality
                        weightsWorkoutSessionQuality = weightsWorkout.getSessionQuality();
                    }
                    // Slot 2 ties this LiveData's emissions back to case 2 in onFieldChange.
                    updateLiveDataRegistration(2, weightsWorkoutSessionQuality);


                    if (weightsWorkoutSessionQuality != null) {
                        // read weightsWorkout.sessionQuality.getValue()
                        weightsWorkoutSessionQualityGetValue = weightsWorkoutSessionQuality.getValue();
                    }


                    if (weightsWorkoutSessionQualityGetValue != null) {
                        // read weightsWorkout.sessionQuality.getValue().quality
                        weightsWorkoutSessionQualityGetValueGetQuality = weightsWorkoutSessionQualityGetValue.getQuality();
                    }


                    // If the quality map has no entry for a subject, Map.get yields null and that
                    // view's text gets a null argument.
                    if(weightsWorkoutSessionQualityGetValueGetQuality != null) {
                        // read weightsWorkout.sessionQuality.getValue().quality[SessionQuality.Subject.ENVIRONMENT]
                        weightsWorkoutSessionQualityEnvironment = weightsWorkoutSessionQualityGetValueGetQuality.get(SessionQuality.Subject.ENVIRONMENT);
                        // read weightsWorkout.sessionQuality.getValue().quality[SessionQuality.Subject.LATENCY]
                        weightsWorkoutSessionQualityLatency = weightsWorkoutSessionQualityGetValueGetQuality.get(SessionQuality.Subject.LATENCY);
                    }
                    // read @string/weights_debug_environment_lighting
                    weightsWorkoutSessionQualityJavaLangStringResourcesGetStringVayDebugEnvironmentLightingSessionQualityQuality = vayDebugEnvironment.getResources().getString(R.string.weights_debug_environment_lighting, weightsWorkoutSessionQualityEnvironment);
                    // read @string/weights_debug_network_latency
                    weightsWorkoutSessionQualityLatencyJavaLangStringResourcesGetStringVayDebugNetworkLatencySessionQualityQuality = vayDebugLatency.getResources().getString(R.string.weights_debug_network_latency, weightsWorkoutSessionQualityLatency);

            }
            // 0xd0 is bit 0x10 plus the two whole-binding bits.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (weightsWorkout != null) {
                        // read weightsWorkout.vayFeedbackEventString
                        weightsWorkoutVayFeedbackEventString = weightsWorkout.getVayFeedbackEventString();
                    }
                    updateLiveDataRegistration(4, weightsWorkoutVayFeedbackEventString);


                    if (weightsWorkoutVayFeedbackEventString != null) {
                        // read weightsWorkout.vayFeedbackEventString.getValue()
                        weightsWorkoutVayFeedbackEventStringGetValue = weightsWorkoutVayFeedbackEventString.getValue();
                    }


                    // read @string/weights_debug_feedback_label
                    weightsWorkoutVayFeedbackEventStringResourcesGetStringVayDebugFeedbackLabelJavaLangStringEvent = vayDebugFeedback.getResources().getString(R.string.weights_debug_feedback_label, weightsWorkoutVayFeedbackEventStringGetValue);
            }
            // 0xe0 is bit 0x20 plus the two whole-binding bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (weightsWorkout != null) {
                        // read weightsWorkout.currentExerciseName
                        weightsWorkoutCurrentExerciseName1 = weightsWorkout.getCurrentExerciseName();
                    }
                    updateLiveDataRegistration(5, weightsWorkoutCurrentExerciseName1);


                    if (weightsWorkoutCurrentExerciseName1 != null) {
                        // read weightsWorkout.currentExerciseName.getValue()
                        weightsWorkoutCurrentExerciseName = weightsWorkoutCurrentExerciseName1.getValue();
                    }


                    // read @string/weights_debug_exercise_id
                    weightsWorkoutExerciseIdResourcesGetStringVayDebugExerciseIdJavaLangStringCurrentExerciseName = vayDebugExerciseId.getResources().getString(R.string.weights_debug_exercise_id, weightsWorkoutCurrentExerciseName);
            }
        }
        // Views are written in a second stage, each guarded by the same mask that computed its
        // string, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vayDebugEnvironment, weightsWorkoutSessionQualityJavaLangStringResourcesGetStringVayDebugEnvironmentLightingSessionQualityQuality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vayDebugLatency, weightsWorkoutSessionQualityLatencyJavaLangStringResourcesGetStringVayDebugNetworkLatencySessionQualityQuality);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vayDebugExerciseId, weightsWorkoutExerciseIdResourcesGetStringVayDebugExerciseIdJavaLangStringCurrentExerciseName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vayDebugExerciseKey, weightsWorkoutVayDebugExerciseKey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vayDebugSessionId, weightsWorkoutVaySessionSessionIdResourcesGetStringVayDebugVaySessionIdVaySessionDataSessionId);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vayDebugFeedback, weightsWorkoutVayFeedbackEventStringResourcesGetStringVayDebugFeedbackLabelJavaLangStringEvent);
        }
        if ((dirtyFlags & 0xcaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vayDebugPostitioning, weightsWorkoutVaySessionStateJavaLangStringResourcesGetStringVayDebugPostitioningVaySessionStatePositioningStatePreviousPositioningStateCurrentPositioningState);
        }
        // The user id view is rewritten only for a new view model or a full invalidation.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vayDebugUserId, weightsWorkoutUserIdResourcesGetStringVayDebugUserIdJavaLangStringUserId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weightsWorkout.vayDebugSessionData
        flag 1 (0x2L): weightsWorkout.positioningDebugData
        flag 2 (0x4L): weightsWorkout.sessionQuality
        flag 3 (0x8L): weightsWorkout.vaySessionState
        flag 4 (0x10L): weightsWorkout.vayFeedbackEventString
        flag 5 (0x20L): weightsWorkout.currentExerciseName
        flag 6 (0x40L): weightsWorkout
        flag 7 (0x80L): null
    flag mapping end*/
}
