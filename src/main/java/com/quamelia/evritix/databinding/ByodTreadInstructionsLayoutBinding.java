/*
 * Base binding for the byod_tread_instructions_layout layout, exposing thirteen views: a console
 * icon, four instruction icons, four instruction views and four number views. Subclasses map these
 * views from their layout variant and hand them to the constructor in a fixed order. The inflate
 * overloads create the layout, and the bind overloads wrap an existing view. Overloads without a
 * component use DataBindingUtil's default component, and each one ends in ViewDataBinding with
 * R.layout.byod_tread_instructions_layout.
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

public abstract class ByodTreadInstructionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView consoleIcon;

  @NonNull
  public final ImageView consoleIconInstructions1;

  @NonNull
  public final ImageView consoleIconInstructions2;

  @NonNull
  public final ImageView consoleIconInstructions3;

  @NonNull
  public final ImageView consoleIconInstructions4;

  @NonNull
  public final View viInstructions1;

  /**
   * Unlike the other instruction views, this one is typed as TextView, so every layout variant
   * must place a TextView under vi_instructions2, or the subclass's cast fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView viInstructions2;

  @NonNull
  public final View viInstructions3;

  @NonNull
  public final View viInstructions4;

  @NonNull
  public final View viInstructionsNumber1;

  @NonNull
  public final View viInstructionsNumber2;

  @NonNull
  public final View viInstructionsNumber3;

  @NonNull
  public final View viInstructionsNumber4;

  /**
   * The parameter order fixes the field assignment; a subclass that swaps two arguments of the
   * same type compiles yet wires each field to the wrong view.
   */
  protected ByodTreadInstructionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView consoleIcon,
      ImageView consoleIconInstructions1,
      ImageView consoleIconInstructions2,
      ImageView consoleIconInstructions3,
      ImageView consoleIconInstructions4,
      View viInstructions1,
      TextView viInstructions2,
      View viInstructions3,
      View viInstructions4,
      View viInstructionsNumber1,
      View viInstructionsNumber2,
      View viInstructionsNumber3,
      View viInstructionsNumber4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consoleIcon = consoleIcon;
    this.consoleIconInstructions1 = consoleIconInstructions1;
    this.consoleIconInstructions2 = consoleIconInstructions2;
    this.consoleIconInstructions3 = consoleIconInstructions3;
    this.consoleIconInstructions4 = consoleIconInstructions4;
    this.viInstructions1 = viInstructions1;
    this.viInstructions2 = viInstructions2;
    this.viInstructions3 = viInstructions3;
    this.viInstructions4 = viInstructions4;
    this.viInstructionsNumber1 = viInstructionsNumber1;
    this.viInstructionsNumber2 = viInstructionsNumber2;
    this.viInstructionsNumber3 = viInstructionsNumber3;
    this.viInstructionsNumber4 = viInstructionsNumber4;
  }

  @NonNull
  public static ByodTreadInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the inflated view to root; false only takes layout parameters
    // from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.byod_tread_instructions_layout, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ByodTreadInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ByodTreadInstructionsLayoutBinding>inflateInternal(inflater, R.layout.byod_tread_instructions_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ByodTreadInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root-level layout attributes have nothing to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.byod_tread_instructions_layout, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ByodTreadInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ByodTreadInstructionsLayoutBinding>inflateInternal(inflater, R.layout.byod_tread_instructions_layout, null, false, component);
  }

  public static ByodTreadInstructionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ByodTreadInstructionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to this layout before the result is cast to
    // this type.
    return (ByodTreadInstructionsLayoutBinding)bind(component, view, R.layout.byod_tread_instructions_layout);
  }
}
