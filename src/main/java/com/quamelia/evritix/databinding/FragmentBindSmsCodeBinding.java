/*
 * Declares the binding type for the SMS-code binding screen. It holds a back ImageView, a confirm
 * Button, a PhoneNumInputView, and the binding of an included error bar layout. That last field is
 * an ErrorBarBinding rather than a view, so callers reach the error bar's views through it. The
 * inflate overloads produce the tree from R.layout.fragment_bind_sms_code via
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing tree. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.PhoneNumInputView;

public abstract class FragmentBindSmsCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ErrorBarBinding errorBarBindSmsCode;

  @NonNull
  public final PhoneNumInputView phoneNumInput;

  /**
   * _localFieldCount is 1 when the subclass calls this, because the included ErrorBarBinding is
   * registered as an observable.
   */
  protected FragmentBindSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      Button confirmButton,
      ErrorBarBinding errorBarBindSmsCode,
      PhoneNumInputView phoneNumInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirmButton = confirmButton;
    // The nested binding is stored as passed. Its lifecycle and rebinding are forwarded by the
    // subclass.
    this.errorBarBindSmsCode = errorBarBindSmsCode;
    this.phoneNumInput = phoneNumInput;
  }

  @NonNull
  public static FragmentBindSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the included error bar is built with the same
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bind_sms_code, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentBindSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, which pulls in the error_bar layout, and returns the
    // outer binding.
    return ViewDataBinding.<FragmentBindSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_bind_sms_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bind_sms_code, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentBindSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindSmsCodeBinding>inflateInternal(inflater, R.layout.fragment_bind_sms_code, null, false, component);
  }

  public static FragmentBindSmsCodeBinding bind(@NonNull View view) {
    // Works only on the root of a fragment_bind_sms_code tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentBindSmsCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class for this layout.
    return (FragmentBindSmsCodeBinding)bind(component, view, R.layout.fragment_bind_sms_code);
  }
}
