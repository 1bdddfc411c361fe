/*
 * Renders a view that is not attached to a window into a bitmap: it measures with no size limits,
 * lays the view out at its measured size and draws it onto an ARGB_8888 bitmap of that size.
 */
package com.obravik.common_library.widgets.amap.infowindow.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把（未显示的）View 按内容大小量好、排好后画成图片，用作地图点的图标
 */
public class ViewToBitMapUtil {

    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // At least 1 pixel, since Bitmap.createBitmap rejects a width or height of zero.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
