/*
 * Declares the shared view fields and the inflate and bind entry points for the workout player
 * radio layout. Subclasses pass the mapped views into the protected constructor, which only stores
 * them. Overloads without a component fall back to DataBindingUtil's default component, and bind
 * casts the binding the library creates for a view to this type.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

/**
 * Each public final field is a view reference fixed at construction. The included player controls
 * are exposed as their own binding in radioControls.
 */
public abstract class ViewWorkoutPlayerRadioBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView imageViewStationBack;

  @NonNull
  public final ImageView imageViewStationNext;

  @NonNull
  public final ProgressBar progressBarFeedfm;

  /**
   * The included layout's binding, so callers reach its views and state through it rather than
   * through plain view fields.
   */
  @NonNull
  public final FeedfmPlayerControlsBinding radioControls;

  /**
   * Nullable because a subclass may have no such view and pass null here, as the portrait
   * implementation does.
   */
  @Nullable
  public final TextView radioDescr;

  @NonNull
  public final CardView stationsContainer;

  @NonNull
  public final TextView textViewArtist;

  @NonNull
  public final TextView textViewSong;

  @NonNull
  public final TextView textViewSongDuration;

  @NonNull
  public final TextView textViewSongProgress;

  @NonNull
  public final TextView textViewStationName;

  /**
   * _localFieldCount tells the base class how many observables the subclass tracks. The view
   * arguments are assigned in parameter order.
   */
  protected ViewWorkoutPlayerRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewStationBack, ImageView imageViewStationNext,
      ProgressBar progressBarFeedfm, FeedfmPlayerControlsBinding radioControls,
      TextView radioDescr, CardView stationsContainer, TextView textViewArtist,
      TextView textViewSong, TextView textViewSongDuration, TextView textViewSongProgress,
      TextView textViewStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewStationBack = imageViewStationBack;
    this.imageViewStationNext = imageViewStationNext;
    this.progressBarFeedfm = progressBarFeedfm;
    this.radioControls = radioControls;
    this.radioDescr = radioDescr;
    this.stationsContainer = stationsContainer;
    this.textViewArtist = textViewArtist;
    this.textViewSong = textViewSong;
    this.textViewSongDuration = textViewSongDuration;
    this.textViewSongProgress = textViewSongProgress;
    this.textViewStationName = textViewStationName;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated layout is added to root.
   */
  @NonNull
  public static ViewWorkoutPlayerRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.view_workout_player_radio with an explicit component through
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ViewWorkoutPlayerRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWorkoutPlayerRadioBinding>inflateInternal(inflater, R.layout.view_workout_player_radio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ViewWorkoutPlayerRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWorkoutPlayerRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWorkoutPlayerRadioBinding>inflateInternal(inflater, R.layout.view_workout_player_radio, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ViewWorkoutPlayerRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component and casts the result to this type.
   */
  @Deprecated
  public static ViewWorkoutPlayerRadioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWorkoutPlayerRadioBinding)bind(component, view, R.layout.view_workout_player_radio);
  }
}
