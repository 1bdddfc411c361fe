/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, served only from JitPack,
 * not from Maven Central). Maps chart values (x, y) to pixels of the content
 * area for one y axis.
 */
package com.github.mikephil.charting.utils;

public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges shown on x and y. */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange == 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0f ? 1f : yRange;
    }

    /** Turns pairs of values (x0, y0, x1, y1, ...) into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public float pixelX(float x) {
        return viewPortHandler.contentLeft() + (x - xMin) / xRange * viewPortHandler.contentWidth();
    }

    public float pixelY(float y) {
        return viewPortHandler.contentBottom() - (y - yMin) / yRange * viewPortHandler.contentHeight();
    }
}
