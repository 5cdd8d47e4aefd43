/*
 * Gives typed, non-null access to the four views of the privacy center layout: a frame container,
 * a back arrow image, a title text and a list. Callers get an instance only through the static
 * inflate or bind methods, all of which pass R.layout.fragment_privacy_center to the data binding
 * library. The library builds the concrete subclass, whose constructor hands the looked-up views
 * to the protected constructor here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentPrivacyCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView privacyCenterBackArrow;

  @NonNull
  public final TextView privacyCenterTitle;

  @NonNull
  public final RecyclerView recyclerViewPrivacyCenter;

  /**
   * Only subclasses call this. Each view is stored once in a final field, so the references stay
   * fixed for the binding's lifetime. _localFieldCount tells the base class how many observed
   * fields it must track.
   */
  protected FragmentPrivacyCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView privacyCenterBackArrow, TextView privacyCenterTitle,
      RecyclerView recyclerViewPrivacyCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.privacyCenterBackArrow = privacyCenterBackArrow;
    this.privacyCenterTitle = privacyCenterTitle;
    this.recyclerViewPrivacyCenter = recyclerViewPrivacyCenter;
  }

  @NonNull
  public static FragmentPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and funnels into the four-argument overload,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so inflating with a parent and
    // attachToRoot true adds the layout to that parent.
    return ViewDataBinding.<FragmentPrivacyCenterBinding>inflateInternal(inflater, R.layout.fragment_privacy_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a view hierarchy itself.
    return ViewDataBinding.<FragmentPrivacyCenterBinding>inflateInternal(inflater, R.layout.fragment_privacy_center, null, false, component);
  }

  public static FragmentPrivacyCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the privacy center layout. The cast relies on the library
    // returning this layout's binding type for that layout id.
    return (FragmentPrivacyCenterBinding)bind(component, view, R.layout.fragment_privacy_center);
  }
}
