/*
 * Drives an info bar of three TextViews from five LiveData sources on a WeightsWorkoutViewModel.
 * The first view shows the exercise name with a max-lines limit. The second shows the last-round
 * text. The third shows the timer text and is shown or hidden by a boolean. Each LiveData owns one
 * local field slot (0 to 4) and one dirty bit (0x1 to 0x10). setWeightsWorkout sets bit 0x20,
 * invalidateAll sets 0x40, and LiveData changes set their own bit through onFieldChange.
 * executeBindings snapshots and clears the bits, then re-reads and re-registers only the sources
 * whose mask is hit. Last, it pushes the results to the matching views.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class ExerciseInfoBarBindingImpl extends ExerciseInfoBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id table because every captured view is bound. mapBindings finds the four
        // views through their binding tags instead.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 gets the exercise name and max lines, mboundView2 the last-round text, and
     * mboundView3 the timer text and visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ExerciseInfoBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three bound TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExerciseInfoBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per LiveData. The indexes match the updateLiveDataRegistration
        // calls and the onFieldChange cases.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag only serves to locate its view and is cleared once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding, so a later bind on that root finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is included in every mask in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x70). The next pass therefore re-reads all five sources and refreshes every
                // view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.weightsWorkout is accepted. Any other id returns false, and a value that is not
        // a WeightsWorkoutViewModel throws ClassCastException.
        if (BR.weightsWorkout == variableId) {
            setWeightsWorkout((com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeightsWorkout(@Nullable com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel WeightsWorkout) {
        // The field is assigned before the rebind request, because executeBindings reads
        // mWeightsWorkout. Bit 0x20 is in every mask, so a new model causes all five LiveData to
        // be fetched from it and re-registered. The old model's LiveData are released.
        this.mWeightsWorkout = WeightsWorkout;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Informs property listeners on this binding before the views are refreshed.
        notifyPropertyChanged(BR.weightsWorkout);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. An unknown slot returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWeightsWorkoutCurrentExerciseName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeWeightsWorkoutCurrentExerciseMaxLines((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeWeightsWorkoutLogExerciseLastRoundText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeWeightsWorkoutLogExerciseTimerText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeWeightsWorkoutHideLogExerciseTimer((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * The five handlers share one pattern: only BR._all sets the source's bit. Returning true is
     * what makes the base class schedule a rebind, while any other fieldId is ignored.
     */
    private boolean onChangeWeightsWorkoutCurrentExerciseName(androidx.lifecycle.LiveData<java.lang.String> WeightsWorkoutCurrentExerciseName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the max-lines update on mboundView1.
     */
    private boolean onChangeWeightsWorkoutCurrentExerciseMaxLines(androidx.lifecycle.LiveData<java.lang.Integer> WeightsWorkoutCurrentExerciseMaxLines, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only mboundView2's text.
     */
    private boolean onChangeWeightsWorkoutLogExerciseLastRoundText(androidx.lifecycle.LiveData<java.lang.String> WeightsWorkoutLogExerciseLastRoundText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only mboundView3's text.
     */
    private boolean onChangeWeightsWorkoutLogExerciseTimerText(androidx.lifecycle.LiveData<java.lang.String> WeightsWorkoutLogExerciseTimerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only mboundView3's visibility.
     */
    private boolean onChangeWeightsWorkoutHideLogExerciseTimer(androidx.lifecycle.LiveData<java.lang.Boolean> WeightsWorkoutHideLogExerciseTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock before any view work. A change arriving
        // mid-pass sets a fresh bit and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> weightsWorkoutCurrentExerciseName = null;
        java.lang.String weightsWorkoutCurrentExerciseNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> weightsWorkoutCurrentExerciseMaxLines = null;
        java.lang.Integer weightsWorkoutCurrentExerciseMaxLinesGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxWeightsWorkoutCurrentExerciseMaxLinesGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> weightsWorkoutLogExerciseLastRoundText = null;
        java.lang.String weightsWorkoutLogExerciseLastRoundTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> weightsWorkoutLogExerciseTimerText = null;
        java.lang.String weightsWorkoutLogExerciseTimerTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> weightsWorkoutHideLogExerciseTimer = null;
        java.lang.Boolean weightsWorkoutHideLogExerciseTimerGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxWeightsWorkoutHideLogExerciseTimerGetValue = false;
        int weightsWorkoutHideLogExerciseTimerViewGONEViewVISIBLE = 0;
        // The model is read once, so the whole pass uses a single instance even if the setter runs
        // concurrently.
        com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel weightsWorkout = mWeightsWorkout;

        // 0x7f covers bits 0 to 6. With none set, every value keeps its default.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the name bit 0x1 plus 0x20 and 0x40. For example, a new name posted to the
            // LiveData sets only 0x1, so only this block and the setText at 1054 run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (weightsWorkout != null) {
                        // read weightsWorkout.currentExerciseName
                        weightsWorkoutCurrentExerciseName = weightsWorkout.getCurrentExerciseName();
                    }
                    // Registering under slot 0 replaces whatever LiveData was observed there. A
                    // null, from a missing model or getter result, just drops the old
                    // registration.
                    updateLiveDataRegistration(0, weightsWorkoutCurrentExerciseName);


                    // With no LiveData or no value, the text stays null.
                    if (weightsWorkoutCurrentExerciseName != null) {
                        // read weightsWorkout.currentExerciseName.getValue()
                        weightsWorkoutCurrentExerciseNameGetValue = weightsWorkoutCurrentExerciseName.getValue();
                    }
            }
            // 0x62 is the max-lines bit plus the model and invalidate bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (weightsWorkout != null) {
                        // read weightsWorkout.currentExerciseMaxLines
                        weightsWorkoutCurrentExerciseMaxLines = weightsWorkout.getCurrentExerciseMaxLines();
                    }
                    updateLiveDataRegistration(1, weightsWorkoutCurrentExerciseMaxLines);


                    // A null LiveData or null value leaves the Integer null, which safeUnbox turns
                    // into 0 max lines.
                    if (weightsWorkoutCurrentExerciseMaxLines != null) {
                        // read weightsWorkout.currentExerciseMaxLines.getValue()
                        weightsWorkoutCurrentExerciseMaxLinesGetValue = weightsWorkoutCurrentExerciseMaxLines.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkout.currentExerciseMaxLines.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxWeightsWorkoutCurrentExerciseMaxLinesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkoutCurrentExerciseMaxLinesGetValue);
            }
            // 0x64 is the last-round bit plus the model and invalidate bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (weightsWorkout != null) {
                        // read weightsWorkout.logExerciseLastRoundText
                        weightsWorkoutLogExerciseLastRoundText = weightsWorkout.getLogExerciseLastRoundText();
                    }
                    updateLiveDataRegistration(2, weightsWorkoutLogExerciseLastRoundText);


                    if (weightsWorkoutLogExerciseLastRoundText != null) {
                        // read weightsWorkout.logExerciseLastRoundText.getValue()
                        weightsWorkoutLogExerciseLastRoundTextGetValue = weightsWorkoutLogExerciseLastRoundText.getValue();
                    }
            }
            // 0x68 is the timer-text bit plus the model and invalidate bits.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (weightsWorkout != null) {
                        // read weightsWorkout.logExerciseTimerText
                        weightsWorkoutLogExerciseTimerText = weightsWorkout.getLogExerciseTimerText();
                    }
                    updateLiveDataRegistration(3, weightsWorkoutLogExerciseTimerText);


                    if (weightsWorkoutLogExerciseTimerText != null) {
                        // read weightsWorkout.logExerciseTimerText.getValue()
                        weightsWorkoutLogExerciseTimerTextGetValue = weightsWorkoutLogExerciseTimerText.getValue();
                    }
            }
            // 0x70 is the hide bit plus the model and invalidate bits.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (weightsWorkout != null) {
                        // read weightsWorkout.hideLogExerciseTimer
                        weightsWorkoutHideLogExerciseTimer = weightsWorkout.getHideLogExerciseTimer();
                    }
                    updateLiveDataRegistration(4, weightsWorkoutHideLogExerciseTimer);


                    // A null LiveData or null value becomes false after safeUnbox, so the timer
                    // shows as VISIBLE.
                    if (weightsWorkoutHideLogExerciseTimer != null) {
                        // read weightsWorkout.hideLogExerciseTimer.getValue()
                        weightsWorkoutHideLogExerciseTimerGetValue = weightsWorkoutHideLogExerciseTimer.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkout.hideLogExerciseTimer.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxWeightsWorkoutHideLogExerciseTimerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkoutHideLogExerciseTimerGetValue);
                // Bits 0x100 (hidden) and 0x80 (shown) record the chosen branch in the local copy
                // only and are never written back to mDirtyFlags.
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxWeightsWorkoutHideLogExerciseTimerGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkout.hideLogExerciseTimer.getValue()) ? View.GONE : View.VISIBLE
                    weightsWorkoutHideLogExerciseTimerViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxWeightsWorkoutHideLogExerciseTimerGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            this.mboundView1.setMaxLines(androidxDatabindingViewDataBindingSafeUnboxWeightsWorkoutCurrentExerciseMaxLinesGetValue);
        }
        // The text adapter leaves the view untouched when the new text equals the current one.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, weightsWorkoutCurrentExerciseNameGetValue);
        }
        // A last-round update touches only mboundView2.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, weightsWorkoutLogExerciseLastRoundTextGetValue);
        }
        // The timer's text and visibility have separate bits. A change to the timer text (0x8)
        // updates only the text, and toggling hide (0x10) updates only visibility.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, weightsWorkoutLogExerciseTimerTextGetValue);
        }
        // true gives View.GONE, and false or null gives View.VISIBLE.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(weightsWorkoutHideLogExerciseTimerViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weightsWorkout.currentExerciseName
        flag 1 (0x2L): weightsWorkout.currentExerciseMaxLines
        flag 2 (0x4L): weightsWorkout.logExerciseLastRoundText
        flag 3 (0x8L): weightsWorkout.logExerciseTimerText
        flag 4 (0x10L): weightsWorkout.hideLogExerciseTimer
        flag 5 (0x20L): weightsWorkout
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkout.hideLogExerciseTimer.getValue()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(weightsWorkout.hideLogExerciseTimer.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
