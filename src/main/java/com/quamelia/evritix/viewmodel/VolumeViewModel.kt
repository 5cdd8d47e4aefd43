/*
 * Holds a volume level as an integer progress value and gives a bindable icon chosen from it. The
 * update methods set the progress and tell data binding that volumeIcon changed. Progress comes
 * either directly or from a float scaled by 100. Parceling keeps only the progress, which becomes
 * initialProgress on restore.
 */
package com.quamelia.evritix.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.quamelia.evritix.BR
import com.quamelia.evritix.R
import kotlin.math.roundToInt

class VolumeViewModel(private val initialProgress: Int): BaseObservable(), Parcelable{

    private val lowRange: IntRange = 1..30
    private val medRange: IntRange = 31..69

    /**
     * Assigning this directly sends no notification, so the bound icon refreshes only through the
     * update methods.
     */
    var volumeProgress = initialProgress

    val volumeIcon: Int
        @Bindable get(){
            // 0 is mute, 1–30 low, 31–69 medium; anything else, such as 70 or a negative value,
            // shows the high icon. For example, 50 shows medium.
            return when(volumeProgress){
                0 -> R.drawable.ic_volume_mute
                in lowRange -> R.drawable.ic_volume_low
                in medRange -> R.drawable.ic_volume_med
                else -> R.drawable.ic_volume_high
            }
        }


    init {
        notifyPropertyChanged(BR.volumeIcon)
    }

    fun updateVolumeProgress(progress: Int) {
        volumeProgress = progress
        notifyPropertyChanged(BR.volumeIcon)
    }

    fun updateVolume(volume: Float) {
        volumeProgress = normalizedVolumeToProgress(volume)
        notifyPropertyChanged(BR.volumeIcon)
    }

    /**
     * The current volumeProgress is parceled, so progress set by the update methods is kept on restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(volumeProgress)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Rounds to the nearest integer, so 0.456 becomes 45.6 and then 46.
         */
        fun normalizedVolumeToProgress(volume: Float) = (volume * 100).roundToInt()

        @JvmField
        val CREATOR: Parcelable.Creator<VolumeViewModel> = object : Parcelable.Creator<VolumeViewModel> {
            override fun createFromParcel(parcel: Parcel) = VolumeViewModel(parcel.readInt())
            override fun newArray(size: Int): Array<VolumeViewModel?> = arrayOfNulls(size)
        }
    }

}
