/*
 * Typed holder for the auto_resistance_tooltip_container layout. Its two fields are themselves
 * binding objects, TooltipAutoResistanceBinding and TooltipAutoResistanceInstructionBinding, so
 * callers reach the inner views through those objects. Both are handed in once by a concrete
 * subclass's constructor. Static inflate and bind factories add DataBindingUtil's default
 * component where none is given, then call ViewDataBinding, keyed by
 * R.layout.auto_resistance_tooltip_container.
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

public abstract class AutoResistanceTooltipContainerBinding extends ViewDataBinding {
  /**
   * Holds a nested binding rather than a View, so its own view fields hold the tooltip's inner
   * views.
   */
  @NonNull
  public final TooltipAutoResistanceBinding autoResistanceTooltip;

  @NonNull
  public final TooltipAutoResistanceInstructionBinding autoResistanceTooltipInstruction;

  /**
   * The two nested bindings are passed in the same order as the fields and stored unchanged; the
   * field count goes to ViewDataBinding.
   */
  protected AutoResistanceTooltipContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TooltipAutoResistanceBinding autoResistanceTooltip,
      TooltipAutoResistanceInstructionBinding autoResistanceTooltipInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoResistanceTooltip = autoResistanceTooltip;
    this.autoResistanceTooltipInstruction = autoResistanceTooltipInstruction;
  }

  @NonNull
  public static AutoResistanceTooltipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false uses root only for layout parameters; the caller then adds getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.auto_resistance_tooltip_container, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static AutoResistanceTooltipContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the container layout and returns its binding cast to this type; component may be
    // null.
    return ViewDataBinding.<AutoResistanceTooltipContainerBinding>inflateInternal(inflater, R.layout.auto_resistance_tooltip_container, root, attachToRoot, component);
  }

  @NonNull
  public static AutoResistanceTooltipContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) becomes inflate(inflater, default component), then inflateInternal
    // with a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.auto_resistance_tooltip_container, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static AutoResistanceTooltipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the tree detached and applies no parent layout parameters.
    return ViewDataBinding.<AutoResistanceTooltipContainerBinding>inflateInternal(inflater, R.layout.auto_resistance_tooltip_container, null, false, component);
  }

  public static AutoResistanceTooltipContainerBinding bind(@NonNull View view) {
    // Looks up the default component and passes it to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static AutoResistanceTooltipContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the top view of an inflated auto_resistance_tooltip_container layout; the returned
    // binding is cast to this type.
    return (AutoResistanceTooltipContainerBinding)bind(component, view, R.layout.auto_resistance_tooltip_container);
  }
}
