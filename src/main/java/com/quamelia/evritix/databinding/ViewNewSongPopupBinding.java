/*
 * Declares the typed view holder for the view_new_song_popup layout: four public final view
 * references, set once by the protected constructor, plus static factory methods. Each inflate
 * overload either inflates the layout through inflateInternal or forwards to the overload that
 * adds DataBindingUtil's default component. The bind methods wrap a view that was already inflated
 * from the same layout. A concrete subclass supplies the views and the binding logic.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ViewNewSongPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView artistsCover;

  @NonNull
  public final TextView artistsTitle;

  @NonNull
  public final ConstraintLayout radioPopupContainer;

  @NonNull
  public final TextView songTitle;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the four views are
   * stored exactly as passed, after the base constructor has run.
   */
  protected ViewNewSongPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView artistsCover,
      TextView artistsTitle,
      ConstraintLayout radioPopupContainer,
      TextView songTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistsCover = artistsCover;
    this.artistsTitle = artistsTitle;
    this.radioPopupContainer = radioPopupContainer;
    this.songTitle = songTitle;
  }

  /**
   * Supplies DataBindingUtil's default component and follows the four-argument inflate path.
   */
  @NonNull
  public static ViewNewSongPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_new_song_popup, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewNewSongPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_new_song_popup and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewNewSongPopupBinding>inflateInternal(inflater, R.layout.view_new_song_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ViewNewSongPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_new_song_popup, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ViewNewSongPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNewSongPopupBinding>inflateInternal(inflater, R.layout.view_new_song_popup, null, false, component);
  }

  /**
   * Uses the default component, then binds through the layout-specific lookup below.
   */
  public static ViewNewSongPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ViewNewSongPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by the view_new_song_popup layout id, and the cast relies
    // on the view coming from that layout.
    return (ViewNewSongPopupBinding)bind(component, view, R.layout.view_new_song_popup);
  }
}
