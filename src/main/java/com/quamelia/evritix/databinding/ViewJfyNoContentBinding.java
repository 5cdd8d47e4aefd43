/*
 * Declares the binding for the view_jfy_no_content layout, with two TextViews:
 * workoutsNoContentTitle and workoutsNoContentSubtitle. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those pass the
 * layout id to ViewDataBinding, which either inflates the layout or binds an existing view and
 * returns the concrete binding as this type.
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

public abstract class ViewJfyNoContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView workoutsNoContentSubtitle;

  @NonNull
  public final TextView workoutsNoContentTitle;

  /**
   * The subtitle comes before the title in the parameter list, so subclasses must pass them in
   * that order.
   */
  protected ViewJfyNoContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView workoutsNoContentSubtitle,
      TextView workoutsNoContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workoutsNoContentSubtitle = workoutsNoContentSubtitle;
    this.workoutsNoContentTitle = workoutsNoContentTitle;
  }

  @NonNull
  public static ViewJfyNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout
    // parameters and leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_jfy_no_content, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewJfyNoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJfyNoContentBinding>inflateInternal(inflater, R.layout.view_jfy_no_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJfyNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_jfy_no_content, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewJfyNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ViewJfyNoContentBinding>inflateInternal(inflater, R.layout.view_jfy_no_content, null, false, component);
  }

  public static ViewJfyNoContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ViewJfyNoContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the cast narrows the
    // result to this type.
    return (ViewJfyNoContentBinding)bind(component, view, R.layout.view_jfy_no_content);
  }
}
