/*
 * Wraps the console update warning layout, whose only identified view is a next button, and
 * provides static factories that inflate that layout or attach to an existing view of it. All
 * paths reach the base class's inflateInternal or bind with this layout's id. The concrete binding
 * then passes the located button to the protected constructor. Overloads lacking a component
 * supply the default one.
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

public abstract class FragmentConsoleUpdateWarningBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  /**
   * The button is stored once in a final field, so it always refers to the view located at
   * construction.
   */
  protected FragmentConsoleUpdateWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
  }

  @NonNull
  public static FragmentConsoleUpdateWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Given a parent and attachToRoot true, the new view is added to that parent. With false, the
    // view only takes the parent's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_console_update_warning, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentConsoleUpdateWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsoleUpdateWarningBinding>inflateInternal(inflater, R.layout.fragment_console_update_warning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsoleUpdateWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_console_update_warning, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentConsoleUpdateWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsoleUpdateWarningBinding>inflateInternal(inflater, R.layout.fragment_console_update_warning, null, false, component);
  }

  public static FragmentConsoleUpdateWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentConsoleUpdateWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id drives which concrete binding is built, and the cast assumes it extends this
    // class.
    return (FragmentConsoleUpdateWarningBinding)bind(component, view, R.layout.fragment_console_update_warning);
  }
}
