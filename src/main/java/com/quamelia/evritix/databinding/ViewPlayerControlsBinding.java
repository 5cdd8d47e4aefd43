/*
 * Declares the typed view holder for the view_player_controls layout and holds nine view
 * references, set once through the protected constructor. These are five ImageViews, a generic
 * View, a Button and two TextViews. The static inflate overloads come in pairs: each short form
 * adds DataBindingUtil's default component and forwards to a deprecated form, which calls
 * inflateInternal with the view_player_controls layout id. The bind pair wraps a view already
 * inflated from that layout. A concrete subclass decides which inflated views fill these fields.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ViewPlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewPlayerDislike;

  @NonNull
  public final ImageView imageViewPlayerLike;

  @NonNull
  public final ImageView imageViewPlayerPlayPause;

  @NonNull
  public final ImageView imageViewPlayerSkip;

  @NonNull
  public final ImageView imageViewPlayerStation;

  /**
   * Typed as plain View, not ProgressBar, so only View methods are available without a cast.
   */
  @NonNull
  public final View progressBarPlay;

  /**
   * Holds a Button despite the textView prefix in its name.
   */
  @NonNull
  public final Button textViewChangeService;

  @NonNull
  public final TextView textViewPlayerSongArtist;

  @NonNull
  public final TextView textViewPlayerSongTitle;

  /**
   * Parameter order is fixed, and the subclass passes its bindings-array slots in exactly this
   * order, so reordering here without changing the subclass would put the wrong views in the
   * fields.
   */
  protected ViewPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewPlayerDislike,
      ImageView imageViewPlayerLike,
      ImageView imageViewPlayerPlayPause,
      ImageView imageViewPlayerSkip,
      ImageView imageViewPlayerStation,
      View progressBarPlay,
      Button textViewChangeService,
      TextView textViewPlayerSongArtist,
      TextView textViewPlayerSongTitle) {
    // The base constructor runs first, and the nine assignments then store each view as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPlayerDislike = imageViewPlayerDislike;
    this.imageViewPlayerLike = imageViewPlayerLike;
    this.imageViewPlayerPlayPause = imageViewPlayerPlayPause;
    this.imageViewPlayerSkip = imageViewPlayerSkip;
    this.imageViewPlayerStation = imageViewPlayerStation;
    this.progressBarPlay = progressBarPlay;
    this.textViewChangeService = textViewChangeService;
    this.textViewPlayerSongArtist = textViewPlayerSongArtist;
    this.textViewPlayerSongTitle = textViewPlayerSongTitle;
  }

  /**
   * Adds the default component and forwards to the four-argument inflate.
   */
  @NonNull
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_player_controls, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_player_controls and attaches the result to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ViewPlayerControlsBinding>inflateInternal(inflater, R.layout.view_player_controls, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as a null root with attachToRoot false.
   */
  @NonNull
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_player_controls, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ViewPlayerControlsBinding>inflateInternal(inflater, R.layout.view_player_controls, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static ViewPlayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ViewPlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the view_player_controls layout id, and the cast
    // expects the view to come from that layout.
    return (ViewPlayerControlsBinding)bind(component, view, R.layout.view_player_controls);
  }
}
