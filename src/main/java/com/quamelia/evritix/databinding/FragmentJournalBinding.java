/*
 * Gives typed access to the parts of the fragment_journal layout: a FragmentContainerView, the
 * binding of an included top tab navigation layout, and a LinearLayout named
 * journalNoConnectionContainer. It also offers static factories that inflate fragment_journal or
 * bind an existing view. journalNavigationBar holds a whole binding rather than a view, so callers
 * reach the included layout's views through its fields.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.quamelia.evritix.R;

public abstract class FragmentJournalBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView journalNavHostFragmentContainer;

  /**
   * A child binding, not a view; the concrete subclass forwards invalidation, lifecycle owner and
   * rebinds to it.
   */
  @NonNull
  public final FragmentTopTabNavigationBinding journalNavigationBar;

  @NonNull
  public final LinearLayout journalNoConnectionContainer;

  /**
   * The parameter order here fixes the order of the casts in the concrete constructor.
   */
  protected FragmentJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView journalNavHostFragmentContainer,
      FragmentTopTabNavigationBinding journalNavigationBar,
      LinearLayout journalNoConnectionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.journalNavHostFragmentContainer = journalNavHostFragmentContainer;
    this.journalNavigationBar = journalNavigationBar;
    this.journalNoConnectionContainer = journalNoConnectionContainer;
  }

  /**
   * Forwards the default component; root and attachToRoot act as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJournalBinding>inflateInternal(inflater, R.layout.fragment_journal, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false, so the tree comes back detached.
   */
  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_journal, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJournalBinding>inflateInternal(inflater, R.layout.fragment_journal, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_journal, since the result is cast to this type.
   */
  public static FragmentJournalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentJournalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJournalBinding)bind(component, view, R.layout.fragment_journal);
  }
}
