/*
 * Holds six identified views of the download vi files layout (an animation view, a cancel button,
 * a frame container, a percent text, a progress bar and a plain view) and supplies static
 * factories that inflate that layout or attach to an existing view of it. Every factory ends in
 * the base class's inflateInternal or bind with this layout's id. The concrete binding built there
 * passes the located views to the protected constructor in declaration order. Overloads without a
 * component fetch the default binding component and delegate.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.quamelia.evritix.R;

public abstract class FragmentDownloadViFilesBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView downloadViAnimation;

  @NonNull
  public final Button downloadViCancelButton;

  /**
   * Typed as FrameLayout, so children can be added to it directly.
   */
  @NonNull
  public final FrameLayout downloadViContainer;

  @NonNull
  public final TextView downloadViLoadingPercent;

  @NonNull
  public final ProgressBar downloadViProgress;

  /**
   * Typed as a plain View, so it offers only View methods without a cast.
   */
  @NonNull
  public final View downloadViStaticRunner;

  /**
   * The six views arrive in field order, and each is assigned once to a final field.
   */
  protected FragmentDownloadViFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView downloadViAnimation,
      Button downloadViCancelButton,
      FrameLayout downloadViContainer,
      TextView downloadViLoadingPercent,
      ProgressBar downloadViProgress,
      View downloadViStaticRunner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadViAnimation = downloadViAnimation;
    this.downloadViCancelButton = downloadViCancelButton;
    this.downloadViContainer = downloadViContainer;
    this.downloadViLoadingPercent = downloadViLoadingPercent;
    this.downloadViProgress = downloadViProgress;
    this.downloadViStaticRunner = downloadViStaticRunner;
  }

  @NonNull
  public static FragmentDownloadViFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_download_vi_files, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadViFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot false only lends the parent's layout parameters, so the
    // caller must add the view itself.
    return ViewDataBinding.<FragmentDownloadViFilesBinding>inflateInternal(inflater, R.layout.fragment_download_vi_files, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadViFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_download_vi_files, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentDownloadViFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadViFilesBinding>inflateInternal(inflater, R.layout.fragment_download_vi_files, null, false, component);
  }

  public static FragmentDownloadViFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentDownloadViFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding for the view, and the cast assumes that class
    // extends this one.
    return (FragmentDownloadViFilesBinding)bind(component, view, R.layout.fragment_download_vi_files);
  }
}
