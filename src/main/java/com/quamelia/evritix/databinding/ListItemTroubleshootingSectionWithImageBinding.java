/*
 * Describes the typed view holder for the section-with-image layout. Two final fields expose the
 * image and its caption, and they are set once by the protected constructor that a concrete
 * subclass calls after mapping the views. The inflate overloads build a new view tree with its
 * binding, and the bind overloads wrap a tree that is already inflated. Each short overload only
 * adds DataBindingUtil's default component and forwards to the longer form, which passes
 * R.layout.list_item_troubleshooting_section_with_image to ViewDataBinding.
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

public abstract class ListItemTroubleshootingSectionWithImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView troubleshootingTipsSectionImage;

  @NonNull
  public final TextView troubleshootingTipsSectionWithImageTextview;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields the
   * subclass tracks; the views must be those found in this layout, in this order.
   */
  protected ListItemTroubleshootingSectionWithImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView troubleshootingTipsSectionImage,
      TextView troubleshootingTipsSectionWithImageTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.troubleshootingTipsSectionImage = troubleshootingTipsSectionImage;
    this.troubleshootingTipsSectionWithImageTextview = troubleshootingTipsSectionWithImageTextview;
  }

  @NonNull
  public static ListItemTroubleshootingSectionWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_section_with_image, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingSectionWithImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, but the binding is still returned;
    // with false, root only supplies layout parameters when it is not null.
    return ViewDataBinding.<ListItemTroubleshootingSectionWithImageBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_section_with_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTroubleshootingSectionWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_troubleshooting_section_with_image, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemTroubleshootingSectionWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the tree gets no layout parameters from a container and is left
    // detached; the caller adds getRoot() itself.
    return ViewDataBinding.<ListItemTroubleshootingSectionWithImageBinding>inflateInternal(inflater, R.layout.list_item_troubleshooting_section_with_image, null, false, component);
  }

  public static ListItemTroubleshootingSectionWithImageBinding bind(@NonNull View view) {
    // Same default-component shortcut as the first inflate overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemTroubleshootingSectionWithImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and the cast narrows the general ViewDataBinding
    // result to this type.
    return (ListItemTroubleshootingSectionWithImageBinding)bind(component, view, R.layout.list_item_troubleshooting_section_with_image);
  }
}
