/*
 * Declares the typed handle to the activity_pair_user_four layout. It has fifteen public view
 * fields: a connectedDevice text view, a RelativeLayout named halContainer, a skip button, and for
 * each of four users an image button plus initials and name text views. It has no bindable
 * variables, so it only gives direct view access. The static inflate and bind factories create or
 * attach an instance, and the concrete subclass fills the fields from the mapped views.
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

public abstract class ActivityPairUserFourBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectedDevice;

  @NonNull
  public final RelativeLayout halContainer;

  @NonNull
  public final Button pairUserSkip;

  @NonNull
  public final ImageButton userFourButton;

  @NonNull
  public final TextView userFourInitials;

  @NonNull
  public final TextView userFourName;

  @NonNull
  public final ImageButton userOneButton;

  @NonNull
  public final TextView userOneInitials;

  @NonNull
  public final TextView userOneName;

  @NonNull
  public final ImageButton userThreeButton;

  @NonNull
  public final TextView userThreeInitials;

  @NonNull
  public final TextView userThreeName;

  @NonNull
  public final ImageButton userTwoButton;

  @NonNull
  public final TextView userTwoInitials;

  @NonNull
  public final TextView userTwoName;

  /**
   * The parameters follow the subclass's index map, so the user groups run four, one, three, two,
   * not in numeric order. Arguments are matched by position, so keep the same order when editing.
   */
  protected ActivityPairUserFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectedDevice,
      RelativeLayout halContainer,
      Button pairUserSkip,
      ImageButton userFourButton,
      TextView userFourInitials,
      TextView userFourName,
      ImageButton userOneButton,
      TextView userOneInitials,
      TextView userOneName,
      ImageButton userThreeButton,
      TextView userThreeInitials,
      TextView userThreeName,
      ImageButton userTwoButton,
      TextView userTwoInitials,
      TextView userTwoName) {
    // The concrete class passes 0 here because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectedDevice = connectedDevice;
    this.halContainer = halContainer;
    this.pairUserSkip = pairUserSkip;
    this.userFourButton = userFourButton;
    this.userFourInitials = userFourInitials;
    this.userFourName = userFourName;
    this.userOneButton = userOneButton;
    this.userOneInitials = userOneInitials;
    this.userOneName = userOneName;
    this.userThreeButton = userThreeButton;
    this.userThreeInitials = userThreeInitials;
    this.userThreeName = userThreeName;
    this.userTwoButton = userTwoButton;
    this.userTwoInitials = userTwoInitials;
    this.userTwoName = userTwoName;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only provides layout params.
   */
  @NonNull
  public static ActivityPairUserFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pair_user_four, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityPairUserFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPairUserFourBinding>inflateInternal(inflater, R.layout.activity_pair_user_four, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPairUserFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_pair_user_four, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityPairUserFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPairUserFourBinding>inflateInternal(inflater, R.layout.activity_pair_user_four, null, false, component);
  }

  /**
   * Wraps an already inflated activity_pair_user_four view using the default binding component,
   * without inflating again.
   */
  public static ActivityPairUserFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ActivityPairUserFourBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPairUserFourBinding)bind(component, view, R.layout.activity_pair_user_four);
  }
}
