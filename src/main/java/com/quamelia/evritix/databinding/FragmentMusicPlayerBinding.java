/*
 * Provides a typed binding for the fragment_music_player layout. It holds fifteen final references
 * covering text views, image views, linear and relative layouts, a RecyclerView, two plain views,
 * the root ConstraintLayout and the binding of an included player-controls layout. Callers reach
 * the views directly through these fields after inflate or bind. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Every
 * path ends in inflateInternal or the base bind, with this layout's resource id.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentMusicPlayerBinding extends ViewDataBinding {
  /**
   * Like every field here, it is declared non-null and assigned once from the matching constructor
   * argument, with no null check.
   */
  @NonNull
  public final TextView activeSourceTitle;

  @NonNull
  public final ImageView closePlaylist;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView musicSourcesList;

  @NonNull
  public final LinearLayout musicSourcesListWrapper;

  /**
   * Typed only as View, so only base View methods are available here without a cast.
   */
  @NonNull
  public final View musicSourcesTopDivider;

  /**
   * Also a plain View, so it needs a cast before any widget-specific call.
   */
  @NonNull
  public final View networkError;

  @NonNull
  public final ImageView playlistBack;

  @NonNull
  public final LinearLayout playlistHeaderPanel;

  @NonNull
  public final TextView playlistModeTitle;

  @NonNull
  public final ImageView playlistNavIcon;

  @NonNull
  public final TextView playlistTitle;

  @NonNull
  public final RelativeLayout playlistTopbar;

  /**
   * This is a binding object for the included layout, not a view. Its own fields give access to
   * the controls inside it.
   */
  @NonNull
  public final ViewPlayerControlsBinding radioPlayerControls;

  /**
   * Named as a root container, but it is still stored like any other child view from the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Callers must supply the fifteen views in exactly this parameter order, because each argument
   * is assigned to the field at the same position. Swapping two arguments of the same type, such
   * as the two TextViews, would compile but wire the wrong view.
   */
  protected FragmentMusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeSourceTitle,
      ImageView closePlaylist,
      LinearLayout content,
      RecyclerView musicSourcesList,
      LinearLayout musicSourcesListWrapper,
      View musicSourcesTopDivider,
      View networkError,
      ImageView playlistBack,
      LinearLayout playlistHeaderPanel,
      TextView playlistModeTitle,
      ImageView playlistNavIcon,
      TextView playlistTitle,
      RelativeLayout playlistTopbar,
      ViewPlayerControlsBinding radioPlayerControls,
      ConstraintLayout rootContainer) {
    // The base class records the component, the root and the observed-field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeSourceTitle = activeSourceTitle;
    this.closePlaylist = closePlaylist;
    this.content = content;
    this.musicSourcesList = musicSourcesList;
    this.musicSourcesListWrapper = musicSourcesListWrapper;
    this.musicSourcesTopDivider = musicSourcesTopDivider;
    this.networkError = networkError;
    this.playlistBack = playlistBack;
    this.playlistHeaderPanel = playlistHeaderPanel;
    this.playlistModeTitle = playlistModeTitle;
    this.playlistNavIcon = playlistNavIcon;
    this.playlistTitle = playlistTitle;
    this.playlistTopbar = playlistTopbar;
    this.radioPlayerControls = radioPlayerControls;
    this.rootContainer = rootContainer;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated tree is added to root or
   * only takes its layout parameters.
   */
  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_music_player, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflation that has a parent for this layout ends here.
    return ViewDataBinding.<FragmentMusicPlayerBinding>inflateInternal(inflater, R.layout.fragment_music_player, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is returned detached.
   */
  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_music_player, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicPlayerBinding>inflateInternal(inflater, R.layout.fragment_music_player, null, false, component);
  }

  /**
   * view must be the root of the music player layout. An existing binding on it is reused.
   */
  public static FragmentMusicPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentMusicPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if view was inflated from another layout.
    return (FragmentMusicPlayerBinding)bind(component, view, R.layout.fragment_music_player);
  }
}
