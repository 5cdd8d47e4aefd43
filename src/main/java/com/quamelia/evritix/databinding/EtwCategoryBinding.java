/*
 * Exposes the section title and the video RecyclerView of the etw_category layout, with static
 * factories that inflate it or wrap an already inflated tree. Overloads without a component take
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding with R.layout.etw_category. The root LinearLayout has no field here;
 * EtwCategoryBindingImpl holds it privately.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

@SuppressWarnings("unchecked")
public abstract class EtwCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView sectionTitle;

  /**
   * Only the reference is held here; nothing in this binding sets an adapter or a layout manager
   * on the list.
   */
  @NonNull
  public final RecyclerView videoList;

  /**
   * EtwCategoryBindingImpl passes bindings[1], bindings[2] and 0 observed fields.
   */
  protected EtwCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sectionTitle, RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
    this.videoList = videoList;
  }

  /**
   * As with LayoutInflater, a non-null root with attachToRoot false only lends layout params.
   */
  @NonNull
  public static EtwCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.etw_category, root, attachToRoot, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static EtwCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (EtwCategoryBinding)ViewDataBinding.<EtwCategoryBinding>inflateInternal(inflater, R.layout.etw_category, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the root gets no layout params until a container adds it.
   */
  @NonNull
  public static EtwCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.etw_category, null, false, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static EtwCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (EtwCategoryBinding)ViewDataBinding.<EtwCategoryBinding>inflateInternal(inflater, R.layout.etw_category, null, false, bindingComponent);
  }

  /**
   * If the view already carries a binding, that binding is returned rather than a second one being
   * built.
   */
  public static EtwCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent) 
   */
  @Deprecated
  public static EtwCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (EtwCategoryBinding)bind(bindingComponent, view, R.layout.etw_category);
  }
}
