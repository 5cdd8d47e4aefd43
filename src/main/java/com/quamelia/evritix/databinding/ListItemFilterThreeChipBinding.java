/*
 * Gives typed access to the four views of the list_item_filter_three_chip layout: three chip text
 * views and the plain View lineChips. An inflate overload inflates the layout and wraps it, and a
 * bind overload wraps a view that already holds it. Overloads without a component argument forward
 * to their deprecated twins with DataBindingUtil.getDefaultComponent(). A concrete subclass
 * locates the views and passes them to the protected constructor, which stores them in final
 * fields.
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

public abstract class ListItemFilterThreeChipBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; callers read it but cannot replace it.
   */
  @NonNull
  public final TextView centerChip;

  @NonNull
  public final TextView leftChip;

  @NonNull
  public final View lineChips;

  @NonNull
  public final TextView rightChip;

  /**
   * Parameters follow field-name order, not screen order: center comes before left. The subclass
   * must pass its views in this same sequence or the fields will hold the wrong chips.
   */
  protected ListItemFilterThreeChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView centerChip,
      TextView leftChip,
      View lineChips,
      TextView rightChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerChip = centerChip;
    this.leftChip = leftChip;
    this.lineChips = lineChips;
    this.rightChip = rightChip;
  }

  /**
   * With attachToRoot true the layout joins root; with false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ListItemFilterThreeChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_filter_three_chip, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemFilterThreeChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_filter_three_chip through the base class and returns the binding
    // built for that view tree.
    return ViewDataBinding.<ListItemFilterThreeChipBinding>inflateInternal(inflater, R.layout.list_item_filter_three_chip, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFilterThreeChipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root view is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_filter_three_chip, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemFilterThreeChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFilterThreeChipBinding>inflateInternal(inflater, R.layout.list_item_filter_three_chip, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating again, for example a recycled
   * list row.
   */
  public static ListItemFilterThreeChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemFilterThreeChipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the base class builds; the cast narrows the general result
    // to this type.
    return (ListItemFilterThreeChipBinding)bind(component, view, R.layout.list_item_filter_three_chip);
  }
}
