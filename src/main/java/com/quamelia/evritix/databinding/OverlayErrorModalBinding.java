/*
 * Exposes the error modal layout's two description TextViews, its Button and its title TextView as
 * final fields, and provides static inflate and bind entry points for that layout. Overloads
 * without a component supply DataBindingUtil's default component and forward to the
 * component-taking versions. Those either inflate through inflateInternal or bind an existing
 * view, and cast the result to this type. A subclass hands the views to the constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class OverlayErrorModalBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView internationalDescription;

  @NonNull
  public final Button modalButton;

  @NonNull
  public final TextView title;

  /**
   * Parameter order matches slots 1 to 4 in the subclass: description, internationalDescription,
   * modalButton, title.
   */
  protected OverlayErrorModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description,
      TextView internationalDescription,
      Button modalButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.internationalDescription = internationalDescription;
    this.modalButton = modalButton;
    this.title = title;
  }

  @NonNull
  public static OverlayErrorModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.overlay_error_modal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static OverlayErrorModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverlayErrorModalBinding>inflateInternal(inflater, R.layout.overlay_error_modal, root, attachToRoot, component);
  }

  @NonNull
  public static OverlayErrorModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.overlay_error_modal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static OverlayErrorModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere and must be added by the
    // caller.
    return ViewDataBinding.<OverlayErrorModalBinding>inflateInternal(inflater, R.layout.overlay_error_modal, null, false, component);
  }

  /**
   * Shortcut that supplies the default component.
   */
  public static OverlayErrorModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static OverlayErrorModalBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for overlay_error_modal on this view and casts it to this type.
    return (OverlayErrorModalBinding)bind(component, view, R.layout.overlay_error_modal);
  }
}
