/*
 * Bottom sheet dialog for one DailyBean with two actions, a label offering to view all daily
 * reports of the named person and a modify label, plus a cancel button. The constructor places the
 * full-width window at the bottom. onCreate inflates the layout, hides twoLinearLayout when
 * getIsCanUpdate is "3", and calls initEvent to wire the clicks. Each action calls the registered
 * OnItemClickLister, if one is set, and then dismisses. The listener is read at click time, so it
 * can be set before or after show.
 */
package com.obravik.message_module.ui.daily.pop;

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

import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.daily.DailyBean;

import decor.DecorViewHelper;

public class BottomChooseDailyDialog extends Dialog {

    /**
     * Both callbacks receive the same DailyBean that was passed to the constructor.
     */
    public interface OnItemClickLister {
        void onItemClick(DailyBean dailyBean);

        void onModifyClick(DailyBean dailyBean);
    }

    /**
     * Captured in the constructor and read in onCreate and in the click handlers, so it must be
     * non-null by first show.
     */
    private DailyBean dailyBean;

    private Button cancelButton;
    private TextView textView1;
    private TextView textView2;
    private LinearLayout twoLinearLayout;

    private OnItemClickLister onItemClickLister;

    public BottomChooseDailyDialog(Context context, DailyBean dailyBean) {
        super(context, R.style.common_DialogStyles);
        this.dailyBean = dailyBean;
        Window window = getWindow();
        if (null == window) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_dialog_read_daily);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        twoLinearLayout = findViewById(R.id.twoLinearLayout);
        // TextUtils.equals accepts a null value from getIsCanUpdate, which leads to VISIBLE.
        if (TextUtils.equals("3", dailyBean.getIsCanUpdate())) {
            twoLinearLayout.setVisibility(View.GONE);
        } else {
            twoLinearLayout.setVisibility(View.VISIBLE);
        }
        cancelButton = (Button) findViewById(R.id.cancelButton);
        initEvent();
    }

    /**
     * Runs once from onCreate after the views are found. Each listener subclasses
     * NoDoubleClickListener and does its work in onNoDoubleClick.
     */
    private void initEvent() {
        // The name goes through StrUtil.getDefaultValue before being embedded in the label.
        textView1.setText("查看" + StrUtil.getDefaultValue(dailyBean.getRealName()) + "的所有日报");
        textView1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickLister != null) {
                    onItemClickLister.onItemClick(dailyBean);
                }
                // Dismisses even when no listener is set, so the tap still closes the sheet.
                BottomChooseDailyDialog.this.dismiss();
            }
        });
        textView2.setText("修改日报");
        textView2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickLister != null) {
                    onItemClickLister.onModifyClick(dailyBean);
                }
                BottomChooseDailyDialog.this.dismiss();
            }
        });
        cancelButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BottomChooseDailyDialog.this.dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener; with null, both actions only dismiss.
     */
    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

}
