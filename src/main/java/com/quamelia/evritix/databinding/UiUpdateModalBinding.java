/*
 * Declares typed handles to a paged modal's tab strip, its ViewPager2, a close button and a next
 * button, together with the static creation entry points. Overloads without a component take
 * DataBindingUtil's default and forward. Overloads with a component inflate
 * R.layout.ui_update_modal through ViewDataBinding.inflateInternal, and bind attaches to an
 * existing view of that layout. Subclasses fill the four final fields once in the constructor.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.quamelia.evritix.R;

/**
 * Abstract: instances come from inflate or bind, and callers work through the fields below.
 */
public abstract class UiUpdateModalBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout dotsTabLayout;

  @NonNull
  public final Button modalCloseButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager2 uiUpdatePager;

  /**
   * Each field is set only here, after the base constructor stores the root and local field count.
   */
  protected UiUpdateModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout dotsTabLayout,
      Button modalCloseButton,
      Button nextButton,
      ViewPager2 uiUpdatePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsTabLayout = dotsTabLayout;
    this.modalCloseButton = modalCloseButton;
    this.nextButton = nextButton;
    this.uiUpdatePager = uiUpdatePager;
  }

  /**
   * Supplies the default component; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static UiUpdateModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ui_update_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static UiUpdateModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding typed as this class.
    return ViewDataBinding.<UiUpdateModalBinding>inflateInternal(inflater, R.layout.ui_update_modal, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: root is null and attachToRoot is false.
   */
  @NonNull
  public static UiUpdateModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.ui_update_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static UiUpdateModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UiUpdateModalBinding>inflateInternal(inflater, R.layout.ui_update_modal, null, false, component);
  }

  /**
   * For a view already inflated from this layout; delegates with the default component.
   */
  public static UiUpdateModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static UiUpdateModalBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for view against this layout id and casts it to this type.
    return (UiUpdateModalBinding)bind(component, view, R.layout.ui_update_modal);
  }
}
