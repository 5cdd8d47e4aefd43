/*
 * Connects a workout summary layout to four view models. The constructor takes views by index from
 * the array that mapBindings fills. Each setter stores its variable and sets a bit in mDirtyFlags.
 * executeBindings later reads and clears those bits to decide what to refresh. Three variables are
 * passed on to the included app bar binding, and the WorkoutDetailViewModel drives two combined
 * title texts. mDirtyFlags is the shared state and is only touched under synchronized(this);
 * observables registered through updateRegistration set their bit again via onFieldChange when
 * they report a change.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class FragmentWorkoutSummaryBindingSw940dpImpl extends FragmentWorkoutSummaryBinding {

  /**
   * Describes one include: the view at binding index 1 holds the appbar_menu layout, whose binding
   * is stored at index 4 of the bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array (5 to 23); the casts in the private
   * constructor must use these same indexes.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // 24 is the highest slot used (23) plus one and must equal the count passed to mapBindings in
    // the public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(1, new String[] {"appbar_menu"}, new int[] {4}, new int[] {R.layout.appbar_menu});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.workout_summary_info_layout, 5);
    sViewsWithIds.put(R.id.workout_complete_title, 6);
    sViewsWithIds.put(R.id.recycler_view_completed_workout_details, 7);
    sViewsWithIds.put(R.id.workout_complete_profile_text, 8);
    sViewsWithIds.put(R.id.brickyard_layout, 9);
    sViewsWithIds.put(R.id.brickyard_calorie_label, 10);
    sViewsWithIds.put(R.id.workout_complete_chart, 11);
    sViewsWithIds.put(R.id.brickyard_right_y_axis_label, 12);
    sViewsWithIds.put(R.id.weights_exercise_chart_layout, 13);
    sViewsWithIds.put(R.id.muscle_system_view, 14);
    sViewsWithIds.put(R.id.weights_exercise_list, 15);
    sViewsWithIds.put(R.id.continue_constraint_layout, 16);
    sViewsWithIds.put(R.id.delete_button, 17);
    sViewsWithIds.put(R.id.continue_button, 18);
    sViewsWithIds.put(R.id.favorite_button_layout, 19);
    sViewsWithIds.put(R.id.favorite_animation_view, 20);
    sViewsWithIds.put(R.id.favoriteTextView, 21);
    sViewsWithIds.put(R.id.rate_workout_button, 22);
    sViewsWithIds.put(R.id.share_button, 23);
  }
  /**
   * Root ScrollView at slot 0, kept only so its tag can be cleared after mapping.
   */
  @NonNull
  private final android.widget.ScrollView mboundView0;

  /**
   * mapBindings walks the inflated tree once and returns an Object[24] in which each view or
   * included binding sits at its slot.
   */
  public FragmentWorkoutSummaryBindingSw940dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  /**
   * 3 is the number of observable slots, ids 0 to 2 in onFieldChange; each null fills a field of
   * the base class that has no view in this layout.
   */
  private FragmentWorkoutSummaryBindingSw940dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 3
      , (com.quamelia.evritix.databinding.AppbarMenuBinding) bindings[4]
      , (android.view.View) bindings[1]
      , null
      , (com.quamelia.evritix.ui.view.components.VerticalTextView) bindings[10]
      , (android.view.View) bindings[9]
      , (com.quamelia.evritix.ui.view.components.VerticalTextView) bindings[12]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.Button) bindings[18]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
      , (com.airbnb.lottie.LottieAnimationView) bindings[20]
      , (android.widget.LinearLayout) bindings[19]
      , (android.widget.TextView) bindings[21]
      , (com.quamelia.evritix.ui.musclesystem.HumanMuscleFormView) bindings[14]
      , (com.quamelia.evritix.ui.view.components.RateWorkoutButton) bindings[22]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
      , null
      , (android.widget.LinearLayout) bindings[13]
      , (androidx.recyclerview.widget.RecyclerView) bindings[15]
      , (com.github.mikephil.charting.charts.LineChart) bindings[11]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.LinearLayout) bindings[5]
      , null
      );
      // Makes this binding the container of the included app bar binding, so its rebind requests
      // are routed through this binding.
      this.setContainedBinding(this.appBarTachometer);
      // These views had tags that mapBindings used to find them; clearing the tags frees them for
      // other uses.
      this.background.setTag(null);
      this.completedWorkoutTitleAndDatetime.setTag(null);
      this.completedWorkoutTitleSecondaryContentNameAndDatetime.setTag(null);
      this.mboundView0 = (android.widget.ScrollView) bindings[0];
      this.mboundView0.setTag(null);
      // Stores this binding on the root view so a later bind on the same view finds it.
      setRootTag(root);
      // Marks everything dirty so the first pass sets every bound value.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x20 is the invalidate-all bit, and every mask tested in executeBindings (0x30,
            // 0x21, 0x28, 0x24) contains it, so this single value makes every branch run.
            mDirtyFlags = 0x20L;
    }
    // The included binding keeps its own dirty flags, so it has to be invalidated separately.
    appBarTachometer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work exists if this binding or the included app bar binding still has dirty flags.
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      if (appBarTachometer.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Dispatches by variable id (8, 11, 14, 13) to the typed setter; any other id returns false,
      // and a value of the wrong type throws ClassCastException from the cast.
      boolean variableSet = true;
      if (8 == variableId) {
          setRadioButtonViewModel((com.quamelia.evritix.viewmodel.RadioButtonViewModel) variable);
      }
      else if (11 == variableId) {
          setTopBar((com.quamelia.evritix.viewmodel.TopBarViewModel) variable);
      }
      else if (14 == variableId) {
          setVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) variable);
      }
      else if (13 == variableId) {
          setViewModel((com.quamelia.evritix.viewmodel.WorkoutDetailViewModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  /**
   * updateRegistration(0, …) observes the new object in slot 0, so its change reports arrive in
   * onFieldChange case 0; bit 0x1 then makes the next pass hand it to the app bar.
   */
  public void setRadioButtonViewModel(@Nullable com.quamelia.evritix.viewmodel.RadioButtonViewModel RadioButtonViewModel) {
      updateRegistration(0, RadioButtonViewModel);
      this.mRadioButtonViewModel = RadioButtonViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Tells listeners of this binding that variable id 8 changed, then schedules a rebind.
      notifyPropertyChanged(8);
      super.requestRebind();
  }
  /**
   * Not registered for observation: only a call to this setter sets bit 0x8, and changes inside
   * the object do not.
   */
  public void setTopBar(@Nullable com.quamelia.evritix.viewmodel.TopBarViewModel TopBar) {
      this.mTopBar = TopBar;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
  }
  /**
   * Registered in slot 2, so both this setter and the object's own changes set bit 0x4.
   */
  public void setVolume(@Nullable com.quamelia.evritix.viewmodel.VolumeViewModel Volume) {
      updateRegistration(2, Volume);
      this.mVolume = Volume;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(14);
      super.requestRebind();
  }
  /**
   * Bit 0x10 falls inside mask 0x30, so calling this setter rebuilds both title texts; the object
   * is not observed, so changes inside it need another call.
   */
  public void setViewModel(@Nullable com.quamelia.evritix.viewmodel.WorkoutDetailViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      appBarTachometer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRadioButtonViewModel((com.quamelia.evritix.viewmodel.RadioButtonViewModel) object, fieldId);
      case 1 :
        return onChangeAppBarTachometer((com.quamelia.evritix.databinding.AppbarMenuBinding) object, fieldId);
      case 2 :
        return onChangeVolume((com.quamelia.evritix.viewmodel.VolumeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRadioButtonViewModel(com.quamelia.evritix.viewmodel.RadioButtonViewModel RadioButtonViewModel, int fieldId) {
    // fieldId 0 means the whole object changed; changes to single properties return false and
    // leave the flags as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAppBarTachometer(com.quamelia.evritix.databinding.AppbarMenuBinding AppBarTachometer, int fieldId) {
    // Slot 1 reports changes from the included app bar binding and sets bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVolume(com.quamelia.evritix.viewmodel.VolumeViewModel Volume, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so bits set while this pass runs are kept for
    // the next pass and not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Each field is read once into a local, so every branch below uses the same objects.
        com.quamelia.evritix.viewmodel.RadioButtonViewModel radioButtonViewModel = mRadioButtonViewModel;
        com.quamelia.evritix.viewmodel.TopBarViewModel topBar = mTopBar;
        com.quamelia.evritix.viewmodel.VolumeViewModel volume = mVolume;
        com.quamelia.evritix.viewmodel.WorkoutDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelFormattedStartDateTime = null;
        java.lang.String viewModelWorkoutSecondaryContentName = null;
        java.lang.String viewModelWorkoutTitle = null;
        java.lang.String workoutSecondaryContentNameUpper = null;
        java.lang.String workoutTitleUpper = null;
        java.lang.String titleAndDatetimeText = null;
        java.lang.String titleSecondaryContentNameAndDatetimeText = null;

        // 0x30 is the viewModel bit 0x10 plus invalidate-all 0x20; for example, after setViewModel
        // the flags are 0x10, and 0x10 & 0x30 is not 0, so both texts are rebuilt.
        if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        viewModelFormattedStartDateTime = viewModel.getFormattedStartDateTime();
                        viewModelWorkoutSecondaryContentName = viewModel.getWorkoutSecondaryContentName();
                        viewModelWorkoutTitle = viewModel.getWorkoutTitle();
                    }
                    // A null name stays null, and Java string concatenation then writes it as the
                    // text "null" in the combined string.
                    if (viewModelWorkoutSecondaryContentName != null) {
                        workoutSecondaryContentNameUpper = viewModelWorkoutSecondaryContentName.toUpperCase();
                    }
                    if (viewModelWorkoutTitle != null) {
                        workoutTitleUpper = viewModelWorkoutTitle.toUpperCase();
                    }

                    // title, separator, start date and time
                    titleAndDatetimeText = workoutTitleUpper
                            + completedWorkoutTitleAndDatetime.getResources().getString(R.string.space_string)
                            + completedWorkoutTitleAndDatetime.getResources().getString(R.string.connecting_string)
                            + completedWorkoutTitleAndDatetime.getResources().getString(R.string.space_string)
                            + viewModelFormattedStartDateTime;
                    // title, separator, secondary content name, separator, start date and time
                    titleSecondaryContentNameAndDatetimeText = workoutTitleUpper
                            + completedWorkoutTitleSecondaryContentNameAndDatetime.getResources().getString(R.string.space_string)
                            + completedWorkoutTitleSecondaryContentNameAndDatetime.getResources().getString(R.string.connecting_string)
                            + completedWorkoutTitleSecondaryContentNameAndDatetime.getResources().getString(R.string.space_string)
                            + workoutSecondaryContentNameUpper
                            + completedWorkoutTitleSecondaryContentNameAndDatetime.getResources().getString(R.string.space_string)
                            + completedWorkoutTitleSecondaryContentNameAndDatetime.getResources().getString(R.string.connecting_string)
                            + completedWorkoutTitleSecondaryContentNameAndDatetime.getResources().getString(R.string.space_string)
                            + viewModelFormattedStartDateTime;
        }
        // 0x21 is the radioButtonViewModel bit plus invalidate-all; 0x28 and 0x24 below pair
        // topBar and volume with the same bit.
        if ((dirtyFlags & 0x21L) != 0) {
            this.appBarTachometer.setRadioButtonViewModel(radioButtonViewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.appBarTachometer.setTopBar(topBar);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.appBarTachometer.setVolume(volume);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both texts are set only in a pass that rebuilt them under the same 0x30 mask, so
            // they never read stale locals.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedWorkoutTitleAndDatetime, titleAndDatetimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completedWorkoutTitleSecondaryContentNameAndDatetime, titleSecondaryContentNameAndDatetimeText);
        }
        // Runs the included binding's pending work at once, so the values just passed to the app
        // bar show in this same pass.
        executeBindingsOn(appBarTachometer);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): radioButtonViewModel
    flag 1 (0x2L): appBarTachometer
    flag 2 (0x4L): volume
    flag 3 (0x8L): topBar
    flag 4 (0x10L): viewModel
    flag 5 (0x20L): invalidate all
  flag mapping end*/
}
