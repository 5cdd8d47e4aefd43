/*
 * Binds the large-screen device-connection layout to an AvailableDevicesViewModel. It copies five
 * location labels, their tags and their visibility flags onto five text views, and passes the
 * model on to the included lottie container binding. The constructor fills a 27-slot array from
 * the inflated tree using sIncludes and sViewsWithIds, hands the slots to the superclass, then
 * marks everything dirty. Setters and child changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, writes the views only when bit 0x2
 * or 0x4 is set, and then runs pending bindings on both included layouts.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

/**
 * Keeps one observed local field, id 0, which is the included lottie container; its changes arrive
 * through onFieldChange.
 */
public class ActivityDeviceConnectionBindingSw600dpImpl extends ActivityDeviceConnectionBinding {

    /**
     * Two includes are declared. Slot 0, the root, holds the lottie container in slot 7, and slot
     * 6, the LinearLayout, holds the no-connection fragment binding in slot 8. The 27 here must
     * match the slot count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 9 to 26 to views found by id alone. Slots 0 to 8 are not listed here, because
     * mapBindings fills them from the root, the views with expressions and the two includes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"activity_device_connection_lottie_container"},
            new int[] {7},
            new int[] {com.quamelia.evritix.R.layout.activity_device_connection_lottie_container});
        sIncludes.setIncludes(6, 
            new String[] {"fragment_no_connection2"},
            new int[] {8},
            new int[] {com.quamelia.evritix.R.layout.fragment_no_connection2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hal_container, 9);
        sViewsWithIds.put(R.id.skip, 10);
        sViewsWithIds.put(R.id.enabled_bluetooth_layout, 11);
        sViewsWithIds.put(R.id.ring_background_image, 12);
        sViewsWithIds.put(R.id.which_machine, 13);
        sViewsWithIds.put(R.id.connect_your_machine, 14);
        sViewsWithIds.put(R.id.looking_for_machines, 15);
        sViewsWithIds.put(R.id.device_connection_scan_error_message, 16);
        sViewsWithIds.put(R.id.found_devices_group, 17);
        sViewsWithIds.put(R.id.modality_center_icon, 18);
        sViewsWithIds.put(R.id.modality_left_icon, 19);
        sViewsWithIds.put(R.id.modality_right_icon, 20);
        sViewsWithIds.put(R.id.device_connection_permission_error_message, 21);
        sViewsWithIds.put(R.id.done_pair_bluetooth, 22);
        sViewsWithIds.put(R.id.disabled_bluetooth_layout, 23);
        sViewsWithIds.put(R.id.connect_your_machine_disabled_screen, 24);
        sViewsWithIds.put(R.id.disabled_bluetooth_image, 25);
        sViewsWithIds.put(R.id.fragment_modal_view, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the fragment_no_connection2 include inside the LinearLayout. It is read from slot
     * 8, not slot 6, since slot 6 is the LinearLayout itself.
     */
    @NonNull
    private final com.quamelia.evritix.databinding.FragmentNoConnection2Binding mboundView6;

    /**
     * mapBindings walks the root view once and returns the 27-slot array that the private
     * constructor reads from.
     */
    public ActivityDeviceConnectionBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 tells the superclass there is one observed local field. The casts follow the
     * superclass field order, not slot order: the first view comes from slot 1, the next from slot
     * 14, and so on.
     */
    private ActivityDeviceConnectionBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Button) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (com.quamelia.evritix.databinding.ActivityDeviceConnectionLottieContainerBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.quamelia.evritix.ui.view.components.MachineSelectionButton) bindings[18]
            , (com.quamelia.evritix.ui.view.components.MachineSelectionButton) bindings[19]
            , (com.quamelia.evritix.ui.view.components.MachineSelectionButton) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the lookup tag that mapBindings used to find this view, so the view can take the
        // location tag that executeBindings writes later.
        this.bottom.setTag(null);
        this.deviceNoConnectionContainer.setTag(null);
        // Links the included binding to this one, so a rebind request from the child goes through
        // this parent.
        setContainedBinding(this.lottieContainer);
        this.lowerLeft.setTag(null);
        this.lowerRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.quamelia.evritix.databinding.FragmentNoConnection2Binding) bindings[8];
        setContainedBinding(this.mboundView6);
        this.middleLeft.setTag(null);
        this.middleRight.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first binding pass reads the model and writes every
        // bound view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4. That bit lies inside the 0x6 mask, so the next executeBindings rewrites
     * every view. Both includes are invalidated too, before one rebind is requested for the whole
     * tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        lottieContainer.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are read under the lock, and each child is then asked on its own. Any pending
     * child makes the whole binding report pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lottieContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted. Any other id returns false and changes nothing. An object of
     * the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of availableDevices
        if (2 == variableId) {
            setAvailableDevices((com.quamelia.evritix.viewmodel.AvailableDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 0x2, so the rebind it triggers sees the new model. A
     * null model is allowed: executeBindings then writes null text, null tags and false
     * visibility.
     */
    @Override
    public void setAvailableDevices(@Nullable com.quamelia.evritix.viewmodel.AvailableDevicesViewModel AvailableDevices) {
        this.mAvailableDevices = AvailableDevices;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the owner down to both includes, so their observers follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lottieContainer.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the lottie container, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLottieContainer((com.quamelia.evritix.databinding.ActivityDeviceConnectionLottieContainerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property of the child changed and sets bit 0x1. Any other field id
     * returns false, so no rebind is requested.
     */
    private boolean onChangeLottieContainer(com.quamelia.evritix.databinding.ActivityDeviceConnectionLottieContainerBinding LottieContainer, int fieldId) {
        switch (fieldId) {
            // 0 means all properties of the contained binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the model to the views, then lets both included bindings apply their own pending
     * changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs during the pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String availableDevicesLocationMiddleRight = null;
        java.lang.String availableDevicesLocationMiddleLeftTag = null;
        boolean availableDevicesHasLocationLowerLeft = false;
        java.lang.String availableDevicesLocationBottom = null;
        java.lang.String availableDevicesLocationLowerLeftTag = null;
        boolean availableDevicesHasLocationMiddleRight = false;
        java.lang.String availableDevicesLocationBottomTag = null;
        boolean availableDevicesHasLocationMiddleLeft = false;
        java.lang.String availableDevicesLocationMiddleRightTag = null;
        boolean availableDevicesHasLocationLowerRight = false;
        java.lang.String availableDevicesLocationMiddleLeft = null;
        boolean availableDevicesHasBottom = false;
        com.quamelia.evritix.viewmodel.AvailableDevicesViewModel AvailableDevices = mAvailableDevices;
        java.lang.String availableDevicesLocationLowerRightTag = null;
        java.lang.String availableDevicesLocationLowerRight = null;
        java.lang.String availableDevicesLocationLowerLeft = null;

        // Mask 0x6 covers a new model (0x2) and a full refresh (0x4). Example: after only a child
        // change, dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so the model is not read and these views
        // are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every string stays null and every has-flag stays false, which
                // hides all five labels.
                if (AvailableDevices != null) {
                    // read availableDevices.locationMiddleRight
                    availableDevicesLocationMiddleRight = AvailableDevices.getLocationMiddleRight();
                    // read availableDevices.locationMiddleLeft.tag
                    availableDevicesLocationMiddleLeftTag = AvailableDevices.getLocationMiddleLeftTag();
                    // read availableDevices.hasLocationLowerLeft
                    availableDevicesHasLocationLowerLeft = AvailableDevices.getHasLocationLowerLeft();
                    // read availableDevices.locationBottom
                    availableDevicesLocationBottom = AvailableDevices.getLocationBottom();
                    // read availableDevices.locationLowerLeft.tag
                    availableDevicesLocationLowerLeftTag = AvailableDevices.getLocationLowerLeftTag();
                    // read availableDevices.hasLocationMiddleRight
                    availableDevicesHasLocationMiddleRight = AvailableDevices.getHasLocationMiddleRight();
                    // read availableDevices.locationBottom.tag
                    availableDevicesLocationBottomTag = AvailableDevices.getLocationBottomTag();
                    // read availableDevices.hasLocationMiddleLeft
                    availableDevicesHasLocationMiddleLeft = AvailableDevices.getHasLocationMiddleLeft();
                    // read availableDevices.locationMiddleRight.tag
                    availableDevicesLocationMiddleRightTag = AvailableDevices.getLocationMiddleRightTag();
                    // read availableDevices.hasLocationLowerRight
                    availableDevicesHasLocationLowerRight = AvailableDevices.getHasLocationLowerRight();
                    // read availableDevices.locationMiddleLeft
                    availableDevicesLocationMiddleLeft = AvailableDevices.getLocationMiddleLeft();
                    // read availableDevices.hasBottom
                    availableDevicesHasBottom = AvailableDevices.getHasBottom();
                    // read availableDevices.locationLowerRight.tag
                    availableDevicesLocationLowerRightTag = AvailableDevices.getLocationLowerRightTag();
                    // read availableDevices.locationLowerRight
                    availableDevicesLocationLowerRight = AvailableDevices.getLocationLowerRight();
                    // read availableDevices.locationLowerLeft
                    availableDevicesLocationLowerLeft = AvailableDevices.getLocationLowerLeft();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each of the five views gets its tag, then its text, then its fade visibility from
            // the matching has-flag.
            bottom.setTag(availableDevicesLocationBottomTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottom, availableDevicesLocationBottom);
            com.quamelia.evritix.ui.view.activity.DeviceConnectionActivityKt.setFadeVisible(this.bottom, availableDevicesHasBottom);
            // Hands the same model to the container, which sets its own dirty bit.
            this.lottieContainer.setAvailableDevices(AvailableDevices);
            lowerLeft.setTag(availableDevicesLocationLowerLeftTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowerLeft, availableDevicesLocationLowerLeft);
            com.quamelia.evritix.ui.view.activity.DeviceConnectionActivityKt.setFadeVisible(this.lowerLeft, availableDevicesHasLocationLowerLeft);
            lowerRight.setTag(availableDevicesLocationLowerRightTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowerRight, availableDevicesLocationLowerRight);
            com.quamelia.evritix.ui.view.activity.DeviceConnectionActivityKt.setFadeVisible(this.lowerRight, availableDevicesHasLocationLowerRight);
            middleLeft.setTag(availableDevicesLocationMiddleLeftTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleLeft, availableDevicesLocationMiddleLeft);
            com.quamelia.evritix.ui.view.activity.DeviceConnectionActivityKt.setFadeVisible(this.middleLeft, availableDevicesHasLocationMiddleLeft);
            middleRight.setTag(availableDevicesLocationMiddleRightTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleRight, availableDevicesLocationMiddleRight);
            com.quamelia.evritix.ui.view.activity.DeviceConnectionActivityKt.setFadeVisible(this.middleRight, availableDevicesHasLocationMiddleRight);
        }
        // Runs after the forward above, so the container applies the model it just received in
        // this same pass.
        executeBindingsOn(lottieContainer);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lottieContainer
        flag 1 (0x2L): availableDevices
        flag 2 (0x4L): null
    flag mapping end*/
}
