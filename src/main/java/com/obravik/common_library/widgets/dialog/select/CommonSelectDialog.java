/*
 * Shows a centered, full-width dialog that lists items through a CommonSelectAdapter and reports
 * one tapped item to an OnSelectSingleItemListener, then closes itself. The views and the adapter
 * exist only after onCreate runs. onCreate inflates the layout, sizes the window, applies the
 * decor helper, looks up the views, sets their visibility from the show flags and wires the click
 * handlers. Setters that touch the adapter or the title view therefore take effect only once the
 * dialog has been created. The show flags, in contrast, must be set before creation because they
 * are read only during onCreate.
 */
package com.obravik.common_library.widgets.dialog.select;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.dialog.select.adapters.CommonSelectAdapter;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import java.util.List;

import decor.DecorViewHelper;

public class CommonSelectDialog<T> extends Dialog {

    private CommonSelectAdapter adapter;
    private LinearLayout bottomLinearLayout;
    private TextView cancelTextView;
    private TextView confirmTextView;
    private OnSelectSingleItemListener onSelectSingleItemListener;
    private RecyclerView recyclerView;
    private boolean showCancelSelect;
    private boolean showConfirmSelect;
    private TextView titleTextView;
    private boolean showTitle;

    /**
     * Stored by setSelectPosition; -1 means no position has been given.
     */
    private int selectPosition = -1;

    public CommonSelectDialog(Context context) {
        this(context, true);
    }

    public CommonSelectDialog(Context context, boolean showTitle) {
        super(context, R.style.common_dialogstyle);
        // Defaults show the cancel button and hide the confirm button, so the bottom bar starts
        // out visible.
        showCancelSelect = true;
        showConfirmSelect = false;
        this.showTitle = showTitle;
    }

    private void initEvent() {
        // Item taps are routed to handleItemClick; the lambda's adapter argument is passed on, but
        // handleItemClick reads this.adapter instead.
        this.adapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
        this.cancelTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CommonSelectDialog.this.dismiss();
            }
        });
    }

    private void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        recyclerView = findViewById(R.id.recyclerView);
        confirmTextView = findViewById(R.id.confirmTextView);
        cancelTextView = findViewById(R.id.cancelTextView);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        // Runs after all five views are found, since it dereferences each of them.
        setViewVisibility();
        adapter = new CommonSelectAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) return;
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * With no listener set, a tap does nothing and the dialog stays open. With a listener, the
     * position is first checked against the data size, so a position of 3 on a three-item list
     * skips the callback and the selection, yet the dialog is still dismissed.
     */
    private void handleItemClick(MyBaseQuickAdapter adapter, View view, int position) {
        if (onSelectSingleItemListener != null) {
            if (CollectionUtils.size(this.adapter.getData()) > position) {
                onSelectSingleItemListener.onItemClickListener(this.adapter.getData(), this.adapter.getData().get(position), position);
                // The row is marked in the adapter only after the listener callback has returned.
                this.adapter.setSelectPosition(position);
            }
            dismiss();
        }
    }


    private void setViewVisibility() {
        if(this.showTitle){
            this.titleTextView.setVisibility(View.VISIBLE);
        }else{
            this.titleTextView.setVisibility(View.GONE);
        }

        if(this.showConfirmSelect){
            this.confirmTextView.setVisibility(View.VISIBLE);
        }else{
            this.confirmTextView.setVisibility(View.GONE);
        }

        if(this.showCancelSelect){
            this.cancelTextView.setVisibility(View.VISIBLE);
        }else{
            this.cancelTextView.setVisibility(View.GONE);
        }

        // The bottom bar hides only when both buttons are hidden; either visible button keeps it
        // shown.
        if(!this.showConfirmSelect && !this.showCancelSelect){
            this.bottomLinearLayout.setVisibility(View.GONE);
        }else{
            this.bottomLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView calls findViewById, or every lookup would return
        // null.
        setContentView(R.layout.common_dialog_select);
        initWindow();
        // let the shared helper process the dialog's decor view
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        // initEvent must follow initView because it uses the adapter and the cancel view created
        // there.
        initView();
        initEvent();
    }


    /**
     * Before onCreate the adapter is null, so the list is silently dropped; it takes effect only
     * once the dialog has been shown. Returns this for chaining.
     */
    public CommonSelectDialog setList(List<T> list) {
        if (adapter != null) {
            adapter.setNewData(list);
        }
        return this;
    }

    public void setOnSelectSingleItemListener(OnSelectSingleItemListener onSelectSingleItemListener) {
        this.onSelectSingleItemListener = onSelectSingleItemListener;
    }

    /**
     * The value is always stored, but it reaches the adapter only when the adapter exists and the
     * position is non-negative, so passing -1 never clears an existing selection.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        if (this.adapter != null && selectPosition >= 0) {
            this.adapter.setSelectPosition(selectPosition);
        }
    }

    /**
     * Read only by setViewVisibility during onCreate, so it must be set before the dialog is first
     * shown.
     */
    public CommonSelectDialog setShowCancelSelect(boolean showCancelSelect) {
        this.showCancelSelect = showCancelSelect;
        return this;
    }

    /**
     * Same timing rule as the cancel flag; when both flags are false, the whole bottom bar is
     * hidden.
     */
    public CommonSelectDialog setShowConfirmSelect(boolean showConfirmSelect) {
        this.showConfirmSelect = showConfirmSelect;
        return this;
    }

    /**
     * Takes a drawable resource id resolved through the title view's resources; it does nothing
     * before onCreate.
     */
    public void setTitleBgColor(int id) {
        if (titleTextView != null) {
            titleTextView.setBackground(titleTextView.getResources().getDrawable(id));
        }
    }

    /**
     * Takes a color resource id, not a color value; it does nothing before onCreate.
     */
    public void setTitleColor(int id) {
        if (titleTextView != null) {
            titleTextView.setTextColor(titleTextView.getResources().getColor(id));
        }
    }

    /**
     * Does nothing before onCreate, when the title view is still null.
     */
    public void setTitleName(String name) {
        if (titleTextView != null) {
            titleTextView.setText(name);
        }
    }
}
