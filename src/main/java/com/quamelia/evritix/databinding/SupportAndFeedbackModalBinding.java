/*
 * Gives typed access to the support_and_feedback_modal layout, exposing only its close image.
 * Callers inflate the layout with an inflate overload, or attach to a view that is already
 * inflated with bind. Every overload that takes no component uses
 * DataBindingUtil.getDefaultComponent() and forwards to its counterpart that takes one.
 * ViewDataBinding resolves the concrete subclass for the layout id, and the result is returned as
 * this type.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class SupportAndFeedbackModalBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor. The view behind it has the close_button id, as the
   * subclass's id table shows.
   */
  @NonNull
  public final ImageView closeButton;

  protected SupportAndFeedbackModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  @NonNull
  public static SupportAndFeedbackModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.support_and_feedback_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static SupportAndFeedbackModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SupportAndFeedbackModalBinding>inflateInternal(inflater, R.layout.support_and_feedback_modal, root, attachToRoot, component);
  }

  @NonNull
  public static SupportAndFeedbackModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.support_and_feedback_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static SupportAndFeedbackModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SupportAndFeedbackModalBinding>inflateInternal(inflater, R.layout.support_and_feedback_modal, null, false, component);
  }

  /**
   * Wraps an existing view inflated from support_and_feedback_modal. The cast in the two-argument
   * overload assumes that the lookup keyed by that layout id yields this type.
   */
  public static SupportAndFeedbackModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static SupportAndFeedbackModalBinding bind(@NonNull View view, @Nullable Object component) {
    return (SupportAndFeedbackModalBinding)bind(component, view, R.layout.support_and_feedback_modal);
  }
}
