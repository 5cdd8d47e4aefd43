/*
 * Gives typed access to the divider, icon, name and seek bar views of the
 * list_item_right_drawer_master_volume layout, either by inflating that layout or by attaching to
 * a view inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the one that takes it. That overload hands
 * the layout id to ViewDataBinding's inflateInternal or bind. The field names and types match
 * ListItemRightDrawerChannelVolumeBinding, but the classes are unrelated types, so they are not
 * interchangeable.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ListItemRightDrawerMasterVolumeBinding extends ViewDataBinding {
  @NonNull
  public final View volumeDividingLine;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final TextView volumeName;

  /**
   * volumeSeekBar is an Android SeekBar whose range and change listener are set by the code that
   * uses this binding.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Views arrive in field declaration order, and the subclass must pass them in exactly that
   * order.
   */
  protected ListItemRightDrawerMasterVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View volumeDividingLine,
      ImageView volumeIcon,
      TextView volumeName,
      SeekBar volumeSeekBar) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.volumeDividingLine = volumeDividingLine;
    this.volumeIcon = volumeIcon;
    this.volumeName = volumeName;
    this.volumeSeekBar = volumeSeekBar;
  }

  @NonNull
  public static ListItemRightDrawerMasterVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies LayoutParams, because attachToRoot false keeps the view from being
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_right_drawer_master_volume, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemRightDrawerMasterVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This binds the master-volume layout only. The channel-volume layout, despite identical
    // views, gets its own class.
    return ViewDataBinding.<ListItemRightDrawerMasterVolumeBinding>inflateInternal(inflater, R.layout.list_item_right_drawer_master_volume, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRightDrawerMasterVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and its XML layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_right_drawer_master_volume, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemRightDrawerMasterVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRightDrawerMasterVolumeBinding>inflateInternal(inflater, R.layout.list_item_right_drawer_master_volume, null, false, component);
  }

  public static ListItemRightDrawerMasterVolumeBinding bind(@NonNull View view) {
    // Use this for a view already inflated from list_item_right_drawer_master_volume.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemRightDrawerMasterVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines the binding class created for the view, and the result is cast to
    // this type.
    return (ListItemRightDrawerMasterVolumeBinding)bind(component, view, R.layout.list_item_right_drawer_master_volume);
  }
}
