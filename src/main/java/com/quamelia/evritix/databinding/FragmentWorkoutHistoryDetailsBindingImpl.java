/*
 * Builds the concrete binding for fragment_workout_history_details. A 17-slot array is filled by
 * mapBindings from an id table and one include entry. Besides the parent's views, it keeps the
 * root and an id-less TextView in slot 16, and it registers the included SpinnerBinding as a
 * child. Three dirty bits coordinate rebinding: 0x1 when the spinner binding reports a change, 0x2
 * when the view model is set, and 0x4 for a full invalidation. executeBindings rewrites the title
 * text only for bits 0x2 or 0x4 and then always lets the spinner run its own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the spinner as
 * well.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class FragmentWorkoutHistoryDetailsBindingImpl extends FragmentWorkoutHistoryDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 17 to match the bindings array length, since slot indexes are shared.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Under the root (index 0), the include named spinner fills slot 6 with a binding for
        // R.layout.spinner. That is why slot 6 has no entry in the id table below.
        sIncludes.setIncludes(0, 
            new String[] {"spinner"},
            new int[] {6},
            new int[] {R.layout.spinner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.brickyard_calorie_label, 2);
        sViewsWithIds.put(R.id.brickyard_right_y_axis_label, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.favorite_button, 5);
        sViewsWithIds.put(R.id.journal_muscle_form, 7);
        sViewsWithIds.put(R.id.muscle_engagement_list, 8);
        sViewsWithIds.put(R.id.past_workout_subtitle_description, 9);
        sViewsWithIds.put(R.id.recycler_view_workout_history_details, 10);
        sViewsWithIds.put(R.id.weights_container, 11);
        sViewsWithIds.put(R.id.weights_exercise_list, 12);
        sViewsWithIds.put(R.id.workout_chart, 13);
        sViewsWithIds.put(R.id.workout_chart_title, 14);
        // Slots 6 and 16 are absent here. The include fills slot 6, and mapBindings fills slot 16
        // with a view that has no id.
        sViewsWithIds.put(R.id.workout_detail_menu_button, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The slot 16 view has no id, so only this class holds it, and only as the target of the title
     * text.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentWorkoutHistoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 covers the root, fourteen id slots, the include slot 6 and the id-less slot
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutHistoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included spinner binding is watched as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.quamelia.evritix.databinding.SpinnerBinding) bindings[6]
            , (com.quamelia.evritix.ui.musclesystem.HumanMuscleFormView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.github.mikephil.charting.charts.LineChart) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the spinner as a child, so its changes arrive through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.internalSpinner);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        // Clears the tag on the title view; nothing else in this class writes to that tag.
        this.mboundView16.setTag(null);
        setRootTag(root);
        // Runs last so the first full rebind sees the spinner registered and every view assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for executeBindings to rewrite the title, because 0x4 & 0x6
                // is nonzero.
                mDirtyFlags = 0x4L;
        }
        // The child has its own flags, so invalidating only this binding would leave the spinner's
        // views unrefreshed.
        this.internalSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own flags are
        // zero.
        if (this.internalSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the workoutHistoryDetail id is accepted; any other id returns false and leaves
        // state unchanged.
        if (BR.workoutHistoryDetail == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed
            // under this id.
            setWorkoutHistoryDetail((com.quamelia.evritix.viewmodel.WorkoutDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkoutHistoryDetail(@Nullable com.quamelia.evritix.viewmodel.WorkoutDetailViewModel WorkoutHistoryDetail) {
        // The field is written before the flag is set, so a rebind that snapshots 0x2 reads the
        // new model.
        this.mWorkoutHistoryDetail = WorkoutHistoryDetail;
        synchronized(this) {
            // Bit 0x2 records a new model; setting the same model again still forces a rebind.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the workoutHistoryDetail property changed, then
        // schedules the rebind.
        notifyPropertyChanged(BR.workoutHistoryDetail);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe any lifecycle-aware data of its
        // own.
        this.internalSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the spinner registered by setContainedBinding; other ids fall
            // through to false.
            case 0 :
                return onChangeInternalSpinner((com.quamelia.evritix.databinding.SpinnerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInternalSpinner(com.quamelia.evritix.databinding.SpinnerBinding InternalSpinner, int fieldId) {
        // Only a change to all of the child's properties (BR._all) dirties this binding; other
        // field ids return false and trigger nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is recorded but excluded by the 0x6 mask in executeBindings, so it
                    // never rewrites the title.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding to schedule a rebind of this binding.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so changes made while bindings run set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamelia.evritix.viewmodel.WorkoutDetailViewModel workoutHistoryDetail = mWorkoutHistoryDetail;
        // The mask 0x6 is the model bit 0x2 plus the full-invalidation bit 0x4. For example, flags
        // 0x1 from a spinner change give 0x1 & 0x6 = 0, so the title is skipped, while flags 0x2
        // give 0x2.
        if ((dirtyFlags & 0x6L) != 0) {
            // Joins the title and the formatted start text with a spaced dash: a title A and start
            // text B give "A - B". A null model yields null text.
            java.lang.String workoutHistoryDetailTitle = workoutHistoryDetail != null ? workoutHistoryDetail.getWorkoutTitle() + " - " + workoutHistoryDetail.getFormattedStartDateTime() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, workoutHistoryDetailTitle);
        }
        // Runs after the title update on every pass, whatever the flags, so the child decides for
        // itself whether anything is pending.
        executeBindingsOn(this.internalSpinner);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): internalSpinner
        flag 1 (0x2L): workoutHistoryDetail
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
