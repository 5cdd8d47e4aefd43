/*
 * Holds the views of the circles layout (five circle views, a Lottie animation view and a
 * ConstraintLayout of static circles) and two bindable Float values for circle spacing and Lottie
 * margin. The setters are abstract so the concrete binding can mark its dirty state and rebind
 * when a value changes. The getters just return the stored field. The static inflate and bind
 * overloads resolve R.layout.hal_circles through ViewDataBinding helpers and return the result as
 * this type.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quamelia.evritix.R;

public abstract class HalCirclesBinding extends ViewDataBinding {
    @NonNull
    public final View circle1;
    @NonNull
    public final View circle2;
    @NonNull
    public final View circle3;
    @NonNull
    public final View circle4;
    @NonNull
    public final View circle5;
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    public final ConstraintLayout staticCircles;
    /**
     * Boxed so it can be null until set, in which case the getter returns null.
     */
    @Bindable
    protected Float mCircleSpacing;
    @Bindable
    protected Float mLottieMargin;

    protected HalCirclesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View circle1
            , View circle2
            , View circle3
            , View circle4
            , View circle5
            , LottieAnimationView lottie
            , ConstraintLayout staticCircles
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.circle4 = circle4;
        this.circle5 = circle5;
        this.lottie = lottie;
        this.staticCircles = staticCircles;
    }

    /**
     * HalCirclesBindingImpl stores the value, flags it dirty and requests a rebind, which applies
     * it as the start margin of circles two to five.
     */
    public abstract void setCircleSpacing(@Nullable Float circleSpacing);
    @Nullable
    public Float getCircleSpacing() {
        return mCircleSpacing;
    }

    /**
     * The implementation applies this value to both the start and end margins of the Lottie view
     * on the next binding pass.
     */
    public abstract void setLottieMargin(@Nullable Float lottieMargin);
    @Nullable
    public Float getLottieMargin() {
        return mLottieMargin;
    }

    @NonNull
    public static HalCirclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The three-argument overload above lands here with the default component, and inflateInternal
     * does the actual inflation.
     */
    @NonNull
    @Deprecated
    public static HalCirclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HalCirclesBinding>inflateInternal(inflater, R.layout.hal_circles, root, attachToRoot, component);
    }
    @NonNull
    public static HalCirclesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HalCirclesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the result is detached.
        return ViewDataBinding.<HalCirclesBinding>inflateInternal(inflater, R.layout.hal_circles, null, false, component);
    }
    public static HalCirclesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HalCirclesBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding ViewDataBinding.bind returns for the hal_circles layout id.
        return (HalCirclesBinding)bind(component, view, R.layout.hal_circles);
    }
}
