/*
 * Typed holder for the activity_web_view layout: a back TextView, a WebView and a FrameLayout,
 * each fixed at construction. Static inflate and bind factories resolve DataBindingUtil's default
 * component and pass it to deprecated overloads that call ViewDataBinding. The returned object is
 * a concrete subclass typed as this class.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor; the NonNull marking documents intent and does not check
   * anything.
   */
  @NonNull
  public final TextView backBtnTv;

  @NonNull
  public final WebView contentWv;

  @NonNull
  public final FrameLayout webviewNoConnectionContainer;

  /**
   * Arguments must follow field order, back TextView, WebView, FrameLayout, because a subclass
   * supplies them by position.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backBtnTv,
      WebView contentWv,
      FrameLayout webviewNoConnectionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtnTv = backBtnTv;
    this.contentWv = contentWv;
    this.webviewNoConnectionContainer = webviewNoConnectionContainer;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps root only as the source of layout parameters, so the caller adds
    // getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_web_view and returns its binding cast to this type; the component
    // may be null.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Example path: inflate(inflater) becomes inflate(inflater, default component), then
    // inflateInternal with a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_view, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent no layout parameters are applied and the view tree stays detached.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the top view of an inflated activity_web_view layout; the base result is cast to
    // this type.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
