/*
 * Builds the picker bar binding from a 22-slot bindings array. mapBindings fills the slots from
 * the ids registered below. The private constructor forwards them to
 * LayoutModalityPickerBarBinding in its parameter order and inserts null where no id exists. The
 * root ConstraintLayout is kept in a private field. With no variables or observable fields, all
 * binding work comes down to setting and clearing mDirtyFlags.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class LayoutModalityPickerBarBindingImpl extends LayoutModalityPickerBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ids are numbered 1 to 21, and each gets its own slot. The per-modality ImageViews and
    // the filters label have no entry, so mapBindings never records them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.modality_bar_scroll_view, 1);
    sViewsWithIds.put(R.id.treadmill_modality_ll, 2);
    sViewsWithIds.put(R.id.treadmill_modality_tv, 3);
    sViewsWithIds.put(R.id.max_trainer_modality_ll, 4);
    sViewsWithIds.put(R.id.max_trainer_modality_tv, 5);
    sViewsWithIds.put(R.id.elliptical_modality_ll, 6);
    sViewsWithIds.put(R.id.elliptical_modality_tv, 7);
    sViewsWithIds.put(R.id.bike_modality_ll, 8);
    sViewsWithIds.put(R.id.bike_modality_tv, 9);
    sViewsWithIds.put(R.id.bike_modality_ll_upright_ll, 10);
    sViewsWithIds.put(R.id.bike_modality_upright_tv, 11);
    sViewsWithIds.put(R.id.bike_modality_recumbent_ll, 12);
    sViewsWithIds.put(R.id.bike_modality_recumbent_tv, 13);
    sViewsWithIds.put(R.id.weights_modality_ll, 14);
    sViewsWithIds.put(R.id.weights_modality_tv, 15);
    sViewsWithIds.put(R.id.whole_body_modality_ll, 16);
    sViewsWithIds.put(R.id.whole_body_modality_tv, 17);
    sViewsWithIds.put(R.id.modality_picker_filters_layout, 18);
    sViewsWithIds.put(R.id.modality_picker_filters_divider, 19);
    sViewsWithIds.put(R.id.modality_picker_filters_icon, 20);
    sViewsWithIds.put(R.id.modality_picker_filters_count, 21);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutModalityPickerBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 22 slots: index 0 for the root plus the 21 registered ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private LayoutModalityPickerBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Example of the reordering: the first parameter, bikeModalityIv, receives null, the second,
      // bikeModalityLl, receives slot 8, and the sixteenth, modalityBarScrollView, receives slot
      // 1. Nine parameters receive null in all.
      super(bindingComponent, root, 0
            , null
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , null
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , null
            , (android.widget.TextView) bindings[11]
            , null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , null
            , (ConstraintLayout) bindings[18]
            , null
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , null
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , null
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the root, matched by its tag rather than by id. It is stored here because no
        // superclass field holds it, and its tag is cleared once mapping is done.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag bit this binding uses, and any nonzero value makes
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
    // The observable field count passed up is 0, so no field changes can arrive here and none are
    // handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no binding expressions, so a pass only marks the binding as clean.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
