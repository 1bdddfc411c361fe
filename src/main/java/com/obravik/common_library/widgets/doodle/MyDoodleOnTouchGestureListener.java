package com.obravik.common_library.widgets.doodle;

import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodleView;

/**
 * The doodle screen's touches: strokes with the brush, picking and placing texts with the text pen.
 */
public class MyDoodleOnTouchGestureListener extends DoodleOnTouchGestureListener {

    public MyDoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener selectionListener) {
        super(doodle, selectionListener);
    }
}
