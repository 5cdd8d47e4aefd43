/*
 * Binds a ConstraintLayout root that includes two child layouts, tooltip_auto_resistance and
 * tooltip_auto_resistance_instruction, and keeps their bindings in step with its own. The
 * constructor maps views into a three-slot array, with the root at slot 0 and the two included
 * bindings at slots 1 and 2. It then registers the children as contained bindings and marks
 * everything dirty. A change report from either child sets its own bit in mDirtyFlags, and
 * executeBindings clears all bits before running each child's pending bindings, so invalidation
 * and rebinding pass from this parent to both includes.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class AutoResistanceTooltipContainerBindingImpl extends AutoResistanceTooltipContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; setIncludes records that the view in slot 0 holds two includes
        // whose bindings land in slots 1 and 2, inflated from the two layouts listed in the same
        // order.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"tooltip_auto_resistance", "tooltip_auto_resistance_instruction"},
            new int[] {1, 2},
            new int[] {R.layout.tooltip_auto_resistance, R.layout.tooltip_auto_resistance_instruction});
        // No views are mapped by id alone, so every slot is filled by the root or by an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public AutoResistanceTooltipContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 3 entries, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AutoResistanceTooltipContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the included bindings field ids 0 and 1, the same ids
        // that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.quamelia.evritix.databinding.TooltipAutoResistanceBinding) bindings[1]
            , (com.quamelia.evritix.databinding.TooltipAutoResistanceInstructionBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks both children as contained, so their rebind requests are routed through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.autoResistanceTooltip);
        setContainedBinding(this.autoResistanceTooltipInstruction);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x4 and queues
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is flag 2, the whole-layout flag; the children are invalidated directly
                // below rather than through bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        this.autoResistanceTooltip.invalidateAll();
        this.autoResistanceTooltipInstruction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, so a caller that checks only the
        // parent still sees a child that has not bound yet.
        if (this.autoResistanceTooltip.hasPendingBindings()) {
            return true;
        }
        if (this.autoResistanceTooltipInstruction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is answered with true and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that views inside both includes observe with the parent's
        // lifecycle.
        this.autoResistanceTooltip.setLifecycleOwner(lifecycleOwner);
        this.autoResistanceTooltipInstruction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a report from the instruction include arrives with localFieldId 1 and fieldId
        // 0, goes to onChangeAutoResistanceTooltipInstruction and ORs 0x2 into mDirtyFlags; any
        // other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAutoResistanceTooltip((com.quamelia.evritix.databinding.TooltipAutoResistanceBinding) object, fieldId);
            case 1 :
                return onChangeAutoResistanceTooltipInstruction((com.quamelia.evritix.databinding.TooltipAutoResistanceInstructionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAutoResistanceTooltip(com.quamelia.evritix.databinding.TooltipAutoResistanceBinding AutoResistanceTooltip, int fieldId) {
        // Only field id 0, the library's id for a change to the whole object, marks this child
        // dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoResistanceTooltipInstruction(com.quamelia.evritix.databinding.TooltipAutoResistanceInstructionBinding AutoResistanceTooltipInstruction, int fieldId) {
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
            // Flags are cleared under the lock before the children run, so a change reported while
            // they bind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings in the order the includes were declared.
        executeBindingsOn(this.autoResistanceTooltip);
        executeBindingsOn(this.autoResistanceTooltipInstruction);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): autoResistanceTooltip
        flag 1 (0x2L): autoResistanceTooltipInstruction
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
