/*
 * Holds typed references to the views of the fragment_change_sms_code layout, and offers static
 * factories that build them either by inflating that layout or by attaching to a view already
 * inflated from it. Each factory without a component argument forwards to its twin with
 * DataBindingUtil.getDefaultComponent(). The twins hand the layout id to ViewDataBinding, which
 * creates the concrete binding and fills the constructor's fields. The class is abstract, so
 * callers receive a subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.PhoneNumInputView;

public abstract class FragmentChangeSmsCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changeSmsCodeSubTitle;

  @NonNull
  public final TextView changeSmsCodeTitle;

  @NonNull
  public final Button confirmButton;

  /**
   * Unlike the other fields this is a nested binding for an included layout, not a view, so the
   * views inside that layout are reached through it.
   */
  @NonNull
  public final ErrorBarBinding errorBarChangeSmsCode;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final PhoneNumInputView phoneNumInput;

  /**
   * Only a concrete subclass calls this, after it has located every view; _localFieldCount tells
   * the base class how many observable fields that subclass tracks.
   */
  protected FragmentChangeSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView changeSmsCodeSubTitle,
      TextView changeSmsCodeTitle,
      Button confirmButton,
      ErrorBarBinding errorBarChangeSmsCode,
      ConstraintLayout outerLayout,
      PhoneNumInputView phoneNumInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.changeSmsCodeSubTitle = changeSmsCodeSubTitle;
    this.changeSmsCodeTitle = changeSmsCodeTitle;
    this.confirmButton = confirmButton;
    this.errorBarChangeSmsCode = errorBarChangeSmsCode;
    this.outerLayout = outerLayout;
    this.phoneNumInput = phoneNumInput;
  }

  @NonNull
  public static FragmentChangeSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_change_sms_code, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentChangeSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_change_sms_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentChangeSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_change_sms_code, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentChangeSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_change_sms_code, null, false, component);
  }

  public static FragmentChangeSmsCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentChangeSmsCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_change_sms_code, the layout
    // id passed here.
    return (FragmentChangeSmsCodeBinding)bind(component, view, R.layout.fragment_change_sms_code);
  }
}
