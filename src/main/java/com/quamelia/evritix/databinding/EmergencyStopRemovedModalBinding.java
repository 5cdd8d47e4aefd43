/*
 * Exposes the five views of the emergency_stop_removed_modal layout: a ConstraintLayout root
 * holding an alert icon, a title, a detail message and a primary button. It also offers static
 * factories that inflate the layout or wrap a tree already inflated from it. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated ones, which
 * reach ViewDataBinding with the layout ID. EmergencyStopRemovedModalBindingImpl sets every field,
 * the root included.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

@SuppressWarnings("unchecked")
public abstract class EmergencyStopRemovedModalBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, bindings[0] in the subclass.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutEmergencyStopRemovedModal;

  @NonNull
  public final AppCompatTextView detailMessageTextView;

  @NonNull
  public final ImageView imageViewAlertIcon;

  @NonNull
  public final AppCompatTextView modalTitleTextView;

  @NonNull
  public final AppCompatButton primaryButton;

  /**
   * Each field is assigned once and is final, so it points at the same view for the life of the
   * binding.
   */
  protected EmergencyStopRemovedModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutEmergencyStopRemovedModal,
      AppCompatTextView detailMessageTextView, ImageView imageViewAlertIcon,
      AppCompatTextView modalTitleTextView, AppCompatButton primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutEmergencyStopRemovedModal = constraintLayoutEmergencyStopRemovedModal;
    this.detailMessageTextView = detailMessageTextView;
    this.imageViewAlertIcon = imageViewAlertIcon;
    this.modalTitleTextView = modalTitleTextView;
    this.primaryButton = primaryButton;
  }

  /**
   * A non-null root with attachToRoot false only lends layout params; passing true also adds the
   * modal's root to that parent.
   */
  @NonNull
  public static EmergencyStopRemovedModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.emergency_stop_removed_modal, root, attachToRoot, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static EmergencyStopRemovedModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding built for its root.
    return (EmergencyStopRemovedModalBinding)ViewDataBinding.<EmergencyStopRemovedModalBinding>inflateInternal(inflater, R.layout.emergency_stop_removed_modal, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the ConstraintLayout root gets no layout params until a container adds
   * it.
   */
  @NonNull
  public static EmergencyStopRemovedModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.emergency_stop_removed_modal, null, false, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static EmergencyStopRemovedModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (EmergencyStopRemovedModalBinding)ViewDataBinding.<EmergencyStopRemovedModalBinding>inflateInternal(inflater, R.layout.emergency_stop_removed_modal, null, false, bindingComponent);
  }

  /**
   * Reuses the binding already attached to the view, if there is one.
   */
  public static EmergencyStopRemovedModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent) 
   */
  @Deprecated
  public static EmergencyStopRemovedModalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (EmergencyStopRemovedModalBinding)bind(bindingComponent, view, R.layout.emergency_stop_removed_modal);
  }
}
