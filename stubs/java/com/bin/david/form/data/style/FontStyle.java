// Stand-in for the SmartTable table library (com.bin.david.form, served only from JitPack, not from Maven Central): the members the app calls.
package com.bin.david.form.data.style;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Text size and colour of a table's text. A style with nothing set uses the defaults, which are
 * shared by every table.
 */
public class FontStyle {
    private static int defaultTextSize = 28;
    private static int defaultTextColor = Color.parseColor("#636363");

    private int textSize;
    private int textColor;

    public static void setDefaultTextSize(int textSize) {
        defaultTextSize = textSize;
    }

    public static void setDefaultTextColor(int textColor) {
        defaultTextColor = textColor;
    }

    public static int getDefaultTextColor() {
        return defaultTextColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize == 0 ? defaultTextSize : textSize;
    }

    public int getTextColor() {
        return textColor == 0 ? defaultTextColor : textColor;
    }

    public void fillPaint(Paint paint) {
        paint.setColor(getTextColor());
        paint.setTextSize(getTextSize());
        paint.setStyle(Paint.Style.FILL);
    }
}
