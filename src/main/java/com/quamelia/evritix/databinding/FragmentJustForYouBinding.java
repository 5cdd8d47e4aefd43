/*
 * Exposes the views of the "just for you" screen as fields of an abstract binding: an included
 * generic-error binding, a scroll view, error, no-connection and no-content containers, a time
 * label, seek bar and change button, and a content list. The static inflate and bind helpers
 * create a concrete binding for the fragment_just_for_you layout, with the no-component overloads
 * falling back to the default component. Each concrete subclass finds these views in the inflated
 * tree and passes them to the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.JrnySeekBar;
import com.quamelia.evritix.ui.view.components.nocontent.JFYNoContentView;

public abstract class FragmentJustForYouBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included error layout rather than a plain view, so the included
   * screen is reached through its own fields.
   */
  @NonNull
  public final GenericErrorScreenBinding genericErrorInclude;

  @NonNull
  public final ScrollView globalScroll;

  @NonNull
  public final FrameLayout jfyGenericErrorContainer;

  @NonNull
  public final FrameLayout jfyNoConnectionContainer;

  /**
   * A project-specific view type; the layout must declare this exact class at that id or the
   * subclass cast fails.
   */
  @NonNull
  public final JFYNoContentView jfyNoContentContainer;

  @NonNull
  public final Button justForYouChangeTimeBtn;

  @NonNull
  public final RecyclerView justForYouContentRecyclerView;

  @NonNull
  public final TextView justForYouTimeLabel;

  /**
   * Likewise a project-specific seek bar class, cast by the subclass from its mapped slot.
   */
  @NonNull
  public final JrnySeekBar justForYouTimeSeekbar;

  /**
   * Subclasses pass the views in this exact order; the local field count lets them observe the
   * included binding.
   */
  protected FragmentJustForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GenericErrorScreenBinding genericErrorInclude,
      ScrollView globalScroll,
      FrameLayout jfyGenericErrorContainer,
      FrameLayout jfyNoConnectionContainer,
      JFYNoContentView jfyNoContentContainer,
      Button justForYouChangeTimeBtn,
      RecyclerView justForYouContentRecyclerView,
      TextView justForYouTimeLabel,
      JrnySeekBar justForYouTimeSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericErrorInclude = genericErrorInclude;
    this.globalScroll = globalScroll;
    this.jfyGenericErrorContainer = jfyGenericErrorContainer;
    this.jfyNoConnectionContainer = jfyNoConnectionContainer;
    this.jfyNoContentContainer = jfyNoContentContainer;
    this.justForYouChangeTimeBtn = justForYouChangeTimeBtn;
    this.justForYouContentRecyclerView = justForYouContentRecyclerView;
    this.justForYouTimeLabel = justForYouTimeLabel;
    this.justForYouTimeSeekbar = justForYouTimeSeekbar;
  }

  @NonNull
  public static FragmentJustForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component overload using the default data-binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_just_for_you, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJustForYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Lets the library inflate fragment_just_for_you and pick the matching concrete class for the
    // screen configuration.
    return ViewDataBinding.<FragmentJustForYouBinding>inflateInternal(inflater, R.layout.fragment_just_for_you, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJustForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_just_for_you, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJustForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot false, so the caller is responsible for adding the root
    // view.
    return ViewDataBinding.<FragmentJustForYouBinding>inflateInternal(inflater, R.layout.fragment_just_for_you, null, false, component);
  }

  public static FragmentJustForYouBinding bind(@NonNull View view) {
    // Wraps an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentJustForYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_just_for_you.
    return (FragmentJustForYouBinding)bind(component, view, R.layout.fragment_just_for_you);
  }
}
