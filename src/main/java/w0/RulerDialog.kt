/*
 * Shows a SeekBar picker inside an AlertDialog; OK reports the picked value under "rvalue", and
 * Ruler maps integer progress to a float by step.
 */
package w0

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.widget.SeekBar
import v0.Json

class RulerDialog(context: Context, cancelable: Boolean, onResult: (Json) -> Unit) : AlertDialog(context) {
    val ruler = Ruler(context)
    var title = ""
        set(value) = setTitle(value).also { field = value }
    var valueText = ""
        set(value) = setMessage(value).also { field = value }

    init {
        setCancelable(cancelable)
        setView(ruler)
        // The value is read at click time, so it holds the last drag, not the configured start.
        setButton(BUTTON_POSITIVE, "OK") { _, _ -> onResult(Json().apply { put("rvalue", ruler.value) }) }
        // Shown once the caller's apply has run
        Handler(context.mainLooper).post(::show)
    }
}

class Ruler(context: Context) : SeekBar(context) {
    var step = 1f
    val value get() = progress * step

    /**
     * Bounds and position are kept in step units, rounded; for example, step 0.1 and progress 655
     * give a value of about 65.5.
     */
    fun configure(value: Float, min: Float, max: Float, step: Float, whole: Boolean) {
        this.step = step
        // Max is set first because ProgressBar clamps a new min to the current max, so 300 units
        // against the default max of 100 would become 100.
        this.max = Math.round(max / step)
        this.min = Math.round(min / step)
        progress = Math.round(value / step)
    }

    fun setOnValueChangeListener(listener: (Float) -> Unit) = setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
        // Fires on every progress change, programmatic ones included, because the user flag is not
        // checked.
        override fun onProgressChanged(bar: SeekBar, progress: Int, user: Boolean) = listener(value)
        override fun onStartTrackingTouch(bar: SeekBar) {}
        override fun onStopTrackingTouch(bar: SeekBar) {}
    })
}
