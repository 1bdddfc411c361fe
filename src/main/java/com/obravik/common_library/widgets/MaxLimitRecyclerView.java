/*
 * Caps a RecyclerView's measured height and width at limits read from the limit_maxHeight and
 * limit_maxWidth attributes. The constructors read the limits once. onMeasure then lets
 * RecyclerView measure normally and shrinks any measured side that exceeds its limit.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;

public class MaxLimitRecyclerView extends RecyclerView {
    /**
     * Stays 0 when the attribute is absent; only values above 0 act as a limit.
     */
    private int mMaxHeight;
    private int mMaxWidth;

    public MaxLimitRecyclerView(Context context) {
        this(context,null);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inti(attrs);
    }
    private void  inti(AttributeSet attrs){
        // Without attributes both limits stay 0, so onMeasure clamps nothing.
        if(getContext()==null || attrs==null) return;
        TypedArray typedArray=null;
        try {
            typedArray=getContext().obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);
            if(typedArray.hasValue(R.styleable.MaxLimitRecyclerView_limit_maxHeight)){
                mMaxHeight=typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_limit_maxHeight,-1);
            }
            if(typedArray.hasValue(R.styleable.MaxLimitRecyclerView_limit_maxWidth)){
                mMaxWidth=typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_limit_maxWidth,-1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(typedArray!=null){
                typedArray.recycle();
            }
        }

    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // With limits left at 0 this still runs, but it only sets the same size RecyclerView
        // measured.
        if(mMaxHeight>=0 || mMaxWidth>=0){
            int mWidthSize=getMeasuredWidth();
            int mHeightSize=getMeasuredHeight();
            // For example, a measured height of 900 px with mMaxHeight 600 gives 600, while a
            // measured 400 stays 400.
            if(mMaxHeight>0){
                if(getMeasuredHeight()>mMaxHeight){
                    mHeightSize=mMaxHeight;
                }
            }
            if(mMaxWidth>0){
                if(getMeasuredWidth()>mMaxWidth){
                    mWidthSize=mMaxWidth;
                }
            }
            // Must be called after super.onMeasure, since it overrides the size just measured.
            setMeasuredDimension(mWidthSize,mHeightSize);
        }

    }
}
