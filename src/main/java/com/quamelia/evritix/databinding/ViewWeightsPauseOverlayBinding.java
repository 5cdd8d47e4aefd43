/*
 * Declares the typed binding for the view_weights_pause_overlay layout. It holds references to the
 * top bar, the touch view, the interval-name and round TextViews, the play ImageButton and the
 * end, restart and skip Buttons. It also declares two bindable variables, a VolumeViewModel and a
 * WeightsWorkoutViewModel. The getters return the stored fields, while the setters are abstract,
 * so a concrete subclass decides how each variable reaches the views. The inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with the overlay's layout id.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.viewmodel.VolumeViewModel;
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel;

public abstract class ViewWeightsPauseOverlayBinding extends ViewDataBinding {
  @NonNull
  public final View topBar;

  @NonNull
  public final Button weightsPauseOverlayEndButton;

  @NonNull
  public final TextView weightsPauseOverlayIntervalNameTextView;

  @NonNull
  public final ImageButton weightsPauseOverlayPlayButton;

  @NonNull
  public final Button weightsPauseOverlayRestartButton;

  @NonNull
  public final TextView weightsPauseOverlayRoundTextView;

  @NonNull
  public final Button weightsPauseOverlaySkipButton;

  @NonNull
  public final View weightsPauseOverlayTouchView;

  /**
   * Returned as-is by getVolume. It may be null, as the getter's annotation allows.
   */
  @Bindable
  protected VolumeViewModel mVolume;

  /**
   * Returned as-is by getWeightsWorkout and likewise nullable.
   */
  @Bindable
  protected WeightsWorkoutViewModel mWeightsWorkout;

  /**
   * Receives the eight views already located in the inflated layout and only stores them.
   * _localFieldCount tells the base class how many observed fields the subclass will register.
   */
  protected ViewWeightsPauseOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topBar, Button weightsPauseOverlayEndButton,
      TextView weightsPauseOverlayIntervalNameTextView, ImageButton weightsPauseOverlayPlayButton,
      Button weightsPauseOverlayRestartButton, TextView weightsPauseOverlayRoundTextView,
      Button weightsPauseOverlaySkipButton, View weightsPauseOverlayTouchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.weightsPauseOverlayEndButton = weightsPauseOverlayEndButton;
    this.weightsPauseOverlayIntervalNameTextView = weightsPauseOverlayIntervalNameTextView;
    this.weightsPauseOverlayPlayButton = weightsPauseOverlayPlayButton;
    this.weightsPauseOverlayRestartButton = weightsPauseOverlayRestartButton;
    this.weightsPauseOverlayRoundTextView = weightsPauseOverlayRoundTextView;
    this.weightsPauseOverlaySkipButton = weightsPauseOverlaySkipButton;
    this.weightsPauseOverlayTouchView = weightsPauseOverlayTouchView;
  }

  /**
   * Both setters are abstract, so each variable can be set independently and in any order; the
   * subclass handles the refresh.
   */
  public abstract void setVolume(@Nullable VolumeViewModel volume);

  public abstract void setWeightsWorkout(@Nullable WeightsWorkoutViewModel weightsWorkout);

  @Nullable
  public VolumeViewModel getVolume() {
    return mVolume;
  }

  @Nullable
  public WeightsWorkoutViewModel getWeightsWorkout() {
    return mWeightsWorkout;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewWeightsPauseOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed class to inflate the layout.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ViewWeightsPauseOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight through, and null is allowed.
    return ViewDataBinding.<ViewWeightsPauseOverlayBinding>inflateInternal(inflater, R.layout.view_weights_pause_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWeightsPauseOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed class to inflate the layout.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ViewWeightsPauseOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the overlay is inflated detached and without parent
    // layout parameters.
    return ViewDataBinding.<ViewWeightsPauseOverlayBinding>inflateInternal(inflater, R.layout.view_weights_pause_overlay, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ViewWeightsPauseOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed class to bind a view.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ViewWeightsPauseOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given here is view_weights_pause_overlay.
    return (ViewWeightsPauseOverlayBinding)bind(component, view, R.layout.view_weights_pause_overlay);
  }
}
