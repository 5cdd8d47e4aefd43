/*
 * Holds typed references to nine views of the fragment_send_app_data layout (two Buttons, six
 * CompoundButtons and one TextView) and offers static factories that inflate that layout or bind
 * to a view already inflated from it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions, which pass
 * the layout id to ViewDataBinding. A subclass hands the located views to the protected
 * constructor, so the fields are assigned once.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentSendAppDataBinding extends ViewDataBinding {
  @NonNull
  public final Button close;

  /**
   * The collect fields and dumpLogs are typed as CompoundButton, so any checkable widget in the
   * layout fits and their state is read through isChecked rather than a Switch or CheckBox API.
   */
  @NonNull
  public final CompoundButton collectInternalFiles;

  @NonNull
  public final CompoundButton collectPreferences;

  @NonNull
  public final CompoundButton collectRealmData;

  @NonNull
  public final CompoundButton collectViFiles;

  @NonNull
  public final CompoundButton collectWorkoutAnalytics;

  @NonNull
  public final CompoundButton dumpLogs;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView statusText;

  /**
   * The nine views are assigned by position, so each argument must sit in the slot of its
   * same-named field; most share the CompoundButton type, and a swap among them still compiles.
   */
  protected FragmentSendAppDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close,
      CompoundButton collectInternalFiles,
      CompoundButton collectPreferences,
      CompoundButton collectRealmData,
      CompoundButton collectViFiles,
      CompoundButton collectWorkoutAnalytics,
      CompoundButton dumpLogs,
      Button sendButton,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.collectInternalFiles = collectInternalFiles;
    this.collectPreferences = collectPreferences;
    this.collectRealmData = collectRealmData;
    this.collectViFiles = collectViFiles;
    this.collectWorkoutAnalytics = collectWorkoutAnalytics;
    this.dumpLogs = dumpLogs;
    this.sendButton = sendButton;
    this.statusText = statusText;
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSendAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_send_app_data, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSendAppDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendAppDataBinding>inflateInternal(inflater, R.layout.fragment_send_app_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentSendAppDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_send_app_data, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentSendAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendAppDataBinding>inflateInternal(inflater, R.layout.fragment_send_app_data, null, false, component);
  }

  public static FragmentSendAppDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentSendAppDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_send_app_data layout.
    return (FragmentSendAppDataBinding)bind(component, view, R.layout.fragment_send_app_data);
  }
}
