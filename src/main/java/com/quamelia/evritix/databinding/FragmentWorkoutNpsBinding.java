/*
 * Exposes the workout nps layout's skip and continue buttons, title text and rating group as
 * public fields, and creates bindings for it. All inflate overloads end in inflateInternal with
 * R.layout.fragment_workout_nps, and all bind overloads end in ViewDataBinding.bind. Those without
 * a component argument supply DataBindingUtil.getDefaultComponent(). The four views come from a
 * subclass through the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentWorkoutNpsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView npsTitle;

  @NonNull
  public final LinearLayout ratingGroup;

  /**
   * The two Button parameters share a type, so their order alone decides which field gets the skip
   * button and which gets the continue button.
   */
  protected FragmentWorkoutNpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSkip,
      Button continueButton,
      TextView npsTitle,
      LinearLayout ratingGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.continueButton = continueButton;
    this.npsTitle = npsTitle;
    this.ratingGroup = ratingGroup;
  }

  @NonNull
  public static FragmentWorkoutNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_nps, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutNpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutNpsBinding>inflateInternal(inflater, R.layout.fragment_workout_nps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutNpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_workout_nps, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a view
    // tree itself.
    return ViewDataBinding.<FragmentWorkoutNpsBinding>inflateInternal(inflater, R.layout.fragment_workout_nps, null, false, component);
  }

  public static FragmentWorkoutNpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentWorkoutNpsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_workout_nps; the result is cast to this type.
    return (FragmentWorkoutNpsBinding)bind(component, view, R.layout.fragment_workout_nps);
  }
}
