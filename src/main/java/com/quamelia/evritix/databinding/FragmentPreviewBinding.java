/*
 * Holds typed references to the sixteen views with ids in the fragment_preview layout and offers
 * static inflate and bind methods that return them as one object. The fields are set once by the
 * constructor, which a layout-specific subclass calls after it has found the views. Callers then
 * reach each view through a field instead of looking it up by id. Every inflate path and bind ends
 * in ViewDataBinding with R.layout.fragment_preview, and the subclass returned is the one that
 * matches the layout variant the resources resolve for the current configuration.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.FallbackImageView;

public abstract class FragmentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View newTag;

  @NonNull
  public final Button previewChangeLeftButton;

  @NonNull
  public final Button previewChangeRightButton;

  @NonNull
  public final Button previewCloseButtonSecond;

  /**
   * This class only holds the RecyclerView reference and sets neither an adapter nor a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView previewDetailsListView;

  @NonNull
  public final Button previewFavoriteButton;

  @NonNull
  public final Button previewFavoriteButtonSecond;

  @NonNull
  public final FallbackImageView previewImage;

  @NonNull
  public final Button previewLaunch;

  @NonNull
  public final TextView previewLaunchText;

  @NonNull
  public final FrameLayout previewMainLayout;

  @NonNull
  public final Button previewPreviewButton;

  @NonNull
  public final Button previewStartOrGoButton;

  @NonNull
  public final TextView previewUnlockMembership;

  @NonNull
  public final TextView title;

  /**
   * The argument order must match the slot order that the subclasses cast from, header first and
   * title last. Swapping two arguments of the same type, such as two Buttons, would still compile
   * but would wire each field to the other view.
   */
  protected FragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header,
      View newTag,
      Button previewChangeLeftButton,
      Button previewChangeRightButton,
      Button previewCloseButtonSecond,
      RecyclerView previewDetailsListView,
      Button previewFavoriteButton,
      Button previewFavoriteButtonSecond,
      FallbackImageView previewImage,
      Button previewLaunch,
      TextView previewLaunchText,
      FrameLayout previewMainLayout,
      Button previewPreviewButton,
      Button previewStartOrGoButton,
      TextView previewUnlockMembership,
      TextView title) {
    // Both subclasses pass a local field count of 0, because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.newTag = newTag;
    this.previewChangeLeftButton = previewChangeLeftButton;
    this.previewChangeRightButton = previewChangeRightButton;
    this.previewCloseButtonSecond = previewCloseButtonSecond;
    this.previewDetailsListView = previewDetailsListView;
    this.previewFavoriteButton = previewFavoriteButton;
    this.previewFavoriteButtonSecond = previewFavoriteButtonSecond;
    this.previewImage = previewImage;
    this.previewLaunch = previewLaunch;
    this.previewLaunchText = previewLaunchText;
    this.previewMainLayout = previewMainLayout;
    this.previewPreviewButton = previewPreviewButton;
    this.previewStartOrGoButton = previewStartOrGoButton;
    this.previewUnlockMembership = previewUnlockMembership;
    this.title = title;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_preview, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true. Otherwise root only
    // supplies the layout params.
    return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_preview, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, null, false, component);
  }

  public static FragmentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_preview layout, of either variant. The result is
    // cast to this base type.
    return (FragmentPreviewBinding)bind(component, view, R.layout.fragment_preview);
  }
}
