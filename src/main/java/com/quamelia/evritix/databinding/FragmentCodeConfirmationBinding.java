/*
 * Holds typed references for the fragment_code_confirmation layout: two plain views, one layout
 * container and two nested bindings for included layouts. Static inflate and bind overloads fill
 * in DataBindingUtil.getDefaultComponent() when no component is given. They then pass the layout
 * id to ViewDataBinding, which builds the concrete subclass and calls the protected constructor.
 * Reaching views inside the included layouts goes through formCodeConfirmation and
 * layoutCodeConfirmationBottomButtons rather than through fields here.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentCodeConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final View containerView;

  /**
   * A binding object for an included layout, not a view; its views and pending state are its own.
   */
  @NonNull
  public final FormCodeConfirmationBinding formCodeConfirmation;

  @NonNull
  public final RelativeLayout halContainer;

  /**
   * Also a nested binding; the concrete subclass forwards lifecycle and rebind calls to it.
   */
  @NonNull
  public final LayoutCodeConfirmationBottomButtonsBinding layoutCodeConfirmationBottomButtons;

  /**
   * _localFieldCount here counts the observed nested bindings, so subclasses pass 2.
   */
  protected FragmentCodeConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel,
      View containerView,
      FormCodeConfirmationBinding formCodeConfirmation,
      RelativeLayout halContainer,
      LayoutCodeConfirmationBottomButtonsBinding layoutCodeConfirmationBottomButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.containerView = containerView;
    this.formCodeConfirmation = formCodeConfirmation;
    this.halContainer = halContainer;
    this.layoutCodeConfirmationBottomButtons = layoutCodeConfirmationBottomButtons;
  }

  @NonNull
  public static FragmentCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_code_confirmation, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCodeConfirmationBinding>inflateInternal(inflater, R.layout.fragment_code_confirmation, root, attachToRoot, component);
  }

  /**
   * Creates the tree with no parent and unattached, so the caller must add the returned root
   * itself.
   */
  @NonNull
  public static FragmentCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_code_confirmation, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentCodeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCodeConfirmationBinding>inflateInternal(inflater, R.layout.fragment_code_confirmation, null, false, component);
  }

  public static FragmentCodeConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentCodeConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_code_confirmation; the cast depends on that
    // layout id.
    return (FragmentCodeConfirmationBinding)bind(component, view, R.layout.fragment_code_confirmation);
  }
}
