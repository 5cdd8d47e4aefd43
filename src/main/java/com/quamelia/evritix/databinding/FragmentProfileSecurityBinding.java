/*
 * Holds typed references to the back image, the profile security title text and the security list
 * of the fragment_profile_security layout, and provides static ways to obtain a binding for it.
 * The inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an existing view through ViewDataBinding.bind, both keyed by
 * R.layout.fragment_profile_security. Which concrete subclass comes back is decided by that layout
 * id, so one caller can receive different subclasses, each passing its own views into the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentProfileSecurityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView profileSecurity;

  @NonNull
  public final RecyclerView recyclerViewProfileSecurity;

  /**
   * Subclasses must supply all three views, already cast to these types, in the order back,
   * profileSecurity, recyclerViewProfileSecurity.
   */
  protected FragmentProfileSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      TextView profileSecurity,
      RecyclerView recyclerViewProfileSecurity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.profileSecurity = profileSecurity;
    this.recyclerViewProfileSecurity = recyclerViewProfileSecurity;
  }

  @NonNull
  public static FragmentProfileSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so any binding adapters come from
    // DataBindingUtil's global setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_security, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_profile_security and returns the binding that the library
    // registered for the root of the inflated view.
    return ViewDataBinding.<FragmentProfileSecurityBinding>inflateInternal(inflater, R.layout.fragment_profile_security, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_security, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false: the view is created detached, and the caller attaches
    // getRoot().
    return ViewDataBinding.<FragmentProfileSecurityBinding>inflateInternal(inflater, R.layout.fragment_profile_security, null, false, component);
  }

  public static FragmentProfileSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentProfileSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this layout id; a view from another layout would fail
    // the cast.
    return (FragmentProfileSecurityBinding)bind(component, view, R.layout.fragment_profile_security);
  }
}
