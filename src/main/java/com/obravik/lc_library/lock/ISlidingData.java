package com.obravik.lc_library.lock;

import android.graphics.Rect;

public interface ISlidingData {

    /**
     * The start rect and the start X and Y give the resting position that a slide is measured
     * from.
     */
    Rect getChildStartRect();

    Dimen getParentDimen();

    int getStartX();

    int getStartY();

    /**
     * @param percentage a float value between 0 and 1, determines how far
     *                   the view has been dragged on the line between start and end position
     */
    void publishOnSlideChanged(float percentage);


}
