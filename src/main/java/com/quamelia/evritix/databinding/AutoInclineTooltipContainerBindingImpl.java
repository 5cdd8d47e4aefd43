/*
 * Binds a FrameLayout root that contains two included tooltip layouts. It has no variables of its
 * own. Through the IncludedLayouts table, mapBindings places the two child bindings in slots 1 and
 * 2. After that, every operation is forwarded to the children: invalidation, the pending-bindings
 * check, the lifecycle owner and binding execution. Each child is also observed as a local field,
 * so a whole-object change in a child raises this container's dirty flag.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class AutoInclineTooltipContainerBindingImpl extends AutoInclineTooltipContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array size 3 is the root plus the two includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit under slot 0, the root, and their bindings go to slots 1 and 2, in the
        // same order as the layout names and ids.
        sIncludes.setIncludes(0, 
            new String[] {"tooltip_auto_resistance", "tooltip_auto_resistance_instruction"},
            new int[] {1, 2},
            new int[] {R.layout.tooltip_auto_resistance,
                R.layout.tooltip_auto_resistance_instruction});
        // No views are mapped by id; everything comes through the root and the includes.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AutoInclineTooltipContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AutoInclineTooltipContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, one for each child binding, which onFieldChange watches as slots 0 and
        // 1.
        super(bindingComponent, root, 2
            , (com.quamelia.evritix.databinding.TooltipAutoResistanceBinding) bindings[1]
            , (com.quamelia.evritix.databinding.TooltipAutoResistanceInstructionBinding) bindings[2]
            );
        // Marks each child as contained by this binding, so the child's rebind requests are routed
        // through this container.
        setContainedBinding(this.autoInclineTooltip);
        setContainedBinding(this.autoInclineTooltipInstruction);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation flag; the children are invalidated as well, so all
                // three bindings redo their work.
                mDirtyFlags = 0x4L;
        }
        autoInclineTooltip.invalidateAll();
        autoInclineTooltipInstruction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has work to do.
        if (autoInclineTooltip.hasPendingBindings()) {
            return true;
        }
        if (autoInclineTooltipInstruction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything, since this layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner down so LiveData in the child bindings is observed under the
        // same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        autoInclineTooltip.setLifecycleOwner(lifecycleOwner);
        autoInclineTooltipInstruction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAutoInclineTooltip((com.quamelia.evritix.databinding.TooltipAutoResistanceBinding) object, fieldId);
            case 1 :
                return onChangeAutoInclineTooltipInstruction((com.quamelia.evritix.databinding.TooltipAutoResistanceInstructionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAutoInclineTooltip(com.quamelia.evritix.databinding.TooltipAutoResistanceBinding AutoInclineTooltip, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the child's flag; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoInclineTooltipInstruction(com.quamelia.evritix.databinding.TooltipAutoResistanceInstructionBinding AutoInclineTooltipInstruction, int fieldId) {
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
        // Clears this binding's flags, then runs each child's pending bindings in order, the
        // tooltip first and the instruction second.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(autoInclineTooltip);
        executeBindingsOn(autoInclineTooltipInstruction);
    }
    /**
     * Fully set before the first pass, so the binding reports pending work from construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): autoInclineTooltip
        flag 1 (0x2L): autoInclineTooltipInstruction
        flag 2 (0x4L): null
    flag mapping end*/
}
