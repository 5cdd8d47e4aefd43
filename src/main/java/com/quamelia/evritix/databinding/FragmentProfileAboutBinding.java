/*
 * Gives typed access to the three identified views of the fragment_profile_about layout and
 * provides the static entry points that create or attach its binding. Every inflate overload ends
 * in inflateInternal with R.layout.fragment_profile_about. Every bind overload ends in the
 * library's bind lookup with the same layout id. Callers therefore get whichever concrete binding
 * the library builds for that layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class FragmentProfileAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutApp;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recyclerViewProfileAbout;

  /**
   * Only subclasses call this. They pass the views found in the inflated hierarchy, and the final
   * fields are set once here and never reassigned.
   */
  protected FragmentProfileAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutApp,
      ImageView back,
      RecyclerView recyclerViewProfileAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutApp = aboutApp;
    this.back = back;
    this.recyclerViewProfileAbout = recyclerViewProfileAbout;
  }

  @NonNull
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. A non-null root with
    // attachToRoot true adds the inflated hierarchy to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_about, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileAboutBinding>inflateInternal(inflater, R.layout.fragment_profile_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_profile_about, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. No parent layout params are applied, and the
    // caller must add the returned root view itself.
    return ViewDataBinding.<FragmentProfileAboutBinding>inflateInternal(inflater, R.layout.fragment_profile_about, null, false, component);
  }

  public static FragmentProfileAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentProfileAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_profile_about, since the
    // lookup is keyed by that layout id.
    return (FragmentProfileAboutBinding)bind(component, view, R.layout.fragment_profile_about);
  }
}
