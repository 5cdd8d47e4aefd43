package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class FragmentJournalOverviewLatestWorkoutBindingImpl extends FragmentJournalOverviewLatestWorkoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.journal_overview_latest_info_layout, 1);
        sViewsWithIds.put(R.id.journal_overview_latest_info_list, 2);
        sViewsWithIds.put(R.id.journal_overview_latest_info_no_data_layout, 3);
        sViewsWithIds.put(R.id.journal_overview_latest_load_error_layout, 4);
        sViewsWithIds.put(R.id.latest_workout_chart, 5);
        sViewsWithIds.put(R.id.latest_workout_details_container, 6);
        sViewsWithIds.put(R.id.past_workout_secondary_title, 7);
        sViewsWithIds.put(R.id.recycler_view_latest_workout_details, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentJournalOverviewLatestWorkoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentJournalOverviewLatestWorkoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.workoutHistoryDetail == variableId) {
            setWorkoutHistoryDetail((com.quamelia.evritix.viewmodel.WorkoutDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkoutHistoryDetail(@Nullable com.quamelia.evritix.viewmodel.WorkoutDetailViewModel WorkoutHistoryDetail) {
        this.mWorkoutHistoryDetail = WorkoutHistoryDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.workoutHistoryDetail);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workoutHistoryDetail
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
