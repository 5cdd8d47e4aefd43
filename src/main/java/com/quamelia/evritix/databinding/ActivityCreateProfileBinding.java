/*
 * Gives typed access to the single fragment container of the activity_create_profile layout. The
 * inflate overloads build a new view tree from that layout, and the bind overloads wrap an
 * existing one. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward, so every path reaches ViewDataBinding with the same fixed layout id. The
 * container field is final and assigned once by the constructor a subclass calls.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quamelia.evritix.R;

@SuppressWarnings("unchecked")
public abstract class ActivityCreateProfileBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView contentContainer;

  /**
   * _localFieldCount is passed through to ViewDataBinding; it is the number of observed fields the
   * subclass tracks.
   */
  protected ActivityCreateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root at most supplies
    // layout parameters.
    return ViewDataBinding.<ActivityCreateProfileBinding>inflateInternal(inflater, R.layout.activity_create_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityCreateProfileBinding>inflateInternal(inflater, R.layout.activity_create_profile, null, false, component);
  }

  @NonNull
  public static ActivityCreateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an activity_create_profile
    // layout.
    return (ActivityCreateProfileBinding)bind(component, view, R.layout.activity_create_profile);
  }
}
