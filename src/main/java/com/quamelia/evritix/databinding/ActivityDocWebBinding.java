/*
 * Abstract binding for the activity_doc_web layout. It exposes a close button, a WebView and a
 * container layout, with no bindable variables. Every inflate and bind factory resolves to
 * ViewDataBinding with the activity_doc_web layout id, and the two-argument forms fill in the
 * default DataBindingUtil component.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ActivityDocWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final WebView docWebView;

  @NonNull
  public final RelativeLayout halContainer;

  /**
   * The three views are stored once in final fields; the layout has no variables to hold.
   */
  protected ActivityDocWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, WebView docWebView, RelativeLayout halContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.docWebView = docWebView;
    this.halContainer = halContainer;
  }

  /**
   * Passing attachToRoot as true adds the inflated root to the given parent.
   */
  @NonNull
  public static ActivityDocWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocWebBinding>inflateInternal(inflater, R.layout.activity_doc_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy.
   */
  @NonNull
  @Deprecated
  public static ActivityDocWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDocWebBinding>inflateInternal(inflater, R.layout.activity_doc_web, null, false, component);
  }

  /**
   * The view should be the root of this layout, since the lookup uses this layout's id.
   */
  public static ActivityDocWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDocWebBinding)bind(component, view, R.layout.activity_doc_web);
  }
}
