/*
 * Gives typed access to the hint text, the two chip text views and the plain View lineChips of the
 * list_item_filter_two_chip layout. An inflate overload inflates the layout and wraps it, and a
 * bind overload wraps a view that already holds it. Overloads without a component argument forward
 * to their deprecated twins with DataBindingUtil.getDefaultComponent(). A concrete subclass
 * locates the four views and passes them to the protected constructor, which stores them in final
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

public abstract class ListItemFilterTwoChipBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView leftChip;

  /**
   * A plain View, so callers can use it only through View methods without a cast.
   */
  @NonNull
  public final View lineChips;

  @NonNull
  public final TextView rightChip;

  /**
   * Parameters follow field-name order (hintText, leftChip, lineChips, rightChip), and the
   * subclass must pass its views in that order; it passes 0 for _localFieldCount.
   */
  protected ListItemFilterTwoChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText,
      TextView leftChip,
      View lineChips,
      TextView rightChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.leftChip = leftChip;
    this.lineChips = lineChips;
    this.rightChip = rightChip;
  }

  /**
   * attachToRoot true adds the layout to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ListItemFilterTwoChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_filter_two_chip, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemFilterTwoChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_filter_two_chip through the base class and returns the binding
    // built for it.
    return ViewDataBinding.<ListItemFilterTwoChipBinding>inflateInternal(inflater, R.layout.list_item_filter_two_chip, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFilterTwoChipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view starts detached, without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_filter_two_chip, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemFilterTwoChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFilterTwoChipBinding>inflateInternal(inflater, R.layout.list_item_filter_two_chip, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, such as a recycled row, without inflating
   * again.
   */
  public static ListItemFilterTwoChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemFilterTwoChipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the base class builds; the cast narrows its general return
    // type.
    return (ListItemFilterTwoChipBinding)bind(component, view, R.layout.list_item_filter_two_chip);
  }
}
