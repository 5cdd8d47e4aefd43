/*
 * Gives typed access to the three views of the activity_console_update layout: a cancel text view,
 * a fragment container and a title text view. Callers get an instance by inflating the layout
 * through an inflate overload or by wrapping an already inflated view with bind. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which hand ViewDataBinding the fixed layout id. The view fields are final and
 * set once in the constructor, so a subclass must have resolved every view before calling it.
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
import androidx.fragment.app.FragmentContainerView;

import com.quamelia.evritix.R;

@SuppressWarnings("unchecked")
public abstract class ActivityConsoleUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TextView otaTitle;

  /**
   * Subclasses pass the views they found in the inflated tree; _localFieldCount goes to
   * ViewDataBinding unchanged and is the number of observed fields the subclass tracks.
   */
  protected ActivityConsoleUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, FragmentContainerView container, TextView otaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.container = container;
    this.otaTitle = otaTitle;
  }

  @NonNull
  public static ActivityConsoleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsoleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root may still supply layout parameters, but the inflated tree is
    // not added to it.
    return ViewDataBinding.<ActivityConsoleUpdateBinding>inflateInternal(inflater, R.layout.activity_console_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsoleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsoleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached tree, so the caller must add the root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityConsoleUpdateBinding>inflateInternal(inflater, R.layout.activity_console_update, null, false, component);
  }

  @NonNull
  public static ActivityConsoleUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsoleUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an activity_console_update
    // layout.
    return (ActivityConsoleUpdateBinding)bind(component, view, R.layout.activity_console_update);
  }
}
