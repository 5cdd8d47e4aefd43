/*
 * Binds the weights video workout screen to its view models. Four setters store variables and set
 * dirty bits, and observed objects set more bits through onFieldChange. executeBindings later
 * turns those bits into visibility changes, a click listener and variables for child bindings. The
 * root layout holds five included layouts kept as contained bindings, so invalidation, pending
 * checks, the lifecycle owner and binding passes are all passed down to them. One mDirtyFlags
 * word, guarded by synchronized(this), is the state shared by the setters, the change handlers and
 * the binding pass.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click-callback listener interface so one listener object, mCallback3, can route a
 * view click back into _internalCallbackOnClick with its source id.
 */
public class FragmentWeightsVideoWorkoutBindingImpl extends FragmentWeightsVideoWorkoutBinding implements com.quamelia.evritix.generated.callback.OnClickListener.Listener {

    /**
     * Describes which of the 23 binding slots hold included layouts; mapBindings uses it together
     * with sViewsWithIds when it fills the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the size of the bindings array. Slot 0 is the root, 1 to 4 are the views whose
        // tags the constructor clears, 5 to 9 are included layouts and 10 to 22 are views found by
        // id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The includes hang off slot 0, the root. The three arrays match by position: the first
        // layout name, the first slot (5) and the first layout id belong together, and so on up to
        // slot 9. Adding an include means extending all three arrays and the slot count together.
        sIncludes.setIncludes(0, 
            new String[] {"view_vay_debugger_menu", "weights_metric_bar", "view_weights_pause_overlay", "exercise_info_bar", "weights_video_workout_log_exercise_modal"},
            new int[] {5, 6, 7, 8, 9},
            new int[] {com.quamelia.evritix.R.layout.view_vay_debugger_menu, com.quamelia.evritix.R.layout.weights_metric_bar, com.quamelia.evritix.R.layout.view_weights_pause_overlay, com.quamelia.evritix.R.layout.exercise_info_bar, com.quamelia.evritix.R.layout.weights_video_workout_log_exercise_modal});
        // Maps view ids to slots 10 to 22. Changing a slot number here changes which bindings
        // entry the constructor casts into which field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quamelia.evritix.R.id.video_player_view, 10);
        sViewsWithIds.put(com.quamelia.evritix.R.id.rounded_subtitle_view, 11);
        sViewsWithIds.put(com.quamelia.evritix.R.id.low_connectivity_alert, 12);
        sViewsWithIds.put(com.quamelia.evritix.R.id.weights_metric_bar_guideline, 13);
        sViewsWithIds.put(com.quamelia.evritix.R.id.weights_metric_bar_divider, 14);
        sViewsWithIds.put(com.quamelia.evritix.R.id.weights_video_workout_log_exercises_group, 15);
        sViewsWithIds.put(com.quamelia.evritix.R.id.weights_video_workout_log_exercises_container, 16);
        sViewsWithIds.put(com.quamelia.evritix.R.id.weights_video_workout_log_exercises_recycler_view, 17);
        sViewsWithIds.put(com.quamelia.evritix.R.id.weights_video_workout_log_exercises_button_container, 18);
        sViewsWithIds.put(com.quamelia.evritix.R.id.weights_video_workout_va_text_group, 19);
        sViewsWithIds.put(com.quamelia.evritix.R.id.weights_video_workout_microphone_icon, 20);
        sViewsWithIds.put(com.quamelia.evritix.R.id.weights_video_workout_va_text, 21);
        sViewsWithIds.put(com.quamelia.evritix.R.id.weights_video_workout_log_exercises_button, 22);
    }
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root once and fills a 23-entry array using sIncludes and
     * sViewsWithIds. The private constructor then unpacks that array into typed fields.
     */
    public FragmentWeightsVideoWorkoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentWeightsVideoWorkoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local field ids, 0 to 10, that onFieldChange handles. Each
        // cast below must match the slot assigned above; for example, bindings[12] is the view
        // mapped from low_connectivity_alert.
        super(bindingComponent, root, 11
            , (com.quamelia.evritix.ui.activeworkout.weightsworkout.HPECameraView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.quamelia.evritix.ui.view.components.RoundedSubtitleView) bindings[11]
            , (com.quamelia.evritix.ui.view.components.SpinningRectangleView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.quamelia.evritix.databinding.ViewVayDebuggerMenuBinding) bindings[5]
            , (com.quamelia.evritix.databinding.WeightsMetricBarBinding) bindings[6]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[10]
            , (com.quamelia.evritix.ui.view.components.CountdownResumeView) bindings[3]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.quamelia.evritix.databinding.ViewWeightsPauseOverlayBinding) bindings[7]
            , (com.quamelia.evritix.databinding.WeightsVideoWorkoutLogExerciseModalBinding) bindings[9]
            , (android.widget.Button) bindings[22]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (com.quamelia.evritix.databinding.ExerciseInfoBarBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            );
        // Views that mapBindings found by their tags have those tags cleared once mapped; views
        // found through sViewsWithIds are left as they are.
        this.formCoachView.setTag(null);
        this.mainContainer.setTag(null);
        this.spinningBorder.setTag(null);
        this.vayDebugIcon.setTag(null);
        // Each included binding is registered as contained in this one. That is why the same five
        // bindings are invalidated, checked and executed alongside this binding below.
        setContainedBinding(this.vayDebugMenuView);
        setContainedBinding(this.videoPlayerMetricBar);
        this.weightsCountdownView.setTag(null);
        setContainedBinding(this.weightsPauseOverlay);
        setContainedBinding(this.weightsVideoWorkoutExerciseInput);
        setContainedBinding(this.weightsVideoWorkoutLogExercisesInfoBar);
        // Ties this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.quamelia.evritix.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback3 exists, because the full-invalidation bit it sets makes the
        // first pass attach mCallback3 to the debug icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x4000 is included in every mask that
                // executeBindings tests, so this one bit makes every binding expression run on the
                // next pass; any narrower bits still pending are dropped.
                mDirtyFlags = 0x4000L;
        }
        // Included bindings keep their own flags, so each is invalidated separately. Their passes
        // run at the end of executeBindings.
        vayDebugMenuView.invalidateAll();
        videoPlayerMetricBar.invalidateAll();
        weightsPauseOverlay.invalidateAll();
        weightsVideoWorkoutLogExercisesInfoBar.invalidateAll();
        weightsVideoWorkoutExerciseInput.invalidateAll();
        // Schedules a binding pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads this binding's own flags under the same lock the setters use; any non-zero bit
            // means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Then each included binding is asked in turn, and the first one with pending work returns
        // true at once. A final false means neither this binding nor any child has work waiting.
        if (vayDebugMenuView.hasPendingBindings()) {
            return true;
        }
        if (videoPlayerMetricBar.hasPendingBindings()) {
            return true;
        }
        if (weightsPauseOverlay.hasPendingBindings()) {
            return true;
        }
        if (weightsVideoWorkoutLogExercisesInfoBar.hasPendingBindings()) {
            return true;
        }
        if (weightsVideoWorkoutExerciseInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id to the typed setter. 17, 16, 5 and 14 are the only ids
        // this layout accepts.
        if (17 == variableId) {
            setWeightsWorkout((com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel) variable);
        }
        else if (16 == variableId) {
            setWeightsMetricBar((com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel) variable);
        }
        else if (5 == variableId) {
            setLogExercise((com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseData) variable);
        }
        else if (14 == variableId) {
            setVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout; false reports that nothing was
            // stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which is part of every mask that reads weightsWorkout. Replacing the view
     * model therefore re-reads all of its LiveData and re-points their observers.
     */
    public void setWeightsWorkout(@Nullable com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel WeightsWorkout) {
        this.mWeightsWorkout = WeightsWorkout;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Passing null is accepted: on the next pass every null LiveData unboxes to false, so each
        // view driven by it becomes GONE.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Sets 0x1000, which only the 0x5000 mask tests, so a new metric view model is simply handed
     * to the metric bar include.
     */
    public void setWeightsMetricBar(@Nullable com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel WeightsMetricBar) {
        this.mWeightsMetricBar = WeightsMetricBar;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * 0x2000 is tested only by the 0x6000 mask, which passes this data to the log-exercise modal
     * include.
     */
    public void setLogExercise(@Nullable com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseData LogExercise) {
        this.mLogExercise = LogExercise;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setVolume(@Nullable com.quamelia.evritix.viewmodel.VolumeViewModel Volume) {
        // Registers Volume as observed local field 10 before storing it. Later property changes
        // then come back through onFieldChange case 10 and set the same 0x400 bit that this setter
        // sets.
        updateRegistration(10, Volume);
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Also hands the owner to each included binding. LiveData registered in executeBindings needs
     * a lifecycle owner to deliver its updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vayDebugMenuView.setLifecycleOwner(lifecycleOwner);
        videoPlayerMetricBar.setLifecycleOwner(lifecycleOwner);
        weightsPauseOverlay.setLifecycleOwner(lifecycleOwner);
        weightsVideoWorkoutLogExercisesInfoBar.setLifecycleOwner(lifecycleOwner);
        weightsVideoWorkoutExerciseInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the handler, and each handler sets bit 1 << localFieldId; for
        // example, id 9 sets 0x200. A true result asks for a rebind, while an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeWeightsVideoWorkoutExerciseInput((com.quamelia.evritix.databinding.WeightsVideoWorkoutLogExerciseModalBinding) object, fieldId);
            case 1 :
                return onChangeWeightsPauseOverlay((com.quamelia.evritix.databinding.ViewWeightsPauseOverlayBinding) object, fieldId);
            case 2 :
                return onChangeWeightsWorkoutShowPipBorder((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVayDebugMenuView((com.quamelia.evritix.databinding.ViewVayDebuggerMenuBinding) object, fieldId);
            case 4 :
                return onChangeVideoPlayerMetricBar((com.quamelia.evritix.databinding.WeightsMetricBarBinding) object, fieldId);
            case 5 :
                return onChangeWeightsWorkoutShowVayDebugMenu((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeWeightsWorkoutAnimatePipBorder((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeWeightsVideoWorkoutLogExercisesInfoBar((com.quamelia.evritix.databinding.ExerciseInfoBarBinding) object, fieldId);
            case 8 :
                return onChangeWeightsWorkoutShowPreview((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeWeightsWorkoutShowResumeCountdown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the whole-object change, and sets 0x1. Any other field id returns
     * false and schedules nothing.
     */
    private boolean onChangeWeightsVideoWorkoutExerciseInput(com.quamelia.evritix.databinding.WeightsVideoWorkoutLogExerciseModalBinding WeightsVideoWorkoutExerciseInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightsPauseOverlay(com.quamelia.evritix.databinding.ViewWeightsPauseOverlayBinding WeightsPauseOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 joins 0x4800 in the 0x4804 mask, so a new showPipBorder value re-reads that LiveData
     * and updates only the spinning border's visibility.
     */
    private boolean onChangeWeightsWorkoutShowPipBorder(androidx.lifecycle.LiveData<java.lang.Boolean> WeightsWorkoutShowPipBorder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVayDebugMenuView(com.quamelia.evritix.databinding.ViewVayDebuggerMenuBinding VayDebugMenuView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPlayerMetricBar(com.quamelia.evritix.databinding.WeightsMetricBarBinding VideoPlayerMetricBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightsWorkoutShowVayDebugMenu(androidx.lifecycle.LiveData<java.lang.Boolean> WeightsWorkoutShowVayDebugMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightsWorkoutAnimatePipBorder(androidx.lifecycle.LiveData<java.lang.Boolean> WeightsWorkoutAnimatePipBorder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeightsVideoWorkoutLogExercisesInfoBar(com.quamelia.evritix.databinding.ExerciseInfoBarBinding WeightsVideoWorkoutLogExercisesInfoBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the 0x4900 mask, which re-reads showPreview and sets formCoachView's
     * visibility.
     */
    private boolean onChangeWeightsWorkoutShowPreview(androidx.lifecycle.LiveData<java.lang.Boolean> WeightsWorkoutShowPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds the 0x4a00 mask, which controls weightsCountdownView's visibility.
     */
    private boolean onChangeWeightsWorkoutShowResumeCountdown(androidx.lifecycle.LiveData<java.lang.Boolean> WeightsWorkoutShowResumeCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same 0x400 bit as setVolume, so a change on the current volume view model passes it
     * to the pause overlay again.
     */
    private boolean onChangeVolume(com.quamelia.evritix.viewmodel.VolumeViewModel Volume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter or change that fires during
        // this pass sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int weightsWorkoutShowPipBorderBooleanVisibleGoneView0 = 0;
        int weightsWorkoutShowVayDebugMenuBooleanVisibleGoneView8 = 0;
        java.lang.Boolean weightsWorkoutShowPreviewGetValue = null;
        int weightsWorkoutShowPreviewBooleanVisibleGone = 0;
        int weightsWorkoutShowDiagnosticsBooleanVisibleGoneView8 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> weightsWorkoutShowResumeCountdown = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> weightsWorkoutShowVayDebugMenu = null;
        // Fields are read once into locals, so the whole pass works on one consistent set of
        // variables even if a setter runs meanwhile.
        com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel weightsWorkout = mWeightsWorkout;
        androidx.lifecycle.LiveData<java.lang.Boolean> weightsWorkoutAnimatePipBorder = null;
        java.lang.Boolean weightsWorkoutShowResumeCountdownGetValue = null;
        int weightsWorkoutShowResumeCountdownBooleanVisibleGone = 0;
        com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel weightsMetricBar = mWeightsMetricBar;
        java.lang.Boolean weightsWorkoutShowPipBorderGetValue = null;
        java.lang.Boolean weightsWorkoutAnimatePipBorderGetValue = null;
        boolean weightsWorkoutShowDiagnosticsBoolean = false;
        java.lang.Boolean weightsWorkoutShowVayDebugMenuGetValue = null;
        com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseData logExercise = mLogExercise;
        androidx.lifecycle.LiveData<java.lang.Boolean> weightsWorkoutShowPreview = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> weightsWorkoutShowPipBorder = null;
        com.quamelia.evritix.viewmodel.VolumeViewModel volume = mVolume;

        // 0x4804 combines full invalidation (0x4000), a new weightsWorkout (0x800) and a
        // showPipBorder change (0x4). Any of the three recomputes the pip border visibility.
        if ((dirtyFlags & 0x4804L) != 0) {

                if (weightsWorkout != null) {
                    // read weightsWorkout.showPipBorder
                    weightsWorkoutShowPipBorder = weightsWorkout.getShowPipBorder();
                }
                // Points observer slot 2 at the current LiveData, or clears it when weightsWorkout
                // or its LiveData is null, so later changes keep arriving at case 2 of
                // onFieldChange.
                updateLiveDataRegistration(2, weightsWorkoutShowPipBorder);


                if (weightsWorkoutShowPipBorder != null) {
                    // read weightsWorkout.showPipBorder.getValue()
                    weightsWorkoutShowPipBorderGetValue = weightsWorkoutShowPipBorder.getValue();
                }

                // safeUnbox turns a null Boolean into false. A missing view model, a missing
                // LiveData and an unset value therefore all end up as View.GONE.
                boolean weightsWorkoutShowPipBorderBoolean = androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkoutShowPipBorderGetValue);
            if((dirtyFlags & 0x4804L) != 0) {
                if(weightsWorkoutShowPipBorderBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                weightsWorkoutShowPipBorderBooleanVisibleGoneView0 = weightsWorkoutShowPipBorderBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // showDiagnostics is read through a plain getter rather than LiveData, so no slot observes
        // it. It is re-read only on full invalidation or when weightsWorkout is replaced.
        if ((dirtyFlags & 0x4800L) != 0) {

                if (weightsWorkout != null) {
                    // read weightsWorkout.showDiagnostics
                    weightsWorkoutShowDiagnosticsBoolean = weightsWorkout.getShowDiagnostics();
                }
            if((dirtyFlags & 0x4800L) != 0) {
                if(weightsWorkoutShowDiagnosticsBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read weightsWorkout.showDiagnostics ? View.VISIBLE : View.GONE
                weightsWorkoutShowDiagnosticsBooleanVisibleGoneView8 = ((weightsWorkoutShowDiagnosticsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Follows the same pattern for showVayDebugMenu, with observer slot 5 and bit 0x20. The
        // result sets the visibility of the debug menu include's root view.
        if ((dirtyFlags & 0x4820L) != 0) {

                if (weightsWorkout != null) {
                    // read weightsWorkout.showVayDebugMenu
                    weightsWorkoutShowVayDebugMenu = weightsWorkout.getShowVayDebugMenu();
                }
                updateLiveDataRegistration(5, weightsWorkoutShowVayDebugMenu);


                if (weightsWorkoutShowVayDebugMenu != null) {
                    // read weightsWorkout.showVayDebugMenu.getValue()
                    weightsWorkoutShowVayDebugMenuGetValue = weightsWorkoutShowVayDebugMenu.getValue();
                }

                boolean weightsWorkoutShowVayDebugMenuBoolean = androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkoutShowVayDebugMenuGetValue);
            if((dirtyFlags & 0x4820L) != 0) {
                if(weightsWorkoutShowVayDebugMenuBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                weightsWorkoutShowVayDebugMenuBooleanVisibleGoneView8 = weightsWorkoutShowVayDebugMenuBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // animatePipBorder is only fetched here. Its Boolean is converted at the setSearching call
        // below, where null again becomes false.
        if ((dirtyFlags & 0x4840L) != 0) {

                if (weightsWorkout != null) {
                    // read weightsWorkout.animatePipBorder
                    weightsWorkoutAnimatePipBorder = weightsWorkout.getAnimatePipBorder();
                }
                updateLiveDataRegistration(6, weightsWorkoutAnimatePipBorder);


                if (weightsWorkoutAnimatePipBorder != null) {
                    // read weightsWorkout.animatePipBorder.getValue()
                    weightsWorkoutAnimatePipBorderGetValue = weightsWorkoutAnimatePipBorder.getValue();
                }
        }
        // showPreview uses observer slot 8 and bit 0x100; a true value makes formCoachView
        // VISIBLE.
        if ((dirtyFlags & 0x4900L) != 0) {

                if (weightsWorkout != null) {
                    // read weightsWorkout.showPreview
                    weightsWorkoutShowPreview = weightsWorkout.getShowPreview();
                }
                updateLiveDataRegistration(8, weightsWorkoutShowPreview);


                if (weightsWorkoutShowPreview != null) {
                    // read weightsWorkout.showPreview.getValue()
                    weightsWorkoutShowPreviewGetValue = weightsWorkoutShowPreview.getValue();
                }

                boolean weightsWorkoutShowPreviewBoolean = androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkoutShowPreviewGetValue);
            if((dirtyFlags & 0x4900L) != 0) {
                if(weightsWorkoutShowPreviewBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (weightsWorkout.showPreview.getValue()) ? (View.VISIBLE) : (View.GONE)
                weightsWorkoutShowPreviewBooleanVisibleGone = ((weightsWorkoutShowPreviewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The 0x4a00 mask is 0x4000 | 0x800 | 0x200, covering showResumeCountdown on observer slot
        // 9.
        if ((dirtyFlags & 0x4a00L) != 0) {

                if (weightsWorkout != null) {
                    // read weightsWorkout.showResumeCountdown
                    weightsWorkoutShowResumeCountdown = weightsWorkout.getShowResumeCountdown();
                }
                updateLiveDataRegistration(9, weightsWorkoutShowResumeCountdown);


                if (weightsWorkoutShowResumeCountdown != null) {
                    // read weightsWorkout.showResumeCountdown.getValue()
                    weightsWorkoutShowResumeCountdownGetValue = weightsWorkoutShowResumeCountdown.getValue();
                }

                boolean weightsWorkoutShowResumeCountdownBoolean = androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkoutShowResumeCountdownGetValue);
            if((dirtyFlags & 0x4a00L) != 0) {
                if(weightsWorkoutShowResumeCountdownBoolean) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read (weightsWorkout.showResumeCountdown.getValue()) ? (View.VISIBLE) : (View.GONE)
                weightsWorkoutShowResumeCountdownBooleanVisibleGone = ((weightsWorkoutShowResumeCountdownBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View updates run only after every value has been computed. Each update sits under the
        // same mask that computed its value, so a view is touched only when one of its inputs is
        // dirty.
        if ((dirtyFlags & 0x4900L) != 0) {

            this.formCoachView.setVisibility(weightsWorkoutShowPreviewBooleanVisibleGone);
        }
        if ((dirtyFlags & 0x4804L) != 0) {

            this.spinningBorder.setVisibility(weightsWorkoutShowPipBorderBooleanVisibleGoneView0);
        }
        // Kept apart from the visibility update above: a change to animatePipBorder alone (0x40)
        // updates the searching state without touching visibility.
        if ((dirtyFlags & 0x4840L) != 0) {

            this.spinningBorder.setSearching(androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkoutAnimatePipBorderGetValue));
        }
        // Only the full-invalidation bit attaches the click listener, which happens after
        // construction and after any later invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.vayDebugIcon.setOnClickListener(mCallback3);
        }
        // The debug icon's visibility and the debug menu's view model are updated together,
        // because both depend only on the weightsWorkout reference itself.
        if ((dirtyFlags & 0x4800L) != 0) {

            this.vayDebugIcon.setVisibility(weightsWorkoutShowDiagnosticsBooleanVisibleGoneView8);
            this.vayDebugMenuView.setWeightsWorkout(weightsWorkout);
        }
        if ((dirtyFlags & 0x4820L) != 0) {

            this.vayDebugMenuView.getRoot().setVisibility(weightsWorkoutShowVayDebugMenuBooleanVisibleGoneView8);
        }
        // Each included binding receives its variables before its own pass runs below, so it binds
        // with the values pushed in this pass.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.videoPlayerMetricBar.setWeightsMetricBar(weightsMetricBar);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {

            this.weightsCountdownView.setVisibility(weightsWorkoutShowResumeCountdownBooleanVisibleGone);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            this.weightsPauseOverlay.setVolume(volume);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            this.weightsVideoWorkoutExerciseInput.setLogExercise(logExercise);
        }
        // The included bindings run their own passes last, in this fixed order, after this pass
        // has given them their variables.
        executeBindingsOn(vayDebugMenuView);
        executeBindingsOn(videoPlayerMetricBar);
        executeBindingsOn(weightsPauseOverlay);
        executeBindingsOn(weightsVideoWorkoutLogExercisesInfoBar);
        executeBindingsOn(weightsVideoWorkoutExerciseInput);
    }
    /**
     * Receives the clicks sent through mCallback3. sourceId is not checked because 1 is the only
     * callback id this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // weightsWorkout
        com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel weightsWorkout = mWeightsWorkout;
        // weightsWorkout != null
        boolean weightsWorkoutJavaLangObjectNull = false;



        // mWeightsWorkout is copied into a local first, so the null test and the call see the same
        // object. A click before any view model is set does nothing.
        weightsWorkoutJavaLangObjectNull = (weightsWorkout) != (null);
        if (weightsWorkoutJavaLangObjectNull) {




            // Only the view model is called here. The debug menu is shown or hidden later, when
            // executeBindings applies the showVayDebugMenu value.
            weightsWorkout.showHideVayDebugMenu();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
