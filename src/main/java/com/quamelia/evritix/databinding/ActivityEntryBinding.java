/*
 * Holds the single typed view of the activity_entry layout, a FragmentContainerView named
 * contentContainer, along with the static factories that produce this binding. Overloads without a
 * component fill in DataBindingUtil's default component. The others pass R.layout.activity_entry
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quamelia.evritix.R;

public abstract class ActivityEntryBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView contentContainer;

  /**
   * The subclass passes the container from its mapped view array, and the final field is never
   * reassigned afterwards.
   */
  protected ActivityEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component. Whether the view is attached to root is still decided by
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_entry, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEntryBinding>inflateInternal(inflater, R.layout.activity_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) becomes inflateInternal(inflater, R.layout.activity_entry, null,
    // false, defaultComponent), which returns a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_entry, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEntryBinding>inflateInternal(inflater, R.layout.activity_entry, null, false, component);
  }

  public static ActivityEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for this layout id is an ActivityEntryBinding.
    return (ActivityEntryBinding)bind(component, view, R.layout.activity_entry);
  }
}
