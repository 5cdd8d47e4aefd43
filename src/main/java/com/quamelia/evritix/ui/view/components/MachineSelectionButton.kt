/*
 * Builds a button-like layout that holds an icon and a name label, inflated lazily from its
 * binding. While constructing, it applies the icon, text, icon size and text size from XML
 * attributes. fateTextOut fades only the name label.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.ViewMachineButtonBinding
import com.quamelia.evritix.util.animateAlpha
import com.quamelia.evritix.util.binding.inflater

class MachineSelectionButton : ConstraintLayout {

   @JvmOverloads constructor(context: Context,
               attributeSet: AttributeSet?=null,defAttrRes:Int=0,
               defStyleRes:Int=0) : super(context,attributeSet,defAttrRes,defStyleRes){

       // Only XML inflation supplies attributes. Instances built in code keep the layout's
       // defaults.
       attributeSet?.let { applyAttr(it, defAttrRes, defStyleRes) }
    }

    val binding : ViewMachineButtonBinding by lazy (LazyThreadSafetyMode.NONE){
        ViewMachineButtonBinding.inflate(inflater, this, true)
    }


    val iconView: ImageView by lazy {
        binding.machineIcon
    }

    private fun applyAttr(attributeSet: AttributeSet, defAttrRes: Int, defStyleRes: Int) {
       val typedArray = context.obtainStyledAttributes(  attributeSet,
                                                         R.styleable.MachineSelectionButton,
                                                         defAttrRes,
                                                         defStyleRes)

        val iconSrc       = typedArray.getDrawable(R.styleable.MachineSelectionButton_android_src)
        binding.machineIcon.setImageDrawable(iconSrc)

        val text          = typedArray.getString  (R.styleable.MachineSelectionButton_android_text)
        binding.machineName.text = text


        // Defaults to -1, so only a positive size overrides the icon's width and height, and both
        // are set to the same value.
        val iconSize         = typedArray.getDimensionPixelSize(R.styleable.MachineSelectionButton_iconSize,-1)
        if(iconSize > 0){
            // The params are edited and then assigned back, so the view lays out again at the
            // square size.
            binding.machineIcon.layoutParams.apply {
                height=iconSize
                width=iconSize
            }.also {binding.machineIcon.layoutParams=it }
        }

        val textSize         = typedArray.getDimensionPixelSize(R.styleable.MachineSelectionButton_android_textSize,-1)
        if(textSize >0){
            // getDimensionPixelSize has already converted the value to pixels, which is why the
            // pixel unit is used here.
            binding.machineName.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
        }

        typedArray.recycle()
    }

    /**
     * Passes alpha 1 to 0 and the duration to animateAlpha for the name label only.
     */
    fun fateTextOut(duration:Long){
        binding.machineName.animateAlpha(1F,0F,duration)
    }

}
