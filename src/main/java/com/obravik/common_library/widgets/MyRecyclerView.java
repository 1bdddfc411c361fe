/*
 * RecyclerView that measures its height with an AT_MOST bound so large that its height follows its
 * content, for use inside a scrolling parent.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView( Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The shift keeps the size within the 30 bits a MeasureSpec leaves for size.
        int expandSpec = View.MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST );
        super.onMeasure(widthSpec, expandSpec );
    }

    public MyRecyclerView( Context context) {
        super(context);
    }

}
