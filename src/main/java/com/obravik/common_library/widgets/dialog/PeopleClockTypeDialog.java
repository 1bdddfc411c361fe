/*
 * Shows a centred, full-width dialog listing clock-in types from a PeopleClockTypeAdapter, with a
 * total-hours line and optional title, confirm and cancel controls. Constructor arguments and the
 * show flags are read once in onCreate. setList, setSelectPosition and the title setters only
 * touch views that exist after onCreate, so they take effect only once the dialog has been
 * created. Tapping a row runs an eligibility check on its RegisterStatusSecondBean. An eligible
 * row is reported to the OnSelectSingleItemListener, marked selected in the adapter, and the
 * dialog closes; an ineligible row shows a balance toast and leaves the dialog open.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.dialog.adapters.PeopleClockTypeAdapter;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.model.RegisterStatusSecondBean;

import toast.ToastUtils;

import java.util.List;

import decor.DecorViewHelper;

public class PeopleClockTypeDialog<T> extends Dialog {

    private LinearLayout bottomLinearLayout;
    private PeopleClockTypeAdapter adapter;

    private RecyclerView recyclerView;
    private TextView  titleTextView,confirmTextView,cancelTextView,timeTextView;

    /**
     * Shown with the hours suffix. The other constructors leave it empty, so the line then reads
     * only "小时".
     */
    private String time = "";//考勤总时长
    //是否显示标题
    private boolean showTitle = true;
    //是否显示右侧确定按钮
    private boolean showConfirmSelect = false;
    //是否显示右侧取消按钮
    private boolean showCancelSelect = true;
    private OnSelectSingleItemListener onSelectSingleItemListener;


    //设置选中项
    private int selectPosition = -1;

    public PeopleClockTypeDialog(Context context) {
        this(context,true);
    }

    public PeopleClockTypeDialog(Context context, boolean showTitle) {
        super(context, R.style.common_dialogstyle);
        this.showTitle = showTitle;
    }

    /**
     * Leaves showTitle at its default of true.
     */
    public PeopleClockTypeDialog(Context context,String time) {
        super(context, R.style.common_dialogstyle);
        this.time = time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_people_clock_type);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // initView must run before initEvent, because initEvent attaches listeners to the adapter
        // and views that initView creates and finds.
        initView();
        initEvent();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {

        titleTextView = findViewById(R.id.titleTextView);
        recyclerView = findViewById(R.id.recyclerView);
        confirmTextView = findViewById(R.id.confirmTextView);
        cancelTextView = findViewById(R.id.cancelTextView);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        timeTextView = findViewById(R.id.time);


        timeTextView.setText(time + "小时");

        setViewVisibility();
        adapter = new PeopleClockTypeAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void setViewVisibility(){
        if (showTitle) {
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        if (showConfirmSelect) {
            confirmTextView.setVisibility(View.VISIBLE);
        } else {
            confirmTextView.setVisibility(View.GONE);
        }

        if (showCancelSelect) {
            cancelTextView.setVisibility(View.VISIBLE);
        } else {
            cancelTextView.setVisibility(View.GONE);
        }

        // The bottom bar collapses only when both buttons are hidden. The defaults, false for
        // confirm and true for cancel, keep it visible with only cancel shown.
        if(!showConfirmSelect && !showCancelSelect ){
            bottomLinearLayout.setVisibility(View.GONE);
        }else {
            bottomLinearLayout.setVisibility(View.VISIBLE);
        }

    }

    private void initEvent() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Without a listener every tap is ignored, and the size check skips positions past the
            // end of the current data.
            if (null != onSelectSingleItemListener && CollectionUtils.size(this.adapter.getData()) > position) {

                // Every list item must be a RegisterStatusSecondBean, or this cast throws.
                RegisterStatusSecondBean registerStatusSecondBean = (RegisterStatusSecondBean) this.adapter.getData().get(position);

                // For codes "43" and "46", the warning is checked only when showTag is true; with
                // showTag false they are accepted directly. All other codes need an empty
                // typeWarning. Example: code "46" with showTag false and warning "x" is accepted,
                // while code "12" with the same warning shows the toast.
                if (StringUtils.equals("43",registerStatusSecondBean.getSdCode()) || StringUtils.equals("46",registerStatusSecondBean.getSdCode())){

                    if(registerStatusSecondBean.getShowTag()){
                        if(StringUtils.isEmpty(registerStatusSecondBean.getTypeWarning())){

                            // The listener is told first, then the adapter highlight moves, then
                            // the dialog closes.
                            onSelectSingleItemListener.onItemClickListener(this.adapter.getData(), this.adapter.getData().get(position), position);
                            this.adapter.setSelectPosition(position);
                            this.dismiss();
                        }else {
                            ToastUtils.show("余额不足，请选择其他类型进行操作！");
                        }
                    }else {
                        onSelectSingleItemListener.onItemClickListener(this.adapter.getData(), this.adapter.getData().get(position), position);
                        this.adapter.setSelectPosition(position);
                        this.dismiss();

                    }
                }else {

                    if(StringUtils.isEmpty(registerStatusSecondBean.getTypeWarning())){
                        onSelectSingleItemListener.onItemClickListener(this.adapter.getData(), this.adapter.getData().get(position), position);
                        this.adapter.setSelectPosition(position);
                        this.dismiss();
                    }else {
                        ToastUtils.show("余额不足，请选择其他类型进行操作！");
                    }
                }


            }
        });

        cancelTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnSelectSingleItemListener(OnSelectSingleItemListener onSelectSingleItemListener) {
        this.onSelectSingleItemListener = onSelectSingleItemListener;
    }

    /**
     * color is a colour resource id that is resolved through resources, not an ARGB value. Nothing
     * happens before onCreate.
     */
    public void setTitleColor(int color) {
        if(null != titleTextView) {
            titleTextView.setTextColor(titleTextView.getResources().getColor(color));
        }
    }
    /**
     * Takes a drawable or colour resource id for the title background.
     */
    public void setTitleBgColor(int color) {
        if(null != titleTextView) {
            titleTextView.setBackground(titleTextView.getResources().getDrawable(color));
        }
    }
    /**
     * Negative positions are stored but not sent to the adapter.
     */
    public void setSelectPosition(int pos){
        this.selectPosition = pos;

        if(null != adapter && pos >= 0){
            adapter.setSelectPosition(pos);
        }

    }
    /**
     * Returns this for chaining. With no adapter yet, the list is not kept anywhere, so call this
     * after show().
     */
    public PeopleClockTypeDialog setList(List<T> list) {
        if (null != adapter) {
            adapter.setNewData(list);
        }
        return this;
    }

    /**
     * Read only in onCreate, so it must be set before the dialog is first shown.
     */
    public PeopleClockTypeDialog setShowConfirmSelect(boolean showConfirmSelect) {
        this.showConfirmSelect = showConfirmSelect;
        return this;
    }

    public PeopleClockTypeDialog setShowCancelSelect(boolean showCancelSelect) {
        this.showCancelSelect = showCancelSelect;
        return this;
    }

    /**
     * Has no effect before onCreate, because titleTextView is still null then.
     */
    public void setTitleName(String name){
        if(null != titleTextView) {
            titleTextView.setText(name);
        }
    }
}
