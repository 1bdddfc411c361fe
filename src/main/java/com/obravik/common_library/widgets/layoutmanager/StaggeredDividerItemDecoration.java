/*
 * Spaces the items of a staggered grid. Every item gets half the spacing on its left and right and
 * a full spacing below. Items whose adapter position is below spanCount also get a full spacing on
 * top, so the top edge matches the gaps between rows.
 */
package com.obravik.common_library.widgets.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
	private int spacing;
	private int spanCount;
	private Context context;

	public StaggeredDividerItemDecoration(Context context, int spacing, final int spanCount) {
		this.context = context;
		// Spacing is given in dp and stored in pixels, rounded to the nearest pixel.
		this.spacing = dip2px(spacing, context);
		this.spanCount = spanCount;
	}

	public int dip2px(float dpValue, Context context) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
		// The first spanCount adapter positions are taken to be the top row. They are the only
		// items given a top offset.
		if (position < spanCount) {
			outRect.top = spacing;
		}
		outRect.left = spacing / 2;
		outRect.right = spacing / 2;
		outRect.bottom = spacing;
	}
}
