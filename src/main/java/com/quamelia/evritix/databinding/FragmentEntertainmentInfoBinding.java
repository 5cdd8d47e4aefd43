/*
 * Declares the typed view references shared by the entertainment-info layout's binding
 * implementations, plus static entry points that inflate or bind that layout. Subclasses find the
 * views and pass them to the protected constructor, which only stores them. Overloads without a
 * component argument use DataBindingUtil's default component. They then reach the library's
 * inflateInternal or bind with R.layout.fragment_entertainment_info and cast the result to this
 * type.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.FallbackImageView;

public abstract class FragmentEntertainmentInfoBinding extends ViewDataBinding {
  /**
   * All eleven view fields are final and set once by the constructor. Subclasses supply them in
   * the parameter order below, so adding a view means changing this constructor and every subclass
   * call to it.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final View newTag;

  @NonNull
  public final Button previewCloseButton;

  @NonNull
  public final Button previewCloseButtonSecond;

  @NonNull
  public final RecyclerView previewDetailsListView;

  @NonNull
  public final FallbackImageView previewImage;

  @NonNull
  public final FrameLayout previewMainLayout;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final ImageView thumbnailImageCache;

  @NonNull
  public final ImageView thumbnailUrlImage;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields. The Impl and
   * Sw600dpImpl subclasses here both pass 0, which matches their empty onFieldChange.
   */
  protected FragmentEntertainmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header,
      View newTag,
      Button previewCloseButton,
      Button previewCloseButtonSecond,
      RecyclerView previewDetailsListView,
      FallbackImageView previewImage,
      FrameLayout previewMainLayout,
      Button selectButton,
      ImageView thumbnailImageCache,
      ImageView thumbnailUrlImage,
      TextView title) {
    // The superclass is set up before any view field is assigned, so it gets the root and
    // component first.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.newTag = newTag;
    this.previewCloseButton = previewCloseButton;
    this.previewCloseButtonSecond = previewCloseButtonSecond;
    this.previewDetailsListView = previewDetailsListView;
    this.previewImage = previewImage;
    this.previewMainLayout = previewMainLayout;
    this.selectButton = selectButton;
    this.thumbnailImageCache = thumbnailImageCache;
    this.thumbnailUrlImage = thumbnailUrlImage;
    this.title = title;
  }

  @NonNull
  public static FragmentEntertainmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_entertainment_info, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentEntertainmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds, and the result is cast to this
    // abstract type.
    return ViewDataBinding.<FragmentEntertainmentInfoBinding>inflateInternal(inflater, R.layout.fragment_entertainment_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEntertainmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and attachToRoot false, so the root gets no layout
    // parameters until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_entertainment_info, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentEntertainmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEntertainmentInfoBinding>inflateInternal(inflater, R.layout.fragment_entertainment_info, null, false, component);
  }

  public static FragmentEntertainmentInfoBinding bind(@NonNull View view) {
    // This expects a view already inflated from this layout and wraps it with the default
    // component instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentEntertainmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this abstract type only succeeds when the library returns a binding for
    // fragment_entertainment_info.
    return (FragmentEntertainmentInfoBinding)bind(component, view, R.layout.fragment_entertainment_info);
  }
}
