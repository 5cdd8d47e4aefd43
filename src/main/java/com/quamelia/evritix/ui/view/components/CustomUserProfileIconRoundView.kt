package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.UserProfileIconRoundCustomViewBinding
import com.quamelia.evritix.util.MaskedGradient
import com.quamelia.evritix.util.binding.inflater
import kotlin.LazyThreadSafetyMode

/**
 * A custom view for a user profile icon with a round shape.
 */
class CustomUserProfileIconRoundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ProfileIconView {

    /**
     * ViewBinding for the user profile icon.
     */
    private val bindingUserIcon: UserProfileIconRoundCustomViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The layout is inflated and attached to this view on first access, which happens in the
        // init block. So the child views exist before their layout params are changed below.
        UserProfileIconRoundCustomViewBinding.inflate(inflater, this, true)
    }

    /**
     * Initializes the view with the provided context, attributes, and style attribute.
     * Sets up the width, height, border size, text size, and font for the icon.
     * @param context The context of the view.
     * @param attrs The attributes of the view.
     * @param defStyleAttr The default style attribute.
     */
    init {
        // Extracting attributes from the XML
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomUserProfileIconRoundView,
            defStyleAttr,
            0
        ) // Obtain typed array
        // Obtaining width and border size
        val circuitWidth = typedArray.getDimensionPixelSize(
            R.styleable.CustomUserProfileIconRoundView_circleSize,
            42
        ) // Obtaining width
        // The fallbacks 42 and 1 are raw pixels, not dp, because getDimensionPixelSize returns a
        // default value without converting it.
        val borderSize = typedArray.getDimensionPixelSize(
            R.styleable.CustomUserProfileIconRoundView_borderSize,
            1
        ) // Obtaining border size

        // Setting width and height on circuit
        bindingUserIcon.profileRoundIconCircuit.run {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = circuitWidth
                height = width // Setting height same as width to make it round
            }
        }

        // Setting width and height on background
        bindingUserIcon.profileRoundIconBackground.run {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The inner disc is inset by the border on both sides. For example, circleSize
                // 42px and borderSize 1px give 40px. borderSize must stay below half of circleSize
                // for this width to stay positive.
                width = circuitWidth - (borderSize * 2)
                height = width // Setting height same as width to make it round
            }
        }


        // Setting width and height on text
        bindingUserIcon.profileRoundIconText.run {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = circuitWidth
                height = width // Setting height same as width to make it round
            }
        }

        // Setting text size on text
        val textSize = typedArray.getDimensionPixelSize(R.styleable.CustomUserProfileIconRoundView_android_textSize, 12)
        // The size is already in pixels, so the PX unit keeps it from being scaled a second time.
        // The fallback 12 is also raw pixels.
        bindingUserIcon.profileRoundIconText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize.toFloat()
        )

        // Setting font
        var usedFont: Typeface? = null
        // A @font reference gives a resource id. A plain family name such as "sans-serif" gives 0
        // and is read as a string below.
        val fontFamilyOrNull =
            typedArray.getResourceId(R.styleable.CustomUserProfileIconRoundView_android_fontFamily, 0)
        if (fontFamilyOrNull != 0) {
            // Font from resources
            usedFont = ResourcesCompat.getFont(context, fontFamilyOrNull)
        } else {
            // System font
            val fontFamily =
                typedArray.getString(R.styleable.CustomUserProfileIconRoundView_android_fontFamily)
            if (!fontFamily.isNullOrBlank()) {
                usedFont = Typeface.create(fontFamily, Typeface.NORMAL)
            }
        }
        // If no font attribute is given, the typeface from the layout is kept.
        usedFont?.let {
            bindingUserIcon.profileRoundIconText.typeface = it
        }
        // Recycling typed array
        typedArray.recycle()
    }

    /**
     * Sets the background drawable with a gradient mask for the icon.
     * @param drawable The drawable to set as the gradient mask.
     */
    private fun setGradientMask(drawable: Drawable?) = bindingUserIcon.run {
        profileRoundIconBackground.setImageDrawable(drawable)
    }

    /**
     * Sets the initials of the user profile icon.
     * @param initials The initials to set in the icon.
     */
    private fun setInitials(initials: String?) = bindingUserIcon.run {
        profileRoundIconText.text = initials
    }

    /**
     * Retrieves a drawable with a mask and gradient applied.
     * @param mask The mask resource id.
     * @param gradient The gradient resource id.
     * @return The drawable with the gradient and mask applied.
     */

    private fun getMaskGradientDrawable(mask: Int, gradient: Int): Drawable {
        val maskGradient = MaskedGradient()
        maskGradient.setMaskResource(context, mask)
        maskGradient.setGradient(context, gradient)
        return maskGradient
    }

    /**
     * Sets the profile icon data based on the provided profile.
     * @param profile The profile data.
     * @param shouldSwitchProfile Flag indicating whether the user is switching to this profile.
     */
    override fun setProfileIconData(profile: Profile?, shouldSwitchProfile: Boolean) = profile?.let {
        // The mask shape depends on shouldSwitchProfile, while the gradient colours come from the
        // profile. A null profile leaves the icon's previous content unchanged.
        setGradientMask(getMaskGradientDrawable(getDrawable(shouldSwitchProfile), it.gradientId))
        setBackgroundDrawable(shouldSwitchProfile)
        setInitials(profile.initials)
    } ?: Unit

    /**
     * Retrieves the appropriate drawable based on whether the user is switching to this profile.
     * @param switchProfile Flag indicating whether the user is switching to this profile.
     * @return The resource id of the drawable.
     */
    private fun getDrawable(switchProfile: Boolean): Int = when {
        // Returns the resource id of the drawable based on the switchProfile flag.
        switchProfile -> R.drawable.user_profile_icon_background
        else -> R.drawable.user_profile_icon_round_background
    }

    /**
     * Sets the background drawable for the icon based on whether the user is switching to this profile.
     * @param switchProfile Flag indicating whether the user is switching to this profile.
     */
    private fun setBackgroundDrawable(switchProfile: Boolean) = when {
        // If the user is switching to this profile, set the background to the circuit drawable.
        switchProfile -> {
            bindingUserIcon.profileRoundIconCircuit.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.user_profile_icon_circuit
                )
            )
        }
        // Otherwise, set the background to the round background drawable.
        else -> {
            // When not switching, the ring shows the same drawable that is used to mask the
            // gradient.
            bindingUserIcon.profileRoundIconCircuit.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.user_profile_icon_round_background
                )
            )
        }
    }
}
