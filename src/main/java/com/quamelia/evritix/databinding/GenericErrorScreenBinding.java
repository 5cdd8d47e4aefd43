/*
 * Exposes the three text views of the generic error screen layout, plus static helpers that
 * inflate or bind it. The overloads that take no component use the default data binding component.
 * They pass this layout's id to the library, which builds the concrete subclass that supplies the
 * views through the protected constructor.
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

public abstract class GenericErrorScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorCode;

  @NonNull
  public final TextView genericErrorDescription;

  @NonNull
  public final TextView tryAgainButton;

  /**
   * The subclass passes its observed-field count and the three views, which are stored in the
   * order given.
   */
  protected GenericErrorScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorCode, TextView genericErrorDescription, TextView tryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCode = errorCode;
    this.genericErrorDescription = genericErrorDescription;
    this.tryAgainButton = tryAgainButton;
  }

  @NonNull
  public static GenericErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters; if it is true, the view is
    // also added to root.
    return ViewDataBinding.<GenericErrorScreenBinding>inflateInternal(inflater, R.layout.generic_error_screen, root, attachToRoot, component);
  }

  @NonNull
  public static GenericErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenericErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the root gets no container layout parameters.
    return ViewDataBinding.<GenericErrorScreenBinding>inflateInternal(inflater, R.layout.generic_error_screen, null, false, component);
  }

  public static GenericErrorScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenericErrorScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds; the result is cast to this base
    // type.
    return (GenericErrorScreenBinding)bind(component, view, R.layout.generic_error_screen);
  }
}
