/*
 * Concrete binding for the debug tools layout. It resolves seven views into slots and hands them
 * to LayoutDebugToolsBinding in that class's parameter order. There are no variables or observable
 * fields, so invalidateAll sets the dirty flag, requestRebind schedules executeBindings, and
 * executeBindings only clears the flag.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class LayoutDebugToolsBindingImpl extends LayoutDebugToolsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root
    // LinearLayout, which is found by its tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.workout_speed_control_buttons, 1);
    sViewsWithIds.put(R.id.debug_1x_speed, 2);
    sViewsWithIds.put(R.id.debug_2x_speed, 3);
    sViewsWithIds.put(R.id.debug_3x_speed, 4);
    sViewsWithIds.put(R.id.debug_5x_speed, 5);
    sViewsWithIds.put(R.id.mock_treadmill_start_stop_button, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutDebugToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven slots cover the root plus the six ids registered above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutDebugToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are reordered to match the superclass constructor. The radio buttons come from slots
      // 2 to 5, the start/stop button from slot 6 and the RadioGroup from slot 1.
      super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            );
        // The root is kept in a private field because the superclass has no field for it. Clearing
        // its tag removes the marker that mapBindings used to find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  public void invalidateAll() {
        synchronized(this) {
            // The single flag bit 0x1 stands for the whole layout, and any nonzero value makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x1L;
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
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
