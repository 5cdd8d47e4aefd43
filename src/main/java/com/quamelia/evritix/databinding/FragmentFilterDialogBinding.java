/*
 * Gives typed access to R.layout.fragment_filter_dialog and six of its views: the closeBtn,
 * resetBtn, saveBtn and outsideOntainer buttons, the filtersTitle text and the RecyclerView list.
 * inflate creates a new tree and binding, and bind wraps an existing tree. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the ones that take it, which
 * call ViewDataBinding. The fields are final, so each binding refers to one tree for its whole
 * life.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;

public abstract class FragmentFilterDialogBinding extends ViewDataBinding {
  /**
   * The constructor fills all six fields once from the mapped views, and each is annotated
   * non-null.
   */
  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView filtersTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button outsideOntainer;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final Button saveBtn;

  /**
   * Argument order must match the subclass's slot order: closeBtn, filtersTitle, list,
   * outsideOntainer, resetBtn and saveBtn take slots 1 to 6.
   */
  protected FragmentFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeBtn,
      TextView filtersTitle,
      RecyclerView list,
      Button outsideOntainer,
      Button resetBtn,
      Button saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.filtersTitle = filtersTitle;
    this.list = list;
    this.outsideOntainer = outsideOntainer;
    this.resetBtn = resetBtn;
    this.saveBtn = saveBtn;
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_filter_dialog, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_filter_dialog, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_filter_dialog, null, false, component);
  }

  public static FragmentFilterDialogBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilterDialogBinding)bind(component, view, R.layout.fragment_filter_dialog);
  }
}
