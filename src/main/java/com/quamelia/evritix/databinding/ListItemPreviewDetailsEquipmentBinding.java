/*
 * Gives typed access to the icon and text views of the list_item_preview_details_equipment layout.
 * Every static factory funnels into ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and that overload names
 * this layout id, so callers supply only an inflater, or a view for bind. The views reach the
 * public final fields through the protected constructor, which a layout-specific subclass calls
 * after it has found them in the inflated tree.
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

public abstract class ListItemPreviewDetailsEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView equipmentIcon;

  @NonNull
  public final TextView equipmentText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments come from the subclass, which finds them inside _root.
   */
  protected ListItemPreviewDetailsEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView equipmentIcon,
      TextView equipmentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipmentIcon = equipmentIcon;
    this.equipmentText = equipmentText;
  }

  @NonNull
  public static ListItemPreviewDetailsEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_equipment, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned binding's root
    // view stays unattached, as LayoutInflater does.
    return ViewDataBinding.<ListItemPreviewDetailsEquipmentBinding>inflateInternal(inflater, R.layout.list_item_preview_details_equipment, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPreviewDetailsEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_preview_details_equipment, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemPreviewDetailsEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<ListItemPreviewDetailsEquipmentBinding>inflateInternal(inflater, R.layout.list_item_preview_details_equipment, null, false, component);
  }

  public static ListItemPreviewDetailsEquipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemPreviewDetailsEquipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast
    // narrows ViewDataBinding's general result.
    return (ListItemPreviewDetailsEquipmentBinding)bind(component, view, R.layout.list_item_preview_details_equipment);
  }
}
