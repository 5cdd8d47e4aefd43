/*
 * Declares the typed view references for the view_workout_rating layout and the static ways to
 * obtain a binding for it. Each inflate overload without a component supplies DataBindingUtil's
 * default component and forwards to the overload that takes one. That overload calls
 * inflateInternal with the layout id. bind attaches a binding to a view that is already inflated.
 * A subclass passes the six views to the constructor, which stores them in final fields.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ViewWorkoutRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView awesomeTitle;

  @NonNull
  public final TextView goodTitle;

  @NonNull
  public final AppCompatImageView iconAwesome;

  @NonNull
  public final AppCompatImageView iconGood;

  @NonNull
  public final AppCompatImageView iconNotGreat;

  @NonNull
  public final TextView notGreatTitle;

  protected ViewWorkoutRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awesomeTitle, TextView goodTitle, AppCompatImageView iconAwesome,
      AppCompatImageView iconGood, AppCompatImageView iconNotGreat, TextView notGreatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awesomeTitle = awesomeTitle;
    this.goodTitle = goodTitle;
    this.iconAwesome = iconAwesome;
    this.iconGood = iconGood;
    this.iconNotGreat = iconNotGreat;
    this.notGreatTitle = notGreatTitle;
  }

  @NonNull
  public static ViewWorkoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorkoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. When it is false, root only
    // supplies layout parameters, and it may be null.
    return ViewDataBinding.<ViewWorkoutRatingBinding>inflateInternal(inflater, R.layout.view_workout_rating, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorkoutRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorkoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ViewWorkoutRatingBinding>inflateInternal(inflater, R.layout.view_workout_rating, null, false, component);
  }

  public static ViewWorkoutRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorkoutRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_workout_rating.
    return (ViewWorkoutRatingBinding)bind(component, view, R.layout.view_workout_rating);
  }
}
