/*
 * Gives typed access to the image view and text view of the list_item_entertainment_streaming
 * layout. A caller gets an instance in one of two ways: an inflate overload inflates that layout
 * and wraps it, and a bind overload wraps a view that already holds it. Each overload without a
 * component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the two views and passes them
 * to the protected constructor, which stores them once in the public final fields.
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

public abstract class ListItemEntertainmentStreamingBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so each instance keeps the same image view for its
   * whole life.
   */
  @NonNull
  public final ImageView entertainmentChoiceImage;

  @NonNull
  public final TextView entertainmentChoiceText;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
   * because this layout observes none.
   */
  protected ListItemEntertainmentStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView entertainmentChoiceImage,
      TextView entertainmentChoiceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entertainmentChoiceImage = entertainmentChoiceImage;
    this.entertainmentChoiceText = entertainmentChoiceText;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller adds the returned root view itself.
   */
  @NonNull
  public static ListItemEntertainmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_entertainment_streaming, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemEntertainmentStreamingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_entertainment_streaming and returns the binding
    // built for that view tree; the type argument only fixes the static return type.
    return ViewDataBinding.<ListItemEntertainmentStreamingBinding>inflateInternal(inflater, R.layout.list_item_entertainment_streaming, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEntertainmentStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root view stays unattached and has no parent layout
    // parameters until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_entertainment_streaming, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemEntertainmentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemEntertainmentStreamingBinding>inflateInternal(inflater, R.layout.list_item_entertainment_streaming, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout, for example a recycled list row; no
   * inflation happens.
   */
  public static ListItemEntertainmentStreamingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemEntertainmentStreamingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the cast narrows its
    // general return type to this class.
    return (ListItemEntertainmentStreamingBinding)bind(component, view, R.layout.list_item_entertainment_streaming);
  }
}
