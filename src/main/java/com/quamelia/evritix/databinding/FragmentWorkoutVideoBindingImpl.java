/*
 * Binds the workout video layout variant that has no countdown view and declares no variables. The
 * constructor fills seven slots, passes null for countdownView and links the included paused
 * overlay binding. This binding sets no values itself: its flags record only whether it or the
 * overlay needs a pass, and executeBindings clears them and runs the overlay's bindings.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentWorkoutVideoBindingImpl extends FragmentWorkoutVideoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // 7 slots: 0 is the root FrameLayout, 1 the included overlay binding, and 2 to 6 the views
    // with ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The root at slot 0 holds the paused overlay include, whose binding is stored at slot 1.
    sIncludes.setIncludes(0, new String[] {"treadmill_passive_workout_paused_overlay"}, new int[] {1}, new int[] {R.layout.treadmill_passive_workout_paused_overlay});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.workout_video_player_container, 2);
    sViewsWithIds.put(R.id.workout_video_tach_container, 3);
    sViewsWithIds.put(R.id.mock_treadmill_start_button, 4);
    sViewsWithIds.put(R.id.mock_treadmill_stop_button, 5);
    sViewsWithIds.put(R.id.local_spinner, 6);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentWorkoutVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentWorkoutVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One observable slot, id 0 in onFieldChange, for the overlay; the null is countdownView,
      // which this layout lacks.
      super(bindingComponent, root, 1
      , null
      , (com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding) bindings[1]
      , (com.airbnb.lottie.LottieAnimationView) bindings[6]
      , (android.widget.Button) bindings[4]
      , (android.widget.Button) bindings[5]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      );
      // Makes this binding the container of the overlay binding, so the overlay's rebind requests
      // route here.
      setContainedBinding(this.layoutPausedOverlay);
      this.mboundView0 = (android.widget.FrameLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the invalidate-all bit; the overlay is invalidated on the next line because
            // its flags are separate.
            mDirtyFlags = 0x2L;
    }
    layoutPausedOverlay.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding's flags are set or the overlay still has bindings to
    // run.
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      if (layoutPausedOverlay.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables exist here: the id and value are ignored and true is returned for every id.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      // Forwards the owner so the overlay observes with the same lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      layoutPausedOverlay.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutPausedOverlay((com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutPausedOverlay(com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding LayoutPausedOverlay, int fieldId) {
    // fieldId 0 is a change to the whole overlay binding; it sets bit 0x1 and asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flags are cleared, since this binding has no bound values of its own; the overlay
    // then runs its pending work in the same pass.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(layoutPausedOverlay);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): layoutPausedOverlay
    flag 1 (0x2L): invalidate all
  flag mapping end*/
}
