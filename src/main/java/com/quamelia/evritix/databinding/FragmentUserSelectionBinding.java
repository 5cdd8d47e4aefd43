/*
 * Gives typed access to the views of the fragment_user_selection layout. These include a group
 * shown when there is no connection, a RecyclerView of options and the containers around them.
 * Each public field is final and is set once by the constructor, which a subclass calls after it
 * has found the views. The inflate overloads build a new view tree from the layout, while the bind
 * overloads wrap a tree that already exists. The shorter overloads pass DataBindingUtil's default
 * component to the longer ones.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentUserSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView guestText;

  @NonNull
  public final RelativeLayout halContainer;

  @NonNull
  public final TextView noConnection2Title;

  @NonNull
  public final Button noConnection2WifiButton;

  @NonNull
  public final LinearLayout noConnectionContainer;

  @NonNull
  public final ImageView noConnectionImage;

  @NonNull
  public final LinearLayout noConnectionLayout;

  @NonNull
  public final TextView noNetworkConnectionMsg;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final ConstraintLayout screen;

  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields. The views arrive by
   * position, so a subclass must pass them in exactly this parameter order or fields will point at
   * the wrong views.
   */
  protected FragmentUserSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomButtons, ConstraintLayout constraintLayout, View divider2, TextView guestText,
      RelativeLayout halContainer, TextView noConnection2Title, Button noConnection2WifiButton,
      LinearLayout noConnectionContainer, ImageView noConnectionImage, LinearLayout noConnectionLayout,
      TextView noNetworkConnectionMsg, RecyclerView optionsList, ConstraintLayout screen, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtons = bottomButtons;
    this.constraintLayout = constraintLayout;
    this.divider2 = divider2;
    this.guestText = guestText;
    this.halContainer = halContainer;
    this.noConnection2Title = noConnection2Title;
    this.noConnection2WifiButton = noConnection2WifiButton;
    this.noConnectionContainer = noConnectionContainer;
    this.noConnectionImage = noConnectionImage;
    this.noConnectionLayout = noConnectionLayout;
    this.noNetworkConnectionMsg = noNetworkConnectionMsg;
    this.optionsList = optionsList;
    this.screen = screen;
    this.textView = textView;
  }

  /**
   * With attachToRoot true, the new tree is also added to root. With false, root only supplies
   * layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result always binds fragment_user_selection. This overload is
    // deprecated in favour of the three-argument form, which supplies the default component
    // itself.
    return ViewDataBinding.<FragmentUserSelectionBinding>inflateInternal(inflater, R.layout.fragment_user_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentUserSelectionBinding>inflateInternal(inflater, R.layout.fragment_user_selection, null, false, component);
  }

  /**
   * The view must come from fragment_user_selection, because the layout id passed on is fixed.
   */
  public static FragmentUserSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserSelectionBinding)bind(component, view, R.layout.fragment_user_selection);
  }
}
