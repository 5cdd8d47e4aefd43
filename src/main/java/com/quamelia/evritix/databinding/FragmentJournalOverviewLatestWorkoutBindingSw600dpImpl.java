/*
 * Binds a workout-detail view model to the wide-screen latest-workout journal layout, writing its
 * title, secondary content name and formatted start time into three text views. The constructor
 * maps the layout's views into an 11-slot array, passes the id-bearing ones to the abstract parent
 * and ends with invalidateAll. setWorkoutHistoryDetail or invalidateAll sets a bit in mDirtyFlags
 * and schedules a rebind. executeBindings then reads and clears those bits under the lock, pulls
 * the three strings from the view model and writes them to the views. No field of the view model
 * is observed, so later changes inside it show only after another set or invalidate.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class FragmentJournalOverviewLatestWorkoutBindingSw600dpImpl extends FragmentJournalOverviewLatestWorkoutBinding  {

    /**
     * Null because the layout has no include tags; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, so slots 4 to 10 hold the views the code
        // refers to by id; slots 0 to 3 are filled from the binding tags of the root and the three
        // text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.journal_overview_latest_info_layout, 4);
        sViewsWithIds.put(R.id.journal_overview_latest_info_list, 5);
        sViewsWithIds.put(R.id.journal_overview_latest_info_no_data_layout, 6);
        sViewsWithIds.put(R.id.journal_overview_latest_load_error_layout, 7);
        sViewsWithIds.put(R.id.latest_workout_chart, 8);
        sViewsWithIds.put(R.id.latest_workout_details_container, 9);
        sViewsWithIds.put(R.id.recycler_view_latest_workout_details, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentJournalOverviewLatestWorkoutBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the slot count, one past the highest index used (10); a larger index would
        // fall outside the array built by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentJournalOverviewLatestWorkoutBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases;
        // bindings[2] is the tagged text view exposed as pastWorkoutSecondaryTitle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.github.mikephil.charting.charts.LineChart) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag once the view has been located, so the tag string no longer sits
        // on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pastWorkoutSecondaryTitle.setTag(null);
        setRootTag(root);
        // Ensures the first frame binds whatever variable state exists, even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "everything"; it falls inside the 0x3 mask in executeBindings, so
                // a full invalidate refreshes all three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the variable or from invalidateAll, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so callers can tell that this layout does not declare that
        // variable.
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
            // OR-ing keeps a pending invalidateAll bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed before the rebind is
        // scheduled.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a set arriving during binding raises a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String workoutHistoryDetailWorkoutTitle = null;
        java.lang.String workoutHistoryDetailWorkoutSecondaryContentName = null;
        java.lang.String workoutHistoryDetailFormattedStartDateTime = null;
        com.quamelia.evritix.viewmodel.WorkoutDetailViewModel workoutHistoryDetail = mWorkoutHistoryDetail;

        // Mask 0x3 covers both the variable bit (0x1) and the invalidate bit (0x2); if neither is
        // set the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all three locals stay null, and null is what the views
                // receive.
                if (workoutHistoryDetail != null) {
                    // read workoutHistoryDetail.workoutTitle
                    workoutHistoryDetailWorkoutTitle = workoutHistoryDetail.getWorkoutTitle();
                    // read workoutHistoryDetail.workoutSecondaryContentName
                    workoutHistoryDetailWorkoutSecondaryContentName = workoutHistoryDetail.getWorkoutSecondaryContentName();
                    // read workoutHistoryDetail.formattedStartDateTime
                    workoutHistoryDetailFormattedStartDateTime = workoutHistoryDetail.getFormattedStartDateTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, workoutHistoryDetailWorkoutTitle);
            // The start time goes into the view in slot 3; the secondary name below goes into the
            // slot-2 view held by the parent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, workoutHistoryDetailFormattedStartDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pastWorkoutSecondaryTitle, workoutHistoryDetailWorkoutSecondaryContentName);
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
