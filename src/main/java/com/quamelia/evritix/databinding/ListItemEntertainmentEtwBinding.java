/*
 * Exposes the six views of list_item_entertainment_etw (an image, four text views and a button) as
 * final typed fields, and provides the calls that create or attach a binding to that layout. The
 * one-argument and three-argument inflate calls and the one-argument bind call add
 * DataBindingUtil.getDefaultComponent() and forward to their component-taking overloads. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.list_item_entertainment_etw. Subclasses supply the views in the order the protected
 * constructor lists them.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ListItemEntertainmentEtwBinding extends ViewDataBinding {
  @NonNull
  public final ImageView entertainmentChoiceImageFromUrl;

  @NonNull
  public final TextView entertainmentChoiceNewFlag;

  @NonNull
  public final TextView entertainmentChoiceSecondaryText;

  @NonNull
  public final TextView entertainmentChoiceText;

  @NonNull
  public final Button entertainmentInfoButton;

  @NonNull
  public final TextView membersBanner;

  /**
   * Argument order matters: it must match the order the subclass unpacks from its bindings array.
   * Several arguments share the TextView type, so a swap would compile but wire the wrong view.
   */
  protected ListItemEntertainmentEtwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView entertainmentChoiceImageFromUrl,
      TextView entertainmentChoiceNewFlag,
      TextView entertainmentChoiceSecondaryText,
      TextView entertainmentChoiceText,
      Button entertainmentInfoButton,
      TextView membersBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entertainmentChoiceImageFromUrl = entertainmentChoiceImageFromUrl;
    this.entertainmentChoiceNewFlag = entertainmentChoiceNewFlag;
    this.entertainmentChoiceSecondaryText = entertainmentChoiceSecondaryText;
    this.entertainmentChoiceText = entertainmentChoiceText;
    this.entertainmentInfoButton = entertainmentInfoButton;
    this.membersBanner = membersBanner;
  }

  /**
   * Inflates a new row view tree; pass attachToRoot false when the parent adds the row itself.
   */
  @NonNull
  public static ListItemEntertainmentEtwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_entertainment_etw, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemEntertainmentEtwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEntertainmentEtwBinding>inflateInternal(inflater, R.layout.list_item_entertainment_etw, root, attachToRoot, component);
  }

  /**
   * Produces a tree with no parent; the caller must attach the root before it is shown.
   */
  @NonNull
  public static ListItemEntertainmentEtwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_entertainment_etw, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemEntertainmentEtwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemEntertainmentEtwBinding>inflateInternal(inflater, R.layout.list_item_entertainment_etw, null, false, component);
  }

  /**
   * Reuses an already inflated tree instead of creating views.
   */
  public static ListItemEntertainmentEtwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemEntertainmentEtwBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemEntertainmentEtwBinding)bind(component, view, R.layout.list_item_entertainment_etw);
  }
}
