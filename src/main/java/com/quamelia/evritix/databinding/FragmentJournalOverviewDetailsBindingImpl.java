/*
 * Binds the overview-details layout to a CalorieSummaryViewModel and to its included calorie chart
 * binding. Construction maps the layout's 25 located views into an array, passes slots 1 to 21 and
 * the chart in slot 12 to the base constructor, and keeps the root and three unnamed text views as
 * private fields. A long of dirty bits records what changed: setCalorieSummary sets 0x2, a
 * whole-object change in the chart sets 0x1, and invalidateAll resets it to 0x4, each followed by
 * a rebind request. executeBindings takes and clears the bits under the lock, rewrites the three
 * calorie texts only when 0x2 or 0x4 is set, and always lets the chart run its own pending
 * bindings.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class FragmentJournalOverviewDetailsBindingImpl extends FragmentJournalOverviewDetailsBinding  {

    /**
     * Declares the included chart layout in slot 12, nested under the root in slot 0; 25 is the
     * size of the mapped-view array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views found by id; slots 0, 12 and 22 to 24 are absent
     * because the root and the three calorie texts are found by tag and the chart by the include
     * table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_journal_calorie_chart"},
            new int[] {12},
            new int[] {R.layout.fragment_journal_calorie_chart});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.completed_consistency_goal_time_label, 1);
        sViewsWithIds.put(R.id.completed_distance_goal_time_label, 2);
        sViewsWithIds.put(R.id.completed_time_goal_time_label, 3);
        sViewsWithIds.put(R.id.consistency_goal_outer_container, 4);
        sViewsWithIds.put(R.id.consistency_goal_progress, 5);
        sViewsWithIds.put(R.id.consistency_goal_time_label, 6);
        sViewsWithIds.put(R.id.consistency_goal_value, 7);
        sViewsWithIds.put(R.id.distance_goal_outer_container, 8);
        sViewsWithIds.put(R.id.distance_goal_progress, 9);
        sViewsWithIds.put(R.id.distance_goal_time_label, 10);
        sViewsWithIds.put(R.id.distance_goal_value, 11);
        sViewsWithIds.put(R.id.journal_completed_consistency_goal_container, 13);
        sViewsWithIds.put(R.id.journal_completed_distance_goal_container, 14);
        sViewsWithIds.put(R.id.journal_completed_time_goal_container, 15);
        sViewsWithIds.put(R.id.journal_consistency_goal_load_error_layout, 16);
        sViewsWithIds.put(R.id.journal_time_goal_load_error_layout, 17);
        sViewsWithIds.put(R.id.time_goal_outer_container, 18);
        sViewsWithIds.put(R.id.time_goal_progress, 19);
        sViewsWithIds.put(R.id.time_goal_time_label, 20);
        sViewsWithIds.put(R.id.time_goal_value, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three private text views fed by the view model in executeBindings: slot 22 gets last
     * week's calories, 23 this week's and 24 the average.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentJournalOverviewDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 25-slot array that the private
        // constructor splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentJournalOverviewDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single case in onFieldChange, which handles the
        // included chart binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.quamelia.evritix.databinding.FragmentJournalCalorieChartBinding) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping used to find this view, so the tag is not read again as
        // layout metadata.
        this.mboundView0.setTag(null);
        // Links the chart binding to this one as its containing binding, so rebinds requested by
        // the chart go through this binding.
        setContainedBinding(this.fragmentJournalCalorieChart);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single invalidate bit and schedules the
        // first bind, so every view is filled before it is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 already forces every text to be written, so the
                // 0x1 and 0x2 bits add nothing.
                mDirtyFlags = 0x4L;
        }
        this.fragmentJournalCalorieChart.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it on the calling thread
        // now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are read under the lock; the chart is checked
            // afterwards and uses its own state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.fragmentJournalCalorieChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.calorieSummary is the only variable this layout declares; any other id returns false
        // so the caller knows it was ignored, and a value of the wrong type fails in the cast.
        if (BR.calorieSummary == variableId) {
            setCalorieSummary((com.quamelia.evritix.viewmodel.CalorieSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCalorieSummary(@Nullable com.quamelia.evritix.viewmodel.CalorieSummaryViewModel CalorieSummary) {
        // The model is stored before the bit is set, so a bind pass that sees bit 0x2 reads the
        // new model.
        this.mCalorieSummary = CalorieSummary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding that the bindable calorieSummary changed.
        notifyPropertyChanged(BR.calorieSummary);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included chart observes its LiveData with the same owner as this
        // binding.
        this.fragmentJournalCalorieChart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the chart binding; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentJournalCalorieChart((com.quamelia.evritix.databinding.FragmentJournalCalorieChartBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentJournalCalorieChart(com.quamelia.evritix.databinding.FragmentJournalCalorieChartBinding FragmentJournalCalorieChart, int fieldId) {
        // Only a whole-object change marks bit 0x1 and returns true to ask for a rebind; changes
        // to single fields of the chart return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during the bind sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamelia.evritix.viewmodel.CalorieSummaryViewModel calorieSummary = mCalorieSummary;
        // The mask 0x6 covers the model bit and the invalidate bit. After setCalorieSummary the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the texts are rewritten; after only a chart
        // change the flags are 0x1, and 0x1 & 0x6 = 0, so the texts are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model passes null to all three texts instead of calling its getters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, calorieSummary != null ? calorieSummary.getLastWeekCalories() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, calorieSummary != null ? calorieSummary.getThisWeekCalories() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, calorieSummary != null ? calorieSummary.getAvgCalories() : null);
        }
        // Runs on every pass whatever the flags; the chart binding decides for itself whether it
        // has pending work.
        executeBindingsOn(this.fragmentJournalCalorieChart);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentJournalCalorieChart
        flag 1 (0x2L): calorieSummary
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
