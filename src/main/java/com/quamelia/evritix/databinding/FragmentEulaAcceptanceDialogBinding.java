/*
 * Gives typed access to R.layout.fragment_eula_acceptance_dialog. The inflate overloads create the
 * view tree and its binding, and the bind overloads wrap a tree that already exists. Both hand
 * back the description text view and the binding of the included button layout. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() on to the ones that take it,
 * which call ViewDataBinding.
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

public abstract class FragmentEulaAcceptanceDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * Holds a child binding rather than a view, and the child's own views are reached through it.
   * The concrete subclass forwards invalidation, pending checks, the lifecycle owner and rebinds
   * to it.
   */
  @NonNull
  public final LayoutEulaButtonsBinding eulaButtonsLayout;

  /**
   * The concrete subclass takes these arguments from its mapped bindings array, and they are
   * stored as-is in the final fields.
   */
  protected FragmentEulaAcceptanceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      LayoutEulaButtonsBinding eulaButtonsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.eulaButtonsLayout = eulaButtonsLayout;
  }

  @NonNull
  public static FragmentEulaAcceptanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_eula_acceptance_dialog, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentEulaAcceptanceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEulaAcceptanceDialogBinding>inflateInternal(inflater, R.layout.fragment_eula_acceptance_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEulaAcceptanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the tree gets default layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_eula_acceptance_dialog, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentEulaAcceptanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEulaAcceptanceDialogBinding>inflateInternal(inflater, R.layout.fragment_eula_acceptance_dialog, null, false, component);
  }

  public static FragmentEulaAcceptanceDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentEulaAcceptanceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEulaAcceptanceDialogBinding)bind(component, view, R.layout.fragment_eula_acceptance_dialog);
  }
}
