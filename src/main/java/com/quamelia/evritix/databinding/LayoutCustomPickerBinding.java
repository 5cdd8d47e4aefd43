/*
 * Holds the three views of the custom picker layout as public final fields and offers static
 * factories that inflate or bind that layout. Each overload without a component fills in
 * DataBindingUtil's default component and delegates to the overload that takes one. That overload
 * passes the fixed layout id to inflateInternal or ViewDataBinding.bind. Concrete subclasses
 * supply the already found views through the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.shawnlin.numberpicker.NumberPicker;

public abstract class LayoutCustomPickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downBtn;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final ImageView upBtn;

  /**
   * Views arrive already looked up by the subclass. _localFieldCount is the number of observed
   * fields the subclass tracks and is handed straight to ViewDataBinding.
   */
  protected LayoutCustomPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downBtn,
      NumberPicker picker,
      ImageView upBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downBtn = downBtn;
    this.picker = picker;
    this.upBtn = upBtn;
  }

  @NonNull
  public static LayoutCustomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only to build layout params and leaves the
    // view unattached; with true it adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_custom_picker, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutCustomPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path builds layout_custom_picker whatever
    // component is passed.
    return ViewDataBinding.<LayoutCustomPickerBinding>inflateInternal(inflater, R.layout.layout_custom_picker, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent-derived
    // layout params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_custom_picker, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutCustomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomPickerBinding>inflateInternal(inflater, R.layout.layout_custom_picker, null, false, component);
  }

  public static LayoutCustomPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static LayoutCustomPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_custom_picker; the returned binding
    // wraps views already under that view rather than inflating new ones.
    return (LayoutCustomPickerBinding)bind(component, view, R.layout.layout_custom_picker);
  }
}
