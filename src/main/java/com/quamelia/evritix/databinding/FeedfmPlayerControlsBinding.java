/*
 * Holds final references to the views of the feedfm_player_controls layout, four buttons and one
 * progress view, and supplies static factories that either inflate that layout or attach to a view
 * that is already inflated. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the matching overload. That overload hands
 * R.layout.feedfm_player_controls to ViewDataBinding and casts the result to this type. The fields
 * are set once, in the constructor that concrete subclasses call, and stay fixed for the life of
 * the binding.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FeedfmPlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDislike;

  @NonNull
  public final Button buttonLike;

  @NonNull
  public final Button buttonPause;

  @NonNull
  public final Button buttonSkip;

  /**
   * Typed as plain View, so a caller needs a cast to reach any progress-bar specific method.
   */
  @NonNull
  public final View progressBarPlay;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass tracks.
   */
  protected FeedfmPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDislike,
      Button buttonLike,
      Button buttonPause,
      Button buttonSkip,
      View progressBarPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDislike = buttonDislike;
    this.buttonLike = buttonLike;
    this.buttonPause = buttonPause;
    this.buttonSkip = buttonSkip;
    this.progressBarPlay = progressBarPlay;
  }

  @NonNull
  public static FeedfmPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feedfm_player_controls, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FeedfmPlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<FeedfmPlayerControlsBinding>inflateInternal(inflater, R.layout.feedfm_player_controls, root, attachToRoot, component);
  }

  @NonNull
  public static FeedfmPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feedfm_player_controls, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FeedfmPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the returned root view has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<FeedfmPlayerControlsBinding>inflateInternal(inflater, R.layout.feedfm_player_controls, null, false, component);
  }

  public static FeedfmPlayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FeedfmPlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for the layout id, and this cast assumes view was
    // inflated from feedfm_player_controls.
    return (FeedfmPlayerControlsBinding)bind(component, view, R.layout.feedfm_player_controls);
  }
}
