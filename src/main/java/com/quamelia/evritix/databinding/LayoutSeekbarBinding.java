/*
 * Exposes the seekbar layout's timebar and timestamp views as public final fields and builds the
 * binding either by inflating the layout or by wrapping an existing view. The overloads pair up:
 * each without a component passes DataBindingUtil's default component to its twin, which calls
 * inflateInternal or ViewDataBinding.bind with the layout_seekbar id. A concrete subclass resolves
 * the two views and passes them to the protected constructor.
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
import com.quamelia.evritix.ui.view.components.seekbar.VideoTimebar;
import com.quamelia.evritix.ui.view.components.seekbar.VideoTimestamp;

public abstract class LayoutSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final VideoTimebar seekbarTimebar;

  @NonNull
  public final VideoTimestamp seekbarTimestamp;

  /**
   * The two view arguments are stored as given, in this order, after the superclass has recorded
   * the root and the observed-field count.
   */
  protected LayoutSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoTimebar seekbarTimebar,
      VideoTimestamp seekbarTimestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbarTimebar = seekbarTimebar;
    this.seekbarTimestamp = seekbarTimestamp;
  }

  @NonNull
  public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false gives the view layout params from root without adding
    // it; true attaches it to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_seekbar, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Whatever component is supplied, the layout inflated is always layout_seekbar.
    return ViewDataBinding.<LayoutSeekbarBinding>inflateInternal(inflater, R.layout.layout_seekbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, so the result stands alone
    // until a caller adds it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_seekbar, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSeekbarBinding>inflateInternal(inflater, R.layout.layout_seekbar, null, false, component);
  }

  public static LayoutSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static LayoutSeekbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the existing views under the given view instead of creating new ones; the cast assumes
    // that view came from layout_seekbar.
    return (LayoutSeekbarBinding)bind(component, view, R.layout.layout_seekbar);
  }
}
