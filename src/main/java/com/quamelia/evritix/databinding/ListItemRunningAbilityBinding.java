/*
 * Gives typed access to the three child views of the list_item_running_ability layout: a
 * description TextView, a LottieAnimationView checkbox and an ImageView. Static methods either
 * inflate that layout or wrap a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its counterpart. Those counterparts
 * hand the fixed layout id to ViewDataBinding, which returns the concrete binding.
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
import com.airbnb.lottie.LottieAnimationView;

import com.quamelia.evritix.R;

public abstract class ListItemRunningAbilityBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final LottieAnimationView lottieCheckbox;

  @NonNull
  public final ImageView uncheckedImageview;

  /**
   * Subclasses pass in the views they located; the fields are final, so a binding keeps the same
   * view references for its whole life.
   */
  protected ListItemRunningAbilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDescription,
      LottieAnimationView lottieCheckbox,
      ImageView uncheckedImageview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDescription = itemDescription;
    this.lottieCheckbox = lottieCheckbox;
    this.uncheckedImageview = uncheckedImageview;
  }

  @NonNull
  public static ListItemRunningAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the new row to root, while false only
    // uses root to build the row's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_running_ability, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemRunningAbilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRunningAbilityBinding>inflateInternal(inflater, R.layout.list_item_running_ability, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRunningAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_running_ability, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemRunningAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRunningAbilityBinding>inflateInternal(inflater, R.layout.list_item_running_ability, null, false, component);
  }

  public static ListItemRunningAbilityBinding bind(@NonNull View view) {
    // Use this when the view was already inflated elsewhere, so no second inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemRunningAbilityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of list_item_running_ability, since the layout id
    // passed on is fixed to that layout.
    return (ListItemRunningAbilityBinding)bind(component, view, R.layout.list_item_running_ability);
  }
}
