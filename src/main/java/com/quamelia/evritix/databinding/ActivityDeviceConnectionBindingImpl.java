/*
 * Concrete binding for activity_device_connection that fills the superclass view fields from a
 * 24-slot array and keeps the bottom, lower-left and lower-right text views in step with an
 * AvailableDevicesViewModel. Two included layouts are nested bindings: lottieContainer is observed
 * as local field 0, while the second, kept in mboundView4, is invalidated, rebound and given the
 * lifecycle owner together with this binding. setAvailableDevices sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the flags under the lock, reads the model, pushes
 * tags, texts and visibility onto the three views, and runs any pending passes of both nested
 * bindings.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceConnectionBindingImpl extends ActivityDeviceConnectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root, 1 to 3 are the text views with bound values, 4 hosts the
        // second include, 5 and 6 receive the two included bindings, and 7 to 23 are views found
        // by id, which makes 24 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The lottie container layout is included directly under the root (index 0), and its
        // binding lands in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"activity_device_connection_lottie_container"},
            new int[] {5},
            new int[] {com.quamelia.evritix.R.layout.activity_device_connection_lottie_container});
        // fragment_no_connection2 is included inside the view in slot 4,
        // deviceNoConnectionContainer, and its binding lands in slot 6.
        sIncludes.setIncludes(4, 
            new String[] {"fragment_no_connection2"},
            new int[] {6},
            new int[] {com.quamelia.evritix.R.layout.fragment_no_connection2});
        // These views carry ids but no expressions; each value is the slot that the constructor
        // later reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quamelia.evritix.R.id.hal_container, 7);
        sViewsWithIds.put(com.quamelia.evritix.R.id.skip, 8);
        sViewsWithIds.put(com.quamelia.evritix.R.id.ring_background_image, 9);
        sViewsWithIds.put(com.quamelia.evritix.R.id.which_machine, 10);
        sViewsWithIds.put(com.quamelia.evritix.R.id.connect_your_machine, 11);
        sViewsWithIds.put(com.quamelia.evritix.R.id.looking_for_machines, 12);
        sViewsWithIds.put(com.quamelia.evritix.R.id.device_connection_scan_error_message, 13);
        sViewsWithIds.put(com.quamelia.evritix.R.id.found_devices_group, 14);
        sViewsWithIds.put(com.quamelia.evritix.R.id.modality_center_icon, 15);
        sViewsWithIds.put(com.quamelia.evritix.R.id.modality_left_icon, 16);
        sViewsWithIds.put(com.quamelia.evritix.R.id.modality_right_icon, 17);
        sViewsWithIds.put(com.quamelia.evritix.R.id.device_connection_permission_error_message, 18);
        sViewsWithIds.put(com.quamelia.evritix.R.id.done_pair_bluetooth, 19);
        sViewsWithIds.put(com.quamelia.evritix.R.id.disabled_bluetooth_layout, 20);
        sViewsWithIds.put(com.quamelia.evritix.R.id.connect_your_machine_disabled_screen, 21);
        sViewsWithIds.put(com.quamelia.evritix.R.id.disabled_bluetooth_image, 22);
        sViewsWithIds.put(com.quamelia.evritix.R.id.fragment_modal_view, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.quamelia.evritix.databinding.FragmentNoConnection2Binding mboundView4;

    public ActivityDeviceConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 must be one more than the highest slot used, which is 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only lottieContainer is observed, as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.Button) bindings[19]
            , null
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.quamelia.evritix.databinding.ActivityDeviceConnectionLottieContainerBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , null
            , null
            , (com.quamelia.evritix.ui.view.components.MachineSelectionButton) bindings[15]
            , (com.quamelia.evritix.ui.view.components.MachineSelectionButton) bindings[16]
            , (com.quamelia.evritix.ui.view.components.MachineSelectionButton) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags left on these views after mapping; bottom, lowerLeft and
        // lowerRight get tags from the model in executeBindings.
        this.bottom.setTag(null);
        this.deviceNoConnectionContainer.setTag(null);
        // Links the nested binding to this one, so a rebind it requests is carried out by this
        // binding's pass.
        setContainedBinding(this.lottieContainer);
        this.lowerLeft.setTag(null);
        this.lowerRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 6 holds the binding of the layout included inside deviceNoConnectionContainer.
        this.mboundView4 = (com.quamelia.evritix.databinding.FragmentNoConnection2Binding) bindings[6];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; executeBindings tests the mask 0x6, which
                // contains 0x4, so a full invalidation rereads the model even if
                // setAvailableDevices was never called.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings keep their own flags, so they must be invalidated separately.
        lottieContainer.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding also counts, because executeBindings runs their
        // passes too.
        if (lottieContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: id of the availableDevices variable
        if (2 == variableId) {
            // The cast throws ClassCastException if id 2 is given a value of another type.
            setAvailableDevices((com.quamelia.evritix.viewmodel.AvailableDevicesViewModel) variable);
        }
        else {
            // Any other id leaves the model untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvailableDevices(@Nullable com.quamelia.evritix.viewmodel.AvailableDevicesViewModel AvailableDevices) {
        this.mAvailableDevices = AvailableDevices;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads every property of the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property id 2 changed, before the pass is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down, so the nested bindings observe with the same lifecycle as
        // this one.
        lottieContainer.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the lottie container binding, is registered; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLottieContainer((com.quamelia.evritix.databinding.ActivityDeviceConnectionLottieContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLottieContainer(com.quamelia.evritix.databinding.ActivityDeviceConnectionLottieContainerBinding LottieContainer, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // Bit 0x1 is recorded, but executeBindings tests only 0x6, so this change alone
            // updates none of this binding's views; returning true still requests a pass, and in
            // that pass the nested binding runs its own.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single named property of the nested binding is not tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during the
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean availableDevicesHasLocationLowerLeft = false;
        java.lang.String availableDevicesLocationBottom = null;
        java.lang.String availableDevicesLocationLowerLeftTag = null;
        java.lang.String availableDevicesLocationBottomTag = null;
        boolean availableDevicesHasLocationLowerRight = false;
        boolean availableDevicesHasBottom = false;
        java.lang.String availableDevicesLocationLowerRightTag = null;
        java.lang.String availableDevicesLocationLowerRight = null;
        java.lang.String availableDevicesLocationLowerLeft = null;
        // The model is read once into a local, so every getter below uses the same instance even
        // if setAvailableDevices runs meanwhile.
        com.quamelia.evritix.viewmodel.AvailableDevicesViewModel availableDevices = mAvailableDevices;

        // Mask 0x6 covers the availableDevices bit (0x2) and the invalidate-all bit (0x4); after
        // setAvailableDevices alone, dirtyFlags is 0x2, 0x2 & 0x6 is nonzero, and the model is
        // reread.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every value keeps its default, null strings and false flags,
                // so the views below are given null text and tags and false for visibility.
                if (availableDevices != null) {
                    // read availableDevices.hasLocationLowerLeft
                    availableDevicesHasLocationLowerLeft = availableDevices.getHasLocationLowerLeft();
                    // read availableDevices.locationBottom
                    availableDevicesLocationBottom = availableDevices.getLocationBottom();
                    // read availableDevices.locationLowerLeftTag
                    availableDevicesLocationLowerLeftTag = availableDevices.getLocationLowerLeftTag();
                    // read availableDevices.locationBottomTag
                    availableDevicesLocationBottomTag = availableDevices.getLocationBottomTag();
                    // read availableDevices.hasLocationLowerRight
                    availableDevicesHasLocationLowerRight = availableDevices.getHasLocationLowerRight();
                    // read availableDevices.hasBottom
                    availableDevicesHasBottom = availableDevices.getHasBottom();
                    // read availableDevices.locationLowerRightTag
                    availableDevicesLocationLowerRightTag = availableDevices.getLocationLowerRightTag();
                    // read availableDevices.locationLowerRight
                    availableDevicesLocationLowerRight = availableDevices.getLocationLowerRight();
                    // read availableDevices.locationLowerLeft
                    availableDevicesLocationLowerLeft = availableDevices.getLocationLowerLeft();
                }
        }
        // The views are updated only when the model changed or everything was invalidated; the
        // lottie container gets the same model, so its own expressions read from it.
        if ((dirtyFlags & 0x6L) != 0) {

            // Each of the three positional views gets its tag, then its text, then its fade
            // visibility, all from the same model read.
            this.bottom.setTag(availableDevicesLocationBottomTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottom, availableDevicesLocationBottom);
            com.quamelia.evritix.ui.view.activity.DeviceConnectionActivityKt.setFadeVisible(this.bottom, availableDevicesHasBottom);
            this.lottieContainer.setAvailableDevices(availableDevices);
            this.lowerLeft.setTag(availableDevicesLocationLowerLeftTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowerLeft, availableDevicesLocationLowerLeft);
            com.quamelia.evritix.ui.view.activity.DeviceConnectionActivityKt.setFadeVisible(this.lowerLeft, availableDevicesHasLocationLowerLeft);
            this.lowerRight.setTag(availableDevicesLocationLowerRightTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowerRight, availableDevicesLocationLowerRight);
            com.quamelia.evritix.ui.view.activity.DeviceConnectionActivityKt.setFadeVisible(this.lowerRight, availableDevicesHasLocationLowerRight);
        }
        // The nested bindings' pending passes run after this binding's own updates, every time,
        // whether or not this binding's flags were set.
        executeBindingsOn(lottieContainer);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lottieContainer
        flag 1 (0x2L): availableDevices
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
