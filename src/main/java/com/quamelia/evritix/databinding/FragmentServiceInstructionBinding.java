/*
 * Exposes four views of the fragment_service_instruction layout (a back Button, an ImageView and
 * two TextViews) and provides static factories that inflate that layout or bind to a view already
 * inflated from it. Overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking versions, which hand
 * the layout id to ViewDataBinding. The fields are set once in the protected constructor from
 * views a subclass has located.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentServiceInstructionBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * text and title share the TextView type, so swapping those two arguments still compiles but
   * binds each name to the other view.
   */
  protected FragmentServiceInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton,
      ImageView icon,
      TextView text,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  /**
   * With attachToRoot true the layout is added to root; otherwise a non-null root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentServiceInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_service_instruction, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentServiceInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceInstructionBinding>inflateInternal(inflater, R.layout.fragment_service_instruction, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentServiceInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_service_instruction, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentServiceInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceInstructionBinding>inflateInternal(inflater, R.layout.fragment_service_instruction, null, false, component);
  }

  public static FragmentServiceInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentServiceInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_service_instruction layout.
    return (FragmentServiceInstructionBinding)bind(component, view, R.layout.fragment_service_instruction);
  }
}
