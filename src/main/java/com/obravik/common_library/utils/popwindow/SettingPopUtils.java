/*
 * Shows a drop-down PopupWindow of SettingPopAdapter rows under an anchor view and reports the
 * tapped row's position. The constructor calls initPop, which inflates the layout, creates the
 * adapter with the list and wires the row clicks; setList later swaps the data through setNewData.
 * A tap calls the listener and then dismisses the window. A touch outside closes the window
 * without any callback.
 */
package com.obravik.common_library.utils.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.popwindow.adapters.SettingPopAdapter;

import java.util.List;

/**
 * 点击选择显示工具类
 */
public class SettingPopUtils<T> {
    private PopupWindow mPopupWindow;
    private SettingPopAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<T> list;

    public SettingPopUtils(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        initPop();
    }


    /**
     * 初始化选择窗口
     */
    public void initPop() {
        View contentView = LayoutInflater.from(context).inflate(com.obravik.common_library.R.layout.pop_setting_menu, null);
        // The width is a third of the screen width, fixed at construction; for example, 1080 px
        // gives 360. The height wraps the rows, and the window is focusable.
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        RecyclerView recyclerView = contentView.findViewById(com.obravik.common_library.R.id.menuRecyclerView);
        adapter = new SettingPopAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
                // Dismissed after the callback, so the listener runs while the window is still
                // showing.
                mPopupWindow.dismiss();
            }
        });
        //设置窗口已外
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        // The background lets a touch outside the window dismiss it, together with
        // setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

    }

    /**
     * 重新设置list
     *
     * @param list 数据
     */
    public void setList(List<T> list) {
        this.list = list;
        adapter.setNewData(list);
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * popMenu显示
     */
    public void show(View view) {
        // Shows below the anchor only when the window is closed and CollectionUtils.isNotEmpty
        // accepts the list.
        if (mPopupWindow != null && !mPopupWindow.isShowing() && CollectionUtils.isNotEmpty(list)) {
            mPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * 设置Item点击事件
     *
     * @param onItemClickListener 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }
}
