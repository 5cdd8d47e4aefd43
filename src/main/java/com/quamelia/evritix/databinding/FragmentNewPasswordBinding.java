/*
 * Declares the public face of the new-password layout binding. It exposes the scrolling form, the
 * header bar, the buttons and their containers as final fields. It also exposes three included
 * bindings: an error bar and two password-field bindings, one for the new password and one for its
 * confirmation. Static methods inflate R.layout.fragment_new_password or bind existing views. The
 * implementation subclass supplies every field through the protected constructor.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public abstract class FragmentNewPasswordBinding extends ViewDataBinding {
	  public final RelativeLayout bottomButton;
	  public final RelativeLayout codeConfirmationHeaderBar;
	  /**
	   * This has the same type as newPassword but comes from a separate include, so the two fields
	   * refer to different instances.
	   */
	  public final com.quamelia.evritix.databinding.FormFieldPasswordBinding confirmNewPassword;
	  public final com.quamelia.evritix.databinding.ErrorBarBinding errorBar;
	  public final RelativeLayout halContainer;
	  public final com.quamelia.evritix.databinding.FormFieldPasswordBinding newPassword;
	  public final ScrollView newPasswordForm;
	  public final LinearLayout outerLayout;
	  public final Button saveButton;
	  public final Button skip;
	  /**
	   * The parameters are in alphabetical order of field name, and the subclass's super call must
	   * pass its slots in exactly this order.
	   */
	  protected FragmentNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bottomButton, RelativeLayout codeConfirmationHeaderBar, com.quamelia.evritix.databinding.FormFieldPasswordBinding confirmNewPassword, com.quamelia.evritix.databinding.ErrorBarBinding errorBar, RelativeLayout halContainer, com.quamelia.evritix.databinding.FormFieldPasswordBinding newPassword, ScrollView newPasswordForm, LinearLayout outerLayout, Button saveButton, Button skip) {
	     super(_bindingComponent, _root, _localFieldCount);
	     this.bottomButton = bottomButton;
	     this.codeConfirmationHeaderBar = codeConfirmationHeaderBar;
	     this.confirmNewPassword = confirmNewPassword;
	     this.errorBar = errorBar;
	     this.halContainer = halContainer;
	     this.newPassword = newPassword;
	     this.newPasswordForm = newPasswordForm;
	     this.outerLayout = outerLayout;
	     this.saveButton = saveButton;
	     this.skip = skip;
	  }

	   /**
	    * Uses the default component and delegates to the four-argument overload.
	    */
	   public static FragmentNewPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	  }

	   @Deprecated
	  public static FragmentNewPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
	     Object bindingComponent) {
	    // When attachToRoot is true, the inflated layout is added to root. When false, root only
	    // supplies layout parameters.
	    return ViewDataBinding.<FragmentNewPasswordBinding>inflateInternal(inflater, R.layout.fragment_new_password, root, attachToRoot, bindingComponent);
	  }

	   public static FragmentNewPasswordBinding inflate(LayoutInflater inflater) {
	    // Inflates with no parent and no attachment, using the default component.
	    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	  }

	   @Deprecated
	  public static FragmentNewPasswordBinding inflate(LayoutInflater inflater, Object bindingComponent) {
	    // Passing a null root and false means the inflated root has no parent layout parameters.
	    return (FragmentNewPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_password, null, false, bindingComponent);
	  }

	   public static FragmentNewPasswordBinding bind(View view) {
	    // Binds already-inflated views using the default component.
	    return bind(view, DataBindingUtil.getDefaultComponent());
	  }

	   @Deprecated
	  public static FragmentNewPasswordBinding bind(View view, Object bindingComponent) {
	    // Binds views already inflated from this layout instead of inflating new ones.
	    return (FragmentNewPasswordBinding)bind(bindingComponent, view, R.layout.fragment_new_password);
	  }
	}
