/*
 * Shows a bottom sheet of options from which the user picks one. The picked position goes to an
 * OnItemClickLister and the sheet closes. The constructor pins the window to the bottom at full
 * width with no decor padding. onCreate binds the views, fills the list with two default entries,
 * take photo and choose from album, and connects the clicks through initEvent. setList and
 * setTitle work only after onCreate has created the adapter and views, because both return early
 * while those are null.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.BottomChooseDialogAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * n多选一dialog
 */
public class CommonBottomChooseDialog extends Dialog {
    private Button cancelButton;
    private LinearLayout titleLinearLayout;
    private TextView titleTextView;
    private RecyclerView recyclerView;
    protected BottomChooseDialogAdapter bottomChooseDialogAdapter;
    /**
     * The default entries. setList replaces the adapter's data without changing this list.
     */
    private List menuList;
    private OnItemClickLister onItemClickLister;


    public CommonBottomChooseDialog(Context context) {
        super(context, R.style.common_DialogStyles);
        Window window = getWindow();
        if (null == window) {
            return;
        }
        View decorView = window.getDecorView();
        // Removing the decor view's default padding lets the content reach the screen edges.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 is MATCH_PARENT, so the sheet spans the screen width.
        layoutParams.width = -1;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(layoutParams);
    }

    public void initEvent() {
        bottomChooseDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With no listener set, tapping an item neither calls back nor dismisses.
            if (onItemClickLister != null) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    onItemClickLister.onItemClick(position);
                    // The callback runs before dismiss, so the listener sees the dialog still
                    // showing.
                    CommonBottomChooseDialog.this.dismiss();
                }

            }
        });
        cancelButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Cancel closes the sheet without calling the listener.
                CommonBottomChooseDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_choose_bottom_common);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // 绑定布局
        titleLinearLayout = (LinearLayout) findViewById(R.id.titleLinearLayout);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        bottomChooseDialogAdapter = new BottomChooseDialogAdapter();
        recyclerView.setAdapter(bottomChooseDialogAdapter);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        menuList = new ArrayList<String>();
        menuList.add("拍摄照片");
        menuList.add("从相册选择");
        bottomChooseDialogAdapter.setNewData(menuList);
        // Has to run after the adapter and cancelButton exist, because initEvent uses both.
        initEvent();
    }

    /**
     * Does nothing before onCreate has built the adapter. Data set after that replaces the default
     * entries.
     */
    public void setList(List list) {
        if (bottomChooseDialogAdapter != null) {
            bottomChooseDialogAdapter.setNewData(list);
        }
    }

    public interface OnItemClickLister {
        void onItemClick(int position);
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence), and a String argument resolves here, so it sets the
     * layout's title row and not the window title. Empty or null content hides the row; other text
     * goes through StrUtil.getDefaultValue.
     */
    public void setTitle(String content) {
        if (titleLinearLayout == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            titleLinearLayout.setVisibility(View.GONE);
        } else {
            titleTextView.setText(StrUtil.getDefaultValue(content));
            titleLinearLayout.setVisibility(View.VISIBLE);
        }
    }
}
