/*
 * Gives the custom seekbar layout a typed binding holding four label views and a
 * TouchInterceptableSeekbar. Static methods either inflate the layout or attach to a view already
 * inflated from it. Each overload without a component argument adds DataBindingUtil's default
 * component and delegates to its counterpart, which always names R.layout.jrny_custom_seekbar. A
 * subclass finds the five views and passes them in through the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.TouchInterceptableSeekbar;

public abstract class JrnyCustomSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView jrnySeekbarMaxLabel;

  @NonNull
  public final TextView jrnySeekbarMidLabel;

  @NonNull
  public final TextView jrnySeekbarMinLabel;

  @NonNull
  public final TextView jrnySeekbarSelectedLabel;

  /**
   * Typed as the app's own seekbar class, so the subclass cast needs the layout to declare that
   * class for this id.
   */
  @NonNull
  public final TouchInterceptableSeekbar seekbar;

  /**
   * Argument order must match the subclass call: the three scale labels in max, mid, min order,
   * then the selected label, then the seekbar.
   */
  protected JrnyCustomSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView jrnySeekbarMaxLabel,
      TextView jrnySeekbarMidLabel,
      TextView jrnySeekbarMinLabel,
      TextView jrnySeekbarSelectedLabel,
      TouchInterceptableSeekbar seekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jrnySeekbarMaxLabel = jrnySeekbarMaxLabel;
    this.jrnySeekbarMidLabel = jrnySeekbarMidLabel;
    this.jrnySeekbarMinLabel = jrnySeekbarMinLabel;
    this.jrnySeekbarSelectedLabel = jrnySeekbarSelectedLabel;
    this.seekbar = seekbar;
  }

  @NonNull
  public static JrnyCustomSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.jrny_custom_seekbar, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static JrnyCustomSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JrnyCustomSeekbarBinding>inflateInternal(inflater, R.layout.jrny_custom_seekbar, root, attachToRoot, component);
  }

  @NonNull
  public static JrnyCustomSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.jrny_custom_seekbar, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static JrnyCustomSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<JrnyCustomSeekbarBinding>inflateInternal(inflater, R.layout.jrny_custom_seekbar, null, false, component);
  }

  public static JrnyCustomSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static JrnyCustomSeekbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for this layout id and narrows it to this type.
    return (JrnyCustomSeekbarBinding)bind(component, view, R.layout.jrny_custom_seekbar);
  }
}
