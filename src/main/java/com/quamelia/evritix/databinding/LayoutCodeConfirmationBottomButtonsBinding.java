/*
 * Gives the code confirmation bottom buttons layout a typed binding with a
 * ResendConfirmationCodeButton and a validate Button. Static entry points either inflate the
 * layout or attach to an already inflated view. Overloads without a component argument add
 * DataBindingUtil's default component and forward to the overload that passes
 * R.layout.layout_code_confirmation_bottom_buttons, so all of them build the same layout. A
 * subclass locates both views and hands them to the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.ResendConfirmationCodeButton;

public abstract class LayoutCodeConfirmationBottomButtonsBinding extends ViewDataBinding {
  /**
   * Typed as the app's own ResendConfirmationCodeButton, so the view with this id in the layout
   * must be that class.
   */
  @NonNull
  public final ResendConfirmationCodeButton resendConfirmationLayout;

  @NonNull
  public final Button validateCode;

  protected LayoutCodeConfirmationBottomButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResendConfirmationCodeButton resendConfirmationLayout,
      Button validateCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resendConfirmationLayout = resendConfirmationLayout;
    this.validateCode = validateCode;
  }

  @NonNull
  public static LayoutCodeConfirmationBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the parent group and attach choice reach inflateInternal
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_code_confirmation_bottom_buttons, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutCodeConfirmationBottomButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCodeConfirmationBottomButtonsBinding>inflateInternal(inflater, R.layout.layout_code_confirmation_bottom_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCodeConfirmationBottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_code_confirmation_bottom_buttons, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutCodeConfirmationBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not yet in any view
    // group.
    return ViewDataBinding.<LayoutCodeConfirmationBottomButtonsBinding>inflateInternal(inflater, R.layout.layout_code_confirmation_bottom_buttons, null, false, component);
  }

  public static LayoutCodeConfirmationBottomButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static LayoutCodeConfirmationBottomButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for this layout id and casts it to this type.
    return (LayoutCodeConfirmationBottomButtonsBinding)bind(component, view, R.layout.layout_code_confirmation_bottom_buttons);
  }
}
