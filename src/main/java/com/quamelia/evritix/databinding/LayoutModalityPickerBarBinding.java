/*
 * Holds references to the views of a horizontally scrolling modality picker bar, plus a filters
 * area with a count, divider, icon and label. Each modality has a LinearLayout, a TextView and an
 * ImageView, and the bike has upright and recumbent variants. Static factories inflate
 * layout_modality_picker_bar or bind an existing view through ViewDataBinding, adding
 * DataBindingUtil's default component when none is passed. LayoutModalityPickerBarBindingImpl
 * passes null for every ImageView field except the filters icon, and for the filters label. Those
 * fields therefore hold null in its instances.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class LayoutModalityPickerBarBinding extends ViewDataBinding {
  /**
   * Stays null when built by LayoutModalityPickerBarBindingImpl, which registers no id for it. The
   * same holds for every other field ending in ModalityIv or in RecumbentIv or UprightIv.
   */
  @NonNull
  public final ImageView bikeModalityIv;

  @NonNull
  public final LinearLayout bikeModalityLl;

  /**
   * Container of the upright bike variant, filled from slot 10 of the Impl's bindings array.
   */
  @NonNull
  public final LinearLayout bikeModalityLlUprightLl;

  @NonNull
  public final ImageView bikeModalityRecumbentIv;

  /**
   * Container of the recumbent bike variant, filled from slot 12.
   */
  @NonNull
  public final LinearLayout bikeModalityRecumbentLl;

  @NonNull
  public final TextView bikeModalityRecumbentTv;

  @NonNull
  public final TextView bikeModalityTv;

  @NonNull
  public final ImageView bikeModalityUprightIv;

  @NonNull
  public final TextView bikeModalityUprightTv;

  @NonNull
  public final ImageView ellipticalModalityIv;

  @NonNull
  public final LinearLayout ellipticalModalityLl;

  @NonNull
  public final TextView ellipticalModalityTv;

  @NonNull
  public final ImageView maxTrainerModalityIv;

  @NonNull
  public final LinearLayout maxTrainerModalityLl;

  @NonNull
  public final TextView maxTrainerModalityTv;

  /**
   * The bar's HorizontalScrollView, filled from slot 1, the lowest id slot.
   */
  @NonNull
  public final HorizontalScrollView modalityBarScrollView;

  /**
   * The count text comes from slot 21. The neighbouring modalityPickerFiltersLabel stays null
   * under the Impl because no id is registered for it.
   */
  @NonNull
  public final TextView modalityPickerFiltersCount;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View modalityPickerFiltersDivider;

  @NonNull
  public final ImageView modalityPickerFiltersIcon;

  @NonNull
  public final TextView modalityPickerFiltersLabel;

  /**
   * The filters container comes from slot 18. It is separate from the root ConstraintLayout, which
   * the Impl keeps in a private field.
   */
  @NonNull
  public final ConstraintLayout modalityPickerFiltersLayout;

  @NonNull
  public final ImageView treadmillModalityIv;

  @NonNull
  public final LinearLayout treadmillModalityLl;

  @NonNull
  public final TextView treadmillModalityTv;

  @NonNull
  public final ImageView weightsModalityIv;

  @NonNull
  public final LinearLayout weightsModalityLl;

  @NonNull
  public final TextView weightsModalityTv;

  @NonNull
  public final ImageView wholeBodyModalityIv;

  @NonNull
  public final LinearLayout wholeBodyModalityLl;

  @NonNull
  public final TextView wholeBodyModalityTv;

  /**
   * Parameters are in alphabetical order of the field names, not in slot order. The Impl depends
   * on this order when it passes its slots, so any change to the parameter list must be mirrored
   * there.
   */
  protected LayoutModalityPickerBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bikeModalityIv, LinearLayout bikeModalityLl,
      LinearLayout bikeModalityLlUprightLl, ImageView bikeModalityRecumbentIv,
      LinearLayout bikeModalityRecumbentLl, TextView bikeModalityRecumbentTv,
      TextView bikeModalityTv, ImageView bikeModalityUprightIv, TextView bikeModalityUprightTv,
      ImageView ellipticalModalityIv, LinearLayout ellipticalModalityLl,
      TextView ellipticalModalityTv, ImageView maxTrainerModalityIv,
      LinearLayout maxTrainerModalityLl, TextView maxTrainerModalityTv,
      HorizontalScrollView modalityBarScrollView, TextView modalityPickerFiltersCount,
      View modalityPickerFiltersDivider, ImageView modalityPickerFiltersIcon,
      TextView modalityPickerFiltersLabel, ConstraintLayout modalityPickerFiltersLayout,
      ImageView treadmillModalityIv, LinearLayout treadmillModalityLl,
      TextView treadmillModalityTv, ImageView weightsModalityIv, LinearLayout weightsModalityLl,
      TextView weightsModalityTv, ImageView wholeBodyModalityIv, LinearLayout wholeBodyModalityLl,
      TextView wholeBodyModalityTv) {
    // The Impl passes 0 here, so the base class tracks no observable fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeModalityIv = bikeModalityIv;
    this.bikeModalityLl = bikeModalityLl;
    this.bikeModalityLlUprightLl = bikeModalityLlUprightLl;
    this.bikeModalityRecumbentIv = bikeModalityRecumbentIv;
    this.bikeModalityRecumbentLl = bikeModalityRecumbentLl;
    this.bikeModalityRecumbentTv = bikeModalityRecumbentTv;
    this.bikeModalityTv = bikeModalityTv;
    this.bikeModalityUprightIv = bikeModalityUprightIv;
    this.bikeModalityUprightTv = bikeModalityUprightTv;
    this.ellipticalModalityIv = ellipticalModalityIv;
    this.ellipticalModalityLl = ellipticalModalityLl;
    this.ellipticalModalityTv = ellipticalModalityTv;
    this.maxTrainerModalityIv = maxTrainerModalityIv;
    this.maxTrainerModalityLl = maxTrainerModalityLl;
    this.maxTrainerModalityTv = maxTrainerModalityTv;
    this.modalityBarScrollView = modalityBarScrollView;
    this.modalityPickerFiltersCount = modalityPickerFiltersCount;
    this.modalityPickerFiltersDivider = modalityPickerFiltersDivider;
    this.modalityPickerFiltersIcon = modalityPickerFiltersIcon;
    this.modalityPickerFiltersLabel = modalityPickerFiltersLabel;
    this.modalityPickerFiltersLayout = modalityPickerFiltersLayout;
    this.treadmillModalityIv = treadmillModalityIv;
    this.treadmillModalityLl = treadmillModalityLl;
    this.treadmillModalityTv = treadmillModalityTv;
    this.weightsModalityIv = weightsModalityIv;
    this.weightsModalityLl = weightsModalityLl;
    this.weightsModalityTv = weightsModalityTv;
    this.wholeBodyModalityIv = wholeBodyModalityIv;
    this.wholeBodyModalityLl = wholeBodyModalityLl;
    this.wholeBodyModalityTv = wholeBodyModalityTv;
  }

  @NonNull
  public static LayoutModalityPickerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModalityPickerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, if attachToRoot is true, becomes the parent of the inflated
    // bar.
    return ViewDataBinding.<LayoutModalityPickerBarBinding>inflateInternal(inflater, R.layout.layout_modality_picker_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModalityPickerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModalityPickerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the bar detached, with no parent.
    return ViewDataBinding.<LayoutModalityPickerBarBinding>inflateInternal(inflater, R.layout.layout_modality_picker_bar, null, false, component);
  }

  @NonNull
  public static LayoutModalityPickerBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModalityPickerBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_modality_picker_bar. The cast assumes the
    // base lookup returns a binding for that layout.
    return (LayoutModalityPickerBarBinding)bind(component, view, R.layout.layout_modality_picker_bar);
  }
}
