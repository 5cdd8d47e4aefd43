/*
 * Landscape-side binding for view_filterable_content, which differs from
 * ViewFilterableContentBindingImpl only in its extra selected_filters view. The id table puts that
 * view at slot 3, pushing clear_filters to 4 and content_data to 5. mapBindings therefore builds a
 * six-slot array, and the constructor passes slot 3 as selectedFilters instead of null. Root
 * handling and the dirty-flag cycle are the same: invalidateAll sets the flag to 1 and schedules a
 * rebind, and executeBindings clears it to 0.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ViewFilterableContentBindingLandImpl extends ViewFilterableContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.results_count, 2);
    // Inserting this id shifts every later slot by one compared with the portrait table, so the
    // casts below use 4 and 5 where the portrait binding uses 3 and 4.
    sViewsWithIds.put(R.id.selected_filters, 3);
    sViewsWithIds.put(R.id.clear_filters, 4);
    sViewsWithIds.put(R.id.content_data, 5);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView1;

  private long mDirtyFlags = -1L;
  public ViewFilterableContentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The count 6 covers the summary, the FrameLayout and four id-mapped views, which is one more
    // than the highest slot, 5.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
  }
  private ViewFilterableContentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Each cast must name the same slot as the table: clear filters 4, content 5, count 2, summary
    // 0, selected filters 3.
    super(bindingComponent, roots[0], 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Clears the mapping tags on slots 1 and 0; setRootTag(roots) then attaches this binding to
    // each root.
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
        // Reports a pending pass while the flag is non-zero, which holds from construction until
        // executeBindings runs.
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
    // Returns true for any id and keeps nothing.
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
