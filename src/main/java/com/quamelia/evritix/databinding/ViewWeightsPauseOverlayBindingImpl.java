/*
 * Keeps the weights-workout pause overlay's views in step with a WeightsWorkoutViewModel: it shows
 * the current exercise name with a max line count, shows a formatted round label whose visibility
 * follows a boolean LiveData, and sends restart-button clicks to restartExercise. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits, re-reads and re-registers only the LiveData whose bits are
 * set, and writes only the affected views. The constructor ends with invalidateAll, so the first
 * pass writes every value and installs the listener.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamelia.evritix.R;
import com.quamelia.evritix.viewmodel.VolumeViewModel;
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel;

/**
 * Concrete binding for the pause overlay layout. It is also the listener behind the click callback
 * object, which hands each click back through _internalCallbackOnClick together with the
 * callback's source id.
 */
public class ViewWeightsPauseOverlayBindingImpl extends ViewWeightsPauseOverlayBinding implements com.quamelia.evritix.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 4–8 of the bindings array for views that carry no expression.
        // Slots 0–3 (root, round text, interval name, restart button) are found through their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 4);
        sViewsWithIds.put(R.id.weights_pause_overlay_play_button, 5);
        sViewsWithIds.put(R.id.weights_pause_overlay_skip_button, 6);
        sViewsWithIds.put(R.id.weights_pause_overlay_end_button, 7);
        sViewsWithIds.put(R.id.weights_pause_overlay_touch_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only click listener, built once in the constructor with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills a 9-slot array, one slot per tagged or ID-mapped view,
     * which the private constructor then unpacks.
     */
    public ViewWeightsPauseOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewWeightsPauseOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching local ids 0–4 in onFieldChange.
        // The casts hand views to the base class in its parameter order, so these slot indices
        // must agree with sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the three expression-bound views now that
        // mapBindings has located them.
        this.mboundView0.setTag(null);
        this.weightsPauseOverlayIntervalNameTextView.setTag(null);
        this.weightsPauseOverlayRestartButton.setTag(null);
        this.weightsPauseOverlayRoundTextView.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.quamelia.evritix.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and the callback are assigned, so the first rebind can touch
        // them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x40 alone rather than ORing. Every mask in
                // executeBindings (0x61, 0x62, 0x68, 0x70 and 0x40) contains that bit, so this one
                // flag refreshes every view. For example, 0x40 & 0x61 = 0x40, which is non-zero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. The bits are cleared only at the start of
     * executeBindings, so this stays true from a setter or change callback until that pass begins.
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
     * Routes a variable by numeric id: 17 goes to setWeightsWorkout and 14 to setVolume. Any other
     * id stores nothing and returns false. A value of the wrong type fails on the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setWeightsWorkout((WeightsWorkoutViewModel) variable);
        }
        else if (14 == variableId) {
            setVolume((VolumeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which all four LiveData masks contain, so the next pass re-reads and
     * re-registers every LiveData from the new model. The 0x40-only click branch is not rerun,
     * because the listener reads mWeightsWorkout when each click arrives.
     * notifyPropertyChanged(17) tells this binding's own observers about the change.
     */
    @Override
    public void setWeightsWorkout(@Nullable WeightsWorkoutViewModel WeightsWorkout) {
        this.mWeightsWorkout = WeightsWorkout;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setVolume(@Nullable VolumeViewModel Volume) {
        this.mVolume = Volume;
    }

    /**
     * Dispatches a change by the local id the observable was registered under. Ids 0, 1, 3 and 4
     * match the updateLiveDataRegistration calls in executeBindings, and 2 is the volume model.
     * Returning true asks the base class for a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeightsWorkoutCurrentExerciseMaxLines((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeWeightsWorkoutPauseOverlayCurrentRoundText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVolume((VolumeViewModel) object, fieldId);
            case 3 :
                return onChangeWeightsWorkoutCurrentExerciseName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeWeightsWorkoutShowPauseOverlayRoundsText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler marks its bit only for fieldId 0, the whole-value change that LiveData
     * reports. Any other field id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeWeightsWorkoutCurrentExerciseMaxLines(androidx.lifecycle.LiveData<java.lang.Integer> WeightsWorkoutCurrentExerciseMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0x62, which reformats the round text.
     */
    private boolean onChangeWeightsWorkoutPauseOverlayCurrentRoundText(androidx.lifecycle.LiveData<java.lang.String> WeightsWorkoutPauseOverlayCurrentRoundText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for a whole-object change of the volume model.
     */
    private boolean onChangeVolume(VolumeViewModel Volume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x68, which re-reads the exercise name and rewrites the interval-name
     * text.
     */
    private boolean onChangeWeightsWorkoutCurrentExerciseName(androidx.lifecycle.LiveData<java.lang.String> WeightsWorkoutCurrentExerciseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x70, which recomputes the round text's visibility.
     */
    private boolean onChangeWeightsWorkoutShowPauseOverlayRoundsText(androidx.lifecycle.LiveData<java.lang.Boolean> WeightsWorkoutShowPauseOverlayRoundsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags inside one lock. A change that arrives while this pass
        // runs therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the model or a LiveData is null: 0 max lines, false
        // visibility (hence GONE), and null strings.
        int weightsWorkoutCurrentExerciseMaxLinesGetValueInt = 0;
        boolean showPauseOverlayRoundsTextInt = false;
        int showPauseOverlayRoundsText = 0;
        com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel weightsWorkout = mWeightsWorkout;
        androidx.lifecycle.LiveData<java.lang.String> weightsWorkoutPauseOverlayCurrentRoundText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> weightsWorkoutCurrentExerciseMaxLines = null;
        Integer weightsWorkoutCurrentExerciseMaxLinesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> weightsWorkoutShowPauseOverlayRoundsText = null;
        java.lang.String weightsWorkoutCurrentExerciseNameGetValue = null;
        java.lang.String weightsWorkoutPauseOverlayCurrentRoundTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> weightsWorkoutCurrentExerciseName = null;
        java.lang.String weightsWorkoutPauseOverlayCurrentRoundTextWeightsPauseOverlayRoundTextViewAndroidStringWeightsPauseOverlayCurrentRoundTextWeightsWorkoutPauseOverlayCurrentRoundTextGetValueInt0 = null;
        java.lang.Boolean weightsWorkoutShowPauseOverlayRoundsTextGetValue = null;

        // 0x7b covers bits 0, 1, 3, 4, 5 and 6: every LiveData bit plus the model and
        // full-invalidate bits. Bit 0x4 alone does not enter this block.
        if ((dirtyFlags & 0x7bL) != 0) {

                // Mask 0x61 is the max-lines bit 0x1 plus model bit 0x20 plus full-invalidate bit
                // 0x40. The same mask gates setMaxLines below, so the read and the write stay
                // paired.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (weightsWorkout != null) {
                            // read weightsWorkout.currentExerciseMaxLines
                            weightsWorkoutCurrentExerciseMaxLines = weightsWorkout.getCurrentExerciseMaxLines();
                        }
                        // Registers under local id 0 on each pass, even with null, which replaces
                        // any observer left on an earlier LiveData. A swapped-out model therefore
                        // stops triggering rebinds.
                        updateLiveDataRegistration(0, weightsWorkoutCurrentExerciseMaxLines);

                        // A missing value unboxes to 0 through safeUnbox, so setMaxLines receives
                        // 0 instead of an exception being thrown.
                        if (weightsWorkoutCurrentExerciseMaxLines != null) {
                            // read weightsWorkout.currentExerciseMaxLines.getValue()
                            weightsWorkoutCurrentExerciseMaxLinesGetValue = weightsWorkoutCurrentExerciseMaxLines.getValue();
                        }
                    // read safeUnbox(weightsWorkout.currentExerciseMaxLines.getValue())
                    weightsWorkoutCurrentExerciseMaxLinesGetValueInt = safeUnbox(weightsWorkoutCurrentExerciseMaxLinesGetValue);
                }
                // Mask 0x62 pairs the round-text bit 0x2 with the model and full-invalidate bits.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (weightsWorkout != null) {
                            // read weightsWorkout.pauseOverlayCurrentRoundText
                            weightsWorkoutPauseOverlayCurrentRoundText = weightsWorkout.getPauseOverlayCurrentRoundText();
                        }
                        // Local id 1 ties this LiveData to
                        // onChangeWeightsWorkoutPauseOverlayCurrentRoundText.
                        updateLiveDataRegistration(1, weightsWorkoutPauseOverlayCurrentRoundText);

                        // The label is formatted through the round text view's own resources. If
                        // the model or the value is null, null still reaches getString as the
                        // format argument.
                        if (weightsWorkoutPauseOverlayCurrentRoundText != null) {
                            // read weightsWorkout.pauseOverlayCurrentRoundText.getValue()
                            weightsWorkoutPauseOverlayCurrentRoundTextGetValue = weightsWorkoutPauseOverlayCurrentRoundText.getValue();
                        }

                        // format the round text resource with the current round
                        weightsWorkoutPauseOverlayCurrentRoundTextWeightsPauseOverlayRoundTextViewAndroidStringWeightsPauseOverlayCurrentRoundTextWeightsWorkoutPauseOverlayCurrentRoundTextGetValueInt0 = weightsPauseOverlayRoundTextView.getResources().getString(R.string.weights_pause_overlay_current_round_text, weightsWorkoutPauseOverlayCurrentRoundTextGetValue);
                }
                // Mask 0x68 is the name bit 0x8 plus 0x20 and 0x40. The string is passed on as is,
                // null included.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (weightsWorkout != null) {
                            // read weightsWorkout.currentExerciseName
                            weightsWorkoutCurrentExerciseName = weightsWorkout.getCurrentExerciseName();
                        }
                        // Local id 3; id 2 belongs to the volume model.
                        updateLiveDataRegistration(3, weightsWorkoutCurrentExerciseName);

                        if (weightsWorkoutCurrentExerciseName != null) {
                            // read weightsWorkout.currentExerciseName.getValue()
                            weightsWorkoutCurrentExerciseNameGetValue = weightsWorkoutCurrentExerciseName.getValue();
                        }
                }

                // Mask 0x70 is the visibility bit 0x10 plus 0x20 and 0x40.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (weightsWorkout != null) {
                            // read weightsWorkout.showPauseOverlayRoundsText
                            weightsWorkoutShowPauseOverlayRoundsText = weightsWorkout.getShowPauseOverlayRoundsText();
                        }
                        // Local id 4 ties this LiveData to
                        // onChangeWeightsWorkoutShowPauseOverlayRoundsText.
                        updateLiveDataRegistration(4, weightsWorkoutShowPauseOverlayRoundsText);

                        // Example: a LiveData holding true gives VISIBLE. False, a null value or a
                        // null model all unbox to false and give GONE, which also drops the view
                        // from layout.
                        if (weightsWorkoutShowPauseOverlayRoundsText != null) {
                            // read weightsWorkout.showPauseOverlayRoundsText.getValue()
                            weightsWorkoutShowPauseOverlayRoundsTextGetValue = weightsWorkoutShowPauseOverlayRoundsText.getValue();
                        }
                    // read safeUnbox(weightsWorkout.showPauseOverlayRoundsText.getValue())
                    showPauseOverlayRoundsTextInt = safeUnbox(weightsWorkoutShowPauseOverlayRoundsTextGetValue);
                // Bit 0x100 records the true branch and 0x80 the false one. They are set only in
                // the local copy, after the snapshot, so they never reach mDirtyFlags.
                if((dirtyFlags & 0x70L) != 0) {
                    if(showPauseOverlayRoundsTextInt) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read safeUnbox(weightsWorkout.showPauseOverlayRoundsText.getValue()) ? View.VISIBLE : View.GONE
                    showPauseOverlayRoundsText = ((showPauseOverlayRoundsTextInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view write uses the same mask as the read that produced its value, so a view is
        // touched only when one of its inputs changed. For example, flags of 0x10 alone update
        // only the visibility.
        if ((dirtyFlags & 0x61L) != 0) {
            this.weightsPauseOverlayIntervalNameTextView.setMaxLines(weightsWorkoutCurrentExerciseMaxLinesGetValueInt);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightsPauseOverlayIntervalNameTextView, weightsWorkoutCurrentExerciseNameGetValue);
        }
        // Installed only on a full invalidation (0x40). mCallback1 never changes, and a new model
        // needs no reinstall because the click handler reads mWeightsWorkout itself.
        if ((dirtyFlags & 0x40L) != 0) {
            this.weightsPauseOverlayRestartButton.setOnClickListener(mCallback1);
        }
        // Round text and its visibility sit under separate masks, so a label change leaves
        // visibility as it was and the reverse.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightsPauseOverlayRoundTextView, weightsWorkoutPauseOverlayCurrentRoundTextWeightsPauseOverlayRoundTextViewAndroidStringWeightsPauseOverlayCurrentRoundTextWeightsWorkoutPauseOverlayCurrentRoundTextGetValueInt0);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.weightsPauseOverlayRoundTextView.setVisibility(showPauseOverlayRoundsText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // weightsWorkout
        com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel weightsWorkout = mWeightsWorkout;
        // weightsWorkout != null
        boolean weightsWorkoutJavaLangObjectNull = false;

        // mWeightsWorkout is read once into a local before the null check, so a setWeightsWorkout
        // on another thread cannot null it between check and call. A click with no model set does
        // nothing. sourceId goes unchecked; mCallback1 is the only callback built here.
        weightsWorkoutJavaLangObjectNull = (weightsWorkout) != (null);
        if (weightsWorkoutJavaLangObjectNull) {

            weightsWorkout.restartExercise();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weightsWorkout.currentExerciseMaxLines
        flag 1 (0x2L): weightsWorkout.pauseOverlayCurrentRoundText
        flag 2 (0x4L): volume
        flag 3 (0x8L): weightsWorkout.currentExerciseName
        flag 4 (0x10L): weightsWorkout.showPauseOverlayRoundsText
        flag 5 (0x20L): weightsWorkout
        flag 6 (0x40L): null
        flag 7 (0x80L): weightsWorkout.showPauseOverlayRoundsText is false (View.GONE)
        flag 8 (0x100L): weightsWorkout.showPauseOverlayRoundsText is true (View.VISIBLE)
    flag mapping end*/
}
