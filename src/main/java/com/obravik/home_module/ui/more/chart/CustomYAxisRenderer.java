/*
 * Replaces MPAndroidChart's Y-axis line drawing. A vertical line is drawn at the left or right
 * edge of the chart's content area, according to the axis dependency. For a left axis only, a
 * small filled dot is also drawn where the line meets the top of the content area.
 */
package com.obravik.home_module.ui.more.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomYAxisRenderer extends YAxisRenderer {

    public CustomYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderAxisLine(Canvas canvas) {

        // Nothing is drawn, not even the dot, when the axis or its line drawing is disabled.
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled())
            return;

        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());

        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {

            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentLeft(),
                    mViewPortHandler.contentBottom(), mAxisLinePaint);

        } else {
            canvas.drawLine(mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(),
                    mViewPortHandler.contentBottom(), mAxisLinePaint);
        }

        // Dot at the top of the left axis line
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            // The shared paint is recoloured for the dot. Because the color and width are reset
            // from the axis at the start of every call, the dot color never carries over into the
            // next axis line.
            mAxisLinePaint.setColor(Color.parseColor("#B1BACB"));
            mAxisLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), 5, mAxisLinePaint);
        }

    }


}
