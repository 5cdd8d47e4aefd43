/*
 * Declares typed handles to the five views of a modal holding a text field, a title, a description
 * and two buttons, along with the static ways to obtain one. The inflate overloads without a
 * component supply DataBindingUtil's default component and delegate. The ones with a component
 * pass R.layout.two_button_form_modal to ViewDataBinding.inflateInternal. bind follows the same
 * pattern for a view that is already inflated. Subclasses fill the five final fields once, in the
 * constructor, from the views they mapped.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

/**
 * Abstract: callers get a subclass instance from inflate or bind and use only the public fields
 * declared here.
 */
public abstract class TwoButtonFormModalBinding extends ViewDataBinding {
  @NonNull
  public final EditText formFieldEditText;

  @NonNull
  public final TextView twoButtonModalDescription;

  @NonNull
  public final Button twoButtonModalPrimary;

  @NonNull
  public final Button twoButtonModalSecondary;

  @NonNull
  public final TextView twoButtonModalTitle;

  /**
   * Fields are assigned only here, after the base constructor has stored the component, root and
   * local field count. The subclasses shown pass 0 for the count.
   */
  protected TwoButtonFormModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText formFieldEditText,
      TextView twoButtonModalDescription,
      Button twoButtonModalPrimary,
      Button twoButtonModalSecondary,
      TextView twoButtonModalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formFieldEditText = formFieldEditText;
    this.twoButtonModalDescription = twoButtonModalDescription;
    this.twoButtonModalPrimary = twoButtonModalPrimary;
    this.twoButtonModalSecondary = twoButtonModalSecondary;
    this.twoButtonModalTitle = twoButtonModalTitle;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static TwoButtonFormModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.two_button_form_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TwoButtonFormModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding typed as this class.
    return ViewDataBinding.<TwoButtonFormModalBinding>inflateInternal(inflater, R.layout.two_button_form_modal, root, attachToRoot, component);
  }

  /**
   * No parent is given, so root is null and attachToRoot is false.
   */
  @NonNull
  public static TwoButtonFormModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.two_button_form_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TwoButtonFormModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TwoButtonFormModalBinding>inflateInternal(inflater, R.layout.two_button_form_modal, null, false, component);
  }

  /**
   * For a view already inflated from this layout; delegates with the default component.
   */
  public static TwoButtonFormModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static TwoButtonFormModalBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for view against this layout id and casts it to this type.
    return (TwoButtonFormModalBinding)bind(component, view, R.layout.two_button_form_modal);
  }
}
