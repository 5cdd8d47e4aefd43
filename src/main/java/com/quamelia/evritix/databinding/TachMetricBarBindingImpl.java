/*
 * Fills the tach_metric_bar views from a TachMetricViewModel. Construction maps 31 views into
 * fixed slots, keeps slots 0 to 29 in private fields, hands the FrameLayout in slot 30 to the base
 * class, then calls invalidateAll. setTachMetricBar and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, reads
 * every string and visibility from the model and its MetricVisibilityMapping, and writes them to
 * the views. Nothing observes changes inside the model, so new values appear only after
 * setTachMetricBar or invalidateAll is called again.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

public class TachMetricBarBindingImpl extends TachMetricBarBinding  {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Places the view with id interval_layout in slot 30, after slots 0 to 29, which
        // mapBindings fills from the layout's binding tags; the constructor reads it back from
        // bindings[30].
        sViewsWithIds.put(R.id.interval_layout, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The LinearLayouts in slots 1, 3, 5, 7, 11, 14, 18, 22, 24 and 27 only take a visibility,
     * each from one getter of MetricVisibilityMapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Most TextViews take text from model getters, but slots 10, 13 and 17 only take a visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Its visibility comes from the model's getBurnRateUnitVisibility, not from the mapping.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Its visibility comes from getHeartRateUnitVisibility on the model.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * A TextView whose visibility comes from the mapping's getRpmUnit, unlike the other unit
     * TextViews, which follow model getters.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TachMetricBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 31 slots; a slot it cannot fill stays null, and
        // then the casts and setTag calls in the private constructor fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private TachMetricBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means the base class registers no observable-field
        // listeners, and slot 30 is cast to FrameLayout for intervalLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[30]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag after mapping frees the tag the layout used to mark the view for
        // mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        // setRootTag stores this binding on root so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Called last because the rebind it requests reads every view field assigned above. It
        // also replaces the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so a pending 0x1 from setTachMetricBar is
                // dropped; nothing is lost, because executeBindings tests both bits with one mask
                // and refreshes everything for either.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later instead of running it in this call, so
        // several changes before then cost one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id. Only BR.tachMetricBar is accepted and forwarded to
     * setTachMetricBar; any other id leaves the binding unchanged and returns false. A value of
     * another type makes the cast throw ClassCastException, while null passes through and clears
     * the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tachMetricBar == variableId) {
            setTachMetricBar((com.quamelia.evritix.viewmodel.TachMetricViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1 dirty, tells property callbacks that tachMetricBar changed,
     * and asks for a rebind. Null is accepted, and then the next rebind writes null texts and
     * visibility 0 everywhere.
     */
    public void setTachMetricBar(@Nullable com.quamelia.evritix.viewmodel.TachMetricViewModel TachMetricBar) {
        this.mTachMetricBar = TachMetricBar;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll before the first
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        // Listeners added to this binding with addOnPropertyChangedCallback learn of the new
        // variable value here.
        notifyPropertyChanged(BR.tachMetricBar);
        super.requestRebind();
    }

    /**
     * With no local fields registered, the empty switch reports no change inside the model, and
     * false tells the base class not to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this method sets
        // fresh bits for the next pass, instead of having them wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the model or its mapping is null: every text is null and
        // every visibility is 0, which is View.VISIBLE.
        java.lang.String tachMetricBarTime = null;
        java.lang.String tachMetricBarInterval = null;
        java.lang.String tachMetricBarTotalCalories = null;
        java.lang.String tachMetricBarBurnRateLabel = null;
        java.lang.String tachMetricBarBurnRateStr = null;
        java.lang.String tachMetricBarHeartRateInBpm = null;
        java.lang.String tachMetricBarRpmLabel = null;
        java.lang.String tachMetricBarRpmData = null;
        java.lang.String tachMetricBarSpeedLabel = null;
        java.lang.String tachMetricBarSpeedData = null;
        java.lang.String tachMetricBarSpeedUnitLabel = null;
        java.lang.String tachMetricBarResistance = null;
        java.lang.String tachMetricBarInclineLabel = null;
        java.lang.String tachMetricBarIncline = null;
        java.lang.String tachMetricBarDistance = null;
        java.lang.String tachMetricBarDistanceLabel = null;
        int tachMetricBarBurnRateUnitVisibility = 0;
        int tachMetricBarHeartRateUnitVisibility = 0;
        int tachMetricBarMetricVisibilityMapTime = 0;
        int tachMetricBarMetricVisibilityMapInterval = 0;
        int tachMetricBarMetricVisibilityMapCalories = 0;
        int tachMetricBarMetricVisibilityMapBurnRate = 0;
        int tachMetricBarMetricVisibilityMapHeartRate = 0;
        int tachMetricBarMetricVisibilityMapRpm = 0;
        int tachMetricBarMetricVisibilityMapRpmUnit = 0;
        int tachMetricBarMetricVisibilityMapSpeed = 0;
        int tachMetricBarMetricVisibilityMapResistance = 0;
        int tachMetricBarMetricVisibilityMapIncline = 0;
        int tachMetricBarMetricVisibilityMapDistance = 0;
        com.quamelia.evritix.viewmodel.MetricVisibilityMapping tachMetricBarMetricVisibilityMap = null;
        // Reading the field once makes every getter below run against the same model, even if
        // setTachMetricBar replaces it meanwhile.
        com.quamelia.evritix.viewmodel.TachMetricViewModel tachMetricBar = mTachMetricBar;

        // Both bits share one mask, so either kind of change refreshes every view. For example,
        // flags 0x1 give 0x1 & 0x3 = 1 and flags 0x2 give 2, both non-zero, and only 0 skips the
        // work.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips all getters, leaving the defaults and a null mapping.
                if (tachMetricBar != null) {
                    // read tachMetricBar.time
                    tachMetricBarTime = tachMetricBar.getTime();
                    // read tachMetricBar.interval
                    tachMetricBarInterval = tachMetricBar.getInterval();
                    // read tachMetricBar.totalCalories
                    tachMetricBarTotalCalories = tachMetricBar.getTotalCalories();
                    // read tachMetricBar.burnRateLabel
                    tachMetricBarBurnRateLabel = tachMetricBar.getBurnRateLabel();
                    // read tachMetricBar.burnRateStr
                    tachMetricBarBurnRateStr = tachMetricBar.getBurnRateStr();
                    // read tachMetricBar.heartRateInBpm
                    tachMetricBarHeartRateInBpm = tachMetricBar.getHeartRateInBpm();
                    // read tachMetricBar.rpmLabel
                    tachMetricBarRpmLabel = tachMetricBar.getRpmLabel();
                    // read tachMetricBar.rpmData
                    tachMetricBarRpmData = tachMetricBar.getRpmData();
                    // read tachMetricBar.speedLabel
                    tachMetricBarSpeedLabel = tachMetricBar.getSpeedLabel();
                    // read tachMetricBar.speedData
                    tachMetricBarSpeedData = tachMetricBar.getSpeedData();
                    // read tachMetricBar.speedUnitLabel
                    tachMetricBarSpeedUnitLabel = tachMetricBar.getSpeedUnitLabel();
                    // read tachMetricBar.resistance
                    tachMetricBarResistance = tachMetricBar.getResistance();
                    // read tachMetricBar.inclineLabel
                    tachMetricBarInclineLabel = tachMetricBar.getInclineLabel();
                    // read tachMetricBar.incline
                    tachMetricBarIncline = tachMetricBar.getIncline();
                    // read tachMetricBar.distance
                    tachMetricBarDistance = tachMetricBar.getDistance();
                    // read tachMetricBar.distanceLabel
                    tachMetricBarDistanceLabel = tachMetricBar.getDistanceLabel();
                    // read tachMetricBar.burnRateUnitVisibility
                    tachMetricBarBurnRateUnitVisibility = tachMetricBar.getBurnRateUnitVisibility();
                    // read tachMetricBar.heartRateUnitVisibility
                    tachMetricBarHeartRateUnitVisibility = tachMetricBar.getHeartRateUnitVisibility();
                    // read tachMetricBar.metricVisibilityMap
                    tachMetricBarMetricVisibilityMap = tachMetricBar.getMetricVisibilityMap();
                }


                // The mapping is null here when the model is null or getMetricVisibilityMap
                // returns null, and either way every row keeps visibility 0 and stays shown.
                if (tachMetricBarMetricVisibilityMap != null) {
                    // read tachMetricBar.metricVisibilityMap.time
                    tachMetricBarMetricVisibilityMapTime = tachMetricBarMetricVisibilityMap.getTime();
                    // read tachMetricBar.metricVisibilityMap.interval
                    tachMetricBarMetricVisibilityMapInterval = tachMetricBarMetricVisibilityMap.getInterval();
                    // read tachMetricBar.metricVisibilityMap.calories
                    tachMetricBarMetricVisibilityMapCalories = tachMetricBarMetricVisibilityMap.getCalories();
                    // read tachMetricBar.metricVisibilityMap.burnRate
                    tachMetricBarMetricVisibilityMapBurnRate = tachMetricBarMetricVisibilityMap.getBurnRate();
                    // read tachMetricBar.metricVisibilityMap.heartRate
                    tachMetricBarMetricVisibilityMapHeartRate = tachMetricBarMetricVisibilityMap.getHeartRate();
                    // read tachMetricBar.metricVisibilityMap.rpm
                    tachMetricBarMetricVisibilityMapRpm = tachMetricBarMetricVisibilityMap.getRpm();
                    // read tachMetricBar.metricVisibilityMap.rpmUnit
                    tachMetricBarMetricVisibilityMapRpmUnit = tachMetricBarMetricVisibilityMap.getRpmUnit();
                    // read tachMetricBar.metricVisibilityMap.speed
                    tachMetricBarMetricVisibilityMapSpeed = tachMetricBarMetricVisibilityMap.getSpeed();
                    // read tachMetricBar.metricVisibilityMap.resistance
                    tachMetricBarMetricVisibilityMapResistance = tachMetricBarMetricVisibilityMap.getResistance();
                    // read tachMetricBar.metricVisibilityMap.incline
                    tachMetricBarMetricVisibilityMapIncline = tachMetricBarMetricVisibilityMap.getIncline();
                    // read tachMetricBar.metricVisibilityMap.distance
                    tachMetricBarMetricVisibilityMapDistance = tachMetricBarMetricVisibilityMap.getDistance();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(tachMetricBarMetricVisibilityMapTime);
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // it shows, so repeated full refreshes with equal strings do not reset the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tachMetricBarTime);
            // Row visibility and text are set separately. If the mapping's getInterval returns
            // View.GONE (8), row 3 is hidden but TextView 4 still receives the interval text.
            this.mboundView3.setVisibility(tachMetricBarMetricVisibilityMapInterval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tachMetricBarInterval);
            this.mboundView5.setVisibility(tachMetricBarMetricVisibilityMapCalories);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tachMetricBarTotalCalories);
            this.mboundView7.setVisibility(tachMetricBarMetricVisibilityMapBurnRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, tachMetricBarBurnRateLabel);
            // Burn rate fills two TextViews, the label in slot 8 and the value in slot 9, while
            // row 7 takes the mapping's getBurnRate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, tachMetricBarBurnRateStr);
            // The unit TextView's visibility comes straight from the model, so it can differ from
            // the burn-rate row's mapping entry.
            this.mboundView10.setVisibility(tachMetricBarBurnRateUnitVisibility);
            this.mboundView11.setVisibility(tachMetricBarMetricVisibilityMapHeartRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, tachMetricBarHeartRateInBpm);
            // The heart rate unit likewise follows the model's own visibility getter.
            this.mboundView13.setVisibility(tachMetricBarHeartRateUnitVisibility);
            this.mboundView14.setVisibility(tachMetricBarMetricVisibilityMapRpm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, tachMetricBarRpmLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, tachMetricBarRpmData);
            // Slot 17 uses the mapping's getRpmUnit instead of a model getter, so the RPM unit can
            // be hidden while the RPM row in slot 14 stays shown.
            this.mboundView17.setVisibility(tachMetricBarMetricVisibilityMapRpmUnit);
            this.mboundView18.setVisibility(tachMetricBarMetricVisibilityMapSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, tachMetricBarSpeedLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, tachMetricBarSpeedData);
            // Speed shows a label, a value and a unit label from three model getters, in slots 19
            // to 21.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, tachMetricBarSpeedUnitLabel);
            this.mboundView22.setVisibility(tachMetricBarMetricVisibilityMapResistance);
            // Resistance has a single text and no label getter, unlike incline and distance.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, tachMetricBarResistance);
            this.mboundView24.setVisibility(tachMetricBarMetricVisibilityMapIncline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, tachMetricBarInclineLabel);
            // Incline puts its label in slot 25 and its value in slot 26, the reverse of distance
            // below, where slot 28 gets the value and slot 29 the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, tachMetricBarIncline);
            this.mboundView27.setVisibility(tachMetricBarMetricVisibilityMapDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, tachMetricBarDistance);
            // This is the last write of the pass, and executeBindings never writes to
            // intervalLayout in slot 30.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, tachMetricBarDistanceLabel);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tachMetricBar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
