package adapterext

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Item click listener that ignores further clicks within interval milliseconds of the last one,
 * so a double tap on a row runs the action once.
 */
fun <T : Any> BaseQuickAdapter<T, *>.onItemSingleClick(
    interval: Long = 500L,
    action: (adapter: BaseQuickAdapter<T, *>, view: View, position: Int) -> Unit
) {
    var lastClick = 0L
    setOnItemClickListener { adapter, view, position ->
        val now = System.currentTimeMillis()
        if (now - lastClick >= interval) {
            lastClick = now
            action(adapter, view, position)
        }
    }
}
