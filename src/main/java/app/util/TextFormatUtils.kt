/*
 * Turns arbitrary values into display strings, using a fallback whenever ObjectUtils.isEmpty
 * reports the value empty.
 */
package app.util

import com.blankj.utilcode.util.ObjectUtils

object TextFormatUtils {

    @JvmStatic
    fun toStringOrEmpty(any: Any?): String {
        return toStringOrDefault(any, "")
    }

    fun toStringOrDefault(any: Any?, default: String): String {
        return if (!ObjectUtils.isEmpty(any)) any.toString() else default
    }

    /**
     * The unit is appended in both cases, so null, "kg", "0" gives "0kg".
     */
    fun toStringWithUnit(any: Any?, unit: String, default: String): String {
        val unitValueString =
            if (ObjectUtils.isEmpty(any)) default + unit else "$any$unit"
        return unitValueString
    }

    /**
     * Ints above 999 and strings longer than three characters become "..."; 1000 gives "...",
     * while "abc" and other types pass through unchanged.
     */
    fun toShortString(any: Any?): String {
        if (any == null) {
            return ""
        }
        if (any is Int) {
            val dataInt = any
            if (dataInt > 999) {
                return "..."
            }
        } else if (any is String) {
            val dataString = any
            if (dataString.length > 3) {
                return "..."
            }
        }
        return "$any"
    }
}
