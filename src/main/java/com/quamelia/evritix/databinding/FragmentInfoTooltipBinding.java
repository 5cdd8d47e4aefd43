/*
 * Gives typed access to R.layout.fragment_info_tooltip and five of its views: an ImageView arrow,
 * a Button, a FrameLayout card, a ConstraintLayout hint and a plain View info. inflate creates the
 * tree and binding, and bind wraps an existing tree. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and pass it to those that take one, which call
 * ViewDataBinding.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentInfoTooltipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout card;

  /**
   * A ConstraintLayout distinct from the root, which the subclass keeps separately in slot 0.
   */
  @NonNull
  public final ConstraintLayout hint;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View info;

  /**
   * The subclass passes slots 1 to 5 in this order: arrow, button, card, hint, info.
   */
  protected FragmentInfoTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow,
      Button button,
      FrameLayout card,
      ConstraintLayout hint,
      View info) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.button = button;
    this.card = card;
    this.hint = hint;
    this.info = info;
  }

  @NonNull
  public static FragmentInfoTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; true also adds the tree to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_info_tooltip, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentInfoTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoTooltipBinding>inflateInternal(inflater, R.layout.fragment_info_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the inflate overload that uses no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_info_tooltip, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentInfoTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoTooltipBinding>inflateInternal(inflater, R.layout.fragment_info_tooltip, null, false, component);
  }

  public static FragmentInfoTooltipBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentInfoTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInfoTooltipBinding)bind(component, view, R.layout.fragment_info_tooltip);
  }
}
