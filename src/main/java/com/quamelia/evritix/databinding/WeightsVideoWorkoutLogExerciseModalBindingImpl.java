/*
 * Concrete binding for the log-exercise modal, which copies a WeightsWorkoutLogExerciseData into
 * the views. The copied values are a title for an unnamed TextView and visibilities for the radio
 * group and both pickers. setLogExercise stores the object, sets dirty flag 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. On the rebind pass, executeBindings takes a snapshot of
 * the flags and clears them under the lock, then reads the getters and writes to the views. Both
 * flags share one mask, so either one refreshes all four views together.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class WeightsVideoWorkoutLogExerciseModalBindingImpl extends WeightsVideoWorkoutLogExerciseModalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the buttons are listed; slots 0 to 4 hold views that carry binding tags in the
        // layout, which mapBindings reads by their tag index.
        sViewsWithIds.put(R.id.weights_video_workout_cancel_button, 5);
        sViewsWithIds.put(R.id.weights_video_workout_save_button, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WeightsVideoWorkoutLogExerciseModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the title text, the three data-driven views and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WeightsVideoWorkoutLogExerciseModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: cancel 5, radio group 2, reps picker 3, save 6,
        // weight picker 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (com.quamelia.evritix.ui.view.components.CustomPicker) bindings[3]
            , (android.widget.Button) bindings[6]
            , (com.quamelia.evritix.ui.view.components.CustomPicker) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title TextView gets no public field; only executeBindings writes to it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the binding tags that mapBindings read, so they do not stay on the views.
        this.weightsVideoWorkoutPushupRadioGroup.setTag(null);
        this.weightsVideoWorkoutRepsPicker.setTag(null);
        this.weightsVideoWorkoutWeightPicker.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means "refresh everything" and is distinct from the variable's own flag
                // 0x1.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so a caller setting variables generically can tell the value
        // was not used.
        if (BR.logExercise == variableId) {
            setLogExercise((com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogExercise(@Nullable com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseData LogExercise) {
        // The field is written before the flag is set, so a pass triggered by the flag reads the
        // new value.
        this.mLogExercise = LogExercise;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the logExercise property; the views are then updated by the
        // scheduled rebind, not here.
        notifyPropertyChanged(BR.logExercise);
        // Asks the base class to schedule executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside one lock, so a setter that runs during binding
        // sets them again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logExerciseTitle = null;
        // Zero is View.VISIBLE, so these defaults apply whenever logExercise is null.
        int logExercisePushUpGroupVisibility = 0;
        int logExerciseRepsPickerVisibility = 0;
        int logExerciseWeightPickerVisibility = 0;
        // Read once into a local so every getter below uses the same object, even if the setter
        // runs meanwhile.
        com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseData logExercise = mLogExercise;

        // The mask 0x3 covers both flags; for example, after invalidateAll 0x2 & 0x3 = 0x2, and
        // after setLogExercise 0x1 & 0x3 = 0x1, so both enter.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object the title stays null and all three visibilities stay 0, so
                // the groups show and the text gets null.
                if (logExercise != null) {
                    // read logExercise.title
                    logExerciseTitle = logExercise.getTitle();
                    // read logExercise.pushUpGroupVisibility
                    logExercisePushUpGroupVisibility = logExercise.getPushUpGroupVisibility();
                    // read logExercise.repsPickerVisibility
                    logExerciseRepsPickerVisibility = logExercise.getRepsPickerVisibility();
                    // read logExercise.weightPickerVisibility
                    logExerciseWeightPickerVisibility = logExercise.getWeightPickerVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, logExerciseTitle);
            // The getters' int values go straight to setVisibility, so they must be View.VISIBLE,
            // INVISIBLE or GONE.
            this.weightsVideoWorkoutPushupRadioGroup.setVisibility(logExercisePushUpGroupVisibility);
            this.weightsVideoWorkoutRepsPicker.setVisibility(logExerciseRepsPickerVisibility);
            this.weightsVideoWorkoutWeightPicker.setVisibility(logExerciseWeightPickerVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logExercise
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
