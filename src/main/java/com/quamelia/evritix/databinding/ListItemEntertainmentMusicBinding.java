/*
 * Holds the station image and the station name text view of list_item_entertainment_music, and
 * supplies the static calls that produce a binding for that layout. Every factory resolves to one
 * of two base calls: ViewDataBinding.inflateInternal for new views, or ViewDataBinding.bind for
 * existing ones. Each is given R.layout.list_item_entertainment_music and either the caller's
 * component or DataBindingUtil.getDefaultComponent().
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ListItemEntertainmentMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stationImage;

  @NonNull
  public final TextView stationNameText;

  /**
   * Both view arguments are stored as final fields; a subclass must pass them in image-then-text
   * order.
   */
  protected ListItemEntertainmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stationImage,
      TextView stationNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stationImage = stationImage;
    this.stationNameText = stationNameText;
  }

  /**
   * When root is null, attachToRoot has no effect and the row comes back without parent layout
   * params.
   */
  @NonNull
  public static ListItemEntertainmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_entertainment_music, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemEntertainmentMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEntertainmentMusicBinding>inflateInternal(inflater, R.layout.list_item_entertainment_music, root, attachToRoot, component);
  }

  /**
   * Equivalent to the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ListItemEntertainmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_entertainment_music, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemEntertainmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemEntertainmentMusicBinding>inflateInternal(inflater, R.layout.list_item_entertainment_music, null, false, component);
  }

  /**
   * Binds views that already exist, which must have been inflated from the music row layout.
   */
  public static ListItemEntertainmentMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemEntertainmentMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemEntertainmentMusicBinding)bind(component, view, R.layout.list_item_entertainment_music);
  }
}
