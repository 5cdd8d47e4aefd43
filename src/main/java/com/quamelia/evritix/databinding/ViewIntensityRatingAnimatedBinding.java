/*
 * Declares the binding for view_intensity_rating_animated and holds its three rating titles as
 * awesomeTitle, goodTitle and notGreatTitle. The static inflate and bind overloads that omit a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those overloads give the layout id to ViewDataBinding, and the library creates the
 * concrete binding that is returned as this type.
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

public abstract class ViewIntensityRatingAnimatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView awesomeTitle;

  @NonNull
  public final TextView goodTitle;

  @NonNull
  public final TextView notGreatTitle;

  /**
   * The three TextViews are assigned by position, so subclasses must pass them in the order
   * awesomeTitle, goodTitle, notGreatTitle.
   */
  protected ViewIntensityRatingAnimatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awesomeTitle,
      TextView goodTitle,
      TextView notGreatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awesomeTitle = awesomeTitle;
    this.goodTitle = goodTitle;
    this.notGreatTitle = notGreatTitle;
  }

  @NonNull
  public static ViewIntensityRatingAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_intensity_rating_animated, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewIntensityRatingAnimatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIntensityRatingAnimatedBinding>inflateInternal(inflater, R.layout.view_intensity_rating_animated, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIntensityRatingAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_intensity_rating_animated, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewIntensityRatingAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates the layout detached from any parent, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ViewIntensityRatingAnimatedBinding>inflateInternal(inflater, R.layout.view_intensity_rating_animated, null, false, component);
  }

  public static ViewIntensityRatingAnimatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ViewIntensityRatingAnimatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for an existing view, and the result
    // is cast to this type.
    return (ViewIntensityRatingAnimatedBinding)bind(component, view, R.layout.view_intensity_rating_animated);
  }
}
