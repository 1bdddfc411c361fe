/*
 * Shows a list of items in a centered dialog and hands the tapped item to a callback. The
 * constructor only stores the list and the callback, and the views exist only after onCreate,
 * which sizes the window, binds the views and adapter, then wires the buttons, in that order. The
 * title, button-text and visibility setters store their value and apply it at once if the views
 * already exist. initView replays the stored values through the same setters, so they may be
 * called before or after show. The divider between the two buttons follows both visibility flags.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.adapters.CommonListAdapter;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import java.util.List;

import decor.DecorViewHelper;

public class CommonListDialog<T> extends Dialog {

    private RecyclerView recyclerView;
    private CommonListAdapter commonListAdapter;

    private View lineCenterView;
    private TextView dTitleTextView, dCancelTextView, dConfirmTextView;//头部title,底部取消和确定的TextView

    /**
     * Defaults kept until a setter replaces them; they reach the views only when initView replays
     * them.
     */
    private String title = "", cancel = "取消", confirm = "确定";
    /**
     * Besides hiding each button, these two flags together decide whether the divider is shown.
     */
    private boolean showCancel = true, showConfirm = true;//是否有确认和取消事件

    private List<T> list;
    private CommonListItemDialogCallBack commonListItemDialogCallBack;

    public CommonListDialog(Context context, List<T> list, CommonListItemDialogCallBack commonListItemDialogCallBack) {
        // The dialog style comes from the library's own resources, so every instance shares it.
        super(context, R.style.common_dialogstyle);
        this.list = list;
        this.commonListItemDialogCallBack = commonListItemDialogCallBack;
    }


    /**
     * 初始化事件
     */
    private void initEvent() {
        // Repeat taps are filtered by NoDoubleClickListener, so only one dismiss is issued for a
        // fast double tap.
        dCancelTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        dConfirmTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

            }
        });
    }


    private void initView() {
        dTitleTextView = (TextView) findViewById(R.id.dTitleTextView);//头部内容

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        dCancelTextView = (TextView) findViewById(R.id.dCancelTextView);
        dConfirmTextView = (TextView) findViewById(R.id.dConfirmTextView);
        lineCenterView = findViewById(R.id.lineCenterView);

        commonListAdapter = new CommonListAdapter<T>();
        // Item taps pass through the same repeat-tap check. If no callback was given, the tap
        // neither dismisses the dialog nor reports anything.
        commonListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                // The adapter is built without a fixed type in the field, so the item is cast back
                // to T here.
                T t = (T) commonListAdapter.getItem(position);
                if (commonListItemDialogCallBack != null) {
                    // The dialog is dismissed before the callback runs, so the callback can open
                    // another dialog without this one still on screen.
                    dismiss();
                    commonListItemDialogCallBack.selectOnItemCallBack(t);
                }
            }
        });

        recyclerView.setAdapter(commonListAdapter);
        commonListAdapter.setNewData(list);

        // At this point the views are bound, so each setter both stores and applies its value. The
        // two setShow calls also refresh the divider through viewIsChange.
        setTitle(title)
                .setCancel(cancel)
                .setConfirm(confirm)
                .setShowConfirm(showConfirm)
                .setShowCancel(showCancel);
    }

    /**
     * 初始化窗体信息
     */
    private void initWindow() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        //这里是设置dialog宽高
        window.setGravity(Gravity.CENTER);
        // Full screen width, with the height taken from the list content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 变化view(只有当取消和确定同时显示时，中间的线才会显示)
     */
    private void viewIsChange() {
        // setShowCancel or setShowConfirm can run before onCreate, when this view is still null.
        // The flags are then applied later by initView.
        if (lineCenterView != null) {
            if (showConfirm && showCancel) {
                lineCenterView.setVisibility(View.VISIBLE);
            } else {
                lineCenterView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because every findViewById there depends
        // on it.
        setContentView(R.layout.common_dialog_list);
        // Unlike the people dialog, a tap outside closes this one.
        setCanceledOnTouchOutside(true);

        //处理窗口的DecorView
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        initWindow();
        initView();
        initEvent();
    }

    //取消
    public CommonListDialog setCancel(String cancel) {
        this.cancel = cancel;
        // Before onCreate the view is null, so only the field changes. initView applies it later.
        if (dCancelTextView != null) {
            dCancelTextView.setText(StrUtil.getDefaultValue(cancel));
        }
        return this;
    }

    //确定
    public CommonListDialog setConfirm(String confirm) {
        this.confirm = confirm;
        if (dConfirmTextView != null) {
            dConfirmTextView.setText(StrUtil.getDefaultValue(confirm));
        }
        return this;
    }

    //是否有取消事件，默认是显示的
    public CommonListDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        if (dCancelTextView != null) {
            dCancelTextView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        }
        viewIsChange();
        return this;
    }

    //是否有确定事件，默认是显示的
    public CommonListDialog setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        if (dConfirmTextView != null) {
            dConfirmTextView.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        }
        viewIsChange();
        return this;
    }

    /**
     * 设置title
     *
     * @param title
     */
    public CommonListDialog setTitle(String title) {
        this.title = title;

        if (dTitleTextView != null) {
            dTitleTextView.setText(StrUtil.getDefaultValue(title));
        }
        return this;
    }


    /**
     * The dialog stores this as a raw type, so the callback receives whatever the adapter holds at
     * the tapped position, cast to T.
     */
    public interface CommonListItemDialogCallBack<T> {

        void selectOnItemCallBack(T t);
    }


}
