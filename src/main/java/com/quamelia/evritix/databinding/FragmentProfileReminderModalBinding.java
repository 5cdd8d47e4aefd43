/*
 * Exposes the primary and secondary buttons of the fragment_profile_reminder_modal layout,
 * together with static factories that inflate the layout or attach to an inflated view. The
 * inflate overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward
 * to the overloads that take one. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_profile_reminder_modal, so the returned object is whatever binding class the
 * library registers for that layout.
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

public abstract class FragmentProfileReminderModalBinding extends ViewDataBinding {
  @NonNull
  public final Button modalPrimary;

  @NonNull
  public final Button modalSecondary;

  /**
   * The two button references are final, so a subclass must find both views before calling this
   * constructor.
   */
  protected FragmentProfileReminderModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button modalPrimary,
      Button modalSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modalPrimary = modalPrimary;
    this.modalSecondary = modalSecondary;
  }

  @NonNull
  public static FragmentProfileReminderModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; when it is false, root supplies only the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_reminder_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileReminderModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic type argument only steers the return type; the object that comes back is the
    // layout's registered binding class.
    return ViewDataBinding.<FragmentProfileReminderModalBinding>inflateInternal(inflater, R.layout.fragment_profile_reminder_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileReminderModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_reminder_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileReminderModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentProfileReminderModalBinding>inflateInternal(inflater, R.layout.fragment_profile_reminder_modal, null, false, component);
  }

  public static FragmentProfileReminderModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentProfileReminderModalBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if view belongs to a layout whose binding is of a different class.
    return (FragmentProfileReminderModalBinding)bind(component, view, R.layout.fragment_profile_reminder_modal);
  }
}
