/*
 * Maps a drag distance to a new position and completion percentage, and decides whether a slide
 * may start.
 */
package com.obravik.lc_library.lock;

import android.graphics.Point;

public interface ISlider {


    Point getTransformedPosition(ISlidingData slidingData, float deltaX, int maxX, int maxY);


    float getPercentage(ISlidingData slidingData, int newX, int newY);

    boolean allowStart(ISlidingData slidingData);

}
