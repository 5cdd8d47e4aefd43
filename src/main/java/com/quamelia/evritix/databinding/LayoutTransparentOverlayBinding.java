/*
 * Wraps the transparent overlay layout, whose single bound view is exposed as a plain View field.
 * Static factories either inflate layout_transparent_overlay or bind an existing view of it.
 * Overloads lacking a component supply DataBindingUtil's default one and forward to the overload
 * that takes it. The protected constructor takes the already found view from a concrete subclass.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class LayoutTransparentOverlayBinding extends ViewDataBinding {
  /**
   * Typed as View, so callers reach only View methods on it unless they cast.
   */
  @NonNull
  public final View transparentOverlayFl;

  protected LayoutTransparentOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View transparentOverlayFl) {
    // Hands the root and observed-field count to ViewDataBinding before the overlay view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.transparentOverlayFl = transparentOverlayFl;
  }

  @NonNull
  public static LayoutTransparentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view stays detached; with
    // true it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_transparent_overlay, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutTransparentOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the component argument changes how bindings are built, not which
    // layout is inflated.
    return ViewDataBinding.<LayoutTransparentOverlayBinding>inflateInternal(inflater, R.layout.layout_transparent_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTransparentOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent layout params
    // yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_transparent_overlay, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutTransparentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTransparentOverlayBinding>inflateInternal(inflater, R.layout.layout_transparent_overlay, null, false, component);
  }

  public static LayoutTransparentOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static LayoutTransparentOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the views already under the given view; the cast expects that view to come from
    // layout_transparent_overlay.
    return (LayoutTransparentOverlayBinding)bind(component, view, R.layout.layout_transparent_overlay);
  }
}
