/*
 * Portrait-side binding for view_filterable_content, built from an array of root views rather than
 * a single root. mapBindings walks all roots into a five-slot array: slot 0 holds the results
 * summary ConstraintLayout, slot 1 a FrameLayout kept privately, and slots 2 to 4 the count,
 * clear-filters and content views found by id. roots[0] becomes the binding's root, and
 * selectedFilters is set to null because this layout has no such view. Dirty-flag handling matches
 * the other bindings: the flag is set to 1 on invalidateAll and cleared by executeBindings.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ViewFilterableContentBindingImpl extends ViewFilterableContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id slots start at 2 because slots 0 and 1 go to the summary and the FrameLayout.
    sViewsWithIds.put(R.id.results_count, 2);
    sViewsWithIds.put(R.id.clear_filters, 3);
    sViewsWithIds.put(R.id.content_data, 4);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView1;

  private long mDirtyFlags = -1L;
  public ViewFilterableContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The count 5 is one more than the highest slot, 4; a new id-mapped view must raise it.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
  }
  private ViewFilterableContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // The array order differs from slot order: slot 3 (clear filters) goes before slot 4
    // (content), then slot 2 (count) and slot 0 (summary).
    super(bindingComponent, roots[0], 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , null
        );
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Both views carried mapping tags read by mapBindings and are cleared here; setRootTag(roots)
    // then attaches this binding to each root in the array.
    this.resultsSummary.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True after construction until executeBindings resets the flag to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
