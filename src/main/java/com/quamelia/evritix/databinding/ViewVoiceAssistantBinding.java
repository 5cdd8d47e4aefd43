package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quamelia.evritix.R;

/**
 * Binding for R.layout.view_voice_assistant. It has no bindable variables and exposes only the
 * Lottie animation view.
 */
public abstract class ViewVoiceAssistantBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView voiceAssistantLottie;

  protected ViewVoiceAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView voiceAssistantLottie) {
    super(_bindingComponent, _root, _localFieldCount);
    // The animation is never driven by data here; callers control it directly through this field.
    this.voiceAssistantLottie = voiceAssistantLottie;
  }

  @NonNull
  public static ViewVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was installed through DataBindingUtil as the app default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed class to inflate the layout.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ViewVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVoiceAssistantBinding>inflateInternal(inflater, R.layout.view_voice_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed class to inflate the layout.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ViewVoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the XML root are not applied.
    return ViewDataBinding.<ViewVoiceAssistantBinding>inflateInternal(inflater, R.layout.view_voice_assistant, null, false, component);
  }

  public static ViewVoiceAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by manually managed class to bind a view.
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ViewVoiceAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_voice_assistant layout for this cast to hold.
    return (ViewVoiceAssistantBinding)bind(component, view, R.layout.view_voice_assistant);
  }
}
