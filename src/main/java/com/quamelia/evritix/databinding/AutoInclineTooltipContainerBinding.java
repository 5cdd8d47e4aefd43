/*
 * Declares the binding type for the auto_incline_tooltip_container layout. That layout holds two
 * included layouts, and each one is exposed as its own child binding rather than as a view. The
 * static inflate and bind factories pass R.layout.auto_incline_tooltip_container to the library's
 * inflateInternal or bind, and they return the concrete subclass built for that layout.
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

public abstract class AutoInclineTooltipContainerBinding extends ViewDataBinding {
  /**
   * A child binding, not a view: its views are reached through this object, and rebinding it is
   * driven by the container.
   */
  @NonNull
  public final TooltipAutoResistanceBinding autoInclineTooltip;

  @NonNull
  public final TooltipAutoResistanceInstructionBinding autoInclineTooltipInstruction;

  /**
   * The subclass supplies both child bindings from its mapped array and passes 2 as the local
   * field count, one for each child.
   */
  protected AutoInclineTooltipContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TooltipAutoResistanceBinding autoInclineTooltip,
      TooltipAutoResistanceInstructionBinding autoInclineTooltipInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoInclineTooltip = autoInclineTooltip;
    this.autoInclineTooltipInstruction = autoInclineTooltipInstruction;
  }

  /**
   * Uses the default component; attachToRoot decides whether the layout is added to root.
   */
  @NonNull
  public static AutoInclineTooltipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoInclineTooltipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutoInclineTooltipContainerBinding>inflateInternal(inflater, R.layout.auto_incline_tooltip_container, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result stays detached.
   */
  @NonNull
  public static AutoInclineTooltipContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoInclineTooltipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AutoInclineTooltipContainerBinding>inflateInternal(inflater, R.layout.auto_incline_tooltip_container, null, false, component);
  }

  /**
   * Binds a view that already contains this layout rather than inflating a new one.
   */
  public static AutoInclineTooltipContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoInclineTooltipContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for the existing view.
    return (AutoInclineTooltipContainerBinding)bind(component, view, R.layout.auto_incline_tooltip_container);
  }
}
