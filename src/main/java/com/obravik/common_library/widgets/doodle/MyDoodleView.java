package com.obravik.common_library.widgets.doodle;

import android.content.Context;
import android.graphics.Bitmap;

import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;

/**
 * The doodle screen's drawing view: the picture the photo was taken as, drawn on with the pen,
 * shapes and texts of the screen's tool bar.
 */
public class MyDoodleView extends DoodleView {

    public MyDoodleView(Context context, Bitmap bitmap, boolean isDrawableOutside, IDoodleListener listener) {
        super(context, bitmap, isDrawableOutside, listener);
    }
}
