/*
 * Applies the two bindable Float values of the circles layout as margins through setStartMargin
 * and setEndMargin in HalKt. circleSpacing becomes the start margin of circles two to five, and
 * lottieMargin becomes both margins of the Lottie view. Each setter records a dirty bit under the
 * object's lock, announces its property id and requests a rebind. executeBindings later takes and
 * clears the bits in one step and touches only the views whose inputs changed. invalidateAll sets
 * a full-rebind bit that makes both groups reapply.
 */
package com.quamelia.evritix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;

public class HalCirclesBindingImpl extends HalCirclesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only static_circles and circle_1 are located by id. Slots 1 to 5 hold views found
        // through their binding tags, which the constructor clears after mapping.
        sViewsWithIds.put(R.id.static_circles, 6);
        sViewsWithIds.put(R.id.circle_1, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public HalCirclesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are: root at 0, lottie at 1, circles two to five at 2 to 5, static_circles
        // at 6 and circle_1 at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HalCirclesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
        // circle1 is left out because it was mapped by id and executeBindings never touches it;
        // only the tagged views are cleared.
        this.circle2.setTag(null);
        this.circle3.setTag(null);
        this.circle4.setTag(null);
        this.circle5.setTag(null);
        this.lottie.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 4 = circleSpacing, 6 = lottieMargin
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            // The cast throws ClassCastException for a non-null value that is not a Float. A null
            // passes through and later unboxes to 0.
            setCircleSpacing((Float) variable);
        }
        else if (6 == variableId) {
            setLottieMargin((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCircleSpacing(@Nullable Float CircleSpacing) {
        this.mCircleSpacing = CircleSpacing;
        // The bit is set under the same lock that executeBindings uses, so a pass on another
        // thread either sees it or leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        // Setting the bit before requestRebind makes sure the scheduled pass finds it.
        super.requestRebind();
    }
    public void setLottieMargin(@Nullable Float LottieMargin) {
        this.mLottieMargin = LottieMargin;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a setter that runs after this point keeps
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float circleSpacing = mCircleSpacing;
        java.lang.Float lottieMargin = mLottieMargin;
        float circleSpacingJavaLangObjectNullBooleanBooleanDefaultZero0 = 0.0f;
        float androidDatabindingViewDataBindingSafeUnboxLottieMargin = 0.0f;

        // 0x5 covers the circleSpacing bit and the full-rebind bit. For example, after
        // setCircleSpacing(8f) alone the flags are 0x1, so the 0x5 blocks run and the 0x6 blocks
        // do not. After invalidateAll the flags are 0x4, so both groups run.
        if ((dirtyFlags & 0x5L) != 0) {



                // read circleSpacing
                circleSpacingJavaLangObjectNullBooleanBooleanDefaultZero0 = androidx.databinding.ViewDataBinding.safeUnbox(circleSpacing);
        }
        // safeUnbox turns a null Float into 0, here and in the block above, so an unset value
        // yields zero margins instead of a NullPointerException.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(lottieMargin)
                androidDatabindingViewDataBindingSafeUnboxLottieMargin = androidx.databinding.ViewDataBinding.safeUnbox(lottieMargin);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // circle1 keeps the margin from its layout; only the circles after it are spaced by
            // circleSpacing.
            com.quamelia.evritix.ui.view.components.HalKt.setStartMargin(this.circle2, circleSpacingJavaLangObjectNullBooleanBooleanDefaultZero0);
            com.quamelia.evritix.ui.view.components.HalKt.setStartMargin(this.circle3, circleSpacingJavaLangObjectNullBooleanBooleanDefaultZero0);
            com.quamelia.evritix.ui.view.components.HalKt.setStartMargin(this.circle4, circleSpacingJavaLangObjectNullBooleanBooleanDefaultZero0);
            com.quamelia.evritix.ui.view.components.HalKt.setStartMargin(this.circle5, circleSpacingJavaLangObjectNullBooleanBooleanDefaultZero0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same value feeds both sides, so the Lottie view is inset equally at start and
            // end.
            com.quamelia.evritix.ui.view.components.HalKt.setStartMargin(this.lottie, androidDatabindingViewDataBindingSafeUnboxLottieMargin);
            com.quamelia.evritix.ui.view.components.HalKt.setEndMargin(this.lottie, androidDatabindingViewDataBindingSafeUnboxLottieMargin);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty bits: 0x1 circleSpacing, 0x2 lottieMargin, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
