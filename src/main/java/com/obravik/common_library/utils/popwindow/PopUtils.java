/*
 * Shows a full-width drop-down PopupWindow under an anchor view, holding a RecyclerView of
 * PopsAdapter rows, and reports the choice through OnItemClickListener. initPop, called from the
 * constructor, inflates the layout, wires the row click and the click on the shaded area, and sets
 * up dismissal on outside touches. A row click reports its position, a click on the shaded area
 * reports -1, and both then dismiss the window. The public methods carry the same names and
 * signatures as those of PopUtil.
 */
package com.obravik.common_library.utils.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;

import java.util.List;

/**
 * 默认弹窗工具类
 */
public class PopUtils<T> {
    private PopupWindow mPopupWindow;
    private PopsAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<T> list;
    //显示 粘住中间
    private boolean stick = true;

    public PopUtils(Context context, List<T> list) {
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

        return -1;
    }


    /**
     * 初始化选择窗口
     */
    public void initPop() {
        View contentView = LayoutInflater.from(context).inflate(com.obravik.common_library.R.layout.popupwindow_menu, null);
        // Full width with wrapped height. The last argument makes the window focusable, so it
        // takes key and touch focus while open.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        RecyclerView recyclerView = contentView.findViewById(com.obravik.common_library.R.id.rv_menu);
        adapter = new PopsAdapter();
        recyclerView.setAdapter(adapter);
        // The list is handed to the adapter here; setList later replaces it through setNewData.
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    // The callback runs before dismiss, so the listener fires while the window is
                    // still showing.
                    onItemClickListener.OnItemClick(position);
                }
                mPopupWindow.dismiss();
            }
        });
        //设置窗口已外
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        // Gives the window a background so that, together with setOutsideTouchable, a touch
        // outside it dismisses it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        RelativeLayout rl_menu_shadow = contentView.findViewById(com.obravik.common_library.R.id.rl_menu_shadow);
        // A click on the shaded area counts as cancelling: -1 is reported, which no row index can
        // equal.
        rl_menu_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(-1);
                }
                mPopupWindow.dismiss();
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
     * set宽
     *
     * @param width 宽
     */
    public void setWidth(int width) {

    }

    /**
     * set偏移量
     *
     * @param offset set偏移量
     */
    public void setHorizontalOffset(int offset) {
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
    }

    /**
     * 设置选中的Item是否显示背景色
     *
     * @param showBg 显示背景色
     */
    public void setShowBg(boolean showBg) {
    }

    /**
     * popMenu显示
     */
    public void show(View view) {
        // Shows below the anchor, and only when the window is closed and the list has items.
        if (mPopupWindow != null && !mPopupWindow.isShowing() && list.size() > 0) {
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
