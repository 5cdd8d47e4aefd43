/*
 * Gives typed access to the text view of the tooltip_auto_resistance layout, and offers static
 * ways to get a binding by inflating that layout or by wrapping a view already inflated from it.
 * Each overload without a component passes DataBindingUtil's default component to the overload
 * that takes one. Those overloads hand the layout id to ViewDataBinding, which builds the matching
 * concrete binding.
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

public abstract class TooltipAutoResistanceBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view a concrete binding found for the tooltip_text id,
   * and final after that.
   */
  @NonNull
  public final TextView tooltipText;

  /**
   * _localFieldCount is how many observable fields the base class watches for changes.
   */
  protected TooltipAutoResistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tooltipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tooltipText = tooltipText;
  }

  @NonNull
  public static TooltipAutoResistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the new view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tooltip_auto_resistance, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TooltipAutoResistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TooltipAutoResistanceBinding>inflateInternal(inflater, R.layout.tooltip_auto_resistance, root, attachToRoot, component);
  }

  @NonNull
  public static TooltipAutoResistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tooltip_auto_resistance, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TooltipAutoResistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TooltipAutoResistanceBinding>inflateInternal(inflater, R.layout.tooltip_auto_resistance, null, false, component);
  }

  /**
   * The view must be the root of a tooltip_auto_resistance layout for this lookup to yield this
   * type.
   */
  public static TooltipAutoResistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static TooltipAutoResistanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view; the cast narrows its
    // general return type.
    return (TooltipAutoResistanceBinding)bind(component, view, R.layout.tooltip_auto_resistance);
  }
}
