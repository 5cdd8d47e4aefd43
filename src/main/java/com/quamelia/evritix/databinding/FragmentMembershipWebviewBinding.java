/*
 * Declares the membership web view layout's binding: a close ImageView, a WebView, and the binding
 * of an included spinner layout. It also declares the static factories that inflate or bind
 * R.layout.fragment_membership_webview. Overloads without a component use DataBindingUtil's
 * default one. The concrete subclass fills the three final fields once through the protected
 * constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentMembershipWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * Holds the binding object of the included spinner layout rather than a view, so the spinner's
   * own views are reached through this field.
   */
  @NonNull
  public final SpinnerBinding internalSpinner;

  @NonNull
  public final WebView webView;

  /**
   * The arguments come from slots 1 to 3 of the subclass's bindings array, with the spinner
   * binding in the middle slot.
   */
  protected FragmentMembershipWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      SpinnerBinding internalSpinner,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.internalSpinner = internalSpinner;
    this.webView = webView;
  }

  @NonNull
  public static FragmentMembershipWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters, following
    // LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_membership_webview, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMembershipWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding class that matches this layout
    // id.
    return ViewDataBinding.<FragmentMembershipWebviewBinding>inflateInternal(inflater, R.layout.fragment_membership_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMembershipWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_membership_webview, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMembershipWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMembershipWebviewBinding>inflateInternal(inflater, R.layout.fragment_membership_webview, null, false, component);
  }

  public static FragmentMembershipWebviewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentMembershipWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned for the layout id to this type.
    return (FragmentMembershipWebviewBinding)bind(component, view, R.layout.fragment_membership_webview);
  }
}
