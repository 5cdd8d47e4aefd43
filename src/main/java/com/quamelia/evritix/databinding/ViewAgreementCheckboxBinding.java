/*
 * Abstract binding for view_agreement_checkbox. It exposes a ConstraintLayout, a CheckBox and a
 * TextView as non-null final fields, which the protected constructor assigns from views a subclass
 * supplies. The static methods are the ways to get one. inflate and bind without a component take
 * DataBindingUtil's default component and call the deprecated overloads. Those pass
 * R.layout.view_agreement_checkbox to ViewDataBinding's inflateInternal or bind.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ViewAgreementCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView message;

  protected ViewAgreementCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout agreementLayout,
      CheckBox checkbox,
      TextView message) {
    // The superclass builds its observed-field table from _localFieldCount before the fields below
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLayout = agreementLayout;
    this.checkbox = checkbox;
    this.message = message;
  }

  @NonNull
  public static ViewAgreementCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_agreement_checkbox, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewAgreementCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view becomes a child of root. With it false, root
    // serves only to build layout parameters.
    return ViewDataBinding.<ViewAgreementCheckboxBinding>inflateInternal(inflater, R.layout.view_agreement_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAgreementCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_agreement_checkbox, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewAgreementCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the caller must attach the returned root view before it appears
    // on screen.
    return ViewDataBinding.<ViewAgreementCheckboxBinding>inflateInternal(inflater, R.layout.view_agreement_checkbox, null, false, component);
  }

  public static ViewAgreementCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ViewAgreementCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from view_agreement_checkbox, because the
    // result is cast to this type.
    return (ViewAgreementCheckboxBinding)bind(component, view, R.layout.view_agreement_checkbox);
  }
}
