// Stand-in for the SmartTable table library (com.bin.david.form, served only from JitPack, not from Maven Central): the members the app calls.
package com.bin.david.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.data.CellInfo;

/**
 * Draws a cell's text centred in its rectangle, a line for each "\n". Override drawText1 to change
 * the paint for a cell, then call super to draw.
 */
public class TextDrawFormat<T> {

    /**
     * Draws nothing for a cell without info or text.
     */
    public void drawText1(Canvas canvas, CellInfo cellInfo, Rect rect, Paint paint) {
        if (cellInfo == null || cellInfo.value == null) {
            return;
        }
        drawLines(canvas, cellInfo.value.split("\n"), rect.centerX(), rect.centerY(), paint);
    }

    /**
     * The width of the widest line of the text.
     */
    public int measureWidth(String text, Paint paint) {
        int width = 0;
        for (String line : text.split("\n")) {
            width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
        }
        return width;
    }

    public int measureHeight(String text, Paint paint) {
        return text.split("\n").length * lineHeight(paint);
    }

    protected static int lineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    protected static void drawLines(Canvas canvas, String[] lines, float centerX, float centerY, Paint paint) {
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.CENTER);
        int lineHeight = lineHeight(paint);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float top = centerY - lines.length * lineHeight / 2f;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], centerX, top + i * lineHeight - metrics.ascent, paint);
        }
        paint.setTextAlign(align);
    }
}
