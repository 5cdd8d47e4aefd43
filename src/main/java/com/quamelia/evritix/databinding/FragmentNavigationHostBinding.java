/*
 * Declares the public face of the navigation-host layout binding. It exposes the fragment
 * container, the included top-tab navigation-bar binding and the no-connection container as final
 * fields. It also offers static methods that inflate R.layout.fragment_navigation_host or bind
 * views that already exist. The implementation subclass finds the views and hands them to the
 * protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentNavigationHostBinding extends ViewDataBinding {
	  public final androidx.fragment.app.FragmentContainerView journalNavHostFragmentContainer;
	  public final com.quamelia.evritix.databinding.FragmentTopTabNavigationBinding journalNavigationBar;
	  public final LinearLayout journalNoConnectionContainer;
	  /**
	   * Each field is assigned exactly once here. _localFieldCount tells the base class how many
	   * observed-field slots to allocate.
	   */
	  protected FragmentNavigationHostBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.fragment.app.FragmentContainerView journalNavHostFragmentContainer, com.quamelia.evritix.databinding.FragmentTopTabNavigationBinding journalNavigationBar, LinearLayout journalNoConnectionContainer) {
	     super(_bindingComponent, _root, _localFieldCount);
	     this.journalNavHostFragmentContainer = journalNavHostFragmentContainer;
	     this.journalNavigationBar = journalNavigationBar;
	     this.journalNoConnectionContainer = journalNoConnectionContainer;
	  }

	   /**
	    * Uses the default DataBindingComponent and delegates to the four-argument overload.
	    */
	   public static FragmentNavigationHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	  }

	   @Deprecated
	  public static FragmentNavigationHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
	     Object bindingComponent) {
	    // When attachToRoot is false, the inflated layout is not added to root, and root only
	    // supplies layout parameters.
	    return ViewDataBinding.<FragmentNavigationHostBinding>inflateInternal(inflater, R.layout.fragment_navigation_host, root, attachToRoot, bindingComponent);
	  }

	   public static FragmentNavigationHostBinding inflate(LayoutInflater inflater) {
	    // Uses the default component, and inflates with no parent and no attachment.
	    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	  }

	   @Deprecated
	  public static FragmentNavigationHostBinding inflate(LayoutInflater inflater, Object bindingComponent) {
	    // Passing a null root means the inflated root view gets no parent layout parameters.
	    return (FragmentNavigationHostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_navigation_host, null, false, bindingComponent);
	  }

	   public static FragmentNavigationHostBinding bind(View view) {
	    // Binds views that were already inflated, using the default component.
	    return bind(view, DataBindingUtil.getDefaultComponent());
	  }

	   @Deprecated
	  public static FragmentNavigationHostBinding bind(View view, Object bindingComponent) {
	    // Creates a binding over views already inflated from this layout instead of inflating new
	    // ones.
	    return (FragmentNavigationHostBinding)bind(bindingComponent, view, R.layout.fragment_navigation_host);
	  }
	}
