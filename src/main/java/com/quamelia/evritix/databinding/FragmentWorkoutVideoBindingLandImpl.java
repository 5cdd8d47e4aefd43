/*
 * Binds the workout video layout variant that includes a CountdownResumeView, so countdownView is
 * set here and not left null. There are eight slots, with the countdown at 6 and the spinner at 7.
 * Flag handling, lifecycle forwarding and executeBindings only track and forward work for the
 * included paused overlay binding, since this binding declares no variables.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentWorkoutVideoBindingLandImpl extends FragmentWorkoutVideoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // 8 slots: 0 is the root FrameLayout, 1 the overlay binding, and 2 to 7 the views with ids,
    // including countdown_view at 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The root at slot 0 holds the paused overlay include, whose binding is stored at slot 1.
    sIncludes.setIncludes(0, new String[] {"treadmill_passive_workout_paused_overlay"}, new int[] {1}, new int[] {R.layout.treadmill_passive_workout_paused_overlay});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.workout_video_player_container, 2);
    sViewsWithIds.put(R.id.workout_video_tach_container, 3);
    sViewsWithIds.put(R.id.mock_treadmill_start_button, 4);
    sViewsWithIds.put(R.id.mock_treadmill_stop_button, 5);
    sViewsWithIds.put(R.id.countdown_view, 6);
    sViewsWithIds.put(R.id.local_spinner, 7);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentWorkoutVideoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The 8 passed to mapBindings must match the slot count in sIncludes, or the casts below
      // would read the wrong slots.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentWorkoutVideoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One observable slot for the overlay; the first argument casts slot 6 to
      // CountdownResumeView and the spinner comes from slot 7.
      super(bindingComponent, root, 1
      , (com.quamelia.evritix.ui.view.components.CountdownResumeView) bindings[6]
      , (com.quamelia.evritix.databinding.TreadmillPassiveWorkoutPausedOverlayBinding) bindings[1]
      , (com.airbnb.lottie.LottieAnimationView) bindings[7]
      , (android.widget.Button) bindings[4]
      , (android.widget.Button) bindings[5]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      );
      // Makes this binding the container of the overlay binding, so the overlay's rebind requests
      // reach it.
      setContainedBinding(this.layoutPausedOverlay);
      this.mboundView0 = (android.widget.FrameLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      // Schedules the first pass, which invalidates the overlay as well.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the invalidate-all bit; any nonzero value makes hasPendingBindings return
            // true.
            mDirtyFlags = 0x2L;
    }
    layoutPausedOverlay.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work when its own flags or the overlay's are set.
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
      // No variables exist here: every id is accepted and the value is dropped.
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
    // fieldId 0 is a change to the whole overlay binding; it sets bit 0x1 and returns true to ask
    // for a rebind.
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
    // Clears all flags, since nothing is bound directly here, then runs the overlay's pending
    // bindings in the same pass.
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
