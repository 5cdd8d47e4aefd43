/*
 * Declares typed access to the views of the permissions screen and holds the view model variable
 * whose state drives their visibility. Subclasses receive every view through the protected
 * constructor and must implement setPermissions. The implementation stores the value into
 * mPermissions, and getPermissions reads that field back. Instances come from the static inflate
 * and bind methods, which all pass R.layout.fragment_privacy_center_permissions to the data
 * binding library, so the layout and the fields here must stay in step.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel;

public abstract class FragmentPrivacyCenterPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final View bluetoothPermissionContainer;

  @NonNull
  public final TextView bluetoothPermissionsTextDenied;

  @NonNull
  public final TextView bluetoothPermissionsTextEnabled;

  @NonNull
  public final TextView bluetoothTextTitle;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final Group cameraPermission;

  @NonNull
  public final View cameraPermissionContainer;

  @NonNull
  public final TextView cameraTextTitle;

  @NonNull
  public final ConstraintLayout formCoachPermissionsContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView manageBluetoothPermissions;

  @NonNull
  public final TextView manageCameraPermissions;

  @NonNull
  public final ImageView permissionCloseBtn;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final TextView setBluetoothPermissionsText;

  @NonNull
  public final TextView setCameraPermissions;

  @NonNull
  public final TextView setCameraPermissionsTextDenied;

  @NonNull
  public final TextView setCameraPermissionsTextEnabled;

  @Bindable
  protected PrivacyCenterPermissionsViewModel mPermissions;

  /**
   * Stores each view in its field in parameter order. Many parameters share the TextView or
   * ImageView type, so passing arguments in a different order would still compile but would attach
   * the wrong view to a field.
   */
  protected FragmentPrivacyCenterPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bluetoothIcon, View bluetoothPermissionContainer,
      TextView bluetoothPermissionsTextDenied, TextView bluetoothPermissionsTextEnabled,
      TextView bluetoothTextTitle, ImageView cameraIcon, Group cameraPermission,
      View cameraPermissionContainer, TextView cameraTextTitle,
      ConstraintLayout formCoachPermissionsContainer, ImageView locationIcon,
      TextView manageBluetoothPermissions, TextView manageCameraPermissions,
      ImageView permissionCloseBtn, TextView permissionTitle, TextView setBluetoothPermissionsText,
      TextView setCameraPermissions, TextView setCameraPermissionsTextDenied,
      TextView setCameraPermissionsTextEnabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothIcon = bluetoothIcon;
    this.bluetoothPermissionContainer = bluetoothPermissionContainer;
    this.bluetoothPermissionsTextDenied = bluetoothPermissionsTextDenied;
    this.bluetoothPermissionsTextEnabled = bluetoothPermissionsTextEnabled;
    this.bluetoothTextTitle = bluetoothTextTitle;
    this.cameraIcon = cameraIcon;
    this.cameraPermission = cameraPermission;
    this.cameraPermissionContainer = cameraPermissionContainer;
    this.cameraTextTitle = cameraTextTitle;
    this.formCoachPermissionsContainer = formCoachPermissionsContainer;
    this.locationIcon = locationIcon;
    this.manageBluetoothPermissions = manageBluetoothPermissions;
    this.manageCameraPermissions = manageCameraPermissions;
    this.permissionCloseBtn = permissionCloseBtn;
    this.permissionTitle = permissionTitle;
    this.setBluetoothPermissionsText = setBluetoothPermissionsText;
    this.setCameraPermissions = setCameraPermissions;
    this.setCameraPermissionsTextDenied = setCameraPermissionsTextDenied;
    this.setCameraPermissionsTextEnabled = setCameraPermissionsTextEnabled;
  }

  /**
   * Takes null as well as a view model. The implementation stores the value, flags both permission
   * entries for recomputation and requests a rebind.
   */
  public abstract void setPermissions(@Nullable PrivacyCenterPermissionsViewModel permissions);

  @Nullable
  public PrivacyCenterPermissionsViewModel getPermissions() {
    // Returns null until setPermissions has stored a view model.
    return mPermissions;
  }

  @NonNull
  public static FragmentPrivacyCenterPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyCenterPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attachToRoot through, so attachToRoot true adds the inflated layout to
    // root.
    return ViewDataBinding.<FragmentPrivacyCenterPermissionsBinding>inflateInternal(inflater, R.layout.fragment_privacy_center_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyCenterPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyCenterPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentPrivacyCenterPermissionsBinding>inflateInternal(inflater, R.layout.fragment_privacy_center_permissions, null, false, component);
  }

  public static FragmentPrivacyCenterPermissionsBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyCenterPermissionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast relies on the library returning
    // this layout's binding type for that layout id.
    return (FragmentPrivacyCenterPermissionsBinding)bind(component, view, R.layout.fragment_privacy_center_permissions);
  }
}
