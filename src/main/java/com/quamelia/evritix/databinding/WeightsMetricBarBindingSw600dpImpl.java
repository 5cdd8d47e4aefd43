/*
 * Shows a WeightsWorkoutMetricViewModel in the metric bar layout. It maps the inflated views,
 * watches ten LiveData properties of the view model, and writes their values into the text, text
 * color and visibility of the bar's views. All state lives in one bitmask, mDirtyFlags.
 * setWeightsMetricBar, invalidateAll and the per-LiveData change handlers set bits in it under a
 * lock. executeBindings then takes a snapshot of the bits, clears them, and refreshes only the
 * views whose inputs are marked. Bit 10 (the view model) and bit 11 (invalidate all) appear in
 * every refresh mask, so a new view model or a full invalidation reloads every property and
 * re-registers every observer.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.BR;
import com.quamelia.evritix.R;

/**
 * Adds the root ConstraintLayout field and the binding logic. The fields for the other views and
 * for mWeightsMetricBar belong to WeightsMetricBarBinding, which the private constructor fills
 * through its super call.
 */
public class WeightsMetricBarBindingSw600dpImpl extends WeightsMetricBarBinding  {

    /**
     * Stays null because this layout has no included bound layouts, so mapBindings has no include
     * slots to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 8 to 15 come from this table by id,
     * while slots 0 to 7 are found through the binding tags on views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table is filled once per class load and only read afterwards, by every constructor
        // call.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, base_metric_bar_container lands in bindings[8], which the private
        // constructor passes as the first view argument to the base class.
        sViewsWithIds.put(R.id.base_metric_bar_container, 8);
        sViewsWithIds.put(R.id.interval_time, 9);
        sViewsWithIds.put(R.id.bottom_divider, 10);
        sViewsWithIds.put(R.id.reps, 11);
        sViewsWithIds.put(R.id.top_divider, 12);
        sViewsWithIds.put(R.id.weight, 13);
        sViewsWithIds.put(R.id.weight_label_metric_bar, 14);
        // Slot 15 is the highest index used, which is why the public constructor asks mapBindings
        // for 16 slots.
        sViewsWithIds.put(R.id.weights_voice_assistant_view, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WeightsMetricBarBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an Object[16] with one entry per slot
        // from 0 to 15. The private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts below must match the parameter order of the WeightsMetricBarBinding
     * constructor. Moving a view to another slot means changing both the id table and this
     * argument list.
     */
    private WeightsMetricBarBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local field ids that can hold an observer. It matches ids 0 to 9
        // used by onFieldChange and by the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (com.quamelia.evritix.ui.view.components.VoiceAssistantView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to locate slots 0 to 7, so those tags do
        // not linger on the views. The id-only views in slots 8 to 15 never had such tags.
        this.intervalNameTextLabel.setTag(null);
        this.intervalStateTextLabel.setTag(null);
        this.intervalTimeElapsed.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is kept here because the base class has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.repsLabelMetricBar.setTag(null);
        this.repsTarget.setTag(null);
        this.weightTarget.setTag(null);
        // Links the binding to the root view so it can be looked up from that view. The following
        // invalidateAll call makes the first binding pass fill every view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 11 alone instead of OR-ing it in. Because 0x800 is part of every
     * mask in executeBindings, the next pass still re-reads all ten LiveData and rewrites every
     * view, so dropping the other pending bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, that is, between a change being marked and
     * executeBindings clearing its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.weightsMetricBar. Any other id returns false and leaves the binding
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast below throws ClassCastException if the object passed for this id is not a
        // WeightsWorkoutMetricViewModel.
        if (BR.weightsMetricBar == variableId) {
            setWeightsMetricBar((com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Reaching this line with true means the view model was stored and a rebind was
            // requested.
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 10 (0x400), so the pass triggered next reads the new
     * model. Null is accepted. It clears every LiveData registration on that pass, and safeUnbox
     * then yields false and 0: intervalNameTextLabel and progressBar become GONE, and repsTarget
     * becomes VISIBLE.
     */
    public void setWeightsMetricBar(@Nullable com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel WeightsMetricBar) {
        this.mWeightsMetricBar = WeightsMetricBar;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners on this binding that the variable changed, then schedules
        // executeBindings through the base class.
        notifyPropertyChanged(BR.weightsMetricBar);
        super.requestRebind();
    }

    /**
     * Dispatches on the local field id that executeBindings assigned when it registered each
     * LiveData. Ids 0 to 9 must stay in step with those updateLiveDataRegistration calls. Any
     * other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the observed object back to the LiveData type registered under that id,
        // then hands it to the handler, which only marks a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeWeightsMetricBarIntervalNameText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeWeightsMetricBarIntervalNameTextIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeWeightsMetricBarIntervalStateText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeWeightsMetricBarIntervalStateTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeWeightsMetricBarTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeWeightsMetricBarRepsLabelText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeWeightsMetricBarRepsCountActual((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeWeightsMetricBarWeightTarget((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeWeightsMetricBarWeightUnitType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeWeightsMetricBarIsDurationExercise((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only when fieldId is BR._all. It sets the bit 1 << localFieldId (here id
     * 0 gives 0x1) and returns true so the base class schedules a rebind. This handler's bit
     * refreshes the text of intervalNameTextLabel.
     */
    private boolean onChangeWeightsMetricBarIntervalNameText(androidx.lifecycle.LiveData<java.lang.String> WeightsMetricBarIntervalNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the visibility of intervalNameTextLabel, separately from its text.
     */
    private boolean onChangeWeightsMetricBarIntervalNameTextIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> WeightsMetricBarIntervalNameTextIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes the text of intervalStateTextLabel.
     */
    private boolean onChangeWeightsMetricBarIntervalStateText(androidx.lifecycle.LiveData<java.lang.String> WeightsMetricBarIntervalStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the text color of intervalStateTextLabel, leaving its text alone.
     */
    private boolean onChangeWeightsMetricBarIntervalStateTextColor(androidx.lifecycle.LiveData<java.lang.Integer> WeightsMetricBarIntervalStateTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 (id 4) refreshes intervalTimeElapsed.
     */
    private boolean onChangeWeightsMetricBarTime(androidx.lifecycle.LiveData<java.lang.String> WeightsMetricBarTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes repsLabelMetricBar.
     */
    private boolean onChangeWeightsMetricBarRepsLabelText(androidx.lifecycle.LiveData<java.lang.String> WeightsMetricBarRepsLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the text of repsTarget.
     */
    private boolean onChangeWeightsMetricBarRepsCountActual(androidx.lifecycle.LiveData<java.lang.String> WeightsMetricBarRepsCountActual, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes weightTarget, whose text is built from two LiveData values.
     */
    private boolean onChangeWeightsMetricBarWeightTarget(androidx.lifecycle.LiveData<java.lang.String> WeightsMetricBarWeightTarget, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 also feeds weightTarget, because the unit is the second half of its combined text.
     */
    private boolean onChangeWeightsMetricBarWeightUnitType(androidx.lifecycle.LiveData<java.lang.String> WeightsMetricBarWeightUnitType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives two views at once: the visibility of progressBar and of repsTarget.
     */
    private boolean onChangeWeightsMetricBarIsDurationExercise(androidx.lifecycle.LiveData<java.lang.Boolean> WeightsMetricBarIsDurationExercise, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads the LiveData for each marked input and re-registers its
     * observer under a fixed local id. Then it writes the computed values into the views, again
     * gated by the same masks. A mask is bit 10 or 11 OR-ed with the input's own bit, so a change
     * to one LiveData touches only its own views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it atomically. Changes that arrive while views are being
        // written set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> weightsMetricBarIntervalNameText = null;
        java.lang.String weightsMetricBarIntervalNameTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> weightsMetricBarIntervalNameTextIsVisible = null;
        java.lang.Boolean weightsMetricBarIntervalNameTextIsVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIntervalNameTextIsVisibleGetValue = false;
        int weightsMetricBarIntervalNameTextIsVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> weightsMetricBarIntervalStateText = null;
        java.lang.String weightsMetricBarIntervalStateTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> weightsMetricBarIntervalStateTextColor = null;
        java.lang.Integer weightsMetricBarIntervalStateTextColorGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIntervalStateTextColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> weightsMetricBarTime = null;
        java.lang.String weightsMetricBarTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> weightsMetricBarRepsLabelText = null;
        java.lang.String weightsMetricBarRepsLabelTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> weightsMetricBarRepsCountActual = null;
        java.lang.String weightsMetricBarRepsCountActualGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> weightsMetricBarWeightTarget = null;
        java.lang.String weightsMetricBarWeightTargetGetValue = null;
        java.lang.String weightsMetricBarWeightTargetWeightTargetAndroidStringSpaceString = null;
        androidx.lifecycle.LiveData<java.lang.String> weightsMetricBarWeightUnitType = null;
        java.lang.String weightsMetricBarWeightUnitTypeGetValue = null;
        java.lang.String weightsMetricBarWeightTargetWeightTargetAndroidStringSpaceStringWeightsMetricBarWeightUnitType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> weightsMetricBarIsDurationExercise = null;
        java.lang.Boolean weightsMetricBarIsDurationExerciseGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIsDurationExerciseGetValue = false;
        int weightsMetricBarIsDurationExerciseViewVISIBLEViewGONE = 0;
        int weightsMetricBarIsDurationExerciseViewGONEViewVISIBLE = 0;
        // Reads the field once into a local, so every branch of this pass uses the same view model
        // even if setWeightsMetricBar runs meanwhile.
        com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel weightsMetricBar = mWeightsMetricBar;

        // 0xfff covers bits 0 to 11, every input this binding tracks.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800, 0x400 and 0x1. For example, a change to intervalNameText alone sets
            // 0x1, which matches here but skips every other branch except the final write for
            // intervalNameTextLabel.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // With a null view model the LiveData stays null, and the registration below
                    // then drops any earlier observer under that id.
                    if (weightsMetricBar != null) {
                        // read weightsMetricBar.intervalNameText
                        weightsMetricBarIntervalNameText = weightsMetricBar.getIntervalNameText();
                    }
                    // Binds local id 0 to the current LiveData, so its later emissions reach
                    // onFieldChange with id 0. This call runs on every pass through the branch,
                    // keeping the observer tied to the current view model's LiveData.
                    updateLiveDataRegistration(0, weightsMetricBarIntervalNameText);


                    // A null LiveData or a null value both leave the text null for the final
                    // setText.
                    if (weightsMetricBarIntervalNameText != null) {
                        // read weightsMetricBar.intervalNameText.getValue()
                        weightsMetricBarIntervalNameTextGetValue = weightsMetricBarIntervalNameText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // Same read-and-register pattern as above, under local id 1.
                    if (weightsMetricBar != null) {
                        // read weightsMetricBar.intervalNameTextIsVisible
                        weightsMetricBarIntervalNameTextIsVisible = weightsMetricBar.getIntervalNameTextIsVisible();
                    }
                    updateLiveDataRegistration(1, weightsMetricBarIntervalNameTextIsVisible);


                    // safeUnbox below turns a null Boolean into false, so a missing value hides
                    // the label (GONE) rather than failing.
                    if (weightsMetricBarIntervalNameTextIsVisible != null) {
                        // read weightsMetricBar.intervalNameTextIsVisible.getValue()
                        weightsMetricBarIntervalNameTextIsVisibleGetValue = weightsMetricBarIntervalNameTextIsVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.intervalNameTextIsVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIntervalNameTextIsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBarIntervalNameTextIsVisibleGetValue);
                if((dirtyFlags & 0xc02L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIntervalNameTextIsVisibleGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.intervalNameTextIsVisible.getValue()) ? View.VISIBLE : View.GONE
                    weightsMetricBarIntervalNameTextIsVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIntervalNameTextIsVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc04 adds bit 2 to the always-present bits 10 and 11.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (weightsMetricBar != null) {
                        // read weightsMetricBar.intervalStateText
                        weightsMetricBarIntervalStateText = weightsMetricBar.getIntervalStateText();
                    }
                    updateLiveDataRegistration(2, weightsMetricBarIntervalStateText);


                    if (weightsMetricBarIntervalStateText != null) {
                        // read weightsMetricBar.intervalStateText.getValue()
                        weightsMetricBarIntervalStateTextGetValue = weightsMetricBarIntervalStateText.getValue();
                    }
            }
            // The color arrives as a boxed Integer. safeUnbox makes a null value 0, and that 0 is
            // what setTextColor receives.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (weightsMetricBar != null) {
                        // read weightsMetricBar.intervalStateTextColor
                        weightsMetricBarIntervalStateTextColor = weightsMetricBar.getIntervalStateTextColor();
                    }
                    updateLiveDataRegistration(3, weightsMetricBarIntervalStateTextColor);


                    if (weightsMetricBarIntervalStateTextColor != null) {
                        // read weightsMetricBar.intervalStateTextColor.getValue()
                        weightsMetricBarIntervalStateTextColorGetValue = weightsMetricBarIntervalStateTextColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.intervalStateTextColor.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIntervalStateTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBarIntervalStateTextColorGetValue);
            }
            // The elapsed-time string goes to intervalTimeElapsed as is, with no formatting here.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (weightsMetricBar != null) {
                        // read weightsMetricBar.time
                        weightsMetricBarTime = weightsMetricBar.getTime();
                    }
                    updateLiveDataRegistration(4, weightsMetricBarTime);


                    if (weightsMetricBarTime != null) {
                        // read weightsMetricBar.time.getValue()
                        weightsMetricBarTimeGetValue = weightsMetricBarTime.getValue();
                    }
            }
            // Same pattern under local id 5 for the reps label.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (weightsMetricBar != null) {
                        // read weightsMetricBar.repsLabelText
                        weightsMetricBarRepsLabelText = weightsMetricBar.getRepsLabelText();
                    }
                    updateLiveDataRegistration(5, weightsMetricBarRepsLabelText);


                    if (weightsMetricBarRepsLabelText != null) {
                        // read weightsMetricBar.repsLabelText.getValue()
                        weightsMetricBarRepsLabelTextGetValue = weightsMetricBarRepsLabelText.getValue();
                    }
            }
            // Same pattern under local id 6. The value fills repsTarget, whose visibility is
            // governed by bit 9 separately.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (weightsMetricBar != null) {
                        // read weightsMetricBar.repsCountActual
                        weightsMetricBarRepsCountActual = weightsMetricBar.getRepsCountActual();
                    }
                    updateLiveDataRegistration(6, weightsMetricBarRepsCountActual);


                    if (weightsMetricBarRepsCountActual != null) {
                        // read weightsMetricBar.repsCountActual.getValue()
                        weightsMetricBarRepsCountActualGetValue = weightsMetricBarRepsCountActual.getValue();
                    }
            }
            // 0xd80 is bits 7, 8, 10 and 11. The weightTarget text depends on both the
            // weightTarget and weightUnitType LiveData, so either change enters this block.
            if ((dirtyFlags & 0xd80L) != 0) {


                // Builds the first half: the weight value followed by the space_string resource,
                // read through the weightTarget view's resources. With value "20" and resource
                // text S, the half is "20" + S. By Java string concatenation, a null value appears
                // as the text "null".
                if ((dirtyFlags & 0xc80L) != 0) {

                        if (weightsMetricBar != null) {
                            // read weightsMetricBar.weightTarget
                            weightsMetricBarWeightTarget = weightsMetricBar.getWeightTarget();
                        }
                        updateLiveDataRegistration(7, weightsMetricBarWeightTarget);


                        if (weightsMetricBarWeightTarget != null) {
                            // read weightsMetricBar.weightTarget.getValue()
                            weightsMetricBarWeightTargetGetValue = weightsMetricBarWeightTarget.getValue();
                        }


                        // read (weightsMetricBar.weightTarget.getValue()) + (weightTarget.getResources().getString(R.string.space_string))
                        weightsMetricBarWeightTargetWeightTargetAndroidStringSpaceString = (weightsMetricBarWeightTargetGetValue) + (weightTarget.getResources().getString(R.string.space_string));
                }
                // 0xd00 is bits 8, 10 and 11. It reads the unit and registers local id 8. The
                // concatenation after this block appends the unit to the first half, for example
                // "20" + S + "kg".
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (weightsMetricBar != null) {
                            // read weightsMetricBar.weightUnitType
                            weightsMetricBarWeightUnitType = weightsMetricBar.getWeightUnitType();
                        }
                        updateLiveDataRegistration(8, weightsMetricBarWeightUnitType);


                        if (weightsMetricBarWeightUnitType != null) {
                            // read weightsMetricBar.weightUnitType.getValue()
                            weightsMetricBarWeightUnitTypeGetValue = weightsMetricBarWeightUnitType.getValue();
                        }
                }

                    // read ((weightsMetricBar.weightTarget.getValue()) + (weightTarget.getResources().getString(R.string.space_string))) + (weightsMetricBar.weightUnitType.getValue())
                    weightsMetricBarWeightTargetWeightTargetAndroidStringSpaceStringWeightsMetricBarWeightUnitType = (weightsMetricBarWeightTargetWeightTargetAndroidStringSpaceString) + (weightsMetricBarWeightUnitTypeGetValue);
            }
            // 0xe00 is bits 9, 10 and 11. The single isDurationExercise boolean is turned into two
            // opposite visibilities below, and a null value unboxes to false.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (weightsMetricBar != null) {
                        // read weightsMetricBar.isDurationExercise
                        weightsMetricBarIsDurationExercise = weightsMetricBar.isDurationExercise();
                    }
                    updateLiveDataRegistration(9, weightsMetricBarIsDurationExercise);


                    if (weightsMetricBarIsDurationExercise != null) {
                        // read weightsMetricBar.isDurationExercise.getValue()
                        weightsMetricBarIsDurationExerciseGetValue = weightsMetricBarIsDurationExercise.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.isDurationExercise.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIsDurationExerciseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBarIsDurationExerciseGetValue);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIsDurationExerciseGetValue) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.isDurationExercise.getValue()) ? View.VISIBLE : View.GONE
                    weightsMetricBarIsDurationExerciseViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIsDurationExerciseGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.isDurationExercise.getValue()) ? View.GONE : View.VISIBLE
                    weightsMetricBarIsDurationExerciseViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIsDurationExerciseGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intervalNameTextLabel, weightsMetricBarIntervalNameTextGetValue);
        }
        // Visibility is written separately from the text write above, so a change to
        // intervalNameTextIsVisible alone does not reset the label's text.
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            this.intervalNameTextLabel.setVisibility(weightsMetricBarIntervalNameTextIsVisibleViewVISIBLEViewGONE);
        }
        // The state label's text and color have separate masks, so a color change leaves the text
        // as it is.
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intervalStateTextLabel, weightsMetricBarIntervalStateTextGetValue);
        }
        // Uses the unboxed int from the 0xc08 branch, which is 0 when the LiveData or its value is
        // null.
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            this.intervalStateTextLabel.setTextColor(androidxDatabindingViewDataBindingSafeUnboxWeightsMetricBarIntervalStateTextColorGetValue);
        }
        // Elapsed time is the only view fed by bit 4.
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intervalTimeElapsed, weightsMetricBarTimeGetValue);
        }
        // The two views are never visible together. true gives progressBar VISIBLE and repsTarget
        // GONE, while false or null gives progressBar GONE and repsTarget VISIBLE.
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            this.progressBar.setVisibility(weightsMetricBarIsDurationExerciseViewVISIBLEViewGONE);
            this.repsTarget.setVisibility(weightsMetricBarIsDurationExerciseViewGONEViewVISIBLE);
        }
        // Reps label text, fed only by bit 5 plus the shared bits.
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repsLabelMetricBar, weightsMetricBarRepsLabelTextGetValue);
        }
        // This sets repsTarget's text only. Whether it is shown is decided by the 0xe00 write
        // above.
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repsTarget, weightsMetricBarRepsCountActualGetValue);
        }
        // The mask matches the 0xd80 computation, so a change to either the weight value or the
        // unit rewrites the whole combined string.
        if ((dirtyFlags & 0xd80L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightTarget, weightsMetricBarWeightTargetWeightTargetAndroidStringSpaceStringWeightsMetricBarWeightUnitType);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weightsMetricBar.intervalNameText
        flag 1 (0x2L): weightsMetricBar.intervalNameTextIsVisible
        flag 2 (0x4L): weightsMetricBar.intervalStateText
        flag 3 (0x8L): weightsMetricBar.intervalStateTextColor
        flag 4 (0x10L): weightsMetricBar.time
        flag 5 (0x20L): weightsMetricBar.repsLabelText
        flag 6 (0x40L): weightsMetricBar.repsCountActual
        flag 7 (0x80L): weightsMetricBar.weightTarget
        flag 8 (0x100L): weightsMetricBar.weightUnitType
        flag 9 (0x200L): weightsMetricBar.isDurationExercise
        flag 10 (0x400L): weightsMetricBar
        flag 11 (0x800L): null
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.intervalNameTextIsVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.intervalNameTextIsVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.isDurationExercise.getValue()) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.isDurationExercise.getValue()) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.isDurationExercise.getValue()) ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(weightsMetricBar.isDurationExercise.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
