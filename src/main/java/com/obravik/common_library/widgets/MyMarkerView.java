/*
 * Marker popup for an MPAndroidChart chart that shows the highlighted entry's value, using the
 * high for candle entries and the y value for all other entries.
 */
package com.obravik.common_library.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.obravik.common_library.R;

import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.highlight.Highlight;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView( Context context, int layoutResource) {
        super(context, layoutResource);

        tvContent = (TextView) findViewById(R.id.tvContent);
    }


    @Override
    public MPPointF getOffset() {
        // Shifting by half the width and by the full height puts the marker's bottom centre on the
        // highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            tvContent.setText("" + ce.getHigh());
        } else {

            tvContent.setText("" + e.getY());
        }
        // The base call measures and lays out the marker, so it must come after the text is set.
        super.refreshContent(e, highlight);
    }
}
