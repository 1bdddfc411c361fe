/*
 * Builds a modal drop-down list under an anchor view from an Android ListPopupWindow and a
 * PopDataAdapter, and reports the tapped row to an OnItemClickListener. The constructor creates
 * the window and adapter at once, so every other method works on that pair. setList, setShowBg and
 * setSelectedPosition forward to the adapter. A tap dismisses the window, stores the row as the
 * adapter's selection and only then calls the listener.
 */
package com.obravik.common_library.utils.popwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import java.util.List;

import decor.DecorViewHelper;

/**
 * Wraps a ListPopupWindow backed by PopDataAdapter. The last tapped row becomes the selection.
 */
public class PopNavUtil<T> {
    private ListPopupWindow popMenu;
    private PopDataAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<T> list;
    //显示 粘住中间
    private boolean stick = true;

    public PopNavUtil(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        initPop();
    }

    /**
     * 获取选中位置
     *
     * @return int
     */
    public int getSelectedPosition() {
        // Returns -1 when there is no adapter, the same value the adapter uses for "nothing
        // selected".
        if (adapter != null) {
            return adapter.getSelectPosition();
        }
        return -1;
    }


    /**
     * 初始化选择窗口
     */
    public void initPop() {
        // Called from the constructor. Calling it again replaces both the window and the adapter,
        // which resets the selection to -1 and showBg to true.
        adapter = new PopDataAdapter(context, list);
        popMenu = new ListPopupWindow(context);
        popMenu.setAdapter(adapter);
        popMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Modal, so the popup takes focus, and a touch outside dismisses it instead of reaching
        // the views below.
        popMenu.setModal(true);
        popMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popMenu.dismiss();
                // The selection is stored before the callback, so the listener already sees the
                // new position through getSelectedPosition.
                adapter.setSelectPosition(position);
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
    }

    /**
     * 重新设置list
     *
     * @param list 数据
     */
    public void setList(List<T> list) {
        this.list = list;
        adapter.setList(list);
        // Needed because PopDataAdapter.setList only swaps the reference.
        adapter.notifyDataSetChanged();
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
     * set宽
     *
     * @param width 宽
     */
    public void setWidth(int width) {
        if (popMenu != null) {
            popMenu.setWidth(width);
        }
    }

    /**
     * 设置 是否粘住中间
     *
     * @param stick 显示 粘住中间
     */
    public void setStick(boolean stick) {
        this.stick = stick;
    }

    /**
     * 设置选中位置
     *
     * @param position 位置
     */
    public void setSelectedPosition(int position) {
        if (adapter != null) {
            // No redraw happens here; the highlight shows on the next show or
            // notifyDataSetChanged.
            adapter.setSelectPosition(position);
        }
    }

    /**
     * 设置选中的Item是否显示背景色
     *
     * @param showBg 显示背景色
     */
    public void setShowBg(boolean showBg) {
        if (adapter != null) {
            adapter.setShowBg(showBg);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * popMenu显示
     */
    public void show(View view) {
        // Shows only when the window is not already visible and the list has items, so a second
        // call while it is open does nothing.
        if (popMenu != null && !popMenu.isShowing() && list.size() > 0) {
            // Up to five rows wrap their content. Six or more rows get a fixed height from
            // DecorViewHelper.scaleSize, and the list scrolls inside it.
            if(list.size() <= 5) {
                popMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }else{
                popMenu.setHeight(DecorViewHelper.getInstance().scaleSize(605));
            }
            popMenu.setAnchorView(view);
            popMenu.show();
            // getListView is available only after show, so the scroll happens here. With stick on
            // and a selection of 3, the list opens with row 3 brought into view.
            if (popMenu.getListView() != null && stick) {
                popMenu.getListView().setVerticalScrollBarEnabled(false);
                popMenu.getListView().setSelection(adapter.getSelectPosition());
            }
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
