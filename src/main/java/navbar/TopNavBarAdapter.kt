/*
 * Builds each tab's views in code, as a vertical column holding a row and an underline. The row
 * holds the title and a red count badge. Sizes are given in dp and turned into pixels with the
 * screen density. Binding sets the title, weight and colours from the item's checked state. It
 * then marks the checked tab either with the underline or with a filled background, depending on
 * showModel, and shows the badge only for a non-zero count.
 */
package navbar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelronix.base.bean.TopNavBarBean

/**
 * Tabs of CommonTopNavBar: the title, bold when addBold and checked, and the red count beside it
 * when showRedPoint is set. showModel "1" marks the checked tab with an underline, any other value
 * with a filled background; showAngle rounds that background's corners.
 */
class TopNavBarAdapter(
    private val addBold: Boolean,
    private val showModel: String,
    private val showAngle: Boolean
) : BaseQuickAdapter<TopNavBarBean, TopNavBarAdapter.Holder>() {

    /**
     * Keeps direct references to the three changing views, so binding never has to search the
     * tree.
     */
    class Holder(
        root: LinearLayout,
        val titleView: TextView,
        val redCountView: TextView,
        val lineView: View
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): Holder {
        /**
         * Every dp size below is multiplied by this and truncated. For example, at density 2.75, a
         * 12dp padding becomes 33 px.
         */
        val density = context.resources.displayMetrics.density
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding((12 * density).toInt(), (8 * density).toInt(), (12 * density).toInt(), 0)
            // Wrap width lets each tab fit its title, and match height fills the bar.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        val title = TextView(context).apply {
            // Sp units make the title follow the user's font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        val redCount = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            minWidth = (16 * density).toInt()
            setPadding((4 * density).toInt(), 0, (4 * density).toInt(), 0)
            // The badge is a red rounded rectangle with an 8dp corner radius. Its 16dp minimum
            // width keeps a single digit from looking squeezed.
            background = GradientDrawable().apply {
                setColor(Color.RED)
                cornerRadius = 8 * density
            }
        }
        row.addView(title)
        /**
         * A 2dp gap separates the badge from the title.
         */
        row.addView(redCount, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { leftMargin = (2 * density).toInt() })
        val line = View(context)
        column.addView(row)
        /**
         * The underline is always added, at 20 by 3 dp and 4dp below the row. Only its visibility
         * changes per mode and state.
         */
        column.addView(line, LinearLayout.LayoutParams((20 * density).toInt(), (3 * density).toInt()).apply {
            topMargin = (4 * density).toInt()
        })
        return Holder(column, title, redCount, line)
    }

    override fun onBindViewHolder(holder: Holder, position: Int, item: TopNavBarBean?) {
        // Nothing is bound for a null item.
        if (item == null) return
        val checked = item.isCheck
        holder.titleView.text = item.title
        holder.titleView.typeface = if (addBold && checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        val count = item.redCount
        // The badge shows only when showRedPoint is set and the count is neither empty nor "0". So
        // "3" and "00" show, while "" and "0" hide it.
        val showCount = item.showRedPoint && count.isNotEmpty() && count != "0"
        holder.redCountView.visibility = if (showCount) View.VISIBLE else View.GONE
        holder.redCountView.text = count
        val accent = Color.parseColor("#3E99F6")
        // In underline mode the tab background is cleared, so the underline and the blue title
        // alone mark the checked tab.
        if (showModel == "1") {
            holder.itemView.background = null
            holder.titleView.setTextColor(if (checked) accent else Color.parseColor("#606266"))
            holder.lineView.setBackgroundColor(accent)
            // INVISIBLE rather than GONE keeps the line's space, so checked and unchecked tabs
            // keep the same height and the titles stay aligned.
            holder.lineView.visibility = if (checked) View.VISIBLE else View.INVISIBLE
        } else {
            // In filled mode the line is removed together with its space, so the filled background
            // hugs the title row and padding.
            holder.lineView.visibility = View.GONE
            holder.titleView.setTextColor(if (checked) Color.WHITE else Color.parseColor("#606266"))
            // Each bind of a checked tab makes a new accent-filled drawable. An unchecked tab has
            // no background at all.
            holder.itemView.background = if (checked) GradientDrawable().apply {
                setColor(accent)
                // The radius is 14dp when showAngle is set, for example 28 px at density 2.
                // Otherwise the corners stay square.
                cornerRadius = if (showAngle) 14 * holder.itemView.resources.displayMetrics.density else 0f
            } else null
        }
    }
}
