/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, served only from JitPack,
 * not from Maven Central). The phase (0..1) of a chart's animation on x and y.
 * Here an animation ends at once: the phases go to 1 and the chart redraws.
 */
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    private final Runnable redraw;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(Runnable redraw) {
        this.redraw = redraw;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        phaseX = 1f;
        phaseY = 1f;
        if (redraw != null) redraw.run();
    }
}
