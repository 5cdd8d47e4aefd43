package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quamelia.evritix.R
import java.util.concurrent.TimeUnit

/**
 * The button that asks for a confirmation code again. In CountDown it is disabled and shows the
 * seconds left; when they run out it turns Enabled and shows "Resend".
 */
class ResendConfirmationCodeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    sealed class State {
        object Enabled : State()
        data class CountDown(val time: Long, val timeUnit: TimeUnit) : State()
    }

    private var timer: CountDownTimer? = null

    init {
        setState(State.Enabled)
    }

    fun setState(state: State) {
        timer?.cancel()
        timer = null
        when (state) {
            State.Enabled -> {
                isEnabled = true
                setText(R.string.resend)
            }
            is State.CountDown -> {
                isEnabled = false
                val millis = state.timeUnit.toMillis(state.time)
                showSecondsLeft(millis)
                timer = object : CountDownTimer(millis, TimeUnit.SECONDS.toMillis(1)) {
                    override fun onTick(millisUntilFinished: Long) = showSecondsLeft(millisUntilFinished)

                    override fun onFinish() = setState(State.Enabled)
                }.start()
            }
        }
    }

    private fun showSecondsLeft(millis: Long) {
        // Rounded up, so a countdown of one minute starts at 60 and shows 1 in its last second.
        text = context.getString(R.string.resend_in_seconds, (millis + 999) / 1000)
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }
}
