/*
 * Holds typed references to the views of the fragment_phone_binding layout and creates this
 * binding by inflating the layout or by binding a view that was already inflated. The six final
 * fields are set once by the constructor, which a subclass calls after it has found the views.
 * errorBar is the binding of an included layout, not a plain view. The overloads without a
 * component fetch the default component and pass it to the overload that takes one, and that
 * overload hands the layout id to ViewDataBinding.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.PhoneNumInputView;

public abstract class FragmentPhoneBindingBinding extends ViewDataBinding {
  @NonNull
  public final ErrorBarBinding errorBar;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final RelativeLayout halContainer;

  @NonNull
  public final FrameLayout phoneBindingContainer;

  @NonNull
  public final PhoneNumInputView phoneNumber;

  @NonNull
  public final Button skip;

  /**
   * _localFieldCount is the number of observed slots the subclass keeps, and ViewDataBinding sizes
   * its listener table from it.
   */
  protected FragmentPhoneBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorBarBinding errorBar,
      Button getCodeButton,
      RelativeLayout halContainer,
      FrameLayout phoneBindingContainer,
      PhoneNumInputView phoneNumber,
      Button skip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBar = errorBar;
    this.getCodeButton = getCodeButton;
    this.halContainer = halContainer;
    this.phoneBindingContainer = phoneBindingContainer;
    this.phoneNumber = phoneNumber;
    this.skip = skip;
  }

  @NonNull
  public static FragmentPhoneBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless a default was installed through DataBindingUtil, and
    // the component overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_phone_binding, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the inflated view is
    // returned without being added to root.
    return ViewDataBinding.<FragmentPhoneBindingBinding>inflateInternal(inflater, R.layout.fragment_phone_binding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_phone_binding, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentPhoneBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root has no parent layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.<FragmentPhoneBindingBinding>inflateInternal(inflater, R.layout.fragment_phone_binding, null, false, component);
  }

  public static FragmentPhoneBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentPhoneBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_phone_binding layout. The result is cast to this
    // type.
    return (FragmentPhoneBindingBinding)bind(component, view, R.layout.fragment_phone_binding);
  }
}
