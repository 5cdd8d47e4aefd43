/*
 * Gives typed access to the sixteen child views of the list_item_recommendation_card layout, and
 * creates that access either by inflating the layout or by attaching to a view already inflated
 * from it. The views include a chart, an animated favorite control, a thumbnail, text labels and
 * plain marker views. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which hands
 * the layout id to ViewDataBinding's inflateInternal or bind. All the fields are final and are set
 * once by the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.github.mikephil.charting.charts.LineChart;
import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.FallbackImageView;

public abstract class ListItemRecommendationCardBinding extends ViewDataBinding {
  /**
   * brickyard is a MPAndroidChart LineChart, so data and styling are set through that library's
   * API rather than through this binding.
   */
  @NonNull
  public final LineChart brickyard;

  /**
   * brickyardBackground, completeMarker and newFlag are typed as plain View, so only View methods
   * such as visibility and background are reachable without a cast.
   */
  @NonNull
  public final View brickyardBackground;

  @NonNull
  public final View completeMarker;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationLabel;

  /**
   * Despite its name, favoriteImageButton is a Lottie animation view, so its state is shown by
   * playing or setting animation progress rather than by an image resource alone.
   */
  @NonNull
  public final LottieAnimationView favoriteImageButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout labelContainer;

  @NonNull
  public final TextView membersBanner;

  @NonNull
  public final View newFlag;

  @NonNull
  public final FallbackImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tooltipIcon;

  @NonNull
  public final TextView tooltipLabel;

  /**
   * Each view arrives as a separate parameter in the same order as the fields. The subclass must
   * pass them in exactly this order, because several share the types View or TextView and a swap
   * would still compile.
   */
  protected ListItemRecommendationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart brickyard,
      View brickyardBackground,
      View completeMarker,
      TextView description,
      TextView descriptionLabel,
      TextView duration,
      TextView durationLabel,
      LottieAnimationView favoriteImageButton,
      TextView label,
      FrameLayout labelContainer,
      TextView membersBanner,
      View newFlag,
      FallbackImageView thumbnail,
      TextView title,
      ImageView tooltipIcon,
      TextView tooltipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    // Every assignment copies a reference, so the fields point at the live views in the inflated
    // tree.
    this.brickyard = brickyard;
    this.brickyardBackground = brickyardBackground;
    this.completeMarker = completeMarker;
    this.description = description;
    this.descriptionLabel = descriptionLabel;
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.favoriteImageButton = favoriteImageButton;
    this.label = label;
    this.labelContainer = labelContainer;
    this.membersBanner = membersBanner;
    this.newFlag = newFlag;
    this.thumbnail = thumbnail;
    this.title = title;
    this.tooltipIcon = tooltipIcon;
    this.tooltipLabel = tooltipLabel;
  }

  @NonNull
  public static ListItemRecommendationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the parent with attachToRoot false lets the inflater build LayoutParams for that
    // parent without adding the card to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_recommendation_card, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemRecommendationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRecommendationCardBinding>inflateInternal(inflater, R.layout.list_item_recommendation_card, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRecommendationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card root is returned detached, and its XML layout_ attributes
    // are not turned into LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_recommendation_card, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemRecommendationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRecommendationCardBinding>inflateInternal(inflater, R.layout.list_item_recommendation_card, null, false, component);
  }

  public static ListItemRecommendationCardBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere from list_item_recommendation_card.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemRecommendationCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class for the view, and the result is cast to this type.
    return (ListItemRecommendationCardBinding)bind(component, view, R.layout.list_item_recommendation_card);
  }
}
