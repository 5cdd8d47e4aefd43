/*
 * Holds typed references to twelve views of the view_floating_metrics_bar layout: containers, the
 * anchor image, the start, exit, settings and sound controls, an info panel with its
 * AnimatedTextChangeTextView, the metrics container and viewGarden. Static factories inflate that
 * layout or bind a view already inflated from it, and all of them resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.view_floating_metrics_bar. The
 * component-free overloads pass DataBindingUtil's default component, and the overloads that take a
 * component are deprecated. Each field is final and filled once by the constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.AnimatedTextChangeTextView;

@SuppressWarnings("unchecked")
public abstract class ViewFloatingMetricsBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anchorView;

  @NonNull
  public final LinearLayout barContainer;

  @NonNull
  public final FrameLayout barContent;

  @NonNull
  public final TextView exitBtn;

  @NonNull
  public final FrameLayout extraWrapper;

  @NonNull
  public final FrameLayout infoPanel;

  /**
   * The text view inside infoPanel; it is typed as the custom AnimatedTextChangeTextView, so that
   * class's own methods are reachable without a cast.
   */
  @NonNull
  public final AnimatedTextChangeTextView infoText;

  @NonNull
  public final LinearLayout metricsContainer;

  @NonNull
  public final ImageView settingsBtn;

  @NonNull
  public final ImageView soundBtn;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final FrameLayout viewGarden;

  /**
   * Views must arrive in this parameter order, which is sorted by name rather than by position in
   * the layout. There are three FrameLayouts, three ImageViews, two LinearLayouts and two
   * TextViews, so swapping two views of the same type would compile but bind the wrong view to the
   * field.
   */
  protected ViewFloatingMetricsBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView anchorView, LinearLayout barContainer, FrameLayout barContent, TextView exitBtn,
      FrameLayout extraWrapper, FrameLayout infoPanel, AnimatedTextChangeTextView infoText,
      LinearLayout metricsContainer, ImageView settingsBtn, ImageView soundBtn, TextView startBtn,
      FrameLayout viewGarden) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.barContainer = barContainer;
    this.barContent = barContent;
    this.exitBtn = exitBtn;
    this.extraWrapper = extraWrapper;
    this.infoPanel = infoPanel;
    this.infoText = infoText;
    this.metricsContainer = metricsContainer;
    this.settingsBtn = settingsBtn;
    this.soundBtn = soundBtn;
    this.startBtn = startBtn;
    this.viewGarden = viewGarden;
  }

  /**
   * Uses the default component; the new view is added to root only when root is non-null and
   * attachToRoot is true.
   */
  @NonNull
  public static ViewFloatingMetricsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFloatingMetricsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingMetricsBarBinding>inflateInternal(inflater, R.layout.view_floating_metrics_bar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent-based layout parameters are applied and the caller
   * must attach the root itself.
   */
  @NonNull
  public static ViewFloatingMetricsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFloatingMetricsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingMetricsBarBinding>inflateInternal(inflater, R.layout.view_floating_metrics_bar, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from view_floating_metrics_bar.
   */
  public static ViewFloatingMetricsBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFloatingMetricsBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFloatingMetricsBarBinding)bind(component, view, R.layout.view_floating_metrics_bar);
  }
}
