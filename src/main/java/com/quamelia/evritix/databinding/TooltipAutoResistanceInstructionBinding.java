/*
 * Gives typed access to the two text views of the tooltip_auto_resistance_instruction layout, one
 * for the dismiss text and one for the tooltip text. It offers static factories that inflate that
 * layout or wrap a view already inflated from it. The overloads without a component forward
 * DataBindingUtil's default component. The overloads with one give the layout id to
 * ViewDataBinding, which creates the concrete binding, and that binding passes both views to the
 * protected constructor.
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

public abstract class TooltipAutoResistanceInstructionBinding extends ViewDataBinding {
  /**
   * Final reference to the view found for the dismiss_tooltip_text id, set once in the
   * constructor.
   */
  @NonNull
  public final TextView dismissTooltipText;

  /**
   * Final reference to the view found for the tooltip_text id, set once in the constructor.
   */
  @NonNull
  public final TextView tooltipText;

  /**
   * Argument order matters: callers pass the dismiss text view first and the tooltip text view
   * second. _localFieldCount sets how many observable fields the base class watches.
   */
  protected TooltipAutoResistanceInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dismissTooltipText,
      TextView tooltipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissTooltipText = dismissTooltipText;
    this.tooltipText = tooltipText;
  }

  @NonNull
  public static TooltipAutoResistanceInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root is used only for layout parameters and the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tooltip_auto_resistance_instruction, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TooltipAutoResistanceInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TooltipAutoResistanceInstructionBinding>inflateInternal(inflater, R.layout.tooltip_auto_resistance_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static TooltipAutoResistanceInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tooltip_auto_resistance_instruction, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TooltipAutoResistanceInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TooltipAutoResistanceInstructionBinding>inflateInternal(inflater, R.layout.tooltip_auto_resistance_instruction, null, false, component);
  }

  /**
   * Works only when the view is the root of a tooltip_auto_resistance_instruction layout.
   */
  public static TooltipAutoResistanceInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static TooltipAutoResistanceInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind choose the binding to create for the view; the cast narrows
    // its general result.
    return (TooltipAutoResistanceInstructionBinding)bind(component, view, R.layout.tooltip_auto_resistance_instruction);
  }
}
