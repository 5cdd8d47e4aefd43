/*
 * Holds the four identified views of the console update install layout (two text views, an
 * animation view and a plain view) and supplies static factories that inflate the layout or bind
 * an existing view of it. The factories funnel into the base class with this layout's id. The
 * concrete binding created there locates the views and passes them, in declaration order, to the
 * protected constructor. Variants without a component fetch the default binding component first.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.quamelia.evritix.R;

public abstract class FragmentConsoleUpdateInstallBinding extends ViewDataBinding {
  @NonNull
  public final TextView installingTime;

  /**
   * Though named progressBar, this field is a LottieAnimationView, so progress or playback goes
   * through that class's methods rather than a ProgressBar's.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final View updateInstallStayClose;

  /**
   * The parameter order here must match the order in which a subclass passes its located views.
   * Two of them share the TextView type, so a swap would still compile.
   */
  protected FragmentConsoleUpdateInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView installingTime,
      LottieAnimationView progressBar,
      TextView progressText,
      View updateInstallStayClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installingTime = installingTime;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.updateInstallStayClose = updateInstallStayClose;
  }

  @NonNull
  public static FragmentConsoleUpdateInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_console_update_install, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentConsoleUpdateInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsoleUpdateInstallBinding>inflateInternal(inflater, R.layout.fragment_console_update_install, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsoleUpdateInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_console_update_install, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentConsoleUpdateInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsoleUpdateInstallBinding>inflateInternal(inflater, R.layout.fragment_console_update_install, null, false, component);
  }

  public static FragmentConsoleUpdateInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentConsoleUpdateInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding built for the view, and the cast assumes that
    // class extends this one.
    return (FragmentConsoleUpdateInstallBinding)bind(component, view, R.layout.fragment_console_update_install);
  }
}
