/*
 * Shows image folders in a full-width popup that animates in and out. The constructor inflates the
 * layout, sets size and animation style, then calls initViews. initViews creates the adapter,
 * sizes the list to 80% of the app screen height, and sizes a spacer view to fill what remains
 * below the action bar. Tapping the spacer dismisses the popup. dismiss plays an exit animation
 * and only closes the window when it ends. Callers feed folders through submitList and receive
 * taps through bindFolder, which both rely on the adapter made in initViews.
 */
package com.pelronix.base.photo.widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.pelronix.base.photo.adapters.ImageFolderAdapter;

import java.util.List;

import listener.ItemClickListener;

import app.base.resources.AnimIds;
import app.base.resources.LayoutIds;
import app.base.resources.StyleIds;
import app.base.resources.ViewIds;

public class FolderWindow extends PopupWindow {
    public final View contentView;
    public final Context context;
    /**
     * Assigned in initViews during construction, and used by submitList and bindFolder.
     */
    public ImageFolderAdapter adapter;

    public FolderWindow(Context context) {
        this.context = context;
        contentView = LayoutInflater
                .from(context)
                .inflate(LayoutIds.base_photo_window_folder, null);
        setContentView(contentView);

        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(StyleIds.base_photo_folder_Window);

        setOutsideTouchable(false);

        initViews();
    }

    public void submitList(List list){
        adapter.submitList( list);
    }

    public void initViews() {
        adapter = new ImageFolderAdapter();

        RecyclerView folderList = contentView.findViewById(ViewIds.folder_list);
        folderList.setAdapter(adapter);

        final ViewGroup.LayoutParams params = folderList.getLayoutParams();
        // For an app screen height of 2000 px, the list is given 1600 px.
        int contentHeight = (int) (ScreenUtils.getAppScreenHeight() * .8);
        params.height = contentHeight;
        folderList.setLayoutParams(params);

        final TypedValue typedValue = new TypedValue();
        // Resolves the theme's action bar size attribute, then converts it to pixels for the
        // current display.
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        int actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());

        // The spacer takes what is left: with a 2000 px screen, a 168 px action bar and a 1600 px
        // list, 2000 - 168 - 1600 = 232 px.
        int spaceHeight = ScreenUtils.getAppScreenHeight() - actionBarHeight - contentHeight;
        final View spaceView = contentView.findViewById(ViewIds.spaceView);
        final ViewGroup.LayoutParams spaceParams = spaceView.getLayoutParams();
        spaceParams.height = spaceHeight;
        spaceView.setLayoutParams(spaceParams);
        spaceView.setOnClickListener(this::onSpaceClick);
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(context, com.pelronix.base.R.anim.base_top_exit);
        contentView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls PopupWindow's own dismiss, because calling this class's dismiss would
                // start the exit animation again instead of closing.
                FolderWindow.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void onSpaceClick(View view) {
        dismiss();
    }

    public void bindFolder(ItemClickListener itemClickListener) {
        adapter.setItemClickListener(itemClickListener);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown first so that its content view is attached when the enter animation
        // starts.
        super.showAtLocation(parent, gravity, x, y);
        Animation animation = AnimationUtils.loadAnimation(context, com.pelronix.base.R.anim.base_top_enter);
        contentView.startAnimation(animation);
    }
}
