/*
 * Exposes two included layouts, a radio player binding and a music player binding, as final fields
 * rather than plain views. It also provides the static inflate and bind calls for
 * popup_player_workout. Overloads without a component pass DataBindingUtil's default one to their
 * component-taking twins, which either inflate through inflateInternal or cast the binding found
 * for an existing view.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class PopupPlayerWorkoutBinding extends ViewDataBinding {
  /**
   * This field is a nested binding, and its own views are reached through it.
   */
  @NonNull
  public final ViewWorkoutPlayerRadioBinding radioPlayer;

  @NonNull
  public final FragmentMusicPlayerBinding sources;

  /**
   * The subclass passes a local field count of 2 here, one per included binding, and supplies the
   * bindings in slot order 1 then 2.
   */
  protected PopupPlayerWorkoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewWorkoutPlayerRadioBinding radioPlayer,
      FragmentMusicPlayerBinding sources) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioPlayer = radioPlayer;
    this.sources = sources;
  }

  @NonNull
  public static PopupPlayerWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_player_workout, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static PopupPlayerWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPlayerWorkoutBinding>inflateInternal(inflater, R.layout.popup_player_workout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPlayerWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, via the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popup_player_workout, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static PopupPlayerWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPlayerWorkoutBinding>inflateInternal(inflater, R.layout.popup_player_workout, null, false, component);
  }

  public static PopupPlayerWorkoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static PopupPlayerWorkoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout.
    return (PopupPlayerWorkoutBinding)bind(component, view, R.layout.popup_player_workout);
  }
}
