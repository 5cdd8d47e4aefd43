/*
 * Gives typed access to R.layout.fragment_headphone_forget and its two buttons, btnAccept and
 * btnDismiss. inflate builds the tree and binding, and bind wraps an existing tree. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and call the ones that
 * take it, which reach ViewDataBinding.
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

public abstract class FragmentHeadphoneForgetBinding extends ViewDataBinding {
  /**
   * Both button fields are final and set once by the constructor from the mapped views.
   */
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDismiss;

  /**
   * btnAccept comes from slot 1 and btnDismiss from slot 2, so the argument order must follow that
   * mapping.
   */
  protected FragmentHeadphoneForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept,
      Button btnDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDismiss = btnDismiss;
  }

  @NonNull
  public static FragmentHeadphoneForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and attachToRoot true also adds the new tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_headphone_forget, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentHeadphoneForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeadphoneForgetBinding>inflateInternal(inflater, R.layout.fragment_headphone_forget, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadphoneForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the overload that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_headphone_forget, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentHeadphoneForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHeadphoneForgetBinding>inflateInternal(inflater, R.layout.fragment_headphone_forget, null, false, component);
  }

  public static FragmentHeadphoneForgetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, so the two button fields point into that
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentHeadphoneForgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHeadphoneForgetBinding)bind(component, view, R.layout.fragment_headphone_forget);
  }
}
