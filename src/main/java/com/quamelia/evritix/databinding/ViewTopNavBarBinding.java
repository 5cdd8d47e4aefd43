/*
 * Declares the typed view holder for the view_top_nav_bar layout, with three view fields and one
 * bindable String, mTitleText. Subclasses must implement setTitleText, and getTitleText returns
 * the stored value. The inflate overloads pair a default-component form with a deprecated form
 * that calls inflateInternal with the view_top_nav_bar layout id. The bind pair wraps an already
 * inflated view.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ViewTopNavBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButtonIcon;

  @NonNull
  public final TextView backButtonText;

  @NonNull
  public final TextView cancelButton;

  /**
   * The bindable title value; subclasses store it in setTitleText and read it when binding.
   */
  @Bindable
  protected String mTitleText;

  /**
   * Only the three named views are passed; the element that shows the title is not a field of this
   * type.
   */
  protected ViewTopNavBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButtonIcon,
      TextView backButtonText,
      TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonIcon = backButtonIcon;
    this.backButtonText = backButtonText;
    this.cancelButton = cancelButton;
  }

  /**
   * Implementations must store the value and schedule a rebind so the title appears on screen.
   */
  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @NonNull
  public static ViewTopNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_top_nav_bar, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewTopNavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_top_nav_bar and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewTopNavBarBinding>inflateInternal(inflater, R.layout.view_top_nav_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTopNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_top_nav_bar, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewTopNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the caller must add the result to a hierarchy itself.
    return ViewDataBinding.<ViewTopNavBarBinding>inflateInternal(inflater, R.layout.view_top_nav_bar, null, false, component);
  }

  public static ViewTopNavBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ViewTopNavBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by the view_top_nav_bar layout id, and the cast expects a view from that
    // layout.
    return (ViewTopNavBarBinding)bind(component, view, R.layout.view_top_nav_bar);
  }
}
