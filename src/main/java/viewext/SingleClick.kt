package viewext

import android.view.View

/**
 * Click listener that ignores further clicks within interval milliseconds of the last one, so a
 * double tap runs the action once.
 */
fun View.singleClick(interval: Long = 500L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        if (now - lastClick >= interval) {
            lastClick = now
            action(view)
        }
    }
}
