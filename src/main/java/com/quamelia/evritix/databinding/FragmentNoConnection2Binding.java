/*
 * Declares the public face of the no-connection layout binding. It exposes thirteen final view
 * fields: a modal and its layouts, an image, a title, a message, three bullet-point lines, a
 * bottom button row and two buttons. Static methods inflate R.layout.fragment_no_connection2 or
 * bind views that already exist. The navigation-host binding includes this layout and holds the
 * resulting binding privately, and an implementing subclass fills the fields through the protected
 * constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentNoConnection2Binding extends ViewDataBinding {
	  /**
	   * The parameters follow the alphabetical order of the field names. A subclass must pass its
	   * view slots in this exact order, or the casts it performs beforehand will not line up.
	   */
	  protected FragmentNoConnection2Binding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomButtons, Button noConnection2DismissButton, TextView noConnection2Title, Button noConnection2WifiButton, ImageView noConnectionImage, LinearLayout noConnectionLayout, ConstraintLayout noConnectionModal, LinearLayout noInternetConnection, LinearLayout noInternetConnectionBulletPoints, TextView noInternetMsgPoint1, TextView noInternetMsgPoint2, TextView noInternetMsgPoint3, TextView noNetworkConnectionMsg) {
	     super(_bindingComponent, _root, _localFieldCount);
	     this.bottomButtons = bottomButtons;
	     this.noConnection2DismissButton = noConnection2DismissButton;
	     this.noConnection2Title = noConnection2Title;
	     this.noConnection2WifiButton = noConnection2WifiButton;
	     this.noConnectionImage = noConnectionImage;
	     this.noConnectionLayout = noConnectionLayout;
	     this.noConnectionModal = noConnectionModal;
	     this.noInternetConnection = noInternetConnection;
	     this.noInternetConnectionBulletPoints = noInternetConnectionBulletPoints;
	     this.noInternetMsgPoint1 = noInternetMsgPoint1;
	     this.noInternetMsgPoint2 = noInternetMsgPoint2;
	     this.noInternetMsgPoint3 = noInternetMsgPoint3;
	     this.noNetworkConnectionMsg = noNetworkConnectionMsg;
	  }
	  /**
	   * The fields are declared after the constructor, which Java permits. Each final field is
	   * assigned once, in the constructor above.
	   */
	  public final LinearLayout bottomButtons;
	  public final Button noConnection2DismissButton;
	  public final TextView noConnection2Title;
	  public final Button noConnection2WifiButton;
	  public final ImageView noConnectionImage;
	  public final LinearLayout noConnectionLayout;
	  /**
	   * The modal is the only ConstraintLayout field, which is why the ConstraintLayout import is
	   * needed.
	   */
	  public final ConstraintLayout noConnectionModal;
	  public final LinearLayout noInternetConnection;
	  public final LinearLayout noInternetConnectionBulletPoints;
	  public final TextView noInternetMsgPoint1;
	  public final TextView noInternetMsgPoint2;
	  public final TextView noInternetMsgPoint3;
	  public final TextView noNetworkConnectionMsg;
	   /**
	    * Uses the default component and delegates to the four-argument overload.
	    */
	   public static FragmentNoConnection2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	  }

	   @Deprecated
	  public static FragmentNoConnection2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
	     Object bindingComponent) {
	    // When attachToRoot is false, root only supplies layout parameters and the inflated view
	    // is not added to it.
	    return ViewDataBinding.<FragmentNoConnection2Binding>inflateInternal(inflater, R.layout.fragment_no_connection2, root, attachToRoot, bindingComponent);
	  }

	   public static FragmentNoConnection2Binding inflate(LayoutInflater inflater) {
	    // Inflates with no parent and no attachment, using the default component.
	    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	  }

	   @Deprecated
	  public static FragmentNoConnection2Binding inflate(LayoutInflater inflater, Object bindingComponent) {
	    // A null root and false mean the inflated root view has no parent layout parameters.
	    return (FragmentNoConnection2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_no_connection2, null, false, bindingComponent);
	  }

	   public static FragmentNoConnection2Binding bind(View view) {
	    // Binds already-inflated views with the default component.
	    return bind(view, DataBindingUtil.getDefaultComponent());
	  }

	   @Deprecated
	  public static FragmentNoConnection2Binding bind(View view, Object bindingComponent) {
	    // Creates a binding over views already inflated from this layout instead of inflating a
	    // new copy.
	    return (FragmentNoConnection2Binding)bind(bindingComponent, view, R.layout.fragment_no_connection2);
	  }
	}
