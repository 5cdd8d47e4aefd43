/*
 * Declares typed handles for the programs tab layout, shared by its per-configuration
 * implementations, together with static entry points that create them. Inflate overloads without a
 * component route to ones taking DataBindingUtil's default component, then to inflateInternal with
 * fragment_programs_tab; bind overloads wrap an already-inflated view through
 * ViewDataBinding.bind. The protected constructor stores each mapped view once in a final field.
 * genericErrorScreen holds an included layout's binding, and resultBracketsTitle may be null
 * because one implementation has no such view.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView;
import com.quamelia.evritix.ui.view.components.nocontent.WorkoutsNoContentView;

public abstract class FragmentProgramsTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout baseCategoriesContainer;

  @NonNull
  public final WorkoutsFilterModeListView categoriesList;

  @NonNull
  public final TextView clearFiltersTitle;

  @NonNull
  public final NestedScrollView errorsContainer;

  @NonNull
  public final ConstraintLayout filtersHeader;

  @NonNull
  public final TextView filtersTitleResult;

  @NonNull
  public final GenericErrorScreenBinding genericErrorScreen;

  @NonNull
  public final WorkoutsNoContentView programsNoContentContainer;

  /**
   * Nullable because the default implementation passes null here; only the configuration whose
   * layout has a resultBracketsTitle view fills it.
   */
  @Nullable
  public final TextView resultBracketsTitle;

  @NonNull
  public final TextView sortingHeaderTitle;

  @NonNull
  public final ImageView sortingIcon;

  /**
   * This container and workoutProgramsNoConnectionContainer are the parents of the included
   * generic error and no-connection layouts, so showing or hiding a container shows or hides the
   * included content inside it.
   */
  @NonNull
  public final LinearLayout workoutProgramsGenericErrorContainer;

  @NonNull
  public final RelativeLayout workoutProgramsMainLayout;

  @NonNull
  public final LinearLayout workoutProgramsNoConnectionContainer;

  /**
   * Every subclass's super call must pass views in this parameter order; several parameters share
   * a type, so a misordered call compiles but hands the wrong views to these fields.
   */
  protected FragmentProgramsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout baseCategoriesContainer, WorkoutsFilterModeListView categoriesList,
      TextView clearFiltersTitle, NestedScrollView errorsContainer,
      ConstraintLayout filtersHeader, TextView filtersTitleResult,
      GenericErrorScreenBinding genericErrorScreen,
      WorkoutsNoContentView programsNoContentContainer, TextView resultBracketsTitle,
      TextView sortingHeaderTitle, ImageView sortingIcon,
      LinearLayout workoutProgramsGenericErrorContainer, RelativeLayout workoutProgramsMainLayout,
      LinearLayout workoutProgramsNoConnectionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseCategoriesContainer = baseCategoriesContainer;
    this.categoriesList = categoriesList;
    this.clearFiltersTitle = clearFiltersTitle;
    this.errorsContainer = errorsContainer;
    this.filtersHeader = filtersHeader;
    this.filtersTitleResult = filtersTitleResult;
    this.genericErrorScreen = genericErrorScreen;
    this.programsNoContentContainer = programsNoContentContainer;
    this.resultBracketsTitle = resultBracketsTitle;
    this.sortingHeaderTitle = sortingHeaderTitle;
    this.sortingIcon = sortingIcon;
    this.workoutProgramsGenericErrorContainer = workoutProgramsGenericErrorContainer;
    this.workoutProgramsMainLayout = workoutProgramsMainLayout;
    this.workoutProgramsNoConnectionContainer = workoutProgramsNoConnectionContainer;
  }

  @NonNull
  public static FragmentProgramsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProgramsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramsTabBinding>inflateInternal(inflater, R.layout.fragment_programs_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProgramsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, and the inflater ignores the
    // layout parameters on its root element.
    return ViewDataBinding.<FragmentProgramsTabBinding>inflateInternal(inflater, R.layout.fragment_programs_tab, null, false, component);
  }

  public static FragmentProgramsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProgramsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the implementation for fragment_programs_tab from the layout id
    // and the root view's tag, so the same call can return either configuration's class; the cast
    // fails for a view from another layout.
    return (FragmentProgramsTabBinding)bind(component, view, R.layout.fragment_programs_tab);
  }
}
