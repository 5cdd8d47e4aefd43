/*
 * Binds the lottie container layout: it sets the mirror button's text from the model's mirror
 * name, and leaves the five animation views unbound. Bit 0x1 marks a new model and bit 0x2 a full
 * refresh. executeBindings reads getMirrorName only when one of them is set. The device-connection
 * binding forwards its model here and then runs this binding's pending work.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class ActivityDeviceConnectionLottieContainerBindingImpl extends ActivityDeviceConnectionLottieContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested includes. Slots 2 to 6 are the animation views found by id, and slots 0 and 1,
        // the root and the mirror button, are filled from tagged views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rings_not_connected_animation, 2);
        sViewsWithIds.put(R.id.rings_looking_animation, 3);
        sViewsWithIds.put(R.id.rings_attempting_animation, 4);
        sViewsWithIds.put(R.id.rings_connected_animation, 5);
        sViewsWithIds.put(R.id.rings_connected_big_animation, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDeviceConnectionLottieContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must cover the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceConnectionLottieContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange has nothing to handle.
        // The casts follow the superclass order: slot 1 is the mirror, then slots 4, 5, 6, 3 and
        // 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The mirror carries the only expression, so its lookup tag is cleared once it has been
        // found.
        this.mirror.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2. It falls inside the 0x3 mask, so the next pass rewrites the mirror text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2; other ids return false and leave the model unchanged.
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
     * Sets bit 0x1 after storing the model. A null model makes the next pass set the mirror text
     * to null.
     */
    @Override
    public void setAvailableDevices(@Nullable com.quamelia.evritix.viewmodel.AvailableDevicesViewModel AvailableDevices) {
        this.mAvailableDevices = AvailableDevices;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are taken and cleared under the lock before any view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamelia.evritix.viewmodel.AvailableDevicesViewModel AvailableDevices = mAvailableDevices;
        java.lang.String availableDevicesMirrorName = null;

        // Mask 0x3 covers both bits. Example: after invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3
        // is nonzero, so the name is read, or stays null when there is no model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (AvailableDevices != null) {
                    // read availableDevices.mirrorName
                    availableDevicesMirrorName = AvailableDevices.getMirrorName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mirror, availableDevicesMirrorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): availableDevices
        flag 1 (0x2L): null
    flag mapping end*/
}
