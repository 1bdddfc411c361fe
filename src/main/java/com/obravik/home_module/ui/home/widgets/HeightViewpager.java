/*
 * View pager that sizes itself to the measured height of one registered page rather than to its
 * children in general. Callers register page views by position with setObjectForPosition and pick
 * a page with resetHeight. onMeasure then measures that page with an unspecified height and forces
 * the pager to exactly that height.
 */
package com.obravik.home_module.ui.home.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class HeightViewpager extends ViewPager {

	private int current;
	private int height = 0;

	/**
	 * Keyed by page position; its size doubles as a bound on current, so positions are expected to
	 * run from 0 without gaps.
	 */
	private HashMap<Integer, View> mChildrenViews = new LinkedHashMap<Integer, View>();


	public HeightViewpager(Context context) {
		super(context, null);
	}

	public HeightViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void clear() {
		mChildrenViews.clear();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mChildrenViews.size() > current) {
			View child = mChildrenViews.get(current);
			if (child != null) {
				child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				height = child.getMeasuredHeight();

			}
		}

		// When no page view is found, height keeps its last value, so a pager with nothing
		// registered measures 0 pixels tall.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void resetHeight(int current) {
		this.current = current;
		if (mChildrenViews.size() > current) {
			LinearLayout.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) this.getLayoutParams();
			if (layoutParams == null) {
				layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, height);
			} else {
				// height still holds the last measured page; setting the layout params requests a
				// new layout, whose measure pass picks up the new current page.
				layoutParams.height = height;
			}
			this.setLayoutParams(layoutParams);
		}
	}


	public void setObjectForPosition(View view, int position) {
		mChildrenViews.put(position, view);
	}
}
