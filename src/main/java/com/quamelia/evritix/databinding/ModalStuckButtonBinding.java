/*
 * Exposes the stuck-button modal's AppCompatButton and title TextView as final fields and offers
 * static ways to get a binding for that layout. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the ones that take it, which inflate the
 * layout through inflateInternal. The bind pair does the same for a view already inflated.
 * Subclasses pass the views in through the constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class ModalStuckButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView stuckModalTitle;

  /**
   * The two views arrive in the order the subclass casts them from its mapped array.
   */
  protected ModalStuckButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton,
      TextView stuckModalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.stuckModalTitle = stuckModalTitle;
  }

  @NonNull
  public static ModalStuckButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.modal_stuck_button, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ModalStuckButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModalStuckButtonBinding>inflateInternal(inflater, R.layout.modal_stuck_button, root, attachToRoot, component);
  }

  @NonNull
  public static ModalStuckButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToRoot false, so the root comes back detached and its layout
    // parameters are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.modal_stuck_button, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ModalStuckButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModalStuckButtonBinding>inflateInternal(inflater, R.layout.modal_stuck_button, null, false, component);
  }

  public static ModalStuckButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ModalStuckButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on ViewDataBinding.bind for this layout id and casts its result to this type.
    return (ModalStuckButtonBinding)bind(component, view, R.layout.modal_stuck_button);
  }
}
