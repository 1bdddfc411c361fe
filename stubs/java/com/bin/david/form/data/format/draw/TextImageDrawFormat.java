// Stand-in for the SmartTable table library (com.bin.david.form, served only from JitPack, not from Maven Central): the members the app calls.
package com.bin.david.form.data.format.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bin.david.form.data.CellInfo;

/**
 * Draws a cell's text with an image beside it, on the side that direction names (LEFT, TOP,
 * RIGHT, BOTTOM), drawPadding apart. The image is a drawable or colour resource chosen per cell.
 */
public abstract class TextImageDrawFormat<T> extends TextDrawFormat<T> {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final int imageWidth;
    private final int imageHeight;
    private final int direction;
    private final int drawPadding;

    public TextImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.direction = direction;
        this.drawPadding = drawPadding;
    }

    public abstract Context getContext();

    /**
     * The resource drawn for the cell holding t and showing value, in row position; 0 for none.
     */
    public abstract int getResourceID(T t, String value, int position);

    @Override
    public int measureWidth(String text, Paint paint) {
        int textWidth = super.measureWidth(text, paint);
        return direction == LEFT || direction == RIGHT ? textWidth + drawPadding + imageWidth : Math.max(textWidth, imageWidth);
    }

    @Override
    public int measureHeight(String text, Paint paint) {
        int textHeight = super.measureHeight(text, paint);
        return direction == TOP || direction == BOTTOM ? textHeight + drawPadding + imageHeight : Math.max(textHeight, imageHeight);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void drawText1(Canvas canvas, CellInfo cellInfo, Rect rect, Paint paint) {
        if (cellInfo == null || cellInfo.value == null) {
            return;
        }
        String[] lines = cellInfo.value.split("\n");
        int textWidth = super.measureWidth(cellInfo.value, paint);
        int textHeight = super.measureHeight(cellInfo.value, paint);
        Drawable image = null;
        int resId = getResourceID((T) cellInfo.data, cellInfo.value, cellInfo.row);
        if (resId != 0) {
            image = ContextCompat.getDrawable(getContext(), resId);
        }
        // Unlike SmartTable, which draws only the centred text when a cell has no image, this stub
        // shifts the text aside for the image even when getResourceID gives 0 and no image is
        // drawn.
        float textX = rect.centerX();
        float textY = rect.centerY();
        int imageLeft;
        int imageTop;
        switch (direction) {
            case LEFT:
                textX += (imageWidth + drawPadding) / 2f;
                imageLeft = (int) (textX - textWidth / 2f) - drawPadding - imageWidth;
                imageTop = rect.centerY() - imageHeight / 2;
                break;
            case TOP:
                textY += (imageHeight + drawPadding) / 2f;
                imageLeft = rect.centerX() - imageWidth / 2;
                imageTop = (int) (textY - textHeight / 2f) - drawPadding - imageHeight;
                break;
            case BOTTOM:
                textY -= (imageHeight + drawPadding) / 2f;
                imageLeft = rect.centerX() - imageWidth / 2;
                imageTop = (int) (textY + textHeight / 2f) + drawPadding;
                break;
            default:
                textX -= (imageWidth + drawPadding) / 2f;
                imageLeft = (int) (textX + textWidth / 2f) + drawPadding;
                imageTop = rect.centerY() - imageHeight / 2;
                break;
        }
        drawLines(canvas, lines, textX, textY, paint);
        if (image != null) {
            image.setBounds(imageLeft, imageTop, imageLeft + imageWidth, imageTop + imageHeight);
            image.draw(canvas);
        }
    }
}
