/*
 * Declares the typed binding for the text styles layout, holding references to its aboutApp text
 * view and back image. Subclass constructors set both once. Static inflate and bind overloads
 * without a component use DataBindingUtil.getDefaultComponent() and call the deprecated overloads,
 * which inflate or bind R.layout.fragment_text_styles.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentTextStylesBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutApp;

  @NonNull
  public final ImageView back;

  /**
   * Stores the two views a subclass passes in, after the base class records the observed field
   * count.
   */
  protected FragmentTextStylesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutApp, ImageView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutApp = aboutApp;
    this.back = back;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true.
   */
  @NonNull
  public static FragmentTextStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_styles, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the root view for the caller to add.
   */
  @NonNull
  public static FragmentTextStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTextStylesBinding>inflateInternal(inflater, R.layout.fragment_text_styles, null, false, component);
  }

  /**
   * Binds an existing view from this layout rather than inflating a new one.
   */
  @NonNull
  public static FragmentTextStylesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fetches the binding for the view by the fragment_text_styles layout id and casts it to this
   * type.
   */
  @NonNull
  @Deprecated
  public static FragmentTextStylesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTextStylesBinding)bind(component, view, R.layout.fragment_text_styles);
  }
}
