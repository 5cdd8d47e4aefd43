/*
 * Typed view holder for the fragment_adjust_recommendation_dialog layout, exposing a left
 * FrameLayout container, a save Button and a CustomPicker. A subclass supplies the three views
 * through the protected constructor. Callers create instances by inflating the layout with an
 * inflate overload or by wrapping an already inflated view with bind. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.CustomPicker;

public abstract class FragmentAdjustRecommendationDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final CustomPicker timePicker;

  /**
   * The three references are final and set once, so they stay the same for the lifetime of the
   * binding.
   */
  protected FragmentAdjustRecommendationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout leftContainer,
      Button saveBtn,
      CustomPicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.saveBtn = saveBtn;
    this.timePicker = timePicker;
  }

  @NonNull
  public static FragmentAdjustRecommendationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_adjust_recommendation_dialog, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentAdjustRecommendationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root immediately. With false, root only supplies
    // layout parameters and the caller adds getRoot() later.
    return ViewDataBinding.<FragmentAdjustRecommendationDialogBinding>inflateInternal(inflater, R.layout.fragment_adjust_recommendation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdjustRecommendationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_adjust_recommendation_dialog, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentAdjustRecommendationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container's layout parameters are applied and nothing is attached.
    return ViewDataBinding.<FragmentAdjustRecommendationDialogBinding>inflateInternal(inflater, R.layout.fragment_adjust_recommendation_dialog, null, false, component);
  }

  public static FragmentAdjustRecommendationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentAdjustRecommendationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_adjust_recommendation_dialog.
    return (FragmentAdjustRecommendationDialogBinding)bind(component, view, R.layout.fragment_adjust_recommendation_dialog);
  }
}
