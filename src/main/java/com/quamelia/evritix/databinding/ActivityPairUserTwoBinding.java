/*
 * Declares the typed view holder for the activity_pair_user_two layout, with one final field per
 * view that has an id. The fields are filled once, through the constructor, by a concrete
 * subclass. Static factories either inflate that layout or attach to a view already inflated from
 * it. Each factory without a component argument fetches DataBindingUtil's default component and
 * hands it to its deprecated overload. That overload calls into ViewDataBinding, and the object it
 * returns is a concrete subclass typed as this class.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ActivityPairUserTwoBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never again; the NonNull marking is a
   * promise to callers, not a runtime check.
   */
  @NonNull
  public final TextView connectedDevice;

  @NonNull
  public final RelativeLayout halContainer;

  @NonNull
  public final Button pairUserSkip;

  @NonNull
  public final ImageButton userOneButton;

  @NonNull
  public final TextView userOneInitials;

  @NonNull
  public final TextView userOneName;

  @NonNull
  public final ImageButton userTwoButton;

  @NonNull
  public final TextView userTwoInitials;

  @NonNull
  public final TextView userTwoName;

  /**
   * The nine views arrive in the same order as the fields. Two arguments of the same type, such as
   * userOneInitials and userTwoInitials, could be swapped and still compile, but the wrong views
   * would be wired. The field count goes straight to ViewDataBinding.
   */
  protected ActivityPairUserTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectedDevice,
      RelativeLayout halContainer,
      Button pairUserSkip,
      ImageButton userOneButton,
      TextView userOneInitials,
      TextView userOneName,
      ImageButton userTwoButton,
      TextView userTwoInitials,
      TextView userTwoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectedDevice = connectedDevice;
    this.halContainer = halContainer;
    this.pairUserSkip = pairUserSkip;
    this.userOneButton = userOneButton;
    this.userOneInitials = userOneInitials;
    this.userOneName = userOneName;
    this.userTwoButton = userTwoButton;
    this.userTwoInitials = userTwoInitials;
    this.userTwoName = userTwoName;
  }

  @NonNull
  public static ActivityPairUserTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters, so the caller
    // must add the returned getRoot() view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pair_user_two, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityPairUserTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_pair_user_two under the given parent and returns
    // the binding for its top view, cast to this type; component may be null.
    return ViewDataBinding.<ActivityPairUserTwoBinding>inflateInternal(inflater, R.layout.activity_pair_user_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPairUserTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: inflate(inflater) becomes inflate(inflater, default component), then
    // inflateInternal(inflater, layout, null, false, component), so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pair_user_two, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityPairUserTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached view tree with no parent layout parameters
    // applied.
    return ViewDataBinding.<ActivityPairUserTwoBinding>inflateInternal(inflater, R.layout.activity_pair_user_two, null, false, component);
  }

  public static ActivityPairUserTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityPairUserTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the top view of a layout inflated from activity_pair_user_two; the base
    // bind's Object result is cast back to this type.
    return (ActivityPairUserTwoBinding)bind(component, view, R.layout.activity_pair_user_two);
  }
}
