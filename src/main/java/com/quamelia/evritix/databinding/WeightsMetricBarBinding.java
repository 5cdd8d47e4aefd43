/*
 * Declares the views of the weights_metric_bar layout and one bindable variable, a
 * WeightsWorkoutMetricViewModel. The views are three LinearLayout groups for interval time, reps
 * and weight, their labels and target texts, a progress bar, two dividers and a
 * VoiceAssistantView. The constructor stores all fifteen views in final fields. The static inflate
 * and bind overloads forward to ViewDataBinding helpers with the weights_metric_bar layout id,
 * using DataBindingUtil's default component when none is given. getWeightsMetricBar returns the
 * stored model. setWeightsMetricBar is abstract, so the subclass decides how the model is stored
 * and when a rebind is requested.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutMetricViewModel;
import com.quamelia.evritix.ui.view.components.VoiceAssistantView;

public abstract class WeightsMetricBarBinding extends ViewDataBinding {
  /**
   * Outer container of the metric bar.
   */
  @NonNull
  public final LinearLayout baseMetricBarContainer;

  /**
   * Bottom divider line; it is typed as a plain View, so only View methods apply.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView intervalNameTextLabel;

  @NonNull
  public final TextView intervalStateTextLabel;

  /**
   * Group holding the interval's elapsed-time text.
   */
  @NonNull
  public final LinearLayout intervalTime;

  @NonNull
  public final TextView intervalTimeElapsed;

  /**
   * A ProgressBar of the layout, exposed for direct updates.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Group holding the reps label and target.
   */
  @NonNull
  public final LinearLayout reps;

  @NonNull
  public final TextView repsLabelMetricBar;

  @NonNull
  public final TextView repsTarget;

  @NonNull
  public final View topDivider;

  /**
   * Group holding the weight label and target.
   */
  @NonNull
  public final LinearLayout weight;

  @NonNull
  public final TextView weightLabelMetricBar;

  @NonNull
  public final TextView weightTarget;

  /**
   * VoiceAssistantView of the layout.
   */
  @NonNull
  public final VoiceAssistantView weightsVoiceAssistantView;

  @Bindable
  protected WeightsWorkoutMetricViewModel mWeightsMetricBar;

  protected WeightsMetricBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout baseMetricBarContainer, View bottomDivider, TextView intervalNameTextLabel,
      TextView intervalStateTextLabel, LinearLayout intervalTime, TextView intervalTimeElapsed,
      ProgressBar progressBar, LinearLayout reps, TextView repsLabelMetricBar, TextView repsTarget,
      View topDivider, LinearLayout weight, TextView weightLabelMetricBar, TextView weightTarget,
      VoiceAssistantView weightsVoiceAssistantView) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseMetricBarContainer = baseMetricBarContainer;
    this.bottomDivider = bottomDivider;
    this.intervalNameTextLabel = intervalNameTextLabel;
    this.intervalStateTextLabel = intervalStateTextLabel;
    this.intervalTime = intervalTime;
    this.intervalTimeElapsed = intervalTimeElapsed;
    this.progressBar = progressBar;
    this.reps = reps;
    this.repsLabelMetricBar = repsLabelMetricBar;
    this.repsTarget = repsTarget;
    this.topDivider = topDivider;
    this.weight = weight;
    this.weightLabelMetricBar = weightLabelMetricBar;
    this.weightTarget = weightTarget;
    this.weightsVoiceAssistantView = weightsVoiceAssistantView;
  }

  @NonNull
  public static WeightsMetricBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightsMetricBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters, and root may be null.
    return ViewDataBinding.<WeightsMetricBarBinding>inflateInternal(inflater, R.layout.weights_metric_bar, root, attachToRoot, component);
  }

  @NonNull
  public static WeightsMetricBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeightsMetricBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached.
    return ViewDataBinding.<WeightsMetricBarBinding>inflateInternal(inflater, R.layout.weights_metric_bar, null, false, component);
  }

  public static WeightsMetricBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeightsMetricBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from weights_metric_bar.
    return (WeightsMetricBarBinding)bind(component, view, R.layout.weights_metric_bar);
  }

  /**
   * Returns whatever the setter last stored, or null if it has never been called.
   */
  @Nullable
  public WeightsWorkoutMetricViewModel getWeightsMetricBar() {
    return mWeightsMetricBar;
  }

  /**
   * A subclass must store the model in mWeightsMetricBar for the getter to return it.
   */
  public abstract void setWeightsMetricBar(@Nullable WeightsWorkoutMetricViewModel weightsMetricBar);
}
