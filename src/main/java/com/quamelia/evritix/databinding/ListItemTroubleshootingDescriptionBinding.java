/*
 * Exposes the troubleshootingTipsDescription TextView of list_item_troubleshooting_description
 * along with static factory methods for this binding. All calls end in one of two places. The
 * inflate overloads end in ViewDataBinding.inflateInternal with the layout id. The bind overloads
 * end in the base bind. Each overload fills a missing component with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ListItemTroubleshootingDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView troubleshootingTipsDescription;

  /**
   * Subclasses supply the located TextView; the field is final and never reassigned.
   */
  protected ListItemTroubleshootingDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView troubleshootingTipsDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.troubleshootingTipsDescription = troubleshootingTipsDescription;
  }

  @NonNull
  public static ListItemTroubleshootingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent). The row then gets layout parameters from parent but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_description, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTroubleshootingDescriptionBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_description, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTroubleshootingDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent to take layout parameters from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_description, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTroubleshootingDescriptionBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_description, null, false, component);
  }

  public static ListItemTroubleshootingDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemTroubleshootingDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of list_item_troubleshooting_description, because the result
    // is cast to this type.
    return (ListItemTroubleshootingDescriptionBinding)bind(component, view, R.layout.list_item_troubleshooting_description);
  }
}
