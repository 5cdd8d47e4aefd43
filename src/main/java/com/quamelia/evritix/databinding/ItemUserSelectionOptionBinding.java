/*
 * Gives the user selection option layout a typed binding with its initials and title text views.
 * Static entry points either inflate the layout or wrap an already inflated view. Overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * variant that names R.layout.item_user_selection_option, so every path ends in the same layout.
 * The subclass finds the views and hands them to the protected constructor.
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

public abstract class ItemUserSelectionOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView initials;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this, after locating both views; the references are final, so they stay
   * fixed for the binding's life.
   */
  protected ItemUserSelectionOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView initials,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initials = initials;
    this.title = title;
  }

  @NonNull
  public static ItemUserSelectionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_user_selection_option, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemUserSelectionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserSelectionOptionBinding>inflateInternal(inflater, R.layout.item_user_selection_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserSelectionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root is detached until the caller
    // adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_user_selection_option, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ItemUserSelectionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserSelectionOptionBinding>inflateInternal(inflater, R.layout.item_user_selection_option, null, false, component);
  }

  public static ItemUserSelectionOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ItemUserSelectionOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id and narrows the base result to this type.
    return (ItemUserSelectionOptionBinding)bind(component, view, R.layout.item_user_selection_option);
  }
}
