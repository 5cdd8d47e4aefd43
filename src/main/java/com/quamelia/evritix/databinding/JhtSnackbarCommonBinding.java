/*
 * Exposes the common snackbar layout as a typed binding with a prompt icon, an action view and a
 * message text. Static methods either inflate it or attach to an existing view. Every overload
 * lacking a component passes DataBindingUtil's default component on to its counterpart, which
 * inflates or binds with R.layout.jht_snackbar_common. A subclass locates the three views and
 * supplies them to the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class JhtSnackbarCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPromptIcon;

  /**
   * Typed as a plain View rather than a TextView, so callers reach only View methods such as
   * visibility and click listeners unless they cast.
   */
  @NonNull
  public final View tvAction;

  @NonNull
  public final TextView tvMessage;

  protected JhtSnackbarCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPromptIcon,
      View tvAction,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPromptIcon = ivPromptIcon;
    this.tvAction = tvAction;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static JhtSnackbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged; only the component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.jht_snackbar_common, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static JhtSnackbarCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JhtSnackbarCommonBinding>inflateInternal(inflater, R.layout.jht_snackbar_common, root, attachToRoot, component);
  }

  @NonNull
  public static JhtSnackbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.jht_snackbar_common, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static JhtSnackbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view group.
    return ViewDataBinding.<JhtSnackbarCommonBinding>inflateInternal(inflater, R.layout.jht_snackbar_common, null, false, component);
  }

  public static JhtSnackbarCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static JhtSnackbarCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (JhtSnackbarCommonBinding)bind(component, view, R.layout.jht_snackbar_common);
  }
}
