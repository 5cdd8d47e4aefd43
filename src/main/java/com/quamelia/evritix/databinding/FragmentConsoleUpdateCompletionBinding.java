/*
 * Holds typed references to five views of the console update completion layout (two image views,
 * two buttons and a description text) and gives static entry points that either inflate that
 * layout or attach to a view already inflated from it. Each entry point ends in a base class call
 * carrying this layout's id. That call builds a concrete subclass, which finds the views and
 * passes them to the protected constructor. Overloads without a component argument fetch the
 * default binding component and delegate to the overload that takes one.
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

public abstract class FragmentConsoleUpdateCompletionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView completionIcon;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final ImageView lastStepIcon;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView updateDescription;

  /**
   * Subclasses call this after locating the views. The local field count goes straight to the base
   * class, and each view is stored once in a final field, so the references stay fixed for the
   * binding's lifetime.
   */
  protected FragmentConsoleUpdateCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView completionIcon,
      Button finishButton,
      ImageView lastStepIcon,
      Button skipButton,
      TextView updateDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completionIcon = completionIcon;
    this.finishButton = finishButton;
    this.lastStepIcon = lastStepIcon;
    this.skipButton = skipButton;
    this.updateDescription = updateDescription;
  }

  @NonNull
  public static FragmentConsoleUpdateCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the inflater apply the parent's layout
    // parameters without adding the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_console_update_completion, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentConsoleUpdateCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsoleUpdateCompletionBinding>inflateInternal(inflater, R.layout.fragment_console_update_completion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsoleUpdateCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_console_update_completion, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentConsoleUpdateCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsoleUpdateCompletionBinding>inflateInternal(inflater, R.layout.fragment_console_update_completion, null, false, component);
  }

  public static FragmentConsoleUpdateCompletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentConsoleUpdateCompletionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding class is built for the view, and the cast
    // assumes that class extends this one.
    return (FragmentConsoleUpdateCompletionBinding)bind(component, view, R.layout.fragment_console_update_completion);
  }
}
