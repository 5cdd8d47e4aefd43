/*
 * Gives typed access to three views of the fragment_screen_lock_dialog layout, plus static
 * factories that inflate that layout or bind to a view already inflated from it. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * component-taking twin, which passes the layout id to ViewDataBinding. The instance returned is a
 * subclass that hands the located views to the protected constructor, so the public fields are
 * assigned once and stay fixed.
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

public abstract class FragmentScreenLockDialogBinding extends ViewDataBinding {
  @NonNull
  public final View ScreenLockModalFragment;

  @NonNull
  public final Button btnAccept;

  /**
   * Typed as TextView rather than Button, so Button-only methods need a cast.
   */
  @NonNull
  public final TextView btnDismiss;

  /**
   * The local field count tells the base class how many observable fields it may watch; the three
   * views must arrive in the order the fields are declared.
   */
  protected FragmentScreenLockDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ScreenLockModalFragment,
      Button btnAccept,
      TextView btnDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ScreenLockModalFragment = ScreenLockModalFragment;
    this.btnAccept = btnAccept;
    this.btnDismiss = btnDismiss;
  }

  /**
   * With attachToRoot true the new layout is added to root; otherwise a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentScreenLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_screen_lock_dialog, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentScreenLockDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenLockDialogBinding>inflateInternal(inflater, R.layout.fragment_screen_lock_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_screen_lock_dialog, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentScreenLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenLockDialogBinding>inflateInternal(inflater, R.layout.fragment_screen_lock_dialog, null, false, component);
  }

  public static FragmentScreenLockDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentScreenLockDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_screen_lock_dialog layout.
    return (FragmentScreenLockDialogBinding)bind(component, view, R.layout.fragment_screen_lock_dialog);
  }
}
