/*
 * Declares the view fields of the animated workout rating layout, which has three icon-and-title
 * pairs and a ConstraintLayout, plus the inflate and bind entry points that create or attach a
 * binding for it. The protected constructor only stores the views a subclass hands over. Overloads
 * without a component fall back to DataBindingUtil's default one.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.InvalidateOnResizeImageView;

/**
 * Every field is non-null and fixed at construction, so callers reach the rating views directly
 * through them.
 */
public abstract class ViewWorkoutRatingAnimatedBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView awesomeTitle;

  @NonNull
  public final TextView goodTitle;

  /**
   * Each icon is an InvalidateOnResizeImageView with a separate FrameLayout container field, so
   * the icon and its wrapper can be addressed independently.
   */
  @NonNull
  public final InvalidateOnResizeImageView iconAwesome;

  @NonNull
  public final FrameLayout iconAwesomeContainer;

  @NonNull
  public final InvalidateOnResizeImageView iconGood;

  @NonNull
  public final FrameLayout iconGoodContainer;

  @NonNull
  public final InvalidateOnResizeImageView iconNotGreat;

  @NonNull
  public final FrameLayout iconNotGreatContainer;

  @NonNull
  public final TextView notGreatTitle;

  @NonNull
  public final ConstraintLayout ratingsContainer;

  /**
   * _localFieldCount is forwarded to the base class, and the views must arrive in this parameter
   * order.
   */
  protected ViewWorkoutRatingAnimatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView awesomeTitle, TextView goodTitle,
      InvalidateOnResizeImageView iconAwesome, FrameLayout iconAwesomeContainer,
      InvalidateOnResizeImageView iconGood, FrameLayout iconGoodContainer,
      InvalidateOnResizeImageView iconNotGreat, FrameLayout iconNotGreatContainer,
      TextView notGreatTitle, ConstraintLayout ratingsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awesomeTitle = awesomeTitle;
    this.goodTitle = goodTitle;
    this.iconAwesome = iconAwesome;
    this.iconAwesomeContainer = iconAwesomeContainer;
    this.iconGood = iconGood;
    this.iconGoodContainer = iconGoodContainer;
    this.iconNotGreat = iconNotGreat;
    this.iconNotGreatContainer = iconNotGreatContainer;
    this.notGreatTitle = notGreatTitle;
    this.ratingsContainer = ratingsContainer;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new layout is added to root.
   */
  @NonNull
  public static ViewWorkoutRatingAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component. inflateInternal inflates
   * R.layout.view_workout_rating_animated and returns its binding.
   */
  @Deprecated
  @NonNull
  public static ViewWorkoutRatingAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWorkoutRatingAnimatedBinding>inflateInternal(inflater, R.layout.view_workout_rating_animated, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ViewWorkoutRatingAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated no-parent overload taking an explicit component.
   */
  @Deprecated
  @NonNull
  public static ViewWorkoutRatingAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWorkoutRatingAnimatedBinding>inflateInternal(inflater, R.layout.view_workout_rating_animated, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ViewWorkoutRatingAnimatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding the library returns for this layout id to this type.
   */
  @Deprecated
  public static ViewWorkoutRatingAnimatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWorkoutRatingAnimatedBinding)bind(component, view, R.layout.view_workout_rating_animated);
  }
}
