/*
 * Declares the binding type for the SMS-confirm screen. It exposes a back ImageView, a subtitle
 * TextView, confirm and resend Buttons, and two bindings of included layouts: an ErrorBarBinding
 * and a FormFieldBinding for the SMS code. Those two are bindings, not views, so their inner views
 * are reached through them. The inflate overloads create the tree from
 * R.layout.fragment_bind_sms_confirm through ViewDataBinding.inflateInternal. The bind overloads
 * attach to an existing tree. The component defaults to DataBindingUtil.getDefaultComponent() when
 * none is given.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentBindSmsConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bindSmsConfirmSubTitle;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ErrorBarBinding errorBarBindSmsConfirm;

  @NonNull
  public final Button resendSmsButton;

  @NonNull
  public final FormFieldBinding smsCode;

  /**
   * The subclass passes 2 as _localFieldCount, one for each included binding it observes.
   */
  protected FragmentBindSmsConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView bindSmsConfirmSubTitle,
      Button confirmButton,
      ErrorBarBinding errorBarBindSmsConfirm,
      Button resendSmsButton,
      FormFieldBinding smsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bindSmsConfirmSubTitle = bindSmsConfirmSubTitle;
    this.confirmButton = confirmButton;
    // Both nested bindings are stored here. The subclass forwards invalidation, lifecycle and
    // pending checks to them.
    this.errorBarBindSmsConfirm = errorBarBindSmsConfirm;
    this.resendSmsButton = resendSmsButton;
    this.smsCode = smsCode;
  }

  @NonNull
  public static FragmentBindSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the included layouts are built with the same one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bind_sms_confirm, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentBindSmsConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The included error_bar and form_field layouts are inflated as part of this layout, and their
    // bindings are filled into the fields above.
    return ViewDataBinding.<FragmentBindSmsConfirmBinding>inflateInternal(inflater, R.layout.fragment_bind_sms_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindSmsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bind_sms_confirm, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentBindSmsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the caller places the returned root.
    return ViewDataBinding.<FragmentBindSmsConfirmBinding>inflateInternal(inflater, R.layout.fragment_bind_sms_confirm, null, false, component);
  }

  public static FragmentBindSmsConfirmBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_bind_sms_confirm tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentBindSmsConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, which the cast then narrows to this type.
    return (FragmentBindSmsConfirmBinding)bind(component, view, R.layout.fragment_bind_sms_confirm);
  }
}
