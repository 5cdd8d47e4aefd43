/*
 * Gives typed access to the views of the treadmill_passive_workout_paused_overlay layout, plus the
 * child binding of an included instructions layout. It supplies static factories that inflate that
 * layout or wrap an existing view of it. Overloads without a component forward DataBindingUtil's
 * default component to the ones that take one. Those pass the layout id to ViewDataBinding, which
 * creates the concrete binding. That binding fills every field through the protected constructor,
 * and the fields stay fixed afterwards.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class TreadmillPassiveWorkoutPausedOverlayBinding extends ViewDataBinding {
  /**
   * Final reference to the button found for the cancel id.
   */
  @NonNull
  public final Button cancel;

  /**
   * Final reference to a FrameLayout found for the is_phone_layout id.
   */
  @NonNull
  public final FrameLayout isPhoneLayout;

  /**
   * A ConstraintLayout Guideline; it is a positioning helper the layout uses, not a visible view.
   */
  @NonNull
  public final Guideline passiveWorkoutInstructionsGuide;

  /**
   * Not a view but the child binding of the included byod_tread_instructions_layout; its own
   * fields give access to that layout's views.
   */
  @NonNull
  public final ByodTreadInstructionsLayoutBinding passiveWorkoutInstructionsLayout;

  /**
   * Typed as plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View passiveWorkoutInstructionsLayoutBtx;

  /**
   * Final reference to the FrameLayout found for the passive_workout_paused_linear_layout id.
   */
  @NonNull
  public final FrameLayout passiveWorkoutPausedLinearLayout;

  /**
   * Typed as plain View, like the other field whose name ends in Btx.
   */
  @NonNull
  public final View passiveWorkoutPausedLinearLayoutBtx;

  /**
   * Final reference to the subtitle text view of the paused overlay.
   */
  @NonNull
  public final TextView passiveWorkoutPausedViewSubtitle;

  /**
   * Final reference to the title text view of the paused overlay.
   */
  @NonNull
  public final TextView passiveWorkoutPausedViewTitle;

  /**
   * Final reference to the text view found for the passive_workout_start_title id.
   */
  @NonNull
  public final TextView passiveWorkoutStartTitle;

  /**
   * Arguments must come in this exact order, because they are assigned one by one to the matching
   * fields. The fourth argument is a child binding, not a view. _localFieldCount sets how many
   * observable fields the base class watches.
   */
  protected TreadmillPassiveWorkoutPausedOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel,
      FrameLayout isPhoneLayout,
      Guideline passiveWorkoutInstructionsGuide,
      ByodTreadInstructionsLayoutBinding passiveWorkoutInstructionsLayout,
      View passiveWorkoutInstructionsLayoutBtx,
      FrameLayout passiveWorkoutPausedLinearLayout,
      View passiveWorkoutPausedLinearLayoutBtx,
      TextView passiveWorkoutPausedViewSubtitle,
      TextView passiveWorkoutPausedViewTitle,
      TextView passiveWorkoutStartTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.isPhoneLayout = isPhoneLayout;
    this.passiveWorkoutInstructionsGuide = passiveWorkoutInstructionsGuide;
    this.passiveWorkoutInstructionsLayout = passiveWorkoutInstructionsLayout;
    this.passiveWorkoutInstructionsLayoutBtx = passiveWorkoutInstructionsLayoutBtx;
    this.passiveWorkoutPausedLinearLayout = passiveWorkoutPausedLinearLayout;
    this.passiveWorkoutPausedLinearLayoutBtx = passiveWorkoutPausedLinearLayoutBtx;
    this.passiveWorkoutPausedViewSubtitle = passiveWorkoutPausedViewSubtitle;
    this.passiveWorkoutPausedViewTitle = passiveWorkoutPausedViewTitle;
    this.passiveWorkoutStartTitle = passiveWorkoutStartTitle;
  }

  @NonNull
  public static TreadmillPassiveWorkoutPausedOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root supplies only layout parameters and the new view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.treadmill_passive_workout_paused_overlay, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TreadmillPassiveWorkoutPausedOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which layout to inflate and which binding to build around
    // it.
    return ViewDataBinding.<TreadmillPassiveWorkoutPausedOverlayBinding>inflateInternal(inflater, R.layout.treadmill_passive_workout_paused_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static TreadmillPassiveWorkoutPausedOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view hierarchy is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.treadmill_passive_workout_paused_overlay, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static TreadmillPassiveWorkoutPausedOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TreadmillPassiveWorkoutPausedOverlayBinding>inflateInternal(inflater, R.layout.treadmill_passive_workout_paused_overlay, null, false, component);
  }

  /**
   * The view must be the root of a treadmill_passive_workout_paused_overlay layout for this to
   * yield this type.
   */
  public static TreadmillPassiveWorkoutPausedOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static TreadmillPassiveWorkoutPausedOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding from the layout id and the view; the cast narrows the
    // result.
    return (TreadmillPassiveWorkoutPausedOverlayBinding)bind(component, view, R.layout.treadmill_passive_workout_paused_overlay);
  }
}
