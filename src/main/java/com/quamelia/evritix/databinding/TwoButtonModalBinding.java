/*
 * Declares typed handles to a modal's title, description and two buttons, plus the static ways to
 * create or attach one. inflate overloads without a component fetch DataBindingUtil's default
 * component and call the overload that takes one. Those overloads hand R.layout.two_button_modal
 * to ViewDataBinding.inflateInternal. bind attaches to an already inflated view of this layout.
 * Subclasses set the four final fields once, from their mapped views.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

/**
 * Abstract: inflate and bind return a subclass, and callers rely only on the fields declared here.
 */
public abstract class TwoButtonModalBinding extends ViewDataBinding {
  @NonNull
  public final TextView twoButtonModalDescription;

  @NonNull
  public final Button twoButtonModalPrimary;

  @NonNull
  public final Button twoButtonModalSecondary;

  @NonNull
  public final TextView twoButtonModalTitle;

  /**
   * Assigns each view once, after the base constructor has recorded the root and local field
   * count.
   */
  protected TwoButtonModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView twoButtonModalDescription,
      Button twoButtonModalPrimary,
      Button twoButtonModalSecondary,
      TextView twoButtonModalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twoButtonModalDescription = twoButtonModalDescription;
    this.twoButtonModalPrimary = twoButtonModalPrimary;
    this.twoButtonModalSecondary = twoButtonModalSecondary;
    this.twoButtonModalTitle = twoButtonModalTitle;
  }

  /**
   * Fills in the default component; with attachToRoot true the new view is added to root.
   */
  @NonNull
  public static TwoButtonModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.two_button_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TwoButtonModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through inflateInternal and returns the binding typed as this class.
    return ViewDataBinding.<TwoButtonModalBinding>inflateInternal(inflater, R.layout.two_button_modal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, passing a null root and attachToRoot false.
   */
  @NonNull
  public static TwoButtonModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.two_button_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TwoButtonModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwoButtonModalBinding>inflateInternal(inflater, R.layout.two_button_modal, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static TwoButtonModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static TwoButtonModalBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for view using this layout id and casts it to this type.
    return (TwoButtonModalBinding)bind(component, view, R.layout.two_button_modal);
  }
}
