/*
 * Concrete binding for view_camera_preview. Its static table gives the three child view ids slots
 * 1 to 3 of a four-slot array, with slot 0 holding the root CardView, and the constructor casts
 * those slots into the base fields. The layout has no variables or observed fields, so the dirty
 * flag only records whether a binding pass is still due. invalidateAll sets the flag to 1 and
 * requests a rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ViewCameraPreviewBindingImpl extends ViewCameraPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here decide the indexes the private constructor casts; a new id-mapped view
    // needs a free slot and a larger count in mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.camera_dimen_guide, 1);
    sViewsWithIds.put(R.id.camera_preview, 2);
    sViewsWithIds.put(R.id.camera_overlay, 3);
  }

  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 1 before construction
   * finishes.
   */
  private long mDirtyFlags = -1L;
  public ViewCameraPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewCameraPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order, so slot 3 (overlay) is passed
    // before slot 2 (preview).
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.quamelia.evritix.ui.view.components.AdjustableCameraPreviewContainer) bindings[1]
        , (com.quamelia.library.vay.presentation.views.CameraOverlayView) bindings[3]
        , (androidx.camera.view.PreviewView) bindings[2]
        );
    // Clears the tag that mapBindings read on the root; setRootTag then attaches this binding to
    // the root.
    this.cameraContainer.setTag(null);
    setRootTag(root);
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
        // For example, this is true right after construction (flag 1) and false once
        // executeBindings has reset the flag to 0.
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
    // Stores nothing and reports true whatever id or value is given.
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
