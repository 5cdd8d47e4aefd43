/*
 * Exposes the views of the fragment_screen_lock_code_dialog layout: a nested ErrorBarBinding for
 * the included error bar, an AnimatedTextChangeTextView for info text, an InputCodeEditText for
 * code entry and a TextView for the random code. The static factories inflate that layout or wrap
 * an existing root, and they always call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_screen_lock_code_dialog. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Unlike a plain view field, errorBar is itself a binding,
 * so its root view is reached through it rather than directly.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.InputCodeEditText;
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.AnimatedTextChangeTextView;

public abstract class FragmentScreenLockCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ErrorBarBinding errorBar;

  @NonNull
  public final AnimatedTextChangeTextView infoText;

  @NonNull
  public final InputCodeEditText inputCode;

  @NonNull
  public final TextView randomCode;

  /**
   * _localFieldCount counts observed local fields; the concrete subclass passes 1, because the
   * nested errorBar binding is observed as field 0.
   */
  protected FragmentScreenLockCodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorBarBinding errorBar,
      AnimatedTextChangeTextView infoText,
      InputCodeEditText inputCode,
      TextView randomCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorBar = errorBar;
    this.infoText = infoText;
    this.inputCode = inputCode;
    this.randomCode = randomCode;
  }

  @NonNull
  public static FragmentScreenLockCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so the layout id is named once, inside inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_screen_lock_code_dialog, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentScreenLockCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout, including its error_bar include, and returns the binding
    // registered for the root.
    return ViewDataBinding.<FragmentScreenLockCodeDialogBinding>inflateInternal(inflater, R.layout.fragment_screen_lock_code_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenLockCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_screen_lock_code_dialog, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentScreenLockCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so layout parameters stay unset until the
    // caller adds the view.
    return ViewDataBinding.<FragmentScreenLockCodeDialogBinding>inflateInternal(inflater, R.layout.fragment_screen_lock_code_dialog, null, false, component);
  }

  public static FragmentScreenLockCodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentScreenLockCodeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a root inflated from fragment_screen_lock_code_dialog.
    return (FragmentScreenLockCodeDialogBinding)bind(component, view, R.layout.fragment_screen_lock_code_dialog);
  }
}
