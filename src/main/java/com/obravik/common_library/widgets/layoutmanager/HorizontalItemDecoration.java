/*
 * Spaces the items of a horizontal RecyclerView. Each inner item gets half the space on each side,
 * so two neighbours add up to one full gap. The outer edge of the first and last item gets zero,
 * or a full space when setLeftAndRight is true. A single-item list takes the first-item branch.
 */
package com.obravik.common_library.widgets.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

	private int space;
	private boolean setLeftAndRight = false;

	/**
	 * This constructor keeps space as raw pixels, while the two-argument constructor converts it
	 * from dp.
	 */
	public HorizontalItemDecoration(int space, Context context, boolean setLeftAndRight) {
		this.space = space;
		this.setLeftAndRight = setLeftAndRight;
	}

	public HorizontalItemDecoration(int space, Context context) {
		this.space = dip2px(space, context);
	}

	public int dip2px(float dpValue, Context context) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
		// 2.75 gives 27.5 + 0.5, which becomes 28.
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int pos = parent.getChildAdapterPosition(view);
		int countSize = parent.getAdapter().getItemCount() - 1;
		if (pos == 0) {
			outRect.left = 0;
			if (setLeftAndRight) {
				outRect.left = space;
			}
			outRect.right = space / 2;
		} else if (pos == countSize) {
			outRect.left = space / 2;
			outRect.right = 0;
			if (setLeftAndRight) {
				outRect.right = space;
			}
		} else {
			outRect.left = space / 2;
			outRect.right = space / 2;
		}
	}
}
