/*
 * Typed view holder for the form_radio_select layout: a label, a RadioGroup and two
 * AppCompatRadioButton options named for imperial and metric. A subclass passes the views to the
 * protected constructor. Callers get an instance through the inflate overloads, which inflate the
 * layout, or the bind overloads, which wrap a view already inflated from it. Overloads without a
 * component argument use DataBindingUtil's default.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FormRadioSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton btnFirstImperial;

  @NonNull
  public final AppCompatRadioButton btnSecondMetric;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioGroup radioInput;

  /**
   * The parameter order is btnFirstImperial, btnSecondMetric, label, radioInput. Both buttons
   * share a type, so swapping them still compiles but exchanges the two options.
   */
  protected FormRadioSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton btnFirstImperial,
      AppCompatRadioButton btnSecondMetric,
      TextView label,
      RadioGroup radioInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirstImperial = btnFirstImperial;
    this.btnSecondMetric = btnSecondMetric;
    this.label = label;
    this.radioInput = radioInput;
  }

  @NonNull
  public static FormRadioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.form_radio_select, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FormRadioSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FormRadioSelectBinding>inflateInternal(inflater, R.layout.form_radio_select, root, attachToRoot, component);
  }

  @NonNull
  public static FormRadioSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.form_radio_select, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FormRadioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree stays detached until the caller adds getRoot()
    // somewhere.
    return ViewDataBinding.<FormRadioSelectBinding>inflateInternal(inflater, R.layout.form_radio_select, null, false, component);
  }

  public static FormRadioSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FormRadioSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from form_radio_select.
    return (FormRadioSelectBinding)bind(component, view, R.layout.form_radio_select);
  }
}
