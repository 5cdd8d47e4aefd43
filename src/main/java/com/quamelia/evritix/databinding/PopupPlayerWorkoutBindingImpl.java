/*
 * Binds a ConstraintLayout root that includes two other layouts, and runs their bindings as
 * children of this one. mapBindings builds the included bindings into slots 1 and 2.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding and then both children. A change notification with field id 0 from child 0 sets dirty
 * bit 0x1, one from child 1 sets bit 0x2, and invalidateAll sets bit 0x4.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class PopupPlayerWorkoutBindingImpl extends PopupPlayerWorkoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // These are parallel arrays: the first include goes to slot 1 from
        // view_workout_player_radio, and the second to slot 2 from fragment_music_player.
        sIncludes.setIncludes(0, 
            new String[] {"view_workout_player_radio", "fragment_music_player"},
            new int[] {1, 2},
            new int[] {R.layout.view_workout_player_radio, R.layout.fragment_music_player});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public PopupPlayerWorkoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupPlayerWorkoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observed field per child, ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.quamelia.evritix.databinding.ViewWorkoutPlayerRadioBinding) bindings[1]
            , (com.quamelia.evritix.databinding.FragmentMusicPlayerBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each child as contained here, so a rebind that either child requests is forwarded
        // to this binding.
        setContainedBinding(this.radioPlayer);
        setContainedBinding(this.sources);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, dropping 0x1 and 0x2; the children are invalidated directly
                // on the next lines.
                mDirtyFlags = 0x4L;
        }
        this.radioPlayer.invalidateAll();
        this.sources.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in either child also counts as pending here.
        if (this.radioPlayer.hasPendingBindings()) {
            return true;
        }
        if (this.sources.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so observers in the included layouts follow it.
        super.setLifecycleOwner(lifecycleOwner);
        this.radioPlayer.setLifecycleOwner(lifecycleOwner);
        this.sources.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRadioPlayer((com.quamelia.evritix.databinding.ViewWorkoutPlayerRadioBinding) object, fieldId);
            case 1 :
                return onChangeSources((com.quamelia.evritix.databinding.FragmentMusicPlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRadioPlayer(com.quamelia.evritix.databinding.ViewWorkoutPlayerRadioBinding RadioPlayer, int fieldId) {
        // Only field id 0 marks the child dirty. A notification from each child leaves the flags
        // at 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSources(com.quamelia.evritix.databinding.FragmentMusicPlayerBinding Sources, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in this same pass.
        executeBindingsOn(this.radioPlayer);
        executeBindingsOn(this.sources);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radioPlayer
        flag 1 (0x2L): sources
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
