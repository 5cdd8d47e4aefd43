/*
 * Sets the visibility of the permissions screen's camera and bluetooth texts from two LiveData
 * states read off the view model. setPermissions and the two LiveData change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and re-reads only the state whose bits are set. It re-registers that
 * state's LiveData so later changes call back, then maps DENIED, GRANTED and UNDETERMINED to
 * VISIBLE, GONE or INVISIBLE on eight text views. mDirtyFlags is written by the setters and read
 * by the binding pass, which is why every access to it is synchronized.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.quamelia.evritix.R;
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel;

public class FragmentPrivacyCenterPermissionsBindingImpl extends FragmentPrivacyCenterPermissionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 19 hold views found by id. Slots 0 to 8 are the root and the eight texts
        // whose visibility is bound, and those are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form_coach_permissions_container, 9);
        sViewsWithIds.put(R.id.permissionCloseBtn, 10);
        sViewsWithIds.put(R.id.permission_title, 11);
        sViewsWithIds.put(R.id.camera_permission, 12);
        sViewsWithIds.put(R.id.camera_permission_container, 13);
        sViewsWithIds.put(R.id.camera_icon, 14);
        sViewsWithIds.put(R.id.camera_text_title, 15);
        sViewsWithIds.put(R.id.bluetooth_permission_container, 16);
        sViewsWithIds.put(R.id.location_icon, 17);
        sViewsWithIds.put(R.id.bluetooth_icon, 18);
        sViewsWithIds.put(R.id.bluetooth_text_title, 19);
    }
    /**
     * The root ScrollView is held only here, since the parent declares no field for it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPrivacyCenterPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: one more than 19, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyCenterPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. Slot 0 is the bluetooth LiveData and slot 1
        // the camera LiveData, matching the ids used in updateLiveDataRegistration and
        // onFieldChange. The index order of the casts below must match the parent constructor's
        // parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find the bound views. setRootTag then marks the root
        // with this binding.
        this.bluetoothPermissionsTextDenied.setTag(null);
        this.bluetoothPermissionsTextEnabled.setTag(null);
        this.manageBluetoothPermissions.setTag(null);
        this.manageCameraPermissions.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.setBluetoothPermissionsText.setTag(null);
        this.setCameraPermissions.setTag(null);
        this.setCameraPermissionsTextDenied.setTag(null);
        this.setCameraPermissionsTextEnabled.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x8, which both the bluetooth mask 0xd and the camera mask 0xe
        // include, so the first pass computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1, 0x2 or 0x4. This loses
                // nothing, because 0x8 alone already enters both blocks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones start value held before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns whether the id was handled, so a caller setting variables by id can tell when
        // this layout has no such variable.
        boolean variableSet = true;
        // 7 is the id of the "permissions" variable
        if (7 == variableId) {
            // A non-null value of another type throws ClassCastException at this cast.
            setPermissions((com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPermissions(@Nullable com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel Permissions) {
        // The field is written before the flag and the rebind request, so the next pass reads the
        // new view model. 0x4 falls in both 0xd and 0xe, so both entries are recomputed.
        this.mPermissions = Permissions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the property change before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the bluetooth state
        // and 1 for the camera state. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePermissionsBluetoothPermissionState((androidx.lifecycle.LiveData<com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel.PermissionState>) object, fieldId);
            case 1 :
                return onChangePermissionsCameraPermissionState((androidx.lifecycle.LiveData<com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel.PermissionState>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangePermissionsBluetoothPermissionState(androidx.lifecycle.LiveData<com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel.PermissionState> PermissionsBluetoothPermissionState, int fieldId) {
        // Returning true makes the base class request a rebind. Any other field id leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only in 0xd, so a bluetooth change recomputes just the bluetooth
                    // texts.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionsCameraPermissionState(androidx.lifecycle.LiveData<com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel.PermissionState> PermissionsCameraPermissionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only in 0xe, so only the camera texts are refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // therefore sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Booleans start false and references null. The int defaults of 0 equal View.VISIBLE, but
        // each int is applied only under the same mask that computes it, so a default is never
        // written to a view.
        boolean permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueDENIED = false;
        boolean permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueUNDETERMINED = false;
        boolean permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueGRANTED = false;
        boolean permissionsBluetoothPermissionStateGetValueDENIEDOrGRANTED = false;
        int permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueDENIEDViewVISIBLEViewGONE = 0;
        int permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueUNDETERMINEDViewVISIBLEViewINVISIBLE = 0;
        int permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueGRANTEDViewVISIBLEViewGONE = 0;
        int permissionsBluetoothPermissionStateGetValueDENIEDOrGRANTEDViewVISIBLEViewINVISIBLE = 0;
        LiveData<PrivacyCenterPermissionsViewModel.PermissionState> permissionsBluetoothPermissionState = null;
        PrivacyCenterPermissionsViewModel.PermissionState permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValue = null;
        boolean permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueDENIED = false;
        boolean permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueUNDETERMINED = false;
        boolean permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueGRANTED = false;
        boolean permissionsCameraPermissionStateGetValueDENIEDOrGRANTED = false;
        int permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueDENIEDViewVISIBLEViewGONE = 0;
        int permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueUNDETERMINEDViewVISIBLEViewGONE = 0;
        int permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueGRANTEDViewVISIBLEViewGONE = 0;
        int permissionsCameraPermissionStateGetValueDENIEDOrGRANTEDViewVISIBLEViewINVISIBLE = 0;
        LiveData<PrivacyCenterPermissionsViewModel.PermissionState> permissionsCameraPermissionState = null;
        PrivacyCenterPermissionsViewModel.PermissionState permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValue = null;
        // Read once, so both blocks work from the same view model even if setPermissions runs
        // during the pass.
        com.quamelia.evritix.viewmodel.profile.PrivacyCenterPermissionsViewModel permissions = mPermissions;

        // 0xf is any of the four source bits. 0xd means bluetooth, view model or invalidate-all;
        // 0xe means camera, view model or invalidate-all.
        if ((dirtyFlags & 0xfL) != 0) {
            if((dirtyFlags & 0xdL) != 0) {
                if (permissions != null) {
                    // read permissions.bluetoothPermissionState
                    permissionsBluetoothPermissionState = permissions.getBluetoothPermissionState();
                }
                // Registering even a null reference replaces the observer in slot 0. A new view
                // model's LiveData is then watched and the previous one no longer is. LiveData
                // changes only reach the binding once a lifecycle owner has been set on it.
                updateLiveDataRegistration(0, permissionsBluetoothPermissionState);
                // A null LiveData, or one holding no value, leaves the state null, so DENIED,
                // UNDETERMINED and GRANTED all come out false.
                if (permissionsBluetoothPermissionState != null) {
                    // read permissions.bluetoothPermissionState.getValue()
                    permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValue = permissionsBluetoothPermissionState.getValue();
                }
                permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueDENIED = permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValue == PrivacyCenterPermissionsViewModel.PermissionState.DENIED;
                permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueUNDETERMINED = permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValue == PrivacyCenterPermissionsViewModel.PermissionState.UNDETERMINED;
                permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueGRANTED = permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValue == PrivacyCenterPermissionsViewModel.PermissionState.GRANTED;
                if(permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueDENIED) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                if(permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueUNDETERMINED) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if(permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueGRANTED) {
                        dirtyFlags |= 0x8080L;
                }
                else {
                        dirtyFlags |= 0x4040L;
                }
                    // For GRANTED this gives denied GONE, enabled VISIBLE and the set text
                    // INVISIBLE. The set text falls back to INVISIBLE rather than GONE, so it
                    // keeps its space in the layout.
                    permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueDENIEDViewVISIBLEViewGONE = ((permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueDENIED) ? (View.VISIBLE) : (View.GONE));
                    permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueUNDETERMINEDViewVISIBLEViewINVISIBLE = ((permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueUNDETERMINED) ? (View.VISIBLE) : (View.INVISIBLE));
                    permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueGRANTEDViewVISIBLEViewGONE = ((permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueGRANTED) ? (View.VISIBLE) : (View.GONE));
                // the manage link shows once the permission has been decided either way
                permissionsBluetoothPermissionStateGetValueDENIEDOrGRANTED = permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueDENIED || permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueGRANTED;
                if(permissionsBluetoothPermissionStateGetValueDENIEDOrGRANTED) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                    // For a null state the manage link is INVISIBLE and keeps its space; for
                    // DENIED or GRANTED it is VISIBLE.
                    permissionsBluetoothPermissionStateGetValueDENIEDOrGRANTEDViewVISIBLEViewINVISIBLE = ((permissionsBluetoothPermissionStateGetValueDENIEDOrGRANTED) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Same steps as the bluetooth block, driven by the camera LiveData.
            if((dirtyFlags & 0xeL) != 0) {
                if (permissions != null) {
                    // read permissions.cameraPermissionState
                    permissionsCameraPermissionState = permissions.getCameraPermissionState();
                }
                // Slot 1 matches case 1 in onFieldChange, so a camera change sets 0x2.
                updateLiveDataRegistration(1, permissionsCameraPermissionState);
                if (permissionsCameraPermissionState != null) {
                    // read permissions.cameraPermissionState.getValue()
                    permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValue = permissionsCameraPermissionState.getValue();
                }
                permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueDENIED = permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValue == PrivacyCenterPermissionsViewModel.PermissionState.DENIED;
                permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueUNDETERMINED = permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValue == PrivacyCenterPermissionsViewModel.PermissionState.UNDETERMINED;
                permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueGRANTED = permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValue == PrivacyCenterPermissionsViewModel.PermissionState.GRANTED;
                if(permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueDENIED) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                if(permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueUNDETERMINED) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if(permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueGRANTED) {
                        dirtyFlags |= 0x820000L;
                }
                else {
                        dirtyFlags |= 0x410000L;
                }
                    permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueDENIEDViewVISIBLEViewGONE = ((permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueDENIED) ? (View.VISIBLE) : (View.GONE));
                    // Unlike bluetooth, the camera set text falls back to GONE whenever the state
                    // is not UNDETERMINED, null included, so it gives up its space.
                    permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueUNDETERMINEDViewVISIBLEViewGONE = ((permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueUNDETERMINED) ? (View.VISIBLE) : (View.GONE));
                    permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueGRANTEDViewVISIBLEViewGONE = ((permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueGRANTED) ? (View.VISIBLE) : (View.GONE));
                // the manage link shows once the permission has been decided either way
                permissionsCameraPermissionStateGetValueDENIEDOrGRANTED = permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueDENIED || permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueGRANTED;
                if(permissionsCameraPermissionStateGetValueDENIEDOrGRANTED) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                    permissionsCameraPermissionStateGetValueDENIEDOrGRANTEDViewVISIBLEViewINVISIBLE = ((permissionsCameraPermissionStateGetValueDENIEDOrGRANTED) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // Views are written only when their source bits are set. A bluetooth-only change (0x1)
        // therefore leaves the camera texts untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            this.bluetoothPermissionsTextDenied.setVisibility(permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueDENIEDViewVISIBLEViewGONE);
            this.bluetoothPermissionsTextEnabled.setVisibility(permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueGRANTEDViewVISIBLEViewGONE);
            this.manageBluetoothPermissions.setVisibility(permissionsBluetoothPermissionStateGetValueDENIEDOrGRANTEDViewVISIBLEViewINVISIBLE);
            this.setBluetoothPermissionsText.setVisibility(permissionsBluetoothPermissionStatePermissionsBluetoothPermissionStateGetValueUNDETERMINEDViewVISIBLEViewINVISIBLE);
        }
        // Example with camera DENIED: manage link VISIBLE, set text GONE, denied text VISIBLE,
        // enabled text GONE.
        if ((dirtyFlags & 0xeL) != 0) {
            this.manageCameraPermissions.setVisibility(permissionsCameraPermissionStateGetValueDENIEDOrGRANTEDViewVISIBLEViewINVISIBLE);
            this.setCameraPermissions.setVisibility(permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueUNDETERMINEDViewVISIBLEViewGONE);
            this.setCameraPermissionsTextDenied.setVisibility(permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueDENIEDViewVISIBLEViewGONE);
            this.setCameraPermissionsTextEnabled.setVisibility(permissionsCameraPermissionStatePermissionsCameraPermissionStateGetValueGRANTEDViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 bluetooth state, 0x2 camera state, 0x4 permissions, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
