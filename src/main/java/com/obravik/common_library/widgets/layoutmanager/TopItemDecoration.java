/*
 * Adds a top offset only above the item at adapter position 0 and sets every other item's top
 * offset to zero. Space is in raw pixels and defaults to 29.
 */
package com.obravik.common_library.widgets.layoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopItemDecoration extends RecyclerView.ItemDecoration {
	private int space;

	public TopItemDecoration() {
		this(29);
	}

	public TopItemDecoration(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int pos = parent.getChildAdapterPosition(view);

		if (pos == 0) {
			outRect.top = space;
		} else {
			outRect.top = 0;
		}
	}
}
