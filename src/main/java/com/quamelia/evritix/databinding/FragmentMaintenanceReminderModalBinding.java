/*
 * Exposes the primary button of the maintenance-reminder modal layout as the only field of an
 * abstract binding. The static inflate overloads inflate fragment_maintenance_reminder_modal and
 * return a concrete binding, while the bind overloads wrap an already inflated view. Overloads
 * without a component pass the default data-binding component to the overload that takes one.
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

public abstract class FragmentMaintenanceReminderModalBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryBtn;

  /**
   * The concrete subclass finds the button by id and passes it here with its observed-field count.
   */
  protected FragmentMaintenanceReminderModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryBtn = primaryBtn;
  }

  @NonNull
  public static FragmentMaintenanceReminderModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance_reminder_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMaintenanceReminderModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates the modal layout and selects the concrete binding class for it.
    return ViewDataBinding.<FragmentMaintenanceReminderModalBinding>inflateInternal(inflater, R.layout.fragment_maintenance_reminder_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMaintenanceReminderModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_maintenance_reminder_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMaintenanceReminderModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return ViewDataBinding.<FragmentMaintenanceReminderModalBinding>inflateInternal(inflater, R.layout.fragment_maintenance_reminder_modal, null, false, component);
  }

  public static FragmentMaintenanceReminderModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentMaintenanceReminderModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from the maintenance-reminder modal layout.
    return (FragmentMaintenanceReminderModalBinding)bind(component, view, R.layout.fragment_maintenance_reminder_modal);
  }
}
