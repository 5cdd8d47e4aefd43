/*
 * Exposes the one identified view of the console update download layout and offers static
 * factories that inflate the layout or attach to a view already built from it. Every factory ends
 * in the base class's inflateInternal or bind with this layout's id. The concrete binding built
 * there passes the located view to the protected constructor. Overloads without a component use
 * the default binding component.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentConsoleUpdateDownloadBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View updateDownloadStayClose;

  protected FragmentConsoleUpdateDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View updateDownloadStayClose) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here, and the final field keeps this reference for the binding's lifetime.
    this.updateDownloadStayClose = updateDownloadStayClose;
  }

  @NonNull
  public static FragmentConsoleUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_console_update_download, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentConsoleUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsoleUpdateDownloadBinding>inflateInternal(inflater, R.layout.fragment_console_update_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsoleUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_console_update_download, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentConsoleUpdateDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view with no parent layout
    // parameters applied.
    return ViewDataBinding.<FragmentConsoleUpdateDownloadBinding>inflateInternal(inflater, R.layout.fragment_console_update_download, null, false, component);
  }

  public static FragmentConsoleUpdateDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentConsoleUpdateDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConsoleUpdateDownloadBinding)bind(component, view, R.layout.fragment_console_update_download);
  }
}
